/*
 * Declares the contract for the member profile. The presenter loads a member by id, uploads two
 * kinds of picture and fetches the current bill, and each of these results has its own view
 * callback.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

public interface ProfileContractor {
    interface ProfileView extends BaseView{
        /**
         * Unlike the other callbacks, this one carries no success flag or message, only the
         * MemberInfo.
         */
        void onPopulateProfileDataToView(MemberInfo member);
        void onLogoutCozTokenExpire();
        void onCallBackStatusForSendingMemberProfilePic(boolean isSuccess);
        void onCallBackStatusForSendingMemberOLDPic(boolean isSuccess);
        void onPopulateMemberCurrentBillDataToView(String latestBillInfo);
    }
    interface ProfilePresenter extends BasePresenter{
        void onGetProfileData(String token, String memberId);
        /**
         * The picture is sent as string data together with the token.
         */
        void onSendMemberProfilePicDataToWebSevice(String token, String picture);
        void onSendMemberOLDPicDataToWebSevice(String token, String picture);
        void onGetMemberCurrentBillInfo(String token);
    }
}
