/*
 * Binds GellaryActivity's annotated fields to views found in the layout and wires its two click
 * handlers through debouncing listeners. The one-argument constructor searches the window's decor
 * view. unbind nulls every bound field and removes both listeners, so the activity stops holding
 * the views; a second unbind throws IllegalStateException.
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

public class GellaryActivity_ViewBinding implements Unbinder {
  private GellaryActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same views it was set on.
   */
  private View imgAdBannerClickView;
  private View llBackClickView;

  @UiThread
  public GellaryActivity_ViewBinding(GellaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GellaryActivity_ViewBinding(final GellaryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoRecordFounds = Utils.findRequiredViewAsType(source, R.id.tv_no_records_found, "field 'tvNoRecordFounds'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.llAdBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_mob, "field 'llAdBanner'", LinearLayout.class);
    // One view serves both as the imgAdBanner field and as the click target for onClickAdBanner,
    // so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdBanner' and method 'onClickAdBanner'");
    target.imgAdBanner = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdBanner'", ImageView.class);
    imgAdBannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdBanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBackButton'");
    llBackClickView = view;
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
    GellaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.tvNoRecordFounds = null;
    target.tvSubTitle = null;
    target.llAdBanner = null;
    target.imgAdBanner = null;

    imgAdBannerClickView.setOnClickListener(null);
    imgAdBannerClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
