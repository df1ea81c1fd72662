package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.ClubInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the affiliated clubs screen and its presenter; results and errors both arrive
 * through one view callback.
 */
public interface AffiliatedContractor {
    interface AffiliatedView extends BaseView{
        /**
         * countries is passed beside clubs, so the view can list countries without reading each
         * ClubInfo.
         */
        void onPopulateAffiliatedDataToView(boolean isSuccess, ArrayList<ClubInfo> clubs, List<String> countries, String message);
        void onLogoutCozTokenExpire();
    }

    interface AffiliatedPresenter extends BasePresenter{
        void onGetAffiliatedData(String token);
    }
}
