/*
 * Declares the view and presenter pair for listing facilities, which are loaded with the token
 * alone.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.FacilityInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

public interface FacilitiesContractor {
    interface FacilitiesView extends BaseView {
        /**
         * Facilities arrive as an ArrayList of FacilityInfo, with a success flag and message for
         * the view.
         */
        void onPopulateFacilitiesDataToView(boolean isSuccess, ArrayList<FacilityInfo> facilities, String message);
        void onLogoutCozTokenExpire();
    }

    interface FacilitiesPresenter extends BasePresenter {
        void getFacilitiesData(String token);
    }
}
