/*
 * Holds either a committee term or one member's post in it as plain fields with getters and
 * setters and no logic of its own. Callers read a post's position, year, term and photo location,
 * and its facilities through the list field. memberID, branchName, current, sequence, fromDate and
 * toDate can be set but have no getter here, so they cannot be read back through this class.
 */
package bd.com.cslsoft.ncl.model;

import java.util.List;

/**
 * One executive committee term, or one member's post in a committee with the facilities it
 * looks after.
 */
public class ECInfo {
    private int ecID;
    private int ecMemberID;
    private int memberID;
    private String position;
    private String year;
    private String branchName;
    /**
     * False unless setCurrent(true) is called.
     */
    private boolean current;
    /**
     * An int that defaults to 0 when never set. Nothing in this class orders by it.
     */
    private int sequence;
    private String term;
    private String fromDate;
    private String toDate;
    private String ecPhotoLocation;
    /**
     * Null until setECFacilitiesList is called. The setter stores the caller's list object itself,
     * so later changes to that list show through getECFacilitiesList.
     */
    private List<FacilityInfo> ecFacilitiesList;

    public int getECID() {
        return ecID;
    }

    public void setECID(int ecID) {
        this.ecID = ecID;
    }

    public int getECMemberID() {
        return ecMemberID;
    }

    public void setECMemberID(int ecMemberID) {
        this.ecMemberID = ecMemberID;
    }

    public void setMemberID(int memberID) {
        this.memberID = memberID;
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

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getECPhotoLocation() {
        return ecPhotoLocation;
    }

    public void setECPhotoLocation(String ecPhotoLocation) {
        this.ecPhotoLocation = ecPhotoLocation;
    }

    public List<FacilityInfo> getECFacilitiesList() {
        return ecFacilitiesList;
    }

    public void setECFacilitiesList(List<FacilityInfo> ecFacilitiesList) {
        this.ecFacilitiesList = ecFacilitiesList;
    }
}
