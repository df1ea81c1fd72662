/*
 * Declares the view and presenter pair for the details of one facility.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.FacilityInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

public interface FacilityDetailsContractor {
    interface FacilityDetailsView extends BaseView{
        void onPopulateFacilityDetailsDataToView(boolean isSuccess, FacilityInfo facility, String message);
        void onLogoutCozTokenExpire();
    }

    interface FacilityDetailsPresenter extends BasePresenter{
        /**
         * The facility id is an int, and the result reaches the view as a single FacilityInfo, not
         * a list.
         */
        void getFacilityDetailsData(String token, int facilityId);
    }
}
