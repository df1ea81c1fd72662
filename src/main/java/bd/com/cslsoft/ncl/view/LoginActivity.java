/*
 * Runs a login screen in three steps: the user enters a membership number, confirms the masked
 * mobile number an OTP will go to, then types or receives the OTP and is sent to a credential
 * reset screen or the home screen. The current step is a string tag on the Next button
 * ("getPhones", "sendOTP", "verifyOTP"). The click, back and editor handlers read that tag, a
 * presenter does the work, and it answers through the view callbacks below. Once an OTP is sent, a
 * timer service broadcasts a countdown that keeps Resend disabled, and a registered SMS receiver
 * can fill in the OTP. Help opens a PDF after a storage permission check.
 */
package bd.com.cslsoft.ncl.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsMessage;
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
import bd.com.cslsoft.ncl.presenter.LoginPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.LoginContractor;
import bd.com.cslsoft.ncl.service.TimerService;
import bd.com.cslsoft.ncl.utility.AlertDialogManager;
import bd.com.cslsoft.ncl.utility.Device;
import bd.com.cslsoft.ncl.utility.OpenLocalPDF;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity implements LoginContractor.LoginView {

    private static String TAG = "LoginActivity";

    @BindView(R.id.ed_membership_no)
    EditText edtMembershipNo;
    @BindView(R.id.ed_otp)
    EditText edtOtp;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_resend_code)
    Button btnResendcode;

    @BindView(R.id.tvTryResendCode)
    TextView tvTryResendCode;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_retry)
    LinearLayout llRetry;

    private Context cxt;
    private SharedPrefsHandler mSharedPrefsHandler;
    private ProgressDialog progressDialog;
    private AlertDialogManager alterDialogManager;
    /**
     * mobileNo is the raw number handed back to the presenter through getMobileNo;
     * mobileNoWithHideFormation is only shown to the user in the dialog and the sent message.
     */
    private String mobileNo, mobileNoWithHideFormation;
    private LoginContractor.LoginPresenter mLoginPresenter;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to requests made by
     * checkPermission.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 111;
    /**
     * Keeps the last confirmation dialog so its own button handlers can dismiss it.
     */
    private AlertDialog alertDialog;

    /**
     * isRunningTimerService is set true when the countdown service starts and false when the
     * countdown ends or an OTP arrives by SMS.
     */
    private boolean isRunningTimerService = false, countDownTimerFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // Binding has to come before initGlobalVariable, which writes into edtMembershipNo.
        ButterKnife.bind(LoginActivity.this);
        initGlobalVariable();
        setFornt();
        setOnEditorActionListener();
        // Runs after initGlobalVariable, so a membership number passed in the intent replaces the
        // saved one.
        checkIntendOfGenerateUserAndPassword();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The countdown receiver is registered only while the activity is resumed, so updateGUI
        // changes views only while the screen is in front.
        if (br != null)
            registerReceiver(br, new IntentFilter("bd.com.cslsoft.ocas.countdown_br"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (br != null)
            unregisterReceiver(br);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {

        // Unregisters the SMS receiver and the countdown receiver together. Unregistering a
        // receiver that is not registered throws IllegalArgumentException, and the catch absorbs
        // it. The SMS receiver is only registered by runFunctionality, and br is already removed
        // in onPause.
        if (mReceiver != null) {
            try {
                unregisterReceiver(mReceiver);
                unregisterReceiver(br);
            } catch (Exception re) {
                // already unregistered then ignore
            }
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back steps the flow back one stage instead of leaving. From sendOTP or verifyOTP it
        // clears the OTP and hides the OTP-stage views, then shows membership entry again with the
        // tag reset to getPhones. Only getPhones or an unknown tag closes the activity. The tag
        // must be set before this runs, because equals is called on it.
        if (btnNext.getTag().equals("getPhones")) {
            super.onBackPressed();
        } else if (btnNext.getTag().equals("sendOTP")) {
            edtOtp.setText("");
            tvMessage.setVisibility(View.GONE);
            edtOtp.setVisibility(View.GONE);
            llRetry.setVisibility(View.GONE);
            edtMembershipNo.setVisibility(View.VISIBLE);
            tvHelp.setVisibility(View.VISIBLE);
            btnNext.setTag("getPhones");
        } else if (btnNext.getTag().equals("verifyOTP")) {
            edtOtp.setText("");
            edtOtp.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            llRetry.setVisibility(View.GONE);
            edtMembershipNo.setVisibility(View.VISIBLE);
            tvHelp.setVisibility(View.VISIBLE);
            btnNext.setTag("getPhones");
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.ll)
    public void onClickHideLayout() {
        mLoginPresenter.hideSoftKeyboard();
    }

    @OnClick(R.id.btn_next)
    public void onClickNextButton() {
        // The tag is cast to String; a tag matching none of the three steps makes the click do
        // nothing.
        String btnTag = (String) btnNext.getTag();
        if (btnTag.equals("getPhones")) {
            edtOtp.setText("");
            // The answer arrives in onCallBackResponseOfGetMemberMobileNo, which moves the tag on
            // to sendOTP.
            mLoginPresenter.getMemberMobileNo();
        } else if (btnTag.equals("sendOTP")) {
            // In the sendOTP step, Next reopens the confirmation dialog for the number already
            // fetched.
            showMobileNoPopup();
        } else if (btnTag.equals("verifyOTP")) {
            // The result arrives in onCallBackResponseOfValidateOTPAndLogin.
            mLoginPresenter.validateOTPAndLogin();
        }
    }


    @OnClick(R.id.btn_resend_code)
    public void onClickResendButton() {
        // Clearing first means an old code is not left in the field once a new one is requested.
        edtOtp.setText("");
        mLoginPresenter.resendCode();
    }


    @OnClick(R.id.tv_help)
    public void onClickHelpButton() {
        mLoginPresenter.showHelpDoc();
    }

    /**
     * Accepts anything Double.parseDouble accepts, so "12.5" and "1e3" count as numeric as well as
     * plain digits. Used to check an SMS code from one sender.
     */
    public static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * check  Intend of Generate User Name And Password.
     */
    private void checkIntendOfGenerateUserAndPassword() {
        // The extra's string value is copied into the membership number field.
        if (getIntent().hasExtra("from_generate_user_password")) {
            edtMembershipNo.setText(getIntent().getStringExtra("from_generate_user_password"));
        }
    }


    /**
     * set Font
     */
    private void setFornt() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/garamond_classico.ttf");
        tvTitle.setTypeface(typeFace);
    }

    /**
     * set On Editor Listener
     */
    private void setOnEditorActionListener() {
        edtOtp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // A hardware Enter key fires this on key down and key up, as well as the soft
                // keyboard Done action; the Done action and the key down submit the OTP.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The Done action comes with a null event and submits at once. Of an Enter key
                    // pair only the key down submits, so one press does not validate twice. Both
                    // events still return true so the editor consumes them.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        mLoginPresenter.validateOTPAndLogin();
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * init Global Variable
     */
    private void initGlobalVariable() {
        cxt = this;
        mSharedPrefsHandler = new SharedPrefsHandler(cxt);
        mLoginPresenter = new LoginPresenter(this, mSharedPrefsHandler);
        alterDialogManager = new AlertDialogManager(cxt);
        progressDialog = new ProgressDialog(cxt);
        progressDialog.setCancelable(false);
        // A stored membership number pre-fills the field; the empty-string concatenation turns the
        // value into a String for setText.
        if (mSharedPrefsHandler.getMemberShipNo() != null) {
            edtMembershipNo.setText("" + mSharedPrefsHandler.getMemberShipNo());
        }

    }

    /**
     * show Mobile No Popup
     */
    private void showMobileNoPopup() {
        // The dialog appears only once a mobile number has come back from the presenter. Otherwise
        // the screen falls back to membership entry. Proceed asks the presenter to send the OTP,
        // whose answer arrives in onCallBackResponseOfSendingMobileNoForGettingOTP. Cancel returns
        // to the getPhones step.
        if (mobileNo != null && !mobileNo.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("An OTP will be sent to " + mobileNoWithHideFormation + " via SMS");
            builder.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (alertDialog != null)
                        alertDialog.dismiss();
                    mLoginPresenter.sendMobileNoToWebServiceForGettingOTP();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (alertDialog != null)
                        alertDialog.dismiss();
                    setTagOnNextButton("getPhones");
                    hideAndShowMembershipField(true);
                }
            });
            alertDialog = builder.create();
            // The dialog cannot be dismissed by touching outside it or by back, so only Proceed or
            // Cancel closes it and the button tag stays in step with what is shown.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else {
            setTagOnNextButton("getPhones");
            hideAndShowMembershipField(true);
        }
    }

    @Override
    public void noVerifiedPhoneNumber() {
    }


    @Override
    public String getMemberShipNo() {
        // Trimmed, so "  12345 " reaches the presenter as "12345".
        return edtMembershipNo.getText().toString().trim();
    }


    @Override
    public String getOTP() {
        return edtOtp.getText().toString().trim();
    }

    @Override
    public String getMobileNo() {
        return mobileNo;
    }

    @Override
    public String getDeviceId_2() {
        // Returns the FCM token stored in preferences, which GetFCMAsyncTask fills in.
        return mSharedPrefsHandler.getFcmToken();
    }

    @Override
    public void setTagOnNextButton(String tag) {
        btnNext.setTag(tag);
    }

    @Override
    public void hideAndShowMembershipField(boolean isShow) {
        if (isShow)
            edtMembershipNo.setVisibility(View.VISIBLE);
        else
            edtMembershipNo.setVisibility(View.GONE);

    }

    @Override
    public void hideAndShowOTPField(boolean isShow) {
        if (isShow)
            edtOtp.setVisibility(View.VISIBLE);
        else
            edtOtp.setVisibility(View.GONE);
    }

    @Override
    public void setMemberShipNo(String memberShipNo) {
        edtMembershipNo.setText(memberShipNo);
        // Also saves the number, so the next launch pre-fills it through initGlobalVariable.
        mSharedPrefsHandler.setMemberShipNo(memberShipNo);
    }

    @Override
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @Override
    public void setOTP(String otp) {
        edtOtp.setText(otp);
    }

    @Override
    public void setErrorInMembershipIdField(String errorMessage) {
        edtMembershipNo.setError(errorMessage);
    }

    @Override
    public void setErrorInOTPField(String errorMessage) {
        edtOtp.setError(errorMessage);
    }

    @Override
    public void showFCMEmptyError() {
        // Starts fetching a token in the background; the user has to try again after onPostExecute
        // has stored it.
        new GetFCMAsyncTask().execute();
        Toast.makeText(LoginActivity.this, "Device ID is not ready , Please Check your internet connect and try after sometimes.", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showHelpPDF() {
        // The two arrays are parallel: the message at index i names permission i in the rationale
        // text built by checkPermission.
        String[] mRequiredTwoPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        String[] mMessegesTwoPermissions = {"Write","View File"};
        checkPermission(mRequiredTwoPermissions,mMessegesTwoPermissions);
    }

    @Override
    public void onCallBackResponseOfGetMemberMobileNo(boolean isSuccess, String mobileNo, String mobileNoWithHideFormation, String errorMessage) {
        if (isSuccess) {
            // On success the step moves to sendOTP and the masked number is shown for
            // confirmation. On failure the flow goes back to membership entry.
            setTagOnNextButton("sendOTP");
            this.mobileNo = mobileNo;
            this.mobileNoWithHideFormation = mobileNoWithHideFormation;
            showMobileNoPopup();
        } else {
            showErrorMessage(errorMessage);
            setTagOnNextButton("getPhones");
            hideAndShowMembershipField(true);
        }
    }

    @Override
    public void onCallBackResponseOfSendingMobileNoForGettingOTP(boolean isSuccess, String message) {
        if (isSuccess) {
            Log.i(TAG, "Registered broacast receiver");

            // Starts the countdown service; its broadcasts reach br and then updateGUI while the
            // screen is resumed.
            startService(new Intent(cxt, TimerService.class));
            String messgae_0 = "An OTP has been sent to your verified mobile number (" + mobileNoWithHideFormation + ") vai SMS. This OTP will remain valid for next 10 mins.";
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(messgae_0);
            tvHelp.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
            llRetry.setVisibility(View.VISIBLE);
            isRunningTimerService = true;
            // Resend stays disabled until updateGUI sees the countdown finish or an SMS code
            // arrives.
            btnResendcode.setEnabled(false);
            setTagOnNextButton("verifyOTP");
            // Swaps the membership field for the OTP field now that the step is verifyOTP.
            hideAndShowMembershipField(false);
            hideAndShowOTPField(true);

        } else {
            // The tag stays at sendOTP and the dialog reopens, so the user can retry sending to
            // the same number.
            showErrorMessage(" Please try again or try with another number");
            showMobileNoPopup();
        }

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void onSuccessLogin(boolean isSuccess) {
    }

    @Override
    public void onCallBackResponseOfValidateOTPAndLogin(boolean isSuccess, boolean isTemporaryLogin, String errorMessage) {
        if (isSuccess) {
            if (isTemporaryLogin) {
                // navigate. to reset User Credential
                Intent resetIntent = new Intent(this, ResetUserCredentialActivity.class);
                // NEW_TASK with CLEAR_TOP, followed by finish, keeps the login screen off the back
                // stack once login succeeds.
                resetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(resetIntent);
                finish();

            } else {
                // navigate to Home Page
                Intent mainIntent = new Intent(this, HomeActivity.class);
                // Same flags and finish as the reset path, so back from home does not return to
                // login.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
            }
        } else {
            // A failed check resets the flow to the membership number step: the OTP field, the
            // sent message and the resend row go, help comes back.
            setTagOnNextButton("getPhones");
            hideAndShowMembershipField(true);
            hideAndShowOTPField(false);
            tvMessage.setVisibility(View.GONE);
            llRetry.setVisibility(View.GONE);
            tvHelp.setVisibility(View.VISIBLE);
            showErrorMessage(" Please try again or try with another number");
        }
    }

    @Override
    public void onHideSoftKeyboard() {
        Device.hideSoftKeyboard(this, edtMembershipNo);
    }

    @Override
    public void showLoading() {
        // Shares the single non-cancelable dialog created in initGlobalVariable with hideLoading
        // and the retry methods.
        progressDialog.setMessage("Login...");
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showRetry() {
        // Dismisses and re-shows the same progress dialog with the same text.
        progressDialog.dismiss();
        progressDialog.setMessage("Login...");
        progressDialog.show();
    }

    @Override
    public void hideRetry() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }


    /**
     * check Permission Need for This File
     */
    private void checkPermission(String mRequiredpermissions[], String mMessegesPermissions[]) {

        // Below API 23, permissions are granted at install, so the feature runs directly.
        if (Build.VERSION.SDK_INT >= 23) {

            // Marshmallow+
            List<String> permissionsNeeded = new ArrayList<String>();

            final List<String> permissionsList = new ArrayList<String>();
            for (int i = 0; i < mRequiredpermissions.length; i++) {

                // addPermission adds every missing permission to permissionsList. It returns false
                // when the permission is missing and no rationale is to be shown. Only those
                // messages go into permissionsNeeded. Example: both storage permissions missing on
                // a first ask gives "You need to grant access to Write, View File".
                if (!addPermission(permissionsList, mRequiredpermissions[i]))
                    permissionsNeeded.add(mMessegesPermissions[i]);
            }
            // If something is missing, either explain first (then request on Next) or request
            // straight away. Each path returns, so the feature runs later from
            // onRequestPermissionsResult.
            if (permissionsList.size() > 0) {
                if (permissionsNeeded.size() > 0) {
                    // Need Rationale
                    String message = "You need to grant access to " + permissionsNeeded.get(0);
                    for (int i = 1; i < permissionsNeeded.size(); i++)
                        message = message + ", " + permissionsNeeded.get(i);

                    showMessageOKCancel(message,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(LoginActivity.this,
                                            permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
                                }
                            });
                    return;
                }
                ActivityCompat.requestPermissions(this,
                        permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_PERMISSIONS);
                return;
            } else {
                // Everything is already granted. The feature is chosen by the first permission in
                // the list, so for help it is WRITE_EXTERNAL_STORAGE and the PDF opens.
                runFunctionality(mRequiredpermissions[0]);
                return;
            }
        }
        runFunctionality(mRequiredpermissions[0]);
    }

    private boolean addPermission(List<String> permissionsList, String permission) {
        // Returns true when the permission is already granted, or when it is missing but a
        // rationale should be shown.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                return false;
        }
        return true;
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // Cancel has no listener, so choosing it requests nothing and the feature does not run.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("Next", okListener)
                .setNegativeButton("Cancel", null)
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Only the first grant result decides. runFunctionality is then dispatched on the
                // first permission of the request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    runFunctionality(permissions[0]);

                } else {
                    Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * If Permission granted
     */
    protected void runFunctionality(String permission) {

        // SMS permissions register mReceiver for incoming SMS broadcasts; write storage opens the
        // help PDF; any other permission does nothing.
        if (permission.equals(Manifest.permission.READ_SMS) || permission.equals(Manifest.permission.RECEIVE_SMS)) {
            // detect sms received
            IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(mReceiver, filter);
        } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new OpenLocalPDF(this, "help").execute(); // open help pdf
        }
    }

    /**
     * Fetches the FCM token off the UI thread. FirebaseApp is initialised in onPreExecute on the
     * UI thread before the background call. A failed or null fetch leaves the stored token
     * unchanged, since onPostExecute saves only a non-null token.
     */
    private class GetFCMAsyncTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            FirebaseApp.initializeApp(LoginActivity.this);
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                return FirebaseInstanceId.getInstance().getToken();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, " GCM GET Registration ID problem!");
            }
            return null;
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);
            Log.e(TAG, "GCM Reg ID " + (token != null ? "received" : null));
            if (token != null) {
                mSharedPrefsHandler.setFcmToken(token);
            }

        }
    }

    /**
     * Hands the SMS broadcast's extras, which hold the PDUs, to setVarificationCode.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "BroadcastReceiver -> onReceive");
            setVarificationCode(intent.getExtras());
        }
    };
    /**
     * Receives the countdown broadcasts while registered between onResume and onPause.
     */
    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            updateGUI(intent);
        }
    };

    /**
     * The countdown is in milliseconds; a missing value defaults to 0 and counts as finished.
     * Above 1100 it shows whole seconds, for example 45900 / 1000 gives "Resend code in 45 sec.".
     * At or below 1100 it hides the text, enables Resend and stops the service. Broadcasts without
     * extras are ignored.
     */
    private void updateGUI(Intent intent) {
        if (intent.getExtras() != null) {
            long millisUntilFinished = intent.getLongExtra("countdown", 0);
            if (millisUntilFinished > 1100) {
                tvTryResendCode.setVisibility(View.VISIBLE);
                tvTryResendCode.setText("Resend code in " + String.valueOf((millisUntilFinished / 1000 + " sec.")));
            } else {
                tvTryResendCode.setVisibility(View.INVISIBLE);
                isRunningTimerService = false;
                btnResendcode.setEnabled(true);
                stopService(new Intent(this, TimerService.class));
            }
        }
    }

    /**
     * Each PDU is parsed, and the part of the body after the first ':' becomes the code, so "Your
     * code:482913" yields "482913". With several PDUs, the last one's sender and code win. A body
     * without ':' throws ArrayIndexOutOfBoundsException, which the catch logs, leaving otp as it
     * was.
     */
    private void setVarificationCode(Bundle varificationCode) {
        Log.d(TAG, "varificationCode");
        String sender = null, otp = null;
        if (varificationCode != null) {
            try {
                Object[] pdus = (Object[]) varificationCode.get("pdus");
                if (pdus != null) {
                    for (int i = 0; i < pdus.length; i++) {
                        SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        sender = currentMessage.getDisplayOriginatingAddress().trim();
                        String currentSMServer = currentMessage.getDisplayMessageBody();
                        currentSMServer = currentSMServer.trim();
                        String[] spitcode = currentSMServer.split(":");
                        Log.e(TAG, "OTP received");
                        otp = spitcode[1];
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }

        // The code is used only when the sender equals one of the listed values; for the last
        // sender it must also pass isNumeric. Filling it in also ends the countdown, enables
        // Resend and stops the timer service.
        if (sender != null && otp != null) {
            Log.d(TAG, "BroadcastReceiver -> onReceive" + sender);
            if (sender.equals("+8801700000001") || sender.equals("01700000001")
                    || sender.equals("ClubMate") || (sender.equals("2RA") && isNumeric(otp))) {
                try {
                    edtOtp.setText(otp.trim());
                    isRunningTimerService = false;
                    btnResendcode.setEnabled(true);
                    stopService(new Intent(this, TimerService.class));
                    tvTryResendCode.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
