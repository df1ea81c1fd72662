/*
 * Binds BirthDayActivity's views from a root view and routes their clicks to the activity. The
 * constructor looks up each required view by ID, casts it and assigns it to an activity field. It
 * attaches debouncing click listeners that forward to the activity's handler methods. The views
 * that carry listeners are kept in this object. unbind uses them to detach the listeners, nulls
 * the activity's fields, and throws if it is called a second time.
 */
package bd.com.cslsoft.ncl.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BirthDayActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private BirthDayActivity target;

  /**
   * Each ...ClickView field keeps the view that got a click listener so unbind can remove that
   * listener; for ll_back this is the only reference, since the activity has no field for it.
   */
  private View imgAdBannerClickView;
  private View checkBoxAllSelectClickView;
  private View btnOpenSMSCancelClickView;
  private View btnSendSMSClickView;
  private View btnCancelSMSClickView;
  private View btnViewStatusClickView;
  private View backButtonClickView;

  /**
   * Searches the window's decor view, so this works only after the activity's content view is set;
   * before that the required lookups throw.
   */
  public BirthDayActivity_ViewBinding(BirthDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, with its description string in the message,
   * if the ID is missing from source or the cast fails. Binding stops at the first failure, and
   * fields assigned before it stay set.
   */
  public BirthDayActivity_ViewBinding(final BirthDayActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoRecordFounds = Utils.findRequiredViewAsType(source, R.id.tv_no_records_found, "field 'tvNoRecordFounds'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.llAdBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_mob, "field 'llAdBanner'", LinearLayout.class);
    // Each clickable view is found once as a plain View, cast for the field, and stored for later
    // listener removal. The debouncing listener filters rapid repeat clicks before calling the
    // activity handler.
    view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdBanner' and method 'onClickAdBanner'");
    target.imgAdBanner = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdBanner'", ImageView.class);
    imgAdBannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdBanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_all, "field 'checkBoxAllSelect' and method 'onClickSelectAllCheckBox'");
    target.checkBoxAllSelect = Utils.castView(view, R.id.chb_all, "field 'checkBoxAllSelect'", CheckBox.class);
    checkBoxAllSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectAllCheckBox();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_opensmscancel, "field 'btnOpenSMSCancel' and method 'onClickOpenSMSCancelButtons'");
    target.btnOpenSMSCancel = Utils.castView(view, R.id.btn_opensmscancel, "field 'btnOpenSMSCancel'", Button.class);
    btnOpenSMSCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenSMSCancelButtons();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSMS' and method 'onClickSendSMSButton'");
    target.btnSendSMS = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSMS'", Button.class);
    btnSendSMSClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendSMSButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancelSMS' and method 'onClickCancelButton'");
    target.btnCancelSMS = Utils.castView(view, R.id.btn_cancel, "field 'btnCancelSMS'", Button.class);
    btnCancelSMSClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.bn_view_status, "field 'btnViewStatus' and method 'onClickViewStatus'");
    target.btnViewStatus = Utils.castView(view, R.id.bn_view_status, "field 'btnViewStatus'", Button.class);
    btnViewStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewStatus();
      }
    });
    target.llSMSPanel = Utils.findRequiredViewAsType(source, R.id.ll_sms_panel, "field 'llSMSPanel'", LinearLayout.class);
    // The back area is bound only to its click handler; no activity field holds it.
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
    // Reading target and then nulling it makes unbind one-shot: a second call throws instead of
    // touching references that are already cleared.
    BirthDayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references into the view tree.
    target.mRecyclerView = null;
    target.tvNoRecordFounds = null;
    target.tvSubTitle = null;
    target.llAdBanner = null;
    target.imgAdBanner = null;
    target.checkBoxAllSelect = null;
    target.btnOpenSMSCancel = null;
    target.btnSendSMS = null;
    target.btnCancelSMS = null;
    target.btnViewStatus = null;
    target.llSMSPanel = null;

    // Each anonymous listener holds target, so listeners left attached would keep the activity
    // reachable from its views.
    imgAdBannerClickView.setOnClickListener(null);
    imgAdBannerClickView = null;
    checkBoxAllSelectClickView.setOnClickListener(null);
    checkBoxAllSelectClickView = null;
    btnOpenSMSCancelClickView.setOnClickListener(null);
    btnOpenSMSCancelClickView = null;
    btnSendSMSClickView.setOnClickListener(null);
    btnSendSMSClickView = null;
    btnCancelSMSClickView.setOnClickListener(null);
    btnCancelSMSClickView = null;
    btnViewStatusClickView.setOnClickListener(null);
    btnViewStatusClickView = null;
    backButtonClickView.setOnClickListener(null);
    backButtonClickView = null;
  }
}
