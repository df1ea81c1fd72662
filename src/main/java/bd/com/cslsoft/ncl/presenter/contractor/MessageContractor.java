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
         * dates arrives alongside messages so the view can group messages by date.
         */
        void onPopulateMessageDataToView(boolean isSuccess, ArrayList<String> dates, ArrayList<MessageInfo> messages, String message);
        void onLogoutCozTokenExpire();
        void onCallBackResponseForSendingMessage(boolean isSuccess);
    }

    interface MessagePresenter extends BasePresenter {
        void onGetMessageData(String clubId, String memberId, String pageNo);
        /**
         * The broadcast goes to the given topic name, not to a single member.
         */
        void onSendBroadcastMessageToWebService(String topicName, String message);
    }
}
