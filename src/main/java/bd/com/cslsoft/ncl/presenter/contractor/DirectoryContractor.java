package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

/**
 * Contract for the member directory; the presenter loads the club's members.
 */
public interface DirectoryContractor {
    interface DirectoryView extends BaseView{
        /**
         * categories comes back with the members, so the view can rebuild its category list from
         * each response.
         */
        void onCallBackResponseOfGetDirectoryData(boolean isSuccess, ArrayList<String> categories, ArrayList<MemberInfo> members, String message);
        void onLogoutCozTokenExpire();
    }

    interface DirectoryPresenter extends BasePresenter{
        void getDirectoryData(String token, String date);
    }
}
