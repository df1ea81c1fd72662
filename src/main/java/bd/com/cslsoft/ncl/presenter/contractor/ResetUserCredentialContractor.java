/*
 * Declares the view and presenter pair for changing a user's id and password. The outcome returns
 * to the view as a success flag and a message, and the view has a separate callback for an expired
 * token.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

public interface ResetUserCredentialContractor {
    interface ResetUserCredentialView extends BaseView{
        void onLogoutCozTokenExpire();
        void onCallBackResponseOfResetUserCredential(boolean isSuccess, String message);
    }
    interface ResetUserCredentialPresenter extends BasePresenter{
        /**
         * The old user id and password go along with the new ones.
         */
        void resetUserCredential(String token, String oldUserId, String newUserId, String oldPassword, String newPassword);
    }
}
