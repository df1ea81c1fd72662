/*
 * Collects last name, cadet number, batch number and mobile number, checks them on the device, and
 * sends them to the OFAValidation web service. The reply decides whether the user moves on to
 * GenerateUseridAndPassword. setGlobalVariable must run before setOnClickListener, because the
 * listeners are attached to the views it looks up. A shared TextWatcher on three of the fields
 * enables or disables the submit button. onValidateActivation runs the checks and starts the
 * request, and onTakenWebServiceResponce receives the raw reply, dismisses the progress dialog and
 * parses it.
 */
package bd.com.cslsoft.ncl.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.parser.JSONParser;
import bd.com.cslsoft.ncl.utility.AlertDialogManager;
import bd.com.cslsoft.ncl.utility.Device;
import bd.com.cslsoft.ncl.utility.InternetConnectionManager;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.webapi.WebServiceCallBack;
import bd.com.cslsoft.ncl.webapi.WebServiceRequest;

public class OFAActivationActivity extends Activity implements View.OnClickListener, WebServiceCallBack {

    /**
     * Holds the activity itself, set in setGlobalVariable, and serves as the Context for toasts,
     * dialogs and the web request.
     */
    private Context cxt;

    private EditText ed_last_name, ed_cadet_no, ed_batch_no, ed_cell_no;

    /**
     * Saved when the user submits, so the response callback that runs later can forward the same
     * cadet number as the "membershipno" extra.
     */
    private String cadetNo;
    private String[] celValueArray;
    private ProgressDialog progressDialog;
    private AlertDialogManager alterDialogManager;
    private SharedPrefsHandler sacredPrefsHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ofa_activation);
        setGlobalVariable();
        setOnClickListener();
    }

    /**
     * Only the last name, cadet and batch fields get the watcher, so the mobile number never
     * changes whether the button is enabled; it is checked only when the button is pressed.
     */
    private void setOnClickListener(){

        ed_last_name.addTextChangedListener(addTextChangedListener);
        ed_cadet_no.addTextChangedListener(addTextChangedListener);
        ed_batch_no.addTextChangedListener(addTextChangedListener);

        findViewById(R.id.btn_get_activation_code).setOnClickListener(this);
        findViewById(R.id.ll).setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_get_activation_code :
                Device.hideSoftKeyboard(cxt,( (EditText) findViewById(R.id.ed_cadet_no)));
                onValidateActivation();
                break;
            // Tapping the layout with id ll only dismisses the keyboard and starts no validation.
            case R.id.ll :
                Device.hideSoftKeyboard(cxt,( (EditText) findViewById(R.id.ed_cadet_no)));
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
            default: break;
        }
    }

    /**
     * Checks run in order: any empty field, then the mobile number length, then connectivity. The
     * first failure shows a message and returns, so no request is sent.
     */
    protected void onValidateActivation(){

        String lastName = ed_last_name.getText().toString();
        cadetNo = ed_cadet_no.getText().toString();
        String batch_no = ed_batch_no.getText().toString();
        String cellNo = ed_cell_no.getText().toString();

        if(lastName.isEmpty() || cadetNo.isEmpty() || batch_no.isEmpty() || cellNo.isEmpty()){
            Toast.makeText(cxt, "Empty Field(s)!", Toast.LENGTH_LONG).show();
        }else{
            // Only a minimum length is enforced, with no check on the characters: a 10-character
            // entry such as "0171234567" is rejected, while any entry of 11 or more characters
            // passes.
            if (cellNo.length() < 11) {
                Toast.makeText(cxt, "Invalid Mobile Number!", Toast.LENGTH_LONG).show();
            } else {
                InternetConnectionManager ic = new InternetConnectionManager(cxt);
                if (ic.isConnectingToInternet()) {
                    try {
                        // The dialog was made non-cancelable in setGlobalVariable, so the user
                        // cannot close it; it stays up until onTakenWebServiceResponce dismisses
                        // it.
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        // The arguments after the action name are key/value pairs in order. This
                        // activity is passed as the WebServiceCallBack that receives the reply.
                        new WebServiceRequest(cxt, this).execute("OFAValidation", "appKey", "cUXp7cCsvG9w", "cadetNo", cadetNo, "batchNo", batch_no, "lastName", lastName, "cellNo", cellNo);
                    } catch (Exception e) {
                        Toast.makeText(cxt, "Error caught = " + e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    alterDialogManager.showAlertDialog("Internet Status Window", " Plase check your Internet Connetion", false);
                }
            }
        }
    }

    private void setGlobalVariable() {

        cxt = this;
        alterDialogManager = new AlertDialogManager(cxt);
        progressDialog = new ProgressDialog(cxt);
        progressDialog.setCancelable(false);
        sacredPrefsHandler = new SharedPrefsHandler(cxt);

        ed_last_name = (EditText) findViewById(R.id.ed_last_name);
        ed_cadet_no = (EditText) findViewById(R.id.ed_cadet_no);
        ed_batch_no = (EditText) findViewById(R.id.ed_batch_no);
        ed_cell_no = (EditText) findViewById(R.id.ed_mobile_no);
    }

    @Override
    public void onTakenWebServiceResponce(String response) {

        Log.d("ActivationActivity ", "" + response);
        // The dialog is dismissed before any check, so it closes on a null reply as well as on a
        // parsed one.
        progressDialog.dismiss();
        if(response != null) {

            JSONParser parser = new JSONParser();
            parser.setJSONObject(response);

            String action = parser.getStringValueFromJsonObj("action");

            // A reply whose action is anything other than "OFAValidation" is ignored and no
            // message is shown.
            if (action.equals("OFAValidation")) {
                String message = parser.getStringValueFromJsonObj("message");
                boolean status = parser.getBooleanValueFromJsonObj("status");
                // On success, NEW_TASK with CLEAR_TOP plus finish() keeps this form off the back
                // stack, so pressing Back on the next screen does not return here.
                if (status) {
                    Intent intent = new Intent(this, GenerateUseridAndPassword.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("membershipno", cadetNo);
                    startActivity(intent);
                    finish();
                } else {
                    // The "" + concatenation turns a null message into the text "null" instead of
                    // failing.
                    alterDialogManager.showAlertDialog("Activation", "" + message, false);
                }
            }
        }else{
            Toast.makeText(cxt, "Please try again with valid input data.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * One watcher instance is shared by three fields. It ignores which field changed and rereads
     * all three after every edit. The button is enabled only when all three are non-empty, and its
     * background drawable is swapped to match.
     */
    private TextWatcher addTextChangedListener = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            String ed_last_nameTXT = ed_last_name.getText().toString();
            String ed_cadet_nameTXT = ed_cadet_no.getText().toString();
            String ed_batch_nameTXT = ed_batch_no.getText().toString();

            if (ed_last_nameTXT.isEmpty() || ed_cadet_nameTXT.isEmpty() || ed_batch_nameTXT.isEmpty()) {
                findViewById(R.id.btn_get_activation_code).setEnabled(false);
                findViewById(R.id.btn_get_activation_code).setBackgroundResource(R.drawable.button_selector_for_add_new_user_disable);
            } else {
                findViewById(R.id.btn_get_activation_code).setBackgroundResource(R.drawable.button_selector_for_add_new_user);
                findViewById(R.id.btn_get_activation_code).setEnabled(true);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

}
