/*
 * Lets a member set a new user ID and password. It checks three fields, then sends them with the
 * membership number from the launching intent to the GenerateUserIDandPassword web service. The
 * reset button and the keyboard's done action on the confirm field both run onResetPassword. A
 * progress dialog is shown before the request, and onTakenWebServiceResponce dismisses it. On a
 * successful reply the token is cleared and LoginActivity opens with the new user ID.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.parser.JSONParser;
import bd.com.cslsoft.ncl.utility.AlertDialogManager;
import bd.com.cslsoft.ncl.utility.InternetConnectionManager;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.webapi.WebServiceCallBack;
import bd.com.cslsoft.ncl.webapi.WebServiceRequest;

public class GenerateUseridAndPassword extends AppCompatActivity implements WebServiceCallBack {

    private SharedPrefsHandler saredPrefsHandler;
    private Context cxt;
    /**
     * Null when the intent lacks "membershipno"; it is sent as it is.
     */
    private String memberShipNo;
    /**
     * Kept in a field so onLogOut can hand the new ID to LoginActivity after the reply arrives.
     */
    private String strNewUserID;
    private ProgressDialog progressDialog;
    private AlertDialogManager alterDialogManager;
    private InternetConnectionManager internetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_userid_and_password);
        initGlobalVariable();
        setOnClickLitsener();
        setOnEditorActionListener();
        if(getIntent().hasExtra("membershipno"))
        memberShipNo = getIntent().getStringExtra("membershipno");
    }

    private void setOnClickLitsener() {
        Button btnReset = (Button)findViewById(R.id.btn_reset);
        btnReset.setOnClickListener(onClickListener);
        LinearLayout llBack = (LinearLayout)findViewById(R.id.ll_back);
        llBack.setOnClickListener(onClickListener);

    }

    private void setOnEditorActionListener() {
        EditText ed_confirm_new_password = (EditText)findViewById(R.id.ed_confirm_new_password);
        ed_confirm_new_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done or Enter both submit. For key events only ACTION_DOWN submits, so one press
                // does not send twice, and true is returned for both down and up so the key is
                // consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        onResetPassword();
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId())
            {
                case R.id.ll_back:
                    onBackPressed();
                    break;

                case R.id.btn_reset:
                    onResetPassword();
                    break;
            }
        }
    };

    protected void onResetPassword() {
        // Counts failed checks. Each check also sets its field's background to the error or normal
        // drawable, so corrected fields lose the error look on the next attempt.
        int numberOfError=00;
        EditText ed_new_userid = (EditText)findViewById(R.id.ed_new_userid);
        EditText ed_new_password = (EditText)findViewById(R.id.ed_new_password);
        EditText ed_confirm_new_password = (EditText)findViewById(R.id.ed_confirm_new_password);

        strNewUserID = ed_new_userid.getText().toString().trim();
        String strNewPassword = ed_new_password.getText().toString().trim();
        String strConfirmNewPassword = ed_confirm_new_password.getText().toString().trim();

        if(strNewUserID.equals("")){
            numberOfError++;
            ed_new_userid.setBackgroundResource(R.drawable.rectangle_for_add_new_user_for_error);
        }
        else ed_new_userid.setBackgroundResource(R.drawable.rectangle_for_add_new_user);

        if (strNewPassword.equals("")){
            numberOfError++;
            ed_new_password.setBackgroundResource(R.drawable.rectangle_for_add_new_user_for_error);
        }
        else ed_new_password.setBackgroundResource(R.drawable.rectangle_for_add_new_user);

        // Compared after trimming. Two empty passwords pass this check, but the empty-password
        // check above has already counted an error.
        if(!strNewPassword.equals(strConfirmNewPassword)){
            numberOfError++;
            ed_confirm_new_password.setBackgroundResource(R.drawable.rectangle_for_add_new_user_for_error);
        }
        else ed_confirm_new_password.setBackgroundResource(R.drawable.rectangle_for_add_new_user);

        // The request goes out only when all three checks pass.
        if(numberOfError==0){
            System.out.println(" OK ");
            onSendDataToWebService(memberShipNo, strNewUserID, strNewPassword);
        }
    }

    protected void onSendDataToWebService(String memberShipNo, String strNewUserID, String strNewPassword) {
        // When offline, or when the connection manager is missing, an alert is shown and no dialog
        // or request is started.
        if (internetConnection != null && internetConnection.isConnectingToInternet()) {

            try {
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                // The arguments are the action name followed by name/value pairs for the request.
                new WebServiceRequest(cxt, this).execute("GenerateUserIDandPassword", "appKey", "cUXp7cCsvG9w", "memberShipNo", memberShipNo, "newUserID", strNewUserID, "newPassword", strNewPassword);
            } catch (Exception e) {
                // Shows the exception text in a toast.
                Toast.makeText(cxt, "Error caught = " + e.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            alterDialogManager.showAlertDialog("Internet Status Window",
                    " Plase check your Internet Connetion", false);
        }
    }

    private void initGlobalVariable() {
        cxt = this;
        alterDialogManager = new AlertDialogManager(cxt);
        internetConnection = new InternetConnectionManager(cxt);
        saredPrefsHandler = new SharedPrefsHandler(cxt);
        progressDialog = new ProgressDialog(cxt);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onTakenWebServiceResponce(String responce)
    {
        Log.d("LoginActivity", "" + responce);
        progressDialog.dismiss();
        // A null reply only dismisses the dialog, and replies with any other action field are
        // ignored.
        if (responce != null) {
            JSONParser jsonParser = new JSONParser();
            jsonParser.setJSONObject(responce);
            String actionTypeField = jsonParser.getStringValueFromJsonObj("action");
            if (actionTypeField.equals("GenerateUserIDandPassword"))
            {
                boolean responseStatus = jsonParser.getBooleanValueFromJsonObj("status");
                // On success the fields are cleared, the server message is shown, and the user is
                // logged out. On failure the message is shown in an alert and the entered values
                // stay for editing.
                if (responseStatus) {
                    clearFields();
                    Toast.makeText(cxt, jsonParser.getStringValueFromJsonObj("message"), Toast.LENGTH_SHORT).show();
                    onLogOut();
                } else {
                    alterDialogManager.showAlertDialog("RESET Status", jsonParser.getStringValueFromJsonObj("message"), Boolean.valueOf(false));
                }
            }
        }
    }

    private void onLogOut() {
        saredPrefsHandler.setToken(null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Passes the new user ID to LoginActivity under this extra.
        intent.putExtra("from_generate_user_password", strNewUserID);
        startActivity(intent);
        finish();
    }

    private void clearFields() {
        EditText ed_new_userid = (EditText)findViewById(R.id.ed_new_userid);
        EditText ed_new_password = (EditText)findViewById(R.id.ed_new_password);
        EditText ed_confirm_new_password = (EditText)findViewById(R.id.ed_confirm_new_password);

        ed_new_userid.setText("");
        ed_new_password.setText("");
        ed_confirm_new_password.setText("");
    }
}
