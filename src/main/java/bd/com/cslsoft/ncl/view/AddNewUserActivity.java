/*
 * Screen that collects a name, login ID and password for a new child user and hands them to a
 * presenter once all three are non-empty. The create button and the keyboard's Done or Enter on
 * the password field both lead to onCreateNewUser, which validates the fields and calls
 * onSendDataToWebService with the stored token and member ID. The presenter answers through the
 * view callbacks at the bottom: an outcome dialog, the loading dialog, error toasts, and a forced
 * logout when the token has expired. initGlobalVariable must run before any click is handled,
 * because the presenter, dialogs and preferences handler are all created there.
 */
package bd.com.cslsoft.ncl.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.presenter.AddNewChildUserPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.AddNewChildUserContractor;
import bd.com.cslsoft.ncl.utility.AlertDialogManager;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

public class AddNewUserActivity extends AppCompatActivity implements AddNewChildUserContractor.AddNewChildUserView {

    private Context cxt;
    private ProgressDialog progressDialog;
    private AlertDialogManager alterDialogManager;
    private SharedPrefsHandler saredPrefsHandler;
    /**
     * Created in initGlobalVariable with this activity as its view, so its results come back
     * through the callback methods below.
     */
    private AddNewChildUserContractor.AddNewChildUserPresenter mAddNewChildUserPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_user);
        // Runs before the listeners are attached, because click handling immediately uses the
        // presenter and the preferences handler.
        initGlobalVariable();
        setOnClickLitsener();
        setOnEditorActionListener();
    }

    /**
     * One listener is shared by the create button and the back area, and it chooses the action by
     * the clicked view's ID.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_create:
                    onCreateNewUser();
                    break;
                case R.id.ll_back:
                    onBackPressed();
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Opens SettingsActivity explicitly instead of popping the back stack; CLEAR_TOP removes
        // activities above an existing instance, and finish() drops this screen.
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void setOnClickLitsener() {
        findViewById(R.id.btn_create).setOnClickListener(onClickListener);
        findViewById(R.id.ll_back).setOnClickListener(onClickListener);
    }

    private void setOnEditorActionListener() {
        EditText edPassword = (EditText) findViewById(R.id.ed_password);
        edPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the soft keyboard's Done action or a hardware Enter key; for IME actions
                // the event is null, so it is null-checked before reading the key code.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Enter arrives as both a down and an up event, so submitting only on
                    // ACTION_DOWN (or on a null IME event) sends the form once per press.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        onCreateNewUser();
                    }
                    // Returning true consumes the action in both cases, so the keyboard's default
                    // handling does not also run.
                    return true;
                }
                return false;
            }
        });
    }

    protected void onCreateNewUser() {
        EditText edUserName = (EditText) findViewById(R.id.ed_user_name);
        EditText edLoginId = (EditText) findViewById(R.id.ed_user_id);
        EditText edPassword = (EditText) findViewById(R.id.ed_password);
        // Counts empty fields; the request is sent only when it stays zero.
        int flag = 0;

        String childName = edUserName.getText().toString();
        String childLoginID = edLoginId.getText().toString();
        String childPassword = edPassword.getText().toString();

        // Only an exact empty string counts as missing, so whitespace-only input passes. Each
        // else-branch restores the normal background so a field fixed since the last attempt loses
        // its error look. Example: name filled, login ID empty, password filled gives flag 1, only
        // the login ID turns to the error style, and nothing is sent.
        if (childName.equals("")) {
            edUserName.setBackgroundResource(R.drawable.rectangle_for_add_new_user_for_error);
            flag++;
        } else {
            edUserName.setBackgroundResource(R.drawable.rectangle_for_add_new_user);
        }
        if (childLoginID.equals("")) {
            flag++;
            edLoginId.setBackgroundResource(R.drawable.rectangle_for_add_new_user_for_error);
        } else {
            edLoginId.setBackgroundResource(R.drawable.rectangle_for_add_new_user);
        }
        if (childPassword.equals("")) {
            flag++;
            edPassword.setBackgroundResource(R.drawable.rectangle_for_add_new_user_for_error);
        } else {
            edPassword.setBackgroundResource(R.drawable.rectangle_for_add_new_user);
        }
        if (flag == 0) {
            onSendDataToWebService(childName, childLoginID, childPassword);
        }
    }

    protected void onSendDataToWebService(String childName, String childLoginID, String childPassword) {

        // Token and member ID are read from preferences on every submit, so the current session's
        // values are used.
        mAddNewChildUserPresenter.createNewChildUser(saredPrefsHandler.getToken(),
                saredPrefsHandler.getMemberID(), childName, childLoginID, childPassword);
    }

    private void initGlobalVariable() {
        this.cxt = this;
        // Made non-cancelable so the user cannot dismiss it while a request is pending; the
        // presenter shows and hides it through showLoading and hideLoading.
        this.progressDialog = new ProgressDialog(cxt);
        this.progressDialog.setCancelable(false);
        alterDialogManager = new AlertDialogManager(cxt);
        this.saredPrefsHandler = new SharedPrefsHandler(cxt);
        mAddNewChildUserPresenter = new AddNewChildUserPresenter(this);
    }

    private void onLogOut() {
        SharedPrefsHandler sp = new SharedPrefsHandler(cxt);
        // Clearing the stored token before opening the login screen means the next start requires
        // signing in again.
        sp.setToken(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Empties the three inputs after a successful creation so another child can be entered; field
     * backgrounds are left as they are.
     */
    private void clearFields() {
        EditText edUserName = (EditText) findViewById(R.id.ed_user_name);
        EditText edLoginId = (EditText) findViewById(R.id.ed_user_id);
        EditText edPassword = (EditText) findViewById(R.id.ed_password);

        edUserName.setText("");
        edLoginId.setText("");
        edPassword.setText("");
    }

    /*--------------------------------------------------------------------------------------------------------------------------
                                        Requirement for Presenter
    ----------------------------------------------------------------------------------------------------------------------------*/

    @Override
    public void onCallBackResponseOfCreateNewChildUser(boolean success, String message) {
        // On success a fixed message is shown and the form is cleared; on failure the presenter's
        // message is shown and the typed values are kept for correction.
        if (success) {
            alterDialogManager.showAlertDialog("Created Status", " Created Successfully!", true);
            clearFields();
        } else {
            alterDialogManager.showAlertDialog("Created Status", message, false);
        }
    }

    @Override
    public void onLogoutCozTokenExpire() {
        // Called by the presenter when the server rejects the token; it logs out through onLogOut.
        onLogOut();
    }

    @Override
    public void showLoading() {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Used by the presenter for request errors; shown as a long toast rather than a dialog.
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context context() {
        // Gives the presenter a Context without it holding the activity type directly.
        return this;
    }
}
