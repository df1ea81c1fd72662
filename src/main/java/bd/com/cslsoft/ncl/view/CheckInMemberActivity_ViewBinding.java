/*
 * Connects CheckInMemberActivity's recycler view, no-record text, banner layout and banner image
 * to its fields from a root view. It routes clicks on the banner image and the back area to
 * onClickAdBanner and onClickBackButton through debouncing listeners. The views holding listeners
 * are kept so unbind can detach them; unbind then nulls the activity's fields and throws if it is
 * called a second time.
 */
package bd.com.cslsoft.ncl.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckInMemberActivity_ViewBinding implements Unbinder {
  private CheckInMemberActivity target;

  private View imgAdBannerClickView;
  private View backButtonClickView;

  public CheckInMemberActivity_ViewBinding(CheckInMemberActivity target) {
    // Searches the decor view, so the activity's content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CheckInMemberActivity_ViewBinding(final CheckInMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoRecordFounds = Utils.findRequiredViewAsType(source, R.id.tv_no_records_found, "field 'tvNoRecordFounds'", TextView.class);
    target.llAdBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_mob, "field 'llAdBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdBanner' and method 'onClickAdBanner'");
    target.imgAdBanner = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdBanner'", ImageView.class);
    imgAdBannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdBanner();
      }
    });
    // The back area has no activity field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBackButton'");
    backButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    CheckInMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvNoRecordFounds = null;
    target.llAdBanner = null;
    target.imgAdBanner = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captures.
    imgAdBannerClickView.setOnClickListener(null);
    imgAdBannerClickView = null;
    backButtonClickView.setOnClickListener(null);
    backButtonClickView = null;
  }
}
