/*
 * Carries a child user request's outcome: a success flag, an error text and users added one at a
 * time. The flag is set apart from the list.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The child users of a master member. The list is null until the first user is added.
 */
public class CreatedChildAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage;
    private List<UserInfo> userList;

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

    public List<UserInfo> getUserList() {
        return userList;
    }

    /**
     * The list is made on the first add, so getUserList returns null, not an empty list, until a
     * user is added; duplicates are kept.
     */
    public void addUserToList(UserInfo userInfo) {
        if (userList == null) {
            userList = new ArrayList<>();
        }
        userList.add(userInfo);
    }
}
