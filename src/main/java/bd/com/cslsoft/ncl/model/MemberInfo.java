/*
 * Mutable data holder for one club member record. It covers identity, contact, family, profession,
 * cadet-college and committee details, plus flags and lists used when the record is shown or
 * grouped. Access is through plain getters and setters. The only logic is in two single-item
 * overloads, which create their list on first use and then append, and in toString, which prints a
 * fixed subset of identifiers. No constructor is written, so numbers start at 0, booleans at
 * false, and every reference, lists included, at null.
 */
package bd.com.cslsoft.ncl.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MemberInfo {
    /**
     * clubFounderID and foundingPosition sit beside the member fields as independent values;
     * nothing checks one against the other.
     */
    private int clubFounderID;
    private String foundingPosition;
    private String clubBranchName;
    private int memberID;
    /**
     * memberShipNo is text while memberID is an int; toString prints both.
     */
    private String memberShipNo;
    private String memberName;
    private String memberCellNo;
    private String memberPhotoName;
    private String memberPhotoLocation;
    /**
     * memberSpousePhotoLocation and spousePhotoLocation below are two separate fields; setting one
     * leaves the other unchanged.
     */
    private String memberSpousePhotoLocation;
    /**
     * Birth, anniversary, joining and death dates are strings with no parsing or format check;
     * only createdDate uses java.util.Date.
     */
    private String memberDOB;
    private String memberAnniversary;
    private String memberType;
    private String memberStatus;
    private String gender;
    private String bloodGroup;
    private String joiningDate;
    private String memberDOD;
    /**
     * Despite its name this is a single String, separate from the typed contactList field, and
     * nothing keeps the two in step.
     */
    private String memberContactsList;
    private String memberContactDescription;
    private String memberContactValue;
    /**
     * The make-public value is a String rather than a boolean, so any yes/no meaning is left to
     * the code that reads it.
     */
    private String memberContactValueMakePublic;
    private String proposer;
    private String secondProposer;
    private String profession;
    private String specialist;
    /**
     * specialist and spouseSpecialist are free text, set independently of profession and
     * spouseProfession.
     */
    private String spouseSpecialist;
    private String workCompany;
    private String workAddress;
    private String maritalStatus;
    private String spouseName;
    private String spouseProfession;
    private String spousePhotoLocation;
    /**
     * numberOfChildren, son and daughter are set independently; nothing here keeps
     * numberOfChildren equal to son plus daughter.
     */
    private int numberOfChildren;
    private int son;
    private int daughter;
    private String homeAddress;
    private String batchNo;
    private String houseName;
    /**
     * cadetCollegeClubMember is text rather than a boolean. toString prints batchNo and houseName
     * but not this field.
     */
    private String cadetCollegeClubMember;
    private String memberOldCadetPhotoName;
    /**
     * These four flags sit beside the data fields. Their accessors drop the leading is, so this
     * one is read with isCategoryDateHeadingAnable() and written with
     * setCategoryDateHeadingAnable().
     */
    private boolean isCategoryDateHeadingAnable;
    private boolean isCheckedCheckbox;
    private boolean isCheckedAllCheckbox;
    private boolean isVisibleCheckbox;
    /**
     * Held as a mutable Date reference that the getter and setter pass straight through, so
     * changing the object after a get alters this record.
     */
    private Date createdDate;
    /**
     * The upper-case names give accessors such as getECID and getECfacilities. Because their first
     * two letters are capitals, the bean property names keep them, for example ECID.
     */
    private int ECID;
    private int ECMemberID;
    private String ECPosition;
    private String ECfacilities;
    private String presidentYear;
    /**
     * Every list field starts as null; only proffesionalList and educationalList can be created on
     * demand, through their single-item setters.
     */
    private List<ECInfo> ECDetailList;
    private List<FacilityInfo> facilities;
    /**
     * The field keeps the proffesional spelling, so its accessors are getProffesionalList and
     * setProffesionalList.
     */
    private List<CommonObj> proffesionalList;
    private List<CommonObj> educationalList;
    private List<ContactInfo> contactList;
    private String term;
    /**
     * sequence is an int defaulting to 0; nothing here orders members by it.
     */
    private int sequence;
    /**
     * message is a free-text slot with no link to any other field here.
     */
    private String message;
    /**
     * checkInTime, like the other date and time text, is stored exactly as given.
     */
    private String checkInTime;

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getSpecialist() {
        return specialist;
    }

    public void setSpecialist(String specialist) {
        this.specialist = specialist;
    }

    public String getSpouseSpecialist() {
        return spouseSpecialist;
    }

    public void setSpouseSpecialist(String spouseSpecialist) {
        this.spouseSpecialist = spouseSpecialist;
    }

    public int getClubFounderID() {
        return clubFounderID;
    }

    public void setClubFounderID(int clubFounderID) {
        this.clubFounderID = clubFounderID;
    }

    public String getClubBranchName() {
        return clubBranchName;
    }

    public void setClubBranchName(String clubBranchName) {
        this.clubBranchName = clubBranchName;
    }

    public String getFoundingPosition() {
        return foundingPosition;
    }

    public void setFoundingPosition(String foundingPosition) {
        this.foundingPosition = foundingPosition;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public int getMemberID() {
        return memberID;
    }

    public void setMemberID(int memberID) {
        this.memberID = memberID;
    }

    public String getMemberShipNo() {
        return memberShipNo;
    }

    public void setMemberShipNo(String memberShipNo) {
        this.memberShipNo = memberShipNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCellNo() {
        return memberCellNo;
    }

    public void setMemberCellNo(String memberCellNo) {
        this.memberCellNo = memberCellNo;
    }

    public String getMemberPhotoName() {
        return memberPhotoName;
    }

    public void setMemberPhotoName(String memberPhotoName) {
        this.memberPhotoName = memberPhotoName;
    }

    public String getMemberPhotoLocation() {
        return memberPhotoLocation;
    }

    public void setMemberPhotoLocation(String memberPhotoLocation) {
        this.memberPhotoLocation = memberPhotoLocation;
    }

    public String getMemberDOB() {
        return memberDOB;
    }

    public void setMemberDOB(String memberDOB) {
        this.memberDOB = memberDOB;
    }

    public String getMemberAnniversary() {
        return memberAnniversary;
    }

    public void setMemberAnniversary(String memberAnniversary) {
        this.memberAnniversary = memberAnniversary;
    }

    public boolean isCategoryDateHeadingAnable() {
        return isCategoryDateHeadingAnable;
    }

    public void setCategoryDateHeadingAnable(boolean categoryDateHeadingAnable) {
        isCategoryDateHeadingAnable = categoryDateHeadingAnable;
    }

    public String getMemberSpousePhotoLocation() {
        return memberSpousePhotoLocation;
    }

    public void setMemberSpousePhotoLocation(String memberSpousePhotoLocation) {
        this.memberSpousePhotoLocation = memberSpousePhotoLocation;
    }

    public int getECID() {
        return ECID;
    }

    public void setECID(int ECID) {
        this.ECID = ECID;
    }

    public int getECMemberID() {
        return ECMemberID;
    }

    public void setECMemberID(int ECMemberID) {
        this.ECMemberID = ECMemberID;
    }

    public String getECPosition() {
        return ECPosition;
    }

    public void setECPosition(String ECPosition) {
        this.ECPosition = ECPosition;
    }

    public String getECfacilities() {
        return ECfacilities;
    }

    public void setECfacilities(String ECfacilities) {
        this.ECfacilities = ECfacilities;
    }

    public String getPresidentYear() {
        return presidentYear;
    }

    public void setPresidentYear(String presidentYear) {
        this.presidentYear = presidentYear;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getJoiningDate() {
        return joiningDate;
    }

    public void setJoiningDate(String joiningDate) {
        this.joiningDate = joiningDate;
    }

    public String getMemberDOD() {
        return memberDOD;
    }

    public void setMemberDOD(String memberDOD) {
        this.memberDOD = memberDOD;
    }

    public String getMemberContactsList() {
        return memberContactsList;
    }

    public void setMemberContactsList(String memberContactsList) {
        this.memberContactsList = memberContactsList;
    }

    public String getMemberContactDescription() {
        return memberContactDescription;
    }

    public void setMemberContactDescription(String memberContactDescription) {
        this.memberContactDescription = memberContactDescription;
    }

    public String getMemberContactValue() {
        return memberContactValue;
    }

    public void setMemberContactValue(String memberContactValue) {
        this.memberContactValue = memberContactValue;
    }

    public String getMemberContactValueMakePublic() {
        return memberContactValueMakePublic;
    }

    public void setMemberContactValueMakePublic(String memberContactValueMakePublic) {
        this.memberContactValueMakePublic = memberContactValueMakePublic;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getSecondProposer() {
        return secondProposer;
    }

    public void setSecondProposer(String secondProposer) {
        this.secondProposer = secondProposer;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getWorkCompany() {
        return workCompany;
    }

    public void setWorkCompany(String workCompany) {
        this.workCompany = workCompany;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public String getSpouseProfession() {
        return spouseProfession;
    }

    public void setSpouseProfession(String spouseProfession) {
        this.spouseProfession = spouseProfession;
    }

    public int getNumberOfChildren() {
        return numberOfChildren;
    }

    public void setNumberOfChildren(int numberOfChildren) {
        this.numberOfChildren = numberOfChildren;
    }

    public int getSon() {
        return son;
    }

    public void setSon(int son) {
        this.son = son;
    }

    public int getDaughter() {
        return daughter;
    }

    public void setDaughter(int daughter) {
        this.daughter = daughter;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getSpousePhotoLocation() {
        return spousePhotoLocation;
    }

    public void setSpousePhotoLocation(String spousePhotoLocation) {
        this.spousePhotoLocation = spousePhotoLocation;
    }

    public boolean isCheckedCheckbox() {
        return isCheckedCheckbox;
    }

    public void setCheckedCheckbox(boolean checkedCheckbox) {
        isCheckedCheckbox = checkedCheckbox;
    }

    public boolean isVisibleCheckbox() {
        return isVisibleCheckbox;
    }

    public void setVisibleCheckbox(boolean visibleCheckbox) {
        isVisibleCheckbox = visibleCheckbox;
    }

    public List<FacilityInfo> getFacilities() {
        return facilities;
    }

    public void setFacilities(List<FacilityInfo> facilities) {
        this.facilities = facilities;
    }

    public List<ContactInfo> getContactList() {
        // contactList has no single-item overload, so it stays null until a whole list is set.
        return contactList;
    }

    public void setContactList(List<ContactInfo> contactList) {
        this.contactList = contactList;
    }

    public List<ECInfo> getECDetailList() {
        return ECDetailList;
    }

    public void setECDetailList(List<ECInfo> ECDetailList) {
        this.ECDetailList = ECDetailList;
    }

    /**
     * Returns the stored list itself, or null when neither setter has run, so callers should check
     * for null before iterating.
     */
    public List<CommonObj> getProffesionalList() {
        return proffesionalList;
    }

    public void setProffesionalList(List<CommonObj> proffesionalList) {
        // Stores the given list itself, and later single-item calls append into it. A null
        // argument here makes the next single-item call start a fresh list.
        this.proffesionalList = proffesionalList;
    }

    /**
     * This overload appends one entry. A null list is first replaced by a new ArrayList and then
     * obj is added, so two calls on a fresh object leave a two-item list. If a list was set
     * earlier through the List overload, obj goes into that same caller-owned list, and a null obj
     * is added as a null element. A bare null argument matches both overloads and fails to
     * compile, so cast it to pick one.
     */
    public void setProffesionalList(CommonObj obj) {
        if (proffesionalList == null) {
            proffesionalList = new ArrayList<>();
        }
        proffesionalList.add(obj);
    }

    public List<CommonObj> getEducationalList() {
        // Returns null until a list is set or the first single-item call creates one.
        return educationalList;
    }

    public void setEducationalList(List<CommonObj> educationalList) {
        // Replaces the stored reference outright; entries added earlier through the single-item
        // overload are lost from this object.
        this.educationalList = educationalList;
    }

    /**
     * Works like the single-item setProffesionalList: it creates educationalList on first use and
     * then appends, so a list set earlier through the List overload is extended in place.
     */
    public void setEducationalList(CommonObj obj) {
        if (educationalList == null) {
            educationalList = new ArrayList<>();
        }
        educationalList.add(obj);
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getMemberOldCadetPhotoName() {
        return memberOldCadetPhotoName;
    }

    public void setMemberOldCadetPhotoName(String memberOldCadetPhotoName) {
        this.memberOldCadetPhotoName = memberOldCadetPhotoName;
    }

    public String getCadetCollegeClubMember() {
        return cadetCollegeClubMember;
    }

    public void setCadetCollegeClubMember(String cadetCollegeClubMember) {
        this.cadetCollegeClubMember = cadetCollegeClubMember;
    }

    public boolean isCheckedAllCheckbox() {
        return isCheckedAllCheckbox;
    }

    public void setCheckedAllCheckbox(boolean checkedAllCheckbox) {
        isCheckedAllCheckbox = checkedAllCheckbox;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Prints only nine fields: memberID, memberShipNo, batchNo, houseName, memberName,
     * memberCellNo, memberType, memberStatus and gender. String fields are wrapped in single
     * quotes and null ones print as the text null. For example, a fresh object with only memberID
     * set to 7 begins MemberInfo{memberID=7, memberShipNo='null', batchNo='null'.
     */
    @Override
    public String toString() {
        return "MemberInfo{" +
                "memberID=" + memberID +
                ", memberShipNo='" + memberShipNo + '\'' +
                ", batchNo='" + batchNo + '\'' +
                ", houseName='" + houseName + '\'' +
                ", memberName='" + memberName + '\'' +
                ", memberCellNo='" + memberCellNo + '\'' +
                ", memberType='" + memberType + '\'' +
                ", memberStatus='" + memberStatus + '\'' +
                ", gender='" + gender + '\'' +
                '}';
    }
}
