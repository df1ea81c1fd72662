/*
 * Holds one record linking a member ID, facility ID and facility service ID to a String extension
 * value, as plain mutable fields with getters and setters; unset IDs read 0 and the value null.
 */
package bd.com.cslsoft.ncl.model;

public class Extension {

	private int memberID;
	private int facilityID;
	private int facilityServiceID;
	private String extensionValue;
	
	public int getMemberID() {
		return memberID;
	}
	public void setMemberID(int memberID) {
		this.memberID = memberID;
	}
	public int getFacilityID() {
		return facilityID;
	}
	public void setFacilityID(int facilityID) {
		this.facilityID = facilityID;
	}
	public int getFacilityServiceID() {
		return facilityServiceID;
	}
	public void setFacilityServiceID(int facilityServiceID) {
		this.facilityServiceID = facilityServiceID;
	}
	public String getExtensionValue() {
		return extensionValue;
	}
	public void setExtensionValue(String extensionValue) {
		this.extensionValue = extensionValue;
	}
	
	
}
