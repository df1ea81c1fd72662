/*
 * Declares the view and presenter pair for the founders list, which is loaded with the token
 * alone.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

public interface FounderContractor {
    interface FounderView extends BaseView {
        /**
         * Founders use MemberInfo, the same model used for birthdays and checked-in members.
         */
        void onPopulateFounderDataToView(boolean isSuccess, ArrayList<MemberInfo> founders, String message);
        void onLogoutCozTokenExpire();
    }

    interface FounderPresenter extends BasePresenter{
        void onGetFounderData(String token);
    }
}
