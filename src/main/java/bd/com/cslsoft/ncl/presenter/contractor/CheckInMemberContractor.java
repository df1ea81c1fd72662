/*
 * Declares the view and presenter pair that loads the checked-in members using only the session
 * token.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

public interface CheckInMemberContractor {
    interface CheckInMemberView extends BaseView{
        /**
         * Members come back as a list, together with a success flag and a message for the view.
         */
        void onCallBackResponseOfGetCheckInMemberData(boolean isSuccess, ArrayList<MemberInfo> members, String message);
        void onLogoutCozTokenExpire();
    }
    interface CheckInMemberPresenter extends BasePresenter{
        void getCheckInMemberData(String token);
    }
}
