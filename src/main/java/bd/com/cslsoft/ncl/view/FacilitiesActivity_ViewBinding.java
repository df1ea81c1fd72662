/*
 * Connects FacilitiesActivity's annotated fields and click handlers to the views in its layout.
 * The constructor looks up each view by id, casts it to the field's type, and attaches debouncing
 * click listeners that call onClickAdBanner and onClickBackButton. unbind undoes this by nulling
 * the fields and listeners, and it may run only once per binding.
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

public class FacilitiesActivity_ViewBinding implements Unbinder {
  private FacilitiesActivity target;

  private View imgAdMobView;

  private View llBackView;

  @UiThread
  public FacilitiesActivity_ViewBinding(FacilitiesActivity target) {
    // With only the activity given, its window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilitiesActivity_ViewBinding(final FacilitiesActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoRecordFounds = Utils.findRequiredViewAsType(source, R.id.tv_no_records_found, "field 'tvNoRecordFounds'", TextView.class);
    target.llAdBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_mob, "field 'llAdBanner'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once, cast, and kept in
    // imgAdMobView for unbind.
    view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdBanner' and method 'onClickAdBanner'");
    target.imgAdBanner = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdBanner'", ImageView.class);
    imgAdMobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdBanner();
      }
    });
    // The back view is only a click target, so no field is set; its reference is kept so its
    // listener can be cleared later.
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
    FacilitiesActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvNoRecordFounds = null;
    target.llAdBanner = null;
    target.imgAdBanner = null;

    imgAdMobView.setOnClickListener(null);
    imgAdMobView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
