/*
 * Wires an AnniversaryActivity's layout to the activity using Butterknife: it looks up views by
 * id, assigns them into the activity's fields, and attaches click listeners that call the
 * activity's handler methods. The constructor does all the binding in one pass. Each clickable
 * view is also kept in a private field so that unbind() can detach its listener later. unbind()
 * clears both the activity fields and the listeners, and it may run only once per binding; a
 * second call throws IllegalStateException.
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

public class AnniversaryActivity_ViewBinding implements Unbinder {
  private AnniversaryActivity target;

  /**
   * These private view fields keep each clickable view so unbind() can remove its listener. They
   * are separate from the activity's own fields, which unbind() nulls independently.
   */
  private View view2131230881;

  private View view2131230794;

  private View view2131230779;

  private View view2131230784;

  private View view2131230767;

  private View view2131230761;

  private View view2131230931;

  public AnniversaryActivity_ViewBinding(AnniversaryActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AnniversaryActivity_ViewBinding(final AnniversaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted description names the field in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoRecordFounds = Utils.findRequiredViewAsType(source, R.id.tv_no_records_found, "field 'tvNoRecordFounds'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.llAdBanner = Utils.findRequiredViewAsType(source, R.id.ll_ad_mob, "field 'llAdBanner'", LinearLayout.class);
    // The view is fetched as a plain View first so that one reference is both cast into the
    // activity field and stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.img_ad_mob, "field 'imgAdBanner' and method 'onClickAdBanner'");
    target.imgAdBanner = Utils.castView(view, R.id.img_ad_mob, "field 'imgAdBanner'", ImageView.class);
    view2131230881 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
    // banner invokes onClickAdBanner only once.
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
    view = Utils.findRequiredView(source, R.id.bn_view_status, "field 'btnViewStatus' and method 'onClickViewStatus'");
    target.btnViewStatus = Utils.castView(view, R.id.bn_view_status, "field 'btnViewStatus'", Button.class);
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewStatus();
      }
    });
    target.llSMSPanel = Utils.findRequiredViewAsType(source, R.id.ll_sms_panel, "field 'llSMSPanel'", LinearLayout.class);
    // ll_back is bound only for its click handler. No activity field is assigned for it, so its
    // only cleanup in unbind() is clearing the listener.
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
  public void unbind() {
    // The target is read into a local and the field is nulled before cleanup. That makes the null
    // check reject any second unbind() call.
    AnniversaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's references to the views. Any code that touches
    // them after unbind() will see null.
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

    // Each listener's anonymous class captured the activity, so clearing the listeners stops the
    // views from keeping the activity reachable.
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
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
  }
}
