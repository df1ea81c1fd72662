/*
 * Holds a message-list result: MessageInfo entries, message category names, a success flag, an
 * error message and a cacheData flag. Both lists start null and are created by their add methods
 * on first use. Their setters replace them outright, so readers must handle null when nothing was
 * added or set.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.MessageInfo;

import java.util.ArrayList;

public class MessageAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage;
    private boolean cacheData;
    /**
     * Holds MessageInfo entries. They are read through getMemberInfoList and appended to by
     * addMessageInfoList.
     */
    private ArrayList<MessageInfo> memberInfoList;
    private ArrayList<String> messageCategoryList;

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

    public ArrayList<MessageInfo> getMemberInfoList() {
        return memberInfoList;
    }

    public void setMemberInfoList(ArrayList<MessageInfo> memberInfoList) {
        this.memberInfoList = memberInfoList;
    }

    /**
     * Creates the list on the first call. A later setMemberInfoList replaces it, dropping every
     * entry appended before.
     */
    public void addMessageInfoList(MessageInfo memberInfo){
        if (this.memberInfoList==null){
            this.memberInfoList = new ArrayList<MessageInfo>();
        }
        this.memberInfoList.add(memberInfo);
    }

    public ArrayList<String> getMessageCategoryList() {
        return messageCategoryList;
    }

    public void setMessageCategoryList(ArrayList<String> messageCategoryList) {
        this.messageCategoryList = messageCategoryList;
    }

    /**
     * Appends without checking for duplicates, so adding the same category twice stores it twice,
     * in insertion order.
     */
    public void addMessageCategoryToList(String category){
        if (this.messageCategoryList==null){
            this.messageCategoryList= new ArrayList<String>();
        }
        this.messageCategoryList.add(category);
    }

    public boolean isCacheData() {
        return cacheData;
    }

    public void setCacheData(boolean cacheData) {
        this.cacheData = cacheData;
    }
}
