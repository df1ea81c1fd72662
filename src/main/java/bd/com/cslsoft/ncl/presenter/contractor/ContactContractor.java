/*
 * Declares the view and presenter pair for the contact screen, with two requests that each take
 * only the token.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.ContactInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

public interface ContactContractor {
    interface ContactView extends BaseView {
        void onPopulateContactDataToView(boolean isSuccess, ContactInfo contact, String message);
        void onLogoutCozTokenExpire();
    }

    interface ContactPresenter extends BasePresenter {
        void onGetContactData(String token);
        /**
         * No callback of its own is declared for this request; onPopulateContactDataToView is the
         * only data callback in this view.
         */
        void onGetClubLatLon(String token);
    }
}
