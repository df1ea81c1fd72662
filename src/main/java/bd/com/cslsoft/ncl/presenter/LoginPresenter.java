/*
 * Runs the login screen's three steps in order. The membership number is turned into a registered
 * mobile number, then the server sends an OTP to it. Finally the OTP and this device's push token
 * are exchanged for a session written to the preferences. Each reply is raw JSON read through
 * JSONParser: its status flag picks the path, and its message holds either error text or a JSON
 * array of results.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.parser.JSONParser;
import bd.com.cslsoft.ncl.presenter.contractor.LoginContractor;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.LoginApiService;

import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.APP_KEY;

/**
 * OTP login: looks up the member's mobile number, has the server send an OTP to it, then checks
 * the OTP and keeps the session the other screens read from the preferences.
 */
public class LoginPresenter implements LoginContractor.LoginPresenter {

    private static final String DEVICE_TYPE = "Android";

    private final LoginContractor.LoginView view;
    private final SharedPrefsHandler prefs;
    private final LoginApiService api;

    public LoginPresenter(LoginContractor.LoginView view, SharedPrefsHandler prefs) {
        this.view = view;
        this.prefs = prefs;
        this.api = ApiClient.create(view.context(), LoginApiService.class);
    }

    /**
     * The first number of the reply gets the OTP. The view takes the full number and then its
     * masked form.
     */
    @Override
    public void getMemberMobileNo() {
        String memberShipNo = view.getMemberShipNo();
        // An empty number stops here without any request, and the field error is shown instead.
        if (memberShipNo.isEmpty()) {
            view.setErrorInMembershipIdField("Please enter your membership no");
            return;
        }
        view.showLoading();
        api.getMemberMobileNo(APP_KEY, memberShipNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    view.hideLoading();
                    JSONParser jp = parse(reply);
                    // On success the message field holds a JSON array rather than text, so it is
                    // read as a string first and reparsed below.
                    String message = jp.getStringValueFromJsonObj("message");
                    if (!jp.getBooleanValueFromJsonObj("status")) {
                        view.onCallBackResponseOfGetMemberMobileNo(false, null, null, message);
                        return;
                    }
                    jp.setJSONArray(message);
                    // An empty array means the member has no verified number. The view is told
                    // twice: once through noVerifiedPhoneNumber, and once through the usual
                    // callback with a false result.
                    if (jp.getArrayLength() == 0) {
                        view.noVerifiedPhoneNumber();
                        view.onCallBackResponseOfGetMemberMobileNo(false, null, null, "No verified mobile number found");
                        return;
                    }
                    jp.setJSONObjectFromJSONArrayPosition(0);
                    // The mask keeps only the last four characters, so 0123456789 becomes
                    // *******6789. Math.max stops a number shorter than four characters from
                    // making substring fail; for example, "123" gives *******123.
                    String mobileNo = jp.getStringValueFromJsonObj("ContactValue");
                    // The membership number is written back to the view, so the OTP request that
                    // follows reads the same value.
                    view.setMemberShipNo(memberShipNo);
                    view.onCallBackResponseOfGetMemberMobileNo(true, mobileNo,
                            "*******" + mobileNo.substring(Math.max(0, mobileNo.length() - 4)), null);
                }, e -> {
                    view.hideLoading();
                    view.onCallBackResponseOfGetMemberMobileNo(false, null, null, e.getMessage());
                });
    }

    @Override
    public void sendMobileNoToWebServiceForGettingOTP() {
        view.showLoading();
        // Both numbers are read from the view at call time, so the view must already hold the
        // number found by getMemberMobileNo. The reply's status and message go to the view
        // unchanged.
        api.sendingCellNo(APP_KEY, view.getMemberShipNo(), view.getMobileNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    view.hideLoading();
                    JSONParser jp = parse(reply);
                    view.onCallBackResponseOfSendingMobileNoForGettingOTP(jp.getBooleanValueFromJsonObj("status"),
                            jp.getStringValueFromJsonObj("message"));
                }, e -> {
                    view.hideLoading();
                    view.onCallBackResponseOfSendingMobileNoForGettingOTP(false, e.getMessage());
                });
    }

    @Override
    public void resendCode() {
        sendMobileNoToWebServiceForGettingOTP();
    }

    /**
     * Without a push token the server could not reach this device, so the login stops until the
     * view has fetched one. The view's second flag means a temporary login that must reset its
     * credentials.
     */
    @Override
    public void validateOTPAndLogin() {
        String otp = view.getOTP();
        // Both checks run before any request. An empty OTP or a missing push token ends the call
        // without showing loading.
        if (otp.isEmpty()) {
            view.setErrorInOTPField("Please enter the OTP");
            return;
        }
        String deviceId = view.getDeviceId_2();
        if (deviceId == null || deviceId.isEmpty()) {
            view.showFCMEmptyError();
            return;
        }
        view.showLoading();
        api.validateOtpAndLogin(APP_KEY, view.getMemberShipNo(), otp, DEVICE_TYPE, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    view.hideLoading();
                    JSONParser jp = parse(reply);
                    String message = jp.getStringValueFromJsonObj("message");
                    if (!jp.getBooleanValueFromJsonObj("status")) {
                        view.onCallBackResponseOfValidateOTPAndLogin(false, false, message);
                        return;
                    }
                    // As with the mobile lookup, the success message is a JSON array, and only its
                    // first object is read for the session fields.
                    jp.setJSONArray(message);
                    jp.setJSONObjectFromJSONArrayPosition(0);
                    boolean isTemporaryLogin = jp.getBooleanValueFromJsonObj("isTemporaryLogin");
                    // All session fields are written before the view is told of success, so a
                    // screen opened from that callback already finds them in the preferences.
                    prefs.setToken(jp.getStringValueFromJsonObj("token"));
                    prefs.setMemberID(jp.getStringValueFromJsonObj("memberID"));
                    prefs.setLoginName(jp.getStringValueFromJsonObj("loginName"));
                    prefs.setUserID(jp.getStringValueFromJsonObj("userID"));
                    prefs.setMemberPassword(jp.getStringValueFromJsonObj("memberPassword"));
                    prefs.setMasterUser(jp.getBooleanValueFromJsonObj("isMasterUser"));
                    prefs.setIsResetPassword(isTemporaryLogin);
                    view.onCallBackResponseOfValidateOTPAndLogin(true, isTemporaryLogin, null);
                }, e -> {
                    view.hideLoading();
                    view.onCallBackResponseOfValidateOTPAndLogin(false, false, e.getMessage());
                });
    }

    @Override
    public void showHelpDoc() {
        view.showHelpPDF();
    }

    @Override
    public void hideSoftKeyboard() {
        view.onHideSoftKeyboard();
    }

    /**
     * Every reply is re-serialised with toString and loaded into a fresh JSONParser, so each call
     * parses its own copy.
     */
    private static JSONParser parse(JsonElement reply) {
        JSONParser jp = new JSONParser();
        jp.setJSONObject(reply.toString());
        return jp;
    }
}
