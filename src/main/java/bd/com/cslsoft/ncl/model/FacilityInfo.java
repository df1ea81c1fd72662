/*
 * Mutable data holder for a club facility: name, description, branch, location, opening hours,
 * fees, off days and a booking flag, each reached through a plain getter and setter with no
 * validation or conversion. The class is also the element type of its own four nested lists.
 * Contact, image and service fields are declared beside the facility ones, so a nested
 * FacilityInfo can carry one contact, image or service entry. No constructor or initializer is
 * written, so ints start at 0, the boolean at false, and every String and List at null until a
 * setter runs.
 */
package bd.com.cslsoft.ncl.model;

import java.util.List;

public class FacilityInfo {
    /**
     * Its accessors come last in the class. It stays 0 unless set, so a 0 cannot be told apart
     * from an unset image id.
     */
    private int facilityImageID;
    private int facilityID;
    private int ecMemberId;
    private String facilityName;
    private String facilityDescription;
    private String clubBranchName;
    private String location;
    /**
     * Off days are kept as raw strings; nothing here checks their format or removes duplicates.
     */
    private List<String> offDayList;
    /**
     * These four lists hold further FacilityInfo objects rather than separate types, so the type
     * nests inside itself. Each list is null until its setter is called.
     */
    private List<FacilityInfo> facilityServicesInfoList;
    private List<FacilityInfo> facilityMainContactsList;
    private List<FacilityInfo> facilityImagesInfoList;
    private List<FacilityInfo> facilityContactsList;
    private String labelName;
    private String labelFileLocation;
    /**
     * The field name starts with is, so the accessor pair is isBookable() and setBookable(), the
     * form JavaBeans tools expect for a boolean property named bookable.
     */
    private boolean isBookable;
    /**
     * Opening hours are plain strings; no parsing or ordering check ties hoursFrom to hoursTo.
     */
    private String hoursFrom;
    private String hoursTo;
    private String imageLocation;
    private String extension;
    /**
     * All fee amounts are strings, so any arithmetic on them needs the caller to parse them first.
     */
    private String fees;
    private String dailyFees;
    private String monthlyFees;
    private String yearlyFees;
    private String service;
    /**
     * Despite the capitalized field names, the accessors getOffDayBegin and setOffDayBegin follow
     * bean naming, so the property seen from outside is offDayBegin.
     */
    private String OffDayBegin;
    private String OffDayEnd;
    /**
     * Like the image and service fields, these are plain strings with no link to the lists above.
     * Setting them does not add anything to facilityContactsList.
     */
    private String contactType;
    private String contactValue;

    public int getFacilityID() {
        return facilityID;
    }

    public void setFacilityID(int facilityID) {
        this.facilityID = facilityID;
    }

    public int getEcMemberId() {
        return ecMemberId;
    }

    public void setEcMemberId(int ecMemberId) {
        this.ecMemberId = ecMemberId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public String getClubBranchName() {
        return clubBranchName;
    }

    public void setClubBranchName(String clubBranchName) {
        this.clubBranchName = clubBranchName;
    }

    public String getFacilityDescription() {
        return facilityDescription;
    }

    public void setFacilityDescription(String facilityDescription) {
        this.facilityDescription = facilityDescription;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isBookable() {
        return isBookable;
    }

    public void setBookable(boolean bookable) {
        isBookable = bookable;
    }

    public String getHoursFrom() {
        return hoursFrom;
    }

    public void setHoursFrom(String hoursFrom) {
        this.hoursFrom = hoursFrom;
    }

    public String getHoursTo() {
        return hoursTo;
    }

    public void setHoursTo(String hoursTo) {
        this.hoursTo = hoursTo;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getDailyFees() {
        return dailyFees;
    }

    public void setDailyFees(String dailyFees) {
        this.dailyFees = dailyFees;
    }

    public String getMonthlyFees() {
        return monthlyFees;
    }

    public void setMonthlyFees(String monthlyFees) {
        this.monthlyFees = monthlyFees;
    }

    public String getYearlyFees() {
        return yearlyFees;
    }

    public void setYearlyFees(String yearlyFees) {
        this.yearlyFees = yearlyFees;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getImageLocation() {
        return imageLocation;
    }

    public void setImageLocation(String imageLocation) {
        this.imageLocation = imageLocation;
    }

    public String getOffDayBegin() {
        return OffDayBegin;
    }

    public void setOffDayBegin(String offDayBegin) {
        OffDayBegin = offDayBegin;
    }

    public String getOffDayEnd() {
        return OffDayEnd;
    }

    public void setOffDayEnd(String offDayEnd) {
        OffDayEnd = offDayEnd;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelFileLocation() {
        return labelFileLocation;
    }

    public void setLabelFileLocation(String labelFileLocation) {
        this.labelFileLocation = labelFileLocation;
    }

    public List<String> getOffDayList() {
        return offDayList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getOffDayList.
     */
    public void setOffDayList(List<String> offDayList) {
        this.offDayList = offDayList;
    }

    public List<FacilityInfo> getFacilityServicesInfoList() {
        return facilityServicesInfoList;
    }

    public void setFacilityServicesInfoList(List<FacilityInfo> facilityServicesInfoList) {
        this.facilityServicesInfoList = facilityServicesInfoList;
    }

    public List<FacilityInfo> getFacilityImagesInfoList() {
        return facilityImagesInfoList;
    }

    public void setFacilityImagesInfoList(List<FacilityInfo> facilityImagesInfoList) {
        this.facilityImagesInfoList = facilityImagesInfoList;
    }

    public int getFacilityImageID() {
        return facilityImageID;
    }

    public void setFacilityImageID(int facilityImageID) {
        this.facilityImageID = facilityImageID;
    }

    public List<FacilityInfo> getFacilityContactsList() {
        return facilityContactsList;
    }

    public void setFacilityContactsList(List<FacilityInfo> facilityContactsList) {
        this.facilityContactsList = facilityContactsList;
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

    public List<FacilityInfo> getFacilityMainContactsList() {
        return facilityMainContactsList;
    }

    public void setFacilityMainContactsList(List<FacilityInfo> facilityMainContactsList) {
        this.facilityMainContactsList = facilityMainContactsList;
    }
}
