/*
 * Stores one club's or one facility's details as mutable fields that callers fill through the
 * setters and read through the getters. No method does more than copy a value in or out. Every
 * field is a primitive or a String, so default Java serialization writes the whole object, and any
 * new field must also be serializable or writing the object will fail. branchName, canceled,
 * addedBy and dateAdded have setters but no getters, so other code can store them but cannot read
 * them back through this class.
 */
package bd.com.cslsoft.ncl.model;

import java.io.Serializable;

/**
 * An affiliated club, or one facility of it (name, rate and terms) on the club's details page.
 * Passed between screens as an Intent extra.
 */
public class ClubInfo implements Serializable {
    /**
     * Stays 0 until setAffiliatedClubID is called, because an int field has no unset state.
     */
    private int affiliatedClubID;
    private String branchName;
    private String clubName;
    private String clubAddress;
    private String city;
    private String state;
    private String country;
    private String email;
    private String website;
    private String tel1;
    private String tel2;
    private String tel3;
    private String fax;
    /**
     * False unless setCanceled(true) is called.
     */
    private boolean canceled;
    private String addedBy;
    private String dateAdded;
    private String facilityName;
    /**
     * Defaults to 0.0, and as a double it keeps fractional rates such as 1250.50 exactly as set.
     */
    private double facilityRate;
    /**
     * Read and written only through getTC and setTC, whose capitals differ from the field name. It
     * stays null until set.
     */
    private String tc;

    public int getAffiliatedClubID() {
        return affiliatedClubID;
    }

    public void setAffiliatedClubID(int affiliatedClubID) {
        this.affiliatedClubID = affiliatedClubID;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getClubAddress() {
        return clubAddress;
    }

    public void setClubAddress(String clubAddress) {
        this.clubAddress = clubAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public String getTel2() {
        return tel2;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public String getTel3() {
        return tel3;
    }

    public void setTel3(String tel3) {
        this.tel3 = tel3;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public double getFacilityRate() {
        return facilityRate;
    }

    public void setFacilityRate(double facilityRate) {
        this.facilityRate = facilityRate;
    }

    public String getTC() {
        return tc;
    }

    public void setTC(String tc) {
        this.tc = tc;
    }
}
