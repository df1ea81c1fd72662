/*
 * Runs the account activation steps in order. The membership number is sent to the
 * GetMemberAllMobileNo call, and the phone numbers it returns are offered masked in a
 * StringPickerDialog. The full number matching the pick goes to SandingCellNo, and the screen
 * switches to code entry. The code typed there goes to ValidateActivationCode, and success opens
 * GenerateUseridAndPassword. Each call reports back through onTakenWebServiceResponce, which
 * branches on the reply's "action" value, and memberShipNo and celValueArray carry state between
 * these steps.
 */
package bd.com.cslsoft.ncl.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.lib.string_picker.StringPickerDialog;
import bd.com.cslsoft.ncl.parser.JSONParser;
import bd.com.cslsoft.ncl.utility.AlertDialogManager;
import bd.com.cslsoft.ncl.utility.Device;
import bd.com.cslsoft.ncl.utility.InternetConnectionManager;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.webapi.WebServiceCallBack;
import bd.com.cslsoft.ncl.webapi.WebServiceRequest;

public class ActivationActivity extends AppCompatActivity implements StringPickerDialog.OnClickListener, View.OnClickListener, WebServiceCallBack {
    /**
     * Set to this activity in setGlobalVariable, which onCreate runs before wiring any listener,
     * so every handler below can rely on it and on the dialogs built there.
     */
    private Context cxt;
    private AlertDialogManager alterDialogManager;
    private ProgressDialog progressDialog;
    /**
     * The trimmed membership number captured when the get-code button is tapped; the later
     * SandingCellNo and ValidateActivationCode calls reuse this stored value rather than
     * re-reading the field, which is hidden by then.
     */
    private String memberShipNo;
    /**
     * Full phone numbers from the last GetMemberAllMobileNo reply, in the same order as the masked
     * values shown in the picker, so a pick can be mapped back to a real number.
     */
    private String[] celValueArray;
    private SharedPrefsHandler sacredPrefsHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        setGlobalVariable();
        setOnClickListener();
        if (savedInstanceState != null) {
            // Restoring both values lets a picker reply or an OK tap that arrives after the
            // activity is recreated still find the numbers and the membership number.
            celValueArray = savedInstanceState.getStringArray("celValueArray");
            memberShipNo = savedInstanceState.getString("memberShipNo");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("celValueArray", celValueArray);
        outState.putString("memberShipNo", memberShipNo);
    }

