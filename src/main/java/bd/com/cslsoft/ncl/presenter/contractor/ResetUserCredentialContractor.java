package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

/**
 * Contract for changing a user's credentials; the result comes back through one view callback.
 */
public interface ResetUserCredentialContractor {
    interface ResetUserCredentialView extends BaseView{
        void onLogoutCozTokenExpire();
        void onCallBackResponseOfResetUserCredential(boolean isSuccess, String message);
    }
    interface ResetUserCredentialPresenter extends BasePresenter{
        /**
         * The old password goes along with the new one, together with the club and mobile number.
         */
        void resetUserCredential(String userId, String oldPassword, String newPassword, String clubId, String mobileNo);
    }
}
