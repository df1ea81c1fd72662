/*
 * Plain data holder for a sponsor entry: its ids, branch name, sponsor name, expiry text and a
 * photo location, exposed through getters and setters with no logic.
 */
package bd.com.cslsoft.ncl.model;

public class SponsorInfo {
	/**
	 * The three ids default to 0 when unset. The clubBranchID getter and setter are split by the
	 * clubEventID pair but touch only their own field.
	 */
	private int sponsorID;
	private int clubBranchID;
	private int clubEventID;
	private String clubBranch;
	private String sponsorName;
	/**
	 * Expiry is plain text; nothing here parses it or compares it with the current date.
	 */
	private String expireDate;
	private String staffPhotoLocation;

	public int getSponsorID() {
		return sponsorID;
	}

	public void setSponsorID(int sponsorID) {
		this.sponsorID = sponsorID;
	}

	public int getClubBranchID() {
		return clubBranchID;
	}

	public int getClubEventID() {
		return clubEventID;
	}

	public void setClubEventID(int clubEventID) {
		this.clubEventID = clubEventID;
	}

	public void setClubBranchID(int clubBranchID) {
		this.clubBranchID = clubBranchID;
	}

	public String getClubBranch() {
		return clubBranch;
	}

	public void setClubBranch(String clubBranch) {
		this.clubBranch = clubBranch;
	}

	public String getSponsorName() {
		return sponsorName;
	}

	public void setSponsorName(String sponsorName) {
		this.sponsorName = sponsorName;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getStaffPhotoLocation() {
		return staffPhotoLocation;
	}

	public void setStaffPhotoLocation(String staffPhotoLocation) {
		this.staffPhotoLocation = staffPhotoLocation;
	}
}
