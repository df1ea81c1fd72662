/*
 * Carries a message request's outcome: a success flag, an error text, and message ids and message
 * objects gathered through separate add methods.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Message ids and message objects in separate lists, each null until filled.
 */
public class MessageIdListAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage;
    /**
     * Nothing ties position n of the id list to position n of the message list; each grows only
     * through its own add method.
     */
    private List<Integer> messageIdList;
    private List<MessageInfo> messageList;

    public boolean isApiResposeSuccess() {
        return apiResposeSuccess;
    }

    public void setApiResposeSuccess(boolean apiResposeSuccess) {
        this.apiResposeSuccess = apiResposeSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<Integer> getMessageIdList() {
        return messageIdList;
    }

    /**
     * Takes an Integer, so a null id is stored as is; the getter returns the list itself, null
     * until the first add.
     */
    public void addMessageIdToList(Integer messageId) {
        if (messageIdList == null) {
            messageIdList = new ArrayList<>();
        }
        messageIdList.add(messageId);
    }

    public List<MessageInfo> getMessageList() {
        return messageList;
    }

    public void addMessageToList(MessageInfo messageInfo) {
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        messageList.add(messageInfo);
    }
}
