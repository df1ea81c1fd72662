/*
 * Declares the view and presenter pair for events, which are requested by token and date range.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.EventInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

public interface EventContractor {
    interface EventView extends BaseView{
        void onPopulateEventDataToView(boolean isSuccess, ArrayList<EventInfo> events, String message);
        void onLogoutCozTokenExpire();
    }

    interface EventPresenter extends BasePresenter{
        /**
         * Unlike the birthday and anniversary presenters, this one takes the token first and its
         * flag, isUpcoming, last.
         */
        void onGetEventData(String token, String fromDate, String toDate, boolean isUpcoming);
    }
}
