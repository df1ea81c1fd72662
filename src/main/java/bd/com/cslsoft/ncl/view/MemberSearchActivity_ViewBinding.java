/*
 * Wires a MemberSearchActivity to its layout: the constructor looks up views by id under a root
 * view, stores them in the activity's fields and attaches click listeners that call the activity's
 * handler methods. unbind reverses all of it. It nulls those fields, detaches the eight listeners
 * and drops the activity reference. The constructor must run before unbind, and unbind can succeed
 * only once per instance.
 */
package bd.com.cslsoft.ncl.view;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MemberSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private MemberSearchActivity target;

  /**
   * Views that carry click listeners, kept here so unbind can detach them. Three of them (back,
   * search, navigation) have no field in the activity, so this is the only reference to them.
   */
  private View imgAdMobView;
  private View chbAllView;
  private View btnOpenSmsCancelView;
  private View btnSendSmsView;
  private View btnCancelView;
  private View llBackView;
  private View llSearchView;
  private View llNavigationView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups fail.
   */
  public MemberSearchActivity_ViewBinding(MemberSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberSearchActivity_ViewBinding(final MemberSearchActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: first found, then stored in its field and
    // given a listener.
    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.listViewMemberCategory = Utils.findRequiredViewAsType(source, R.id.lv_navigation_view, "field 'listViewMemberCategory'", ListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoRecordFounds = Utils.findRequiredViewAsType(source, R.id.tv_no_records_found, "field 'tvNoRecordFounds'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llAdBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_mob, "field 'llAdBanner'", LinearLayout.class);
    // The description string names the field and method so a failed lookup reports which binding
    // needed the missing id.
    view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdBanner' and method 'onClickAdBanner'");
    // castView checks that the found view is an ImageView before assigning it, failing with the
    // field name if it is not.
    target.imgAdBanner = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdBanner'", ImageView.class);
    imgAdMobView = view;
    // Each anonymous listener captures the final target and forwards the click to it. A
    // DebouncingOnClickListener lets only the first of several rapid clicks through until its
    // reset runs, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdBanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_all, "field 'checkBoxAllSelect' and method 'onClickSelectAllCheckBox'");
    target.checkBoxAllSelect = Utils.castView(view, R.id.chb_all, "field 'checkBoxAllSelect'", CheckBox.class);
    chbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectAllCheckBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_opensmscancel, "field 'btnOpenSMSCancel' and method 'onClickOpenSMSCancelButtons'");
    target.btnOpenSMSCancel = Utils.castView(view, R.id.btn_opensmscancel, "field 'btnOpenSMSCancel'", Button.class);
    btnOpenSmsCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOpenSMSCancelButtons();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSMS' and method 'onClickSendSMSButton'");
    target.btnSendSMS = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSMS'", Button.class);
    btnSendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSendSMSButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancelSMS' and method 'onClickCancelButton'");
    target.btnCancelSMS = Utils.castView(view, R.id.btn_cancel, "field 'btnCancelSMS'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelButton();
      }
    });
    target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
    target.llSMSPanel = Utils.findRequiredViewAsType(source, R.id.ll_sms_panel, "field 'llSMSPanel'", LinearLayout.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'svSearch'", SearchView.class);
    // These three views are bound only for their clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBackButton'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClickSearchButton'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'onClickNavigationButton'");
    llNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigationButton();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so this.target can be cleared before the activity's fields are
    // reset.
    MemberSearchActivity target = this.target;
    // A second call finds target null and throws instead of touching listener fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting every bound field keeps the activity from holding on to views after unbinding.
    target.drawerLayout = null;
    target.listViewMemberCategory = null;
    target.mRecyclerView = null;
    target.tvNoRecordFounds = null;
    target.tvSubTitle = null;
    target.tvTitle = null;
    target.llAdBanner = null;
    target.imgAdBanner = null;
    target.checkBoxAllSelect = null;
    target.btnOpenSMSCancel = null;
    target.btnSendSMS = null;
    target.btnCancelSMS = null;
    target.llSearchBar = null;
    target.llSMSPanel = null;
    target.svSearch = null;

    // Removing listeners matters because each one references the activity through its captured
    // target. Without this, the views would keep the activity reachable.
    imgAdMobView.setOnClickListener(null);
    imgAdMobView = null;
    chbAllView.setOnClickListener(null);
    chbAllView = null;
    btnOpenSmsCancelView.setOnClickListener(null);
    btnOpenSmsCancelView = null;
    btnSendSmsView.setOnClickListener(null);
    btnSendSmsView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llNavigationView.setOnClickListener(null);
    llNavigationView = null;
  }
}
