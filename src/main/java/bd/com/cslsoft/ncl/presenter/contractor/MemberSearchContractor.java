/*
 * Declares the view and presenter pair for searching members by a search key together with the
 * token.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

public interface MemberSearchContractor {
    interface MemberSearchView extends BaseView{
        /**
         * memberTypes returns alongside the members, so the view can filter them by type.
         */
        void onPopulateMemberSearchDataToView(boolean isSuccess, ArrayList<String> memberTypes, ArrayList<MemberInfo> members, String message);
        void onLogoutCozTokenExpire();
    }

    interface MemberSearchPresenter extends BasePresenter{
        /**
         * searchKey is passed as a String beside the token, and the results return through
         * onPopulateMemberSearchDataToView.
         */
        void onGetMemberSearchData(String token, String searchKey);
    }
}
