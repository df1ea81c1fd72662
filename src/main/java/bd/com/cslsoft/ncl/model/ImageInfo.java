/*
 * Data holder that ties one image record to its owners through separate id fields named for
 * member, EC, staff, facility, club event and sponsor. It also holds image URLs, inline image data
 * for a member and a spouse, and an active flag, all through plain getters and setters.
 */
package bd.com.cslsoft.ncl.model;

public class ImageInfo {
    /**
     * The only long id here; the others are int, so copying it into an int field needs an explicit
     * narrowing cast.
     */
    private long imageLocationID;
    /**
     * Each owner id defaults to 0 when unset, and nothing here requires exactly one of them to be
     * filled.
     */
    private int memberID;
    private int ecID;
    private int staffID;
    private int facilityID;
    private int clubEventID;
    private int sponsorID;

    private String imageURL;
    private String spouseImageURL;
    /**
     * The accessors are isActive() and setActive(), so the bean property name is active.
     */
    private boolean isActive;

    /**
     * Image data is held as a String; this class does not encode, decode or size-check it.
     */
    private String imageData;
    private String spouseImageData;

    public long getImageLocationID() {
        return imageLocationID;
    }

    public void setImageLocationID(long imageLocationID) {
        this.imageLocationID = imageLocationID;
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

    public int getStaffID() {
        return staffID;
    }

    public void setStaffID(int staffID) {
        this.staffID = staffID;
    }

    public int getFacilityID() {
        return facilityID;
    }

    public void setFacilityID(int facilityID) {
        this.facilityID = facilityID;
    }

    public int getClubEventID() {
        return clubEventID;
    }

    public void setClubEventID(int clubEventID) {
        this.clubEventID = clubEventID;
    }

    public int getSponsorID() {
        return sponsorID;
    }

    public void setSponsorID(int sponsorID) {
        this.sponsorID = sponsorID;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getSpouseImageURL() {
        return spouseImageURL;
    }

    public void setSpouseImageURL(String spouseImageURL) {
        this.spouseImageURL = spouseImageURL;
    }

    public String getImageData() {
        return imageData;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public String getSpouseImageData() {
        return spouseImageData;
    }

    public void setSpouseImageData(String spouseImageData) {
        this.spouseImageData = spouseImageData;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
