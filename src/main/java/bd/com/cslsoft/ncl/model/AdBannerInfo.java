/*
 * Holds one record as plain mutable properties with no validation or logic: every getter returns
 * the stored field and every setter overwrites it. The type nests itself through childDetailsList,
 * so one instance can carry a list of further instances built from the same fields, next to a
 * separate String form in childDetails. Unset ints read 0, the boolean false, and the Strings and
 * the list null.
 */
package bd.com.cslsoft.ncl.model;

import java.util.List;

public class AdBannerInfo {

	private int BRID;
	/**
	 * Holds the list reference given to the setter as is, with no copy, and may be null, so
	 * callers must check before iterating.
	 */
	private List<AdBannerInfo> childDetailsList;

	private String childDetails;
	private int BRSequence;
	
	private String BRName;
	private int displayPage;
	private int displayFrequency;
	private int totalNumberOfImages;
	private int animationDuration;
	/**
	 * Start, end and update dates are unparsed Strings, so their format and ordering are whatever
	 * the producer supplied.
	 */
	private String BRStartDate;
	private String BREndDate;
	private String updatedDate;
	private boolean isActive;
	private int CHILDID;
	private int imageSequence;
	private String BRImageFileName;
	private String BRImageLocation;
	private String BRImageFile;
	
	private String linkURL;

	/**
	 * The first two letters of BRID are capitals, so bean introspection keeps the property name
	 * BRID rather than lowering it to bRID; the same holds for BRSequence and CHILDID.
	 */
	public int getBRID() {
		return BRID;
	}

	public void setBRID(int BRID) {
		this.BRID = BRID;
	}

	public List<AdBannerInfo> getChildDetailsList() {
		return childDetailsList;
	}

	public void setChildDetailsList(List<AdBannerInfo> childDetailsList) {
		this.childDetailsList = childDetailsList;
	}

	public String getChildDetails() {
		return childDetails;
	}

	public void setChildDetails(String childDetails) {
		this.childDetails = childDetails;
	}

	public int getBRSequence() {
		return BRSequence;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the plain
	 * assignment reaches the field without this.
	 */
	public void setBRSequence(int bRSequence) {
		BRSequence = bRSequence;
	}

	public String getBRName() {
		return BRName;
	}

	public void setBRName(String bRName) {
		BRName = bRName;
	}

	public int getDisplayPage() {
		return displayPage;
	}

	public void setDisplayPage(int displayPage) {
		this.displayPage = displayPage;
	}

	public int getDisplayFrequency() {
		return displayFrequency;
	}

	public void setDisplayFrequency(int displayFrequency) {
		this.displayFrequency = displayFrequency;
	}

	public int getTotalNumberOfImages() {
		return totalNumberOfImages;
	}

	public void setTotalNumberOfImages(int totalNumberOfImages) {
		this.totalNumberOfImages = totalNumberOfImages;
	}

	public int getAnimationDuration() {
		return animationDuration;
	}

	public void setAnimationDuration(int animationDuration) {
		this.animationDuration = animationDuration;
	}

	public String getBRStartDate() {
		return BRStartDate;
	}

	public void setBRStartDate(String bRStartDate) {
		BRStartDate = bRStartDate;
	}

	public String getBREndDate() {
		return BREndDate;
	}

	public void setBREndDate(String bREndDate) {
		BREndDate = bREndDate;
	}

	public String getUpdatedDate() {
		return updatedDate;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}

	/**
	 * Bean introspection reports this boolean property as active, not isActive, so anything that
	 * binds by property name sees active.
	 */
	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	public int getCHILDID() {
		return CHILDID;
	}

	public void setCHILDID(int cHILDID) {
		CHILDID = cHILDID;
	}

	public int getImageSequence() {
		return imageSequence;
	}

	public void setImageSequence(int imageSequence) {
		this.imageSequence = imageSequence;
	}

	public String getBRImageFileName() {
		return BRImageFileName;
	}

	public void setBRImageFileName(String bRImageFileName) {
		BRImageFileName = bRImageFileName;
	}

	public String getBRImageLocation() {
		return BRImageLocation;
	}

	public void setBRImageLocation(String bRImageLocation) {
		BRImageLocation = bRImageLocation;
	}

	public String getBRImageFile() {
		return BRImageFile;
	}

	public void setBRImageFile(String imageFile) {
		BRImageFile = imageFile;
	}

	public String getLinkURL() {
		return linkURL;
	}

	public void setLinkURL(String linkURL) {
		this.linkURL = linkURL;
	}
			
}
