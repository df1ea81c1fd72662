/*
 * Declares the view and presenter pair for one affiliated club's details, which are fetched by
 * token and club id.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.ClubInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

public interface AffiliatedDetailsContractor {
    interface AffiliatedDetailsView extends BaseView{
        /**
         * Details arrive as a list of ClubInfo, not as a single object.
         */
        void onPopulateAffiliatedDetailsDataToView(boolean isSuccess, ArrayList<ClubInfo> clubs, String message);
        void onLogoutCozTokenExpire();
    }

    interface AffiliatedDetailsPresenter extends BasePresenter{
        void onGetAffiliatedDetailsData(String token, String clubId);
    }
}
