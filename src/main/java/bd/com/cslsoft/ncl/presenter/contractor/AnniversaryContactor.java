package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

/**
 * Contract for the anniversary list; the presenter fetches one page at a time and hands it to the
 * view.
 */
public interface AnniversaryContactor {
    interface AnniversaryView extends BaseView{
        void onPopulateAniversaryDataToView(boolean isSuccess, ArrayList<MemberInfo> anniversaries, String message);
        void onLogoutCozTokenExpire();
    }

    interface AnniversaryPresenter extends BasePresenter{
        /**
         * isDaily marks a request for one day rather than a range; fromDate and toDate travel
         * as Strings.
         */
        void onGetAniversaryData(boolean isDaily, String fromDate, String toDate, String token);
    }
}
