/*
 * Wires LoginActivity's annotated fields and click handlers to the views of a layout. The
 * constructor looks up each view by id, stores it in the activity's field and attaches a listener
 * that calls the matching activity method; unbind undoes all of it. Lookups throw if a required
 * view is missing or has the wrong type. The one-argument constructor searches the window's decor
 * view, so the content view must already be set.
 */
package bd.com.cslsoft.ncl.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Views that got a click listener are kept so unbind can remove their listeners.
   */
  private View btnNextClickView;

  private View btnResendClickView;

  private View tvHelpClickView;

  private View llHideClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edtMembershipNo = Utils.findRequiredViewAsType(source, R.id.ed_membership_no, "field 'edtMembershipNo'", EditText.class);
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.ed_otp, "field 'edtOtp'", EditText.class);
    // A view that is both a field and a click source is found once and then cast, so the same
    // instance serves both.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickNextButton'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap calls
    // onClickNextButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNextButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resend_code, "field 'btnResendcode' and method 'onClickResendButton'");
    target.btnResendcode = Utils.castView(view, R.id.btn_resend_code, "field 'btnResendcode'", Button.class);
    btnResendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResendButton();
      }
    });
    target.tvTryResendCode = Utils.findRequiredViewAsType(source, R.id.tvTryResendCode, "field 'tvTryResendCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onClickHelpButton'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHelpButton();
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.llRetry = Utils.findRequiredViewAsType(source, R.id.ll_retry, "field 'llRetry'", LinearLayout.class);
    // The ll view is bound only for its click and has no activity field.
    view = Utils.findRequiredView(source, R.id.ll, "method 'onClickHideLayout'");
    llHideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHideLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMembershipNo = null;
    target.edtOtp = null;
    target.btnNext = null;
    target.btnResendcode = null;
    target.tvTryResendCode = null;
    target.tvHelp = null;
    target.tvMessage = null;
    target.llRetry = null;

    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    btnResendClickView.setOnClickListener(null);
    btnResendClickView = null;
    tvHelpClickView.setOnClickListener(null);
    tvHelpClickView = null;
    llHideClickView.setOnClickListener(null);
    llHideClickView = null;
  }
}