    private void setOnClickListener() {
        ((EditText) findViewById(R.id.ed_membership_no)).addTextChangedListener(addTextChangedListener);
        ((EditText) findViewById(R.id.ed_activation_code)).addTextChangedListener(addTextChangedListener);
        // One onClick method serves every button and layout registered here, dispatching on the
        // view id.
        findViewById(R.id.btn_get_activation_code).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.ll).setOnClickListener(this);//to close keyboard
        findViewById(R.id.ll_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_get_activation_code:
                Device.hideSoftKeyboard(cxt, (EditText) findViewById(R.id.ed_activation_code));
                onGetMemberAllMobileNo();
                break;
            // Cancel returns the layout to the membership-number step and clears both fields, but
            // memberShipNo and celValueArray keep their values until the next get-code tap.
            case R.id.btn_cancel:
                System.out.println("btn_cancel");
                findViewById(R.id.btn_get_activation_code).setVisibility(View.VISIBLE);
                findViewById(R.id.ed_membership_no).setVisibility(View.VISIBLE);
                ((EditText) findViewById(R.id.ed_membership_no)).setText("");
                findViewById(R.id.ll_ok_cancel).setVisibility(View.GONE);
                findViewById(R.id.ed_activation_code).setVisibility(View.GONE);
                ((EditText) findViewById(R.id.ed_activation_code)).setText("");
                break;
            case R.id.btn_ok:
                onValidateActivationCode();
                break;
            case R.id.ll:
                Device.hideSoftKeyboard(cxt, (EditText) findViewById(R.id.ed_activation_code));
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Shared by the membership and activation-code fields, so typing in either one enables or
     * disables both buttons together based only on that field's current text.
     */
    private TextWatcher addTextChangedListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String membershipNo = s.toString();
            // Any non-empty text counts here, including spaces only, so "   " enables the buttons;
            // the trim in onGetMemberAllMobileNo then rejects it with a toast.
            if (membershipNo != null && !membershipNo.equals("") && !membershipNo.isEmpty()) {
                findViewById(R.id.btn_get_activation_code).setBackgroundResource(R.drawable.button_selector_for_add_new_user);
                findViewById(R.id.btn_get_activation_code).setEnabled(true);
                findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.button_selector_for_add_new_user);
                findViewById(R.id.btn_ok).setEnabled(true);
            } else {
                // In the empty case only btn_ok is switched to the disabled background; the
                // get-code button is disabled but keeps whatever background it had.
                findViewById(R.id.btn_get_activation_code).setEnabled(false);
                findViewById(R.id.btn_ok).setEnabled(false);
                findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.button_selector_for_add_new_user_disable);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable et_age_field) {

        }
    };

    protected void onGetMemberAllMobileNo() {
        // memberShipNo is overwritten even when the input is blank, so a blank tap also leaves a
        // blank value for later validation, which then rejects it.
        memberShipNo = ((EditText) findViewById(R.id.ed_membership_no)).getText().toString().trim();
        if (memberShipNo == null || memberShipNo.trim().isEmpty()) {
            Toast.makeText(cxt, "Empty Field(s)!", Toast.LENGTH_LONG).show();
            return;
        }

        if (new InternetConnectionManager(cxt).isConnectingToInternet()) {
            try {
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                // The web method name is followed by name/value pairs; the reply is handled in
                // onTakenWebServiceResponce, which this activity receives as the callback.
                new WebServiceRequest(cxt, this).execute("GetMemberAllMobileNo", "appKey", "cUXp7cCsvG9w", "memberShipNo", memberShipNo);
            } catch (Exception e) {
                Toast.makeText(cxt, "Error caught = " + e.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            alterDialogManager.showAlertDialog("Internet Status Window", " Plase check your Internet Connetion", false);
        }
    }

    protected void onValidateActivationCode() {
        // The code is trimmed only for the emptiness check; the untrimmed text is what gets sent.
        String activationCode = ((EditText) findViewById(R.id.ed_activation_code)).getText().toString();
        if (memberShipNo == null || memberShipNo.isEmpty() || activationCode == null || activationCode.trim().isEmpty()) {
            Toast.makeText(cxt, "Empty Field(s)!", Toast.LENGTH_LONG).show();
            return;
        }
        if (new InternetConnectionManager(cxt).isConnectingToInternet()) {
            try {
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                new WebServiceRequest(cxt, this).execute("ValidateActivationCode", "appKey", "cUXp7cCsvG9w", "memberShipNo", memberShipNo, "activationCode", activationCode);
            } catch (Exception e) {
                Toast.makeText(cxt, "Error caught = " + e.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            alterDialogManager.showAlertDialog("Internet Status Window", " Plase check your Internet Connetion", false);
        }
    }

    /**
     * Reached only from onPickerResponce, once a picked masked number has been matched to a full
     * number in celValueArray.
     */
    protected void onSandingCellNo(String desirePhoneNo) {
        if (memberShipNo == null || memberShipNo.isEmpty() || desirePhoneNo == null || desirePhoneNo.isEmpty()) {
            Toast.makeText(cxt, "Empty Field(s)!", Toast.LENGTH_LONG).show();
            return;
        }
        if (new InternetConnectionManager(cxt).isConnectingToInternet()) {
            try {
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                new WebServiceRequest(cxt, this).execute("SandingCellNo", "appKey", "cUXp7cCsvG9w", "memberShipNo", memberShipNo, "cellNo", desirePhoneNo);
            } catch (Exception e) {
                Toast.makeText(cxt, "Error caught = " + e.toString(), Toast.LENGTH_LONG).show();
            }
        } else {
            alterDialogManager.showAlertDialog("Internet Status Window", " Plase check your Internet Connetion", false);
        }
    }

    private void setGlobalVariable() {
        cxt = this;
        alterDialogManager = new AlertDialogManager(cxt);
        progressDialog = new ProgressDialog(cxt);
        progressDialog.setCancelable(false);
        sacredPrefsHandler = new SharedPrefsHandler(cxt);
    }

    @Override
    public void onTakenWebServiceResponce(String responce) {

        Log.d("ActivationActivity ", "" + responce);
        // Dismissed before any parsing, so the non-cancelable dialog closes on every reply,
        // including a null one.
        progressDialog.dismiss();
        if (responce != null) {
            JSONParser jsonParser = new JSONParser();
            jsonParser.setJSONObject(responce);

            // The reply's "action" names which request it answers; each of the three requests has
            // its own branch, and an unknown action is ignored.
            if (jsonParser.getStringValueFromJsonObj("action").equals("GetMemberAllMobileNo")) {
                boolean status = jsonParser.getBooleanValueFromJsonObj("status");
                if (status) {
                    String message = jsonParser.getStringValueFromJsonObj("message");

                    // A picker is shown only when message passes the parser's validity check and
                    // holds at least one entry; otherwise the reply leaves the screen unchanged.
                    if (jsonParser.isValidData(message)) {
                        jsonParser.setJSONArray(message);
                        if (jsonParser.getArrayLength() > 0) {
                            celValueArray = new String[jsonParser.getArrayLength()];
                            String phoneNoValueArray[] = new String[jsonParser.getArrayLength()];
                            // keep the full numbers and show only their last four digits
                            for (int i = 0; i < jsonParser.getArrayLength(); i++) {
                                jsonParser.setJSONObjectFromJSONArrayPosition(i);
                                String phoneNo = jsonParser.getStringValueFromJsonObj("ContactValue");
                                // For a ContactValue of "01712345678" this takes "5678", so the
                                // picker shows "*******5678" while celValueArray keeps the full
                                // number at the same index.
                                String cellLastFourDigit = phoneNo.substring(phoneNo.length() - 4, phoneNo.length());
                                celValueArray[i] = phoneNo;
                                phoneNoValueArray[i] = "*******" + cellLastFourDigit;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putStringArray(getString(R.string.string_picker_dialog_values), phoneNoValueArray);

                            bundle.putString(getString(R.string.string_picker_dialog_title), " Please select your active phone number. We will send you activation code through SMS. After getting activation code");
                            bundle.putString(getString(R.string.string_picker_dialog_call), "Select");

                            StringPickerDialog dialogFragment = new StringPickerDialog();
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(getFragmentManager(), "ActivationActivity");
                        }
                    }

                } else {
                    // A false status for this action is reported as an invalid membership number.
                    alterDialogManager.showAlertDialog("Activation Code", "Invalid Membership A/C No.", false);
                }

            } else if (jsonParser.getStringValueFromJsonObj("action").equals("ValidateActivationCode")) {
                boolean status = jsonParser.getBooleanValueFromJsonObj("status");
                if (status) {
                    // The user ID is read from the membership field and trimmed, matching the
                    // trimmed value kept in memberShipNo that the next screen receives.
                    sacredPrefsHandler.setUserID(((EditText) findViewById(R.id.ed_membership_no)).getText().toString().trim());
                    // CLEAR_TOP with NEW_TASK plus finish() removes this screen, so Back from the
                    // next screen does not return to activation.
                    Intent intent = new Intent(ActivationActivity.this, GenerateUseridAndPassword.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("membershipno", memberShipNo);
                    startActivity(intent);
                    finish();
                } else {
                    alterDialogManager.showAlertDialog("Validate Activation Code", "Invalid Activation Code or Membership A/C No.", false);
                }

            } else if (jsonParser.getStringValueFromJsonObj("action").equals("SandingCellNo")) {
                // Only a true status is acted on here; a false status for SandingCellNo shows
                // nothing.
                boolean status = jsonParser.getBooleanValueFromJsonObj("status");
                if (status) {
                    alterDialogManager.showAlertDialog("Check Activation Code", " We will send you activation code through SMS. Please check it and put it in 'activation code' field and then click 'OK' button.");

                }
            }
        } else {
            Toast.makeText(cxt, "Please try again with valid input data.", Toast.LENGTH_LONG).show();
        }


    }

    @Override
    public void onPickerResponce(String reponce) {
        Log.i("ActivittionActity", reponce);
        // match the picked masked number to a full number by its last four digits
        String desirePhoneNo = null;
        // The masked value keeps only the last four digits, so matching is done on those; if two
        // stored numbers share the same last four, the first one in reply order is chosen.
        for (String phoneNo : celValueArray) {
            String cellLastFourDigit = phoneNo.substring(phoneNo.length() - 4, phoneNo.length());
            String reponceCellNo = reponce.substring(reponce.length() - 4, reponce.length());
            if (reponceCellNo.equals(cellLastFourDigit)) {
                desirePhoneNo = phoneNo;
                break;
            }
        }


        if (desirePhoneNo != null) {
            onSandingCellNo(desirePhoneNo);
        } else {
            Toast.makeText(cxt, "No Phone Number!", Toast.LENGTH_LONG).show();
        }

        Log.i("ActivittionActity", "desirePhoneNo" + desirePhoneNo);

        // The layout switches to the activation-code step whether or not a number was matched;
        // btn_ok starts disabled and the shared TextWatcher enables it once the code field has
        // text.
        findViewById(R.id.btn_get_activation_code).setVisibility(View.GONE);
        findViewById(R.id.ed_membership_no).setVisibility(View.GONE);
        findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.button_selector_for_add_new_user_disable);
        findViewById(R.id.btn_ok).setEnabled(false);
        findViewById(R.id.ed_activation_code).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_ok_cancel).setVisibility(View.VISIBLE);

    }
}
