package bd.com.cslsoft.ncl.db.tables;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable row of tblMemberProfessionalInfo, one professional (key, value) entry of a
 * member; seq keeps their order. id 0 lets the table assign a new id on insert.
 */
public class MemberProfessionalInfoTbl implements Serializable {
    private int id;
    private int memberID;
    private String keyName;
    private String keyValue;
    private int seq;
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

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}
