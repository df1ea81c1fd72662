/*
 * Holds a child user's ID and name as two String fields with plain getters and setters. Both
 * fields stay null until set.
 */
package bd.com.cslsoft.ncl.model;

/**
 * A child user created by a master member.
 */
public class UserInfo {
    private String userID;
    private String userName;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
