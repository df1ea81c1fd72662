/*
 * Connects a FacilityDetailsActivity to the views of its inflated layout and wires five of those
 * views to its click handlers. The constructor looks up each required view by id, casts it, and
 * writes it into the matching activity field. Four clickable views, plus the back view, are also
 * kept in this object's own fields so their listeners can be removed later. unbind reverses this
 * once: it nulls every activity field, detaches every listener and drops the target, so the
 * activity no longer holds the views and the views no longer hold the activity. Binding must
 * happen after the layout is set, and unbind may run only once.
 */
package bd.com.cslsoft.ncl.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FacilityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which also marks the binding as
   * spent.
   */
  private FacilityDetailsActivity target;

  /**
   * Clickable views are held here, not only in the activity, because ll_back has no activity field
   * and unbind must still reach each one to clear its listener.
   */
  private View btnInfoView;

  private View btnContactsView;

  private View btnServicesView;

  private View imgAdBannerView;

  private View llBackView;

  @UiThread
  public FacilityDetailsActivity_ViewBinding(FacilityDetailsActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilityDetailsActivity_ViewBinding(final FacilityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error, so no field is left null here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPagerSlider = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPagerSlider'", ViewPager.class);
    target.llSliderDotLayout = Utils.findRequiredViewAsType(source, R.id.dotLayout, "field 'llSliderDotLayout'", LinearLayout.class);
    // Clickable views are first fetched untyped so the same view can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_info, "field 'btnInfo' and method 'onClickInfo'");
    target.btnInfo = Utils.castView(view, R.id.btn_info, "field 'btnInfo'", Button.class);
    btnInfoView = view;
    // The debouncing listener collapses rapid repeated taps, so the handler runs once per burst
    // rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contacts, "field 'btnContacts' and method 'onClickContacts'");
    target.btnContacts = Utils.castView(view, R.id.btn_contacts, "field 'btnContacts'", Button.class);
    btnContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_services, "field 'btnServices' and method 'onClickServices'");
    target.btnServices = Utils.castView(view, R.id.btn_services, "field 'btnServices'", Button.class);
    btnServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServices();
      }
    });
    target.tvFaciltyDescription = Utils.findRequiredViewAsType(source, R.id.tv_facility_description, "field 'tvFaciltyDescription'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvOffDay = Utils.findRequiredViewAsType(source, R.id.tv_off_day, "field 'tvOffDay'", TextView.class);
    target.tvExtention = Utils.findRequiredViewAsType(source, R.id.tv_extension, "field 'tvExtention'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView'", GridView.class);
    target.tlServices = Utils.findRequiredViewAsType(source, R.id.tl_services, "field 'tlServices'", TableLayout.class);
    target.llServices = Utils.findRequiredViewAsType(source, R.id.ll_services, "field 'llServices'", LinearLayout.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.rlSlider = Utils.findRequiredViewAsType(source, R.id.rl_slider, "field 'rlSlider'", RelativeLayout.class);
    target.llContacts = Utils.findRequiredViewAsType(source, R.id.ll_contacts, "field 'llContacts'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_services, "field 'webView'", WebView.class);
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
    // Only the handler is bound here; the activity keeps no field for the back view.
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
    FacilityDetailsActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
    this.target = null;

    target.tvTitle = null;
    target.viewPagerSlider = null;
    target.llSliderDotLayout = null;
    target.btnInfo = null;
    target.btnContacts = null;
    target.btnServices = null;
    target.tvFaciltyDescription = null;
    target.tvLocation = null;
    target.tvHour = null;
    target.tvOffDay = null;
    target.tvExtention = null;
    target.gridView = null;
    target.tlServices = null;
    target.llServices = null;
    target.llTitleBar = null;
    target.rlSlider = null;
    target.llContacts = null;
    target.webView = null;
    target.llAdBanner = null;
    target.imgAdBanner = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity,
    // which the views would otherwise keep alive.
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    btnContactsView.setOnClickListener(null);
    btnContactsView = null;
    btnServicesView.setOnClickListener(null);
    btnServicesView = null;
    imgAdBannerView.setOnClickListener(null);
    imgAdBannerView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
