package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.MessageInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

/**
 * Contract for club messages; the presenter loads pages and can also send a broadcast.
 */
public interface MessageContractor {
    interface MessageView extends BaseView {
        /**
         * categories arrives alongside messages so the view can filter messages by category.
         */
        void onPopulateMessageDataToView(boolean isSuccess, ArrayList<String> categories, ArrayList<MessageInfo> messages, String message);
        void onLogoutCozTokenExpire();
        void onCallBackResponseForSendingMessage(boolean isSuccess);
    }

    interface MessagePresenter extends BasePresenter {
        void onGetMessageData(String token, String fromDate, String toDate);
        /**
         * The broadcast goes to every member, not to a single member.
         */
        void onSendBroadcastMessageToWebService(String token, String message);
    }
}
