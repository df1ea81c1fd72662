package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.UserInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.List;

/**
 * Contract for the settings screen, which lists the child users under a parent and deletes them.
 */
public interface SettingsContractor {
    interface SettingsView extends BaseView{
        void onCallBackResponseOfDeleteCreatedUser(boolean isSuccess, String message);
        void onCallBackResponseOfCreatedChildUser(boolean isSuccess, List<UserInfo> users, String message);
        void onLogoutCozTokenExpire();
    }
    interface SettingsPresenter extends BasePresenter{
        /**
         * Deleting needs the member id as well, so the user is removed from that member's child
         * users.
         */
        void deleteCreatedUser(String token, String memberId, String userId);
        void getCreatedChildUser(String token, String memberId);
    }
}
