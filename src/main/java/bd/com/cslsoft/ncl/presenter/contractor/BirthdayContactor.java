package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

/**
 * Contract for the birthday list; the presenter fetches pages for a club and member and reports
 * through the view.
 */
public interface BirthdayContactor {
    interface BirthdayView extends BaseView{
        void onPopulateBirthdayDataToView(boolean isSuccess, ArrayList<MemberInfo> birthdays, String message);
        void onLogoutCozTokenExpire();
    }
    interface BirthdayPresenter extends BasePresenter{
        /**
         * Parameter order is that of the anniversary presenter: the daily flag and date range first,
         * then the token.
         */
        void onGetBirthdayData(boolean isDaily, String fromDate, String toDate, String token);
    }
}
