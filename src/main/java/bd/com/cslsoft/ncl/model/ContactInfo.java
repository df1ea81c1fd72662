/*
 * Holds one contact record as mutable fields plus three optional lists of the same type, so an
 * instance can act as a container for further records. Each list has a pair of setters: the List
 * overload replaces the stored reference, while the single-element overload appends, creating an
 * ArrayList on first use. The matching clear method empties whichever list is present, in place.
 */
package bd.com.cslsoft.ncl.model;

import java.util.ArrayList;
import java.util.List;

public class ContactInfo {
	private int contactID;
	private int memberID;
	private int branchID;
	private String contactType;
	private String contactValue;
	private String description;
	private String address;
	private boolean isMadePublic;
	
	/**
	 * Each list stays null until a List setter or a first append runs; getters return that live
	 * reference, so callers must handle null.
	 */
	private List<ContactInfo> contactList;
	private List<ContactInfo> contactValueList;
	private List<ContactInfo> mainContactValueList;
	

	public int getContactID() {
		return contactID;
	}

	public void setContactID(int contactID) {
		this.contactID = contactID;
	}

	public int getMemberID() {
		return memberID;
	}

	public void setMemberID(int memberID) {
		this.memberID = memberID;
	}

	public int getBranchID() {
		return branchID;
	}

	public void setBranchID(int branchID) {
		this.branchID = branchID;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	

	public boolean isMadePublic() {
		return isMadePublic;
	}

	public void setMadePublic(boolean isMadePublic) {
		this.isMadePublic = isMadePublic;
	}

	/**
	 * Empties the list in place rather than dropping it, so a reference obtained earlier from
	 * getContactList also becomes empty; with no list it does nothing.
	 */
	public void clearContactList() {
		if(contactList!=null) {
			contactList.clear();
		}
	}
	
	public List<ContactInfo> getContactList() {
		return contactList;
	}

	public void setContactList(List<ContactInfo> contactList) {
		this.contactList = contactList;
	}
	
	/**
	 * If the stored list came from the List overload, this appends to the caller's own list, and
	 * throws UnsupportedOperationException when that list does not support add.
	 */
	public void setContactList(ContactInfo contactInfo) {
		if(this.contactList==null) {
			this.contactList = new ArrayList<>();
		}
		this.contactList.add(contactInfo);
	}
	
	public void clearContactValueList() {
		if(contactValueList!=null) {
			contactValueList.clear();
		}
	}
	
	public List<ContactInfo> getContactValueList() {
		return contactValueList;
	}

	public void setContactValueList(List<ContactInfo> contactValueList) {
		this.contactValueList = contactValueList;
	}
	
	public void setContactValueList(ContactInfo contactInfo) {
		if(this.contactValueList==null) {
			this.contactValueList = new ArrayList<>();
		}
		this.contactValueList.add(contactInfo);
	}
	
	/**
	 * The name leaves out Value, yet this acts on mainContactValueList.
	 */
	public void clearMainContactList() {
		if(mainContactValueList!=null) {
			mainContactValueList.clear();
		}
	}

	public List<ContactInfo> getMainContactValueList() {
		return mainContactValueList;
	}

	public void setMainContactValueList(List<ContactInfo> mainContactValueList) {
		this.mainContactValueList = mainContactValueList;
	}
	
	public void setMainContactValueList(ContactInfo contactInfo) {
		if(this.mainContactValueList==null) {
			this.mainContactValueList = new ArrayList<>();
		}
		this.mainContactValueList.add(contactInfo);
	}
	
}
