/*
 * Declares the contract of the home screen. The presenter sends token-based requests for the
 * election status, the ad banner, the counts of new events and messages, and check in and check
 * out. The view receives each result through its own callback, with a success flag and a message.
 * The view's other methods take no data and cover moving to other screens, the search dialog and
 * the keyboard.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.ElectionStatusInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.List;

public interface HomeContractor {
    interface HomeView extends BaseView {
        /**
         * isElectionGoingOn is kept apart from isSuccess, so a successful call can still report
         * that no election is running.
         */
        void onCallBackResponseOfGetElectionStatus(boolean isSuccess, boolean isElectionGoingOn, ElectionStatusInfo electionStatus, String message);

        /**
         * Beside isSuccess, two flags come back: one tells whether a banner exists, the other
         * whether it is deactivated.
         */
        void onCallBackResponseOfGetAdBannerData(boolean isSuccess, boolean hasAdBanner, boolean isAdBannerDeActive, String message);

        void openAdBrowser();

        /**
         * The counts arrive as a list of Integer rather than as one number.
         */
        void onCallBackResponseOfGetCountEventNumber(boolean isSuccess, List<Integer> newEventNumbers, String message);

        void onCallBackResponseOfGetCountMessageNumber(boolean isSuccess, List<Integer> newMessageNumbers, String message);

        void onCallBackResponseOfSendCheckInData(boolean isSuccess, String message);

        void onCallBackResponseOfSendCheckOutData(boolean isSuccess, String message);

        void onShowSearchDialog();

        void onHideSoftKeyboard();

        void onGoingGellaryActivity();

        void goToBirthdayActivity();

        void goToAnniversaryActivity();

        void goToProfileActivity();

        void goToNoticeActivity();

        void goToECActivity();

        void goToEmployeeActivity();

        void goToFounderActivity();

        void goToAffiliatedActivity();

        void goToDirectoryActivity();

        void goToFacilitiesActivity();

        void goToEventsActivity();

        void goToContactActivity();

        void goToAboutCslSoft();

        void goToDocumentsActivity();

        void goToCheckInActivity();
    }

    interface HomePresenter extends BasePresenter {
        void getElectionStatus(String token);

        /**
         * Besides the token, this request carries a last-update time and a device type, both as
         * Strings.
         */
        void getAdBannerData(String token, String lastUpdateDateTime, String deviceType);

        void getCountEventNumber(String token);

        void getCountMessageNumber(String token);

        /**
         * Position is sent as lat and lon strings together with the note.
         */
        void sendCheckInData(String token, String note, String lat, String lon);

        /**
         * Check out needs only the token, with no note or position.
         */
        void sendCheckOutData(String token);
    }
}
