/*
 * Declares the contract of the login screen. Unlike most presenters here, the LoginPresenter
 * methods take no arguments, so the presenter reads the mobile number, membership number and OTP
 * through the view's getters and writes values back through its setters.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

public interface LoginContractor {
    interface LoginView extends BaseView {
        /**
         * Success is reported with an isAdmin flag rather than with a message.
         */
        void onSuccessLogin(boolean isAdmin);

        void setTagOnNextButton(String tag);

        String getOTP();

        String getMobileNo();

        String getMemberShipNo();

        void setOTP(String OTP);

        void setMobileNo(String mobileNo);

        void setMemberShipNo(String membershipNo);

        void setErrorInOTPField(String error);

        void setErrorInMembershipIdField(String error);

        /**
         * isTemporaryLogin comes back separately from isSuccess.
         */
        void onCallBackResponseOfValidateOTPAndLogin(boolean isSuccess, boolean isTemporaryLogin, String message);

        void onCallBackResponseOfSendingMobileNoForGettingOTP(boolean isSuccess, String message);

        void showFCMEmptyError();

        void hideAndShowMembershipField(boolean isHide);

        void hideAndShowOTPField(boolean isHide);

        void noVerifiedPhoneNumber();

        String getDeviceId_2();

        void showHelpPDF();

        /**
         * The mobile number arrives twice, once as is and once as a second string in hidden form.
         */
        void onCallBackResponseOfGetMemberMobileNo(boolean isSuccess, String mobileNo, String mobileNoWithHideFormation, String message);

        void onHideSoftKeyboard();
    }

    interface LoginPresenter extends BasePresenter {
        void sendMobileNoToWebServiceForGettingOTP();

        void showHelpDoc();

        void validateOTPAndLogin();

        void resendCode();

        void hideSoftKeyboard();

        void getMemberMobileNo();
    }
}
