/*
 * Holds one committee post of a member as plain fields with getters and setters and no checks.
 * Every field type is Serializable, so the object serializes as it stands.
 */
package bd.com.cslsoft.ncl.db.tables;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable row of tblMemberEcInfo, one committee post of a member.
 */
public class MemberEcInfoTbl implements Serializable {
    /**
     * There are three separate ids: ecMemberID for this row and memberID for the member, with ecID
     * alongside them. None is checked against the others.
     */
    private int ecMemberID;
    private int memberID;
    private int ecID;
    private String position;
    /**
     * The year is text, so no numeric range is enforced.
     */
    private String year;
    private Date createdDate;

    public int getEcMemberID() {
        return ecMemberID;
    }

    public void setEcMemberID(int ecMemberID) {
        this.ecMemberID = ecMemberID;
    }

    public int getMemberID() {
        return memberID;
    }

    public void setMemberID(int memberID) {
        this.memberID = memberID;
    }

    public int getEcID() {
        return ecID;
    }

    public void setEcID(int ecID) {
        this.ecID = ecID;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}
