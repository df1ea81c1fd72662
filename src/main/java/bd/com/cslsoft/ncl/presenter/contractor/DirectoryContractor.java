package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

/**
 * Contract for the member directory; the presenter loads members under one letter for a club.
 */
public interface DirectoryContractor {
    interface DirectoryView extends BaseView{
        /**
         * letters comes back with the members, so the view can rebuild its letter index from each
         * response.
         */
        void onCallBackResponseOfGetDirectoryData(boolean isSuccess, ArrayList<String> letters, ArrayList<MemberInfo> members, String message);
        void onLogoutCozTokenExpire();
    }

    interface DirectoryPresenter extends BasePresenter{
        void getDirectoryData(String letter, String clubId);
    }
}
