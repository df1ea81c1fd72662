/*
 * A plain Serializable bean that holds an int, two Strings and a Date through getters and setters;
 * it runs no SQL of its own.
 */
package bd.com.cslsoft.ncl.db.tables;

import java.io.Serializable;
import java.util.Date;

public class ECMemberFacilitiesTbl implements Serializable {

    private int ecMemberID;
    private String ecID;
    private String facilityName;
    private Date createdDate;

    public int getEcMemberID() {
        return ecMemberID;
    }

    public void setEcMemberID(int ecMemberID) {
        this.ecMemberID = ecMemberID;
    }

    public String getEcID() {
        return ecID;
    }

    public void setEcID(String ecID) {
        this.ecID = ecID;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    /**
     * Returns the stored Date object itself, so changing it from outside also changes this bean.
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}
