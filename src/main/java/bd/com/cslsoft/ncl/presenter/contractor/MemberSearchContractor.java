package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

/**
 * Contract for member search; the presenter searches by text within a club.
 */
public interface MemberSearchContractor {
    interface MemberSearchView extends BaseView{
        /**
         * regexes returns alongside the members, so the view can use them to mark matches.
         */
        void onPopulateMemberSearchDataToView(boolean isSuccess, ArrayList<String> regexes, ArrayList<MemberInfo> members, String message);
        void onLogoutCozTokenExpire();
    }

    interface MemberSearchPresenter extends BasePresenter{
        void onGetMemberSearchData(String searchText, String clubId);
    }
}
