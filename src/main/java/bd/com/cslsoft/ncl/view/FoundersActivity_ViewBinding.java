/*
 * Binds a FoundersActivity to its layout. The constructor resolves the recycler view, the
 * empty-state text, the ad banner container and the banner image into activity fields, and
 * attaches debounced click listeners to the banner image and the back view. unbind, allowed once,
 * nulls those fields and removes both listeners, so neither side keeps the other alive.
 */
package bd.com.cslsoft.ncl.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FoundersActivity_ViewBinding implements Unbinder {
  private FoundersActivity target;

  /**
   * Kept so unbind can clear the listeners; ll_back has no activity field, so this is its only
   * reference.
   */
  private View imgAdBannerView;

  private View llBackView;

  @UiThread
  public FoundersActivity_ViewBinding(FoundersActivity target) {
    // Searches the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundersActivity_ViewBinding(final FoundersActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoRecordFounds = Utils.findRequiredViewAsType(source, R.id.tv_no_records_found, "field 'tvNoRecordFounds'", TextView.class);
    target.llAdBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_mob, "field 'llAdBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdBanner' and method 'onClickAdBanner'");
    target.imgAdBanner = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdBanner'", ImageView.class);
    imgAdBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdBanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBackButton'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundersActivity target = this.target;
    // A repeat call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvNoRecordFounds = null;
    target.llAdBanner = null;
    target.imgAdBanner = null;

    // Detaching the listeners releases the activity captured by each anonymous listener.
    imgAdBannerView.setOnClickListener(null);
    imgAdBannerView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
