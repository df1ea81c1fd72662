/*
 * Connects a DirectoryActivity to views found under a root view, stores them in the activity's
 * fields and wires click listeners that forward to the activity's handler methods; unbind undoes
 * all of it. The one-argument constructor uses the activity's window decor view as that root. Each
 * clickable view is also kept in a private field of this class, only so unbind can later detach
 * its listener. Construct once, then unbind once: a second unbind throws.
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

public class DirectoryActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private DirectoryActivity target;

  /**
   * Each of these view fields exists only so unbind can remove the click listener set on that
   * view.
   */
  private View view2131230881;

  private View view2131230794;

  private View view2131230779;

  private View view2131230784;

  private View view2131230767;

  private View view2131230931;

  private View view2131230978;

  private View view2131230963;

  public DirectoryActivity_ViewBinding(DirectoryActivity target) {
    // Searches the whole window, so this must run after the activity's setContentView, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public DirectoryActivity_ViewBinding(final DirectoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text only names the field in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.listViewMemberCategory = Utils.findRequiredViewAsType(source, R.id.lv_navigation_view, "field 'listViewMemberCategory'", ListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoRecordFounds = Utils.findRequiredViewAsType(source, R.id.tv_no_records_found, "field 'tvNoRecordFounds'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.llAdBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_mob, "field 'llAdBanner'", LinearLayout.class);
    // Looked up as a plain View first because the same instance is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdBanner' and method 'onClickAdBanner'");
    target.imgAdBanner = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdBanner'", ImageView.class);
    view2131230881 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on the banner calls
    // onClickAdBanner only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdBanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_all, "field 'checkBoxAllSelect' and method 'onClickSelectAllCheckBox'");
    target.checkBoxAllSelect = Utils.castView(view, R.id.chb_all, "field 'checkBoxAllSelect'", CheckBox.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectAllCheckBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_opensmscancel, "field 'btnOpenSMSCancel' and method 'onClickOpenSMSCancelButtons'");
    target.btnOpenSMSCancel = Utils.castView(view, R.id.btn_opensmscancel, "field 'btnOpenSMSCancel'", Button.class);
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenSMSCancelButtons();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSMS' and method 'onClickSendSMSButton'");
    target.btnSendSMS = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSMS'", Button.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendSMSButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancelSMS' and method 'onClickCancelButton'");
    target.btnCancelSMS = Utils.castView(view, R.id.btn_cancel, "field 'btnCancelSMS'", Button.class);
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelButton();
      }
    });
    target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
    target.llSMSPanel = Utils.findRequiredViewAsType(source, R.id.ll_sms_panel, "field 'llSMSPanel'", LinearLayout.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'svSearch'", SearchView.class);
    // This view and the next two are bound only for their clicks; the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBackButton'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClickSearchButton'");
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'onClickNavigationButton'");
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigationButton();
      }
    });
  }

  @Override
  public void unbind() {
    DirectoryActivity target = this.target;
    // Makes unbind single-use, so a call after clearing fails loudly instead of acting on stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later call hits the guard above.
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind and
    // touches them gets null.
    target.drawerLayout = null;
    target.listViewMemberCategory = null;
    target.mRecyclerView = null;
    target.tvNoRecordFounds = null;
    target.tvSubTitle = null;
    target.llAdBanner = null;
    target.imgAdBanner = null;
    target.checkBoxAllSelect = null;
    target.btnOpenSMSCancel = null;
    target.btnSendSMS = null;
    target.btnCancelSMS = null;
    target.llSearchBar = null;
    target.llSMSPanel = null;
    target.svSearch = null;

    // Each anonymous listener refers to the activity, so leaving it on the view would keep the
    // activity reachable through the view.
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
  }
}
