/*
 * Holds one contact entry of a member as plain fields with getters and setters and no checks.
 * Every field type is Serializable, so the object serializes as it stands.
 */
package bd.com.cslsoft.ncl.db.tables;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable row of tblMemberContacts. id 0 lets the table assign a new id on insert.
 */
public class MemberContactTbl implements Serializable {
    private int id;
    /**
     * The owner of the contact; id identifies the contact row itself.
     */
    private int memberID;
    private String contactType;
    private String contactValue;
    /**
     * Defaults to false, so a contact stays non-public until setMakePublic(true) is called.
     */
    private boolean isMakePublic;
    private Date createdDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberID() {
        return memberID;
    }

    public void setMemberID(int memberID) {
        this.memberID = memberID;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContactValue() {
        return contactValue;
    }

    public void setContactValue(String contactValue) {
        this.contactValue = contactValue;
    }

    public boolean isMakePublic() {
        return isMakePublic;
    }

    public void setMakePublic(boolean isMakePublic) {
        this.isMakePublic = isMakePublic;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}
