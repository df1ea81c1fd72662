/*
 * Declares the view and presenter pair for adding a child user: the presenter takes the request,
 * and the view receives the outcome as a flag and a message.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

public interface AddNewChildUserContractor {
    interface AddNewChildUserView extends BaseView {
        void onLogoutCozTokenExpire();
        void onCallBackResponseOfCreateNewChildUser(boolean isSuccess, String message);
    }

    interface AddNewChildUserPresenter extends BasePresenter {
        void createNewChildUser(String token, String memberId, String userName, String userId, String password);
    }
}
