/*
 * Lets a member change their user ID and password. The fields are first checked on the device
 * against values stored in SharedPrefsHandler, then sent through ResetUserCredentialPresenter. The
 * presenter calls back into this activity through the ResetUserCredentialView methods for loading,
 * errors, token expiry and the result. initGlobalVariable must run first in onCreate, because
 * every later setup step uses the prefs handler it creates. While the stored isResetPassword flag
 * is true, the back arrow is hidden and Back closes the activity through finish(); a successful
 * reset clears the flag, wipes the token and opens LoginActivity.
 */
package bd.com.cslsoft.ncl.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.presenter.ResetUserCredentialPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.ResetUserCredentialContractor;
import bd.com.cslsoft.ncl.utility.AlertDialogManager;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

public class ResetUserCredentialActivity extends AppCompatActivity implements ResetUserCredentialContractor.ResetUserCredentialView {

    private Context cxt;
    private AlertDialogManager alterDialogManager;
    private SharedPrefsHandler saredPrefsHandler;
    private ProgressDialog progressDialog;
    private ResetUserCredentialContractor.ResetUserCredentialPresenter resetUserCredentialPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_user_credential_activity);
        initGlobalVariable();
        setOnClickLitsener();
        setOnEditorActionListener();
        setBackButton();
        setValue();
    }

    private void setValue(){
        Log.e("ResetUserCredential","ResetUserCr "+saredPrefsHandler.getUserID());
        ((EditText)findViewById(R.id.ed_old_userid)).setText(saredPrefsHandler.getUserID());
        // The old user ID comes from prefs and cannot be focused, so the user cannot edit it and
        // the mismatch check in onResetPassword normally passes. The new user ID starts with the
        // same value.
        findViewById(R.id.ed_old_userid).setFocusable(false);
        ((EditText)findViewById(R.id.ed_new_userid)).setText(saredPrefsHandler.getUserID());
    }

    private void setBackButton(){
        if(saredPrefsHandler.isResetPassword()){
            findViewById(R.id.ll_back).setVisibility(View.INVISIBLE);
        }else{
            findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
        }
    }

    /**
     * While the reset flag is set, finish() is called directly instead of the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        if(!saredPrefsHandler.isResetPassword()) {
            super.onBackPressed();
        }else{
            finish();
        }
    }

    /**
     * One listener is shared by the reset button and the back arrow, and it picks the action by
     * view ID.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_reset:
                    onResetPassword();
                    break;
                case R.id.ll_back:
                    onBackPressed();
                    break;
                default:break;
            }
        }
    };

    private void setOnClickLitsener(){
        findViewById(R.id.btn_reset).setOnClickListener(onClickListener);
        findViewById(R.id.ll_back).setOnClickListener(onClickListener);
    }

    private void setOnEditorActionListener(){
        EditText ed = (EditText)findViewById(R.id.ed_confirm_new_password);
        ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // soft-keyboard actions deliver no key event
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter key sends both ACTION_DOWN and ACTION_UP. Submitting only
                    // on the down event, or on a soft-keyboard action that has no event, keeps one
                    // press from submitting twice. Both events are still reported as handled.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        onResetPassword();
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Every field is checked without stopping at the first error. All bad fields get the error
     * background in one pass, and fields that are now valid get the normal background back. The
     * request is sent only if errorCount ends at 0.
     */
    protected void onResetPassword(){

        EditText etOld_UserId = (EditText)findViewById(R.id.ed_old_userid);
        EditText etNew_UserId = (EditText)findViewById(R.id.ed_new_userid);
        EditText etOld_Password = (EditText)findViewById(R.id.ed_old_password);
        EditText etNew_Password = (EditText)findViewById(R.id.ed_new_password);
        EditText etConfirmNew_Password = (EditText)findViewById(R.id.ed_confirm_new_password);

        String old_UserId = etOld_UserId.getText().toString();
        String new_UserId = etNew_UserId.getText().toString();
        String old_Password = etOld_Password.getText().toString();
        String new_Password = etNew_Password.getText().toString();
        String confirmNew_Password = etConfirmNew_Password.getText().toString();

        int errorCount = 0;

        if(old_UserId.equals("")){
            errorCount++;
            etOld_UserId.setBackgroundResource(R.drawable.rectangle_for_add_new_user_for_error);

        }else if(old_UserId.equals(saredPrefsHandler.getUserID())){
            etOld_UserId.setBackgroundResource(R.drawable.rectangle_for_add_new_user);

        }else{
            errorCount++;
            etOld_UserId.setBackgroundResource(R.drawable.rectangle_for_add_new_user_for_error);
            Toast.makeText(cxt,"Mismatch Old UserID !",Toast.LENGTH_LONG).show();
        }

        if(new_UserId.equals("")){
            errorCount++;
            etNew_UserId.setBackgroundResource(R.drawable.rectangle_for_add_new_user_for_error);

        }else{
            etNew_UserId.setBackgroundResource(R.drawable.rectangle_for_add_new_user);
        }

        // The old password is compared with the member password stored on the device, so a wrong
        // entry is rejected before any request. Example: a wrong old password plus a confirmation
        // that differs from the new password give errorCount 2, two red fields, one toast, and no
        // call.
        if(old_Password.equals("")){
            errorCount++;
            etOld_Password.setBackgroundResource(R.drawable.rectangle_for_add_new_user_for_error);

        }else if(!old_Password.equals(saredPrefsHandler.getMemberPassword())){
            errorCount++;
            etOld_Password.setBackgroundResource(R.drawable.rectangle_for_add_new_user_for_error);
            Toast.makeText(cxt,"Mismatch Old Password !",Toast.LENGTH_LONG).show();

        }else{
            etOld_Password.setBackgroundResource(R.drawable.rectangle_for_add_new_user);
        }

        if(new_Password.equals("")){
            errorCount++;
            etNew_Password.setBackgroundResource(R.drawable.rectangle_for_add_new_user_for_error);

        }else{
            etNew_Password.setBackgroundResource(R.drawable.rectangle_for_add_new_user);
        }

        // An empty new password with an empty confirmation passes this check, but the
        // empty-password check above has already counted it.
        if(!new_Password.equals(confirmNew_Password)){
            errorCount++;
            etConfirmNew_Password.setBackgroundResource(R.drawable.rectangle_for_add_new_user_for_error);

        }else{
            etConfirmNew_Password.setBackgroundResource(R.drawable.rectangle_for_add_new_user);
        }

        if(errorCount == 0){
            System.out.println(" OK ");
            onSendDataToWebService(old_UserId,new_UserId,old_Password,new_Password);

        }
    }

    protected void onSendDataToWebService(String old_UserId,String new_UserId,String old_Password,String new_Password){

        // The stored session token is sent first, followed by the four entered values in this
        // order.
        resetUserCredentialPresenter.resetUserCredential(saredPrefsHandler.getToken(),
                old_UserId,new_UserId,old_Password,new_Password);

    }
    private void initGlobalVariable(){
        cxt = this;
        alterDialogManager = new AlertDialogManager(cxt);
        saredPrefsHandler = new SharedPrefsHandler(cxt);
        progressDialog = new ProgressDialog(cxt);
        progressDialog.setCancelable(false);
        // The presenter gets this activity as its view, so its callbacks for loading, the result
        // and token expiry arrive in the methods below.
        resetUserCredentialPresenter = new ResetUserCredentialPresenter(this);
    }

    /**
     * Clears the token, starts LoginActivity with CLEAR_TOP and finishes, which removes this
     * screen from the stack. It runs both after a successful reset and on token expiry.
     */
    private void onLogOut(){
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(this,LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void clearFields(){
        ((EditText)findViewById(R.id.ed_old_userid)).setText("");
        ((EditText)findViewById(R.id.ed_new_userid)).setText("");
        ((EditText)findViewById(R.id.ed_old_password)).setText("");
        ((EditText)findViewById(R.id.ed_new_password)).setText("");
        ((EditText)findViewById(R.id.ed_confirm_new_password)).setText("");
    }

    @Override
    public void onCallBackResponseOfResetUserCredential(boolean status, String message) {
        // On success the reset flag is cleared before logout, so the back arrow shows the next
        // time this screen opens. On failure the user stays here and the server message appears in
        // a dialog.
        if(status){
            saredPrefsHandler.setIsResetPassword(false);
            clearFields();
            Toast.makeText(cxt,message,Toast.LENGTH_LONG).show();
            onLogOut();
        }else{
            alterDialogManager.showAlertDialog("RESET Status",message,false);
        }
    }

    @Override
    public void onLogoutCozTokenExpire() {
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
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the activity itself as the Context that the view contract exposes.
     */
    @Override
    public Context context() {
        return this;
    }

}
