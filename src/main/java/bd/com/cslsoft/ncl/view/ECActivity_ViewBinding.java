/*
 * Connects ECActivity to its layout. Each bound field is looked up in the source view and cast to
 * its type, and four click targets get debounced listeners that call the activity's handlers. The
 * one-argument constructor uses the window's decor view as the source, so it needs the content
 * view already set. unbind reverses this once, nulling the fields and detaching the listeners; a
 * second call throws IllegalStateException.
 */
package bd.com.cslsoft.ncl.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ECActivity_ViewBinding implements Unbinder {
  private ECActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View view2131230881;

  private View view2131230898;

  private View view2131230902;

  private View view2131230931;

  @UiThread
  public ECActivity_ViewBinding(ECActivity target) {
    // The decor view contains the layout set with setContentView, so every id can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ECActivity_ViewBinding(final ECActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoRecordFounds = Utils.findRequiredViewAsType(source, R.id.tv_no_records_found, "field 'tvNoRecordFounds'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.llAdBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_mob, "field 'llAdBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdBanner' and method 'onClickAdBanner'");
    target.imgAdBanner = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdBanner'", ImageView.class);
    view2131230881 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdBanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onClickNext'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_previous, "field 'imgPrevious' and method 'onClickPrevious'");
    target.imgPrevious = Utils.castView(view, R.id.img_previous, "field 'imgPrevious'", ImageView.class);
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevious();
      }
    });
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'profileImage'", ImageView.class);
    target.progessBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progessBar'", ProgressBar.class);
    target.llEcList = Utils.findRequiredViewAsType(source, R.id.ll_ec_list, "field 'llEcList'", LinearLayout.class);
    target.llECBanner = Utils.findRequiredViewAsType(source, R.id.ll_ec_banner, "field 'llECBanner'", LinearLayout.class);
    // Only a click handler is bound for this id; no field receives the view.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBackButton'");
    view2131230931 = view;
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
    ECActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvNoRecordFounds = null;
    target.tvSubTitle = null;
    target.llAdBanner = null;
    target.imgAdBanner = null;
    target.imgNext = null;
    target.imgPrevious = null;
    target.profileImage = null;
    target.progessBar = null;
    target.llEcList = null;
    target.llECBanner = null;

    // Detaching the listeners stops them calling the activity after unbind.
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
  }
}
