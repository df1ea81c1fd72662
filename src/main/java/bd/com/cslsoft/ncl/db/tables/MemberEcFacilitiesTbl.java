/*
 * Serializable holder for one facility entry linked to an ec member id, with the facility name and
 * a creation date. It only carries values; nothing here reads or writes a table.
 */
package bd.com.cslsoft.ncl.db.tables;

import java.io.Serializable;
import java.util.Date;

public class MemberEcFacilitiesTbl implements Serializable {
	private int facilityId;
	private int ecMemberID;
	private String facilityName;
	private Date createdDate;

	public int getFacilityId() {
		return facilityId;
	}

	public void setFacilityId(int facilityId) {
		this.facilityId = facilityId;
	}

	public int getEcMemberID() {
		return ecMemberID;
	}

	public void setEcMemberID(int ecMemberID) {
		this.ecMemberID = ecMemberID;
	}

	public String getFacilityName() {
		return facilityName;
	}

	public void setFacilityName(String facilityName) {
		this.facilityName = facilityName;
	}

	/**
	 * Returns the stored Date object itself, so later changes to it show in this holder.
	 */
	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

}
