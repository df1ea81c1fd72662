/*
 * Binds EventsActivity's view fields by resource id and connects clicks on the ad banner, the next
 * and previous arrows, the view-status button and the back area to the activity's handler methods.
 * The one-argument constructor searches the window's decor view. unbind undoes all of it, clearing
 * the activity's fields and removing the listeners, and works only once.
 */
package bd.com.cslsoft.ncl.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventsActivity_ViewBinding implements Unbinder {
  private EventsActivity target;

  /**
   * Held so unbind can remove the click listener from each view; llBackView has no field of its
   * own in the activity.
   */
  private View imgAdBannerView;

  private View imgNextView;

  private View imgPreviousView;

  private View btnViewStatusView;

  private View llBackView;

  @UiThread
  public EventsActivity_ViewBinding(EventsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventsActivity_ViewBinding(final EventsActivity target, View source) {
    this.target = target;

    View view;
    // The Required lookups fail at once if the layout lacks the id or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoRecordFounds = Utils.findRequiredViewAsType(source, R.id.tv_no_records_found, "field 'tvNoRecordFounds'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.llAdBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_mob, "field 'llAdBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdBanner' and method 'onClickAdBanner'");
    target.imgAdBanner = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdBanner'", ImageView.class);
    imgAdBannerView = view;
    // Debounced, so a rapid double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdBanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onClickNext'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_previous, "field 'imgPrevious' and method 'onClickPrevious'");
    target.imgPrevious = Utils.castView(view, R.id.img_previous, "field 'imgPrevious'", ImageView.class);
    imgPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_view_status, "field 'btnViewStatus' and method 'onClickViewStatus'");
    target.btnViewStatus = Utils.castView(view, R.id.bn_view_status, "field 'btnViewStatus'", Button.class);
    btnViewStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewStatus();
      }
    });
    // The back area is bound only to a method, so nothing on the activity is assigned for it.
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
  public void unbind() {
    EventsActivity target = this.target;
    // A second call throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvNoRecordFounds = null;
    target.tvSubTitle = null;
    target.llAdBanner = null;
    target.imgAdBanner = null;
    target.imgNext = null;
    target.imgPrevious = null;
    target.btnViewStatus = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    imgAdBannerView.setOnClickListener(null);
    imgAdBannerView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    imgPreviousView.setOnClickListener(null);
    imgPreviousView = null;
    btnViewStatusView.setOnClickListener(null);
    btnViewStatusView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
