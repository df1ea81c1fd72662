/*
 * Serializable value object for one member's record: membership and branch details, personal and
 * spouse data, photo names and locations, addresses, child counts, and bookkeeping fields such as
 * createdDate, isUpdateDetails and sequence. Each field is read and written only through its own
 * getter and setter. There are no checks, conversions or links between fields, so the object holds
 * exactly what callers put in.
 */
package bd.com.cslsoft.ncl.db.tables;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a primitive, a String or a Date, all of which are serializable, so the whole
 * object can be written with Java serialization. No serialVersionUID is declared, so the runtime
 * derives one from the class shape, and adding or removing a field makes copies serialized earlier
 * unreadable.
 */
public class MemberInfoTbl implements Serializable {
    /**
     * Being an int, an unset memberID reads as 0 rather than null.
     */
    private int memberID;
    /**
     * Kept as a String, separate from the int memberID; nothing here relates the two.
     */
    private String memberShipNo;
    private String clubBranchName;
    private String memberType;
    private String memberStatus;
    private String fullName;
    private String gender;
    /**
     * The birth, joining, death and anniversary dates are raw strings in whatever format the
     * caller supplies. Only createdDate is a Date, and nothing here parses or checks either kind.
     */
    private String dateOfBirth;
    private String bloodGroup;
    private String joiningDate;
    private String dateofDeath;
    private String profession;
    private String anniversary;
    private String memberPhotoName;

    /**
     * The member and spouse photo names and locations, and oldPhotoLocation, are independent
     * strings; no location is built from a name in this class.
     */
    private String memberPhotoLocation;
    private String spousePhotoName;
    private String spousePhotoLocation;
    private String oldPhotoLocation;
    /**
     * son, daughter and numberOfChildren start at 0 and are set separately, so nothing keeps
     * numberOfChildren equal to son plus daughter. For example, setSon(2) leaves numberOfChildren
     * at whatever it held before.
     */
    private int son;
    private int daughter;
    /**
     * homeAddress and homeFullAddress are separate fields, as are workAddress and workFullAddress;
     * setting one leaves its partner unchanged.
     */
    private String homeAddress;
    private String workAddress;
    private Date createdDate;
    /**
     * False until setUpdateDetails(true) is called.
     */
    private boolean isUpdateDetails;
    /**
     * Stays 0 until set; nothing in this class assigns or increments it.
     */
    private int sequence;
    /**
     * A String, so leading zeros and characters such as '+' are kept exactly as given.
     */
    private String cellNo;
    private String proposer;
    private String secondProposer;
    private String specialistMember;
    private String workCompany;
    private String maritalStatus;
    private String spouseName;
    private String spouseProfession;
    private String specialistSpouse;
    private int numberOfChildren;
    private String presidentYear;
    private String homeFullAddress;
    private String workFullAddress;
    private String tempHomeParam;
    private String tempWorkParam;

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

    public String getClubBranchName() {
        return clubBranchName;
    }

    public void setClubBranchName(String clubBranchName) {
        this.clubBranchName = clubBranchName;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getCellNo() {
        return cellNo;
    }

    public void setCellNo(String cellNo) {
        this.cellNo = cellNo;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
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

    /**
     * Spelled to match the field, so bean-style tools that read getters see the property name
     * dateofDeath.
     */
    public String getDateofDeath() {
        return dateofDeath;
    }

    public void setDateofDeath(String dateofDeath) {
        this.dateofDeath = dateofDeath;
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

    public String getSpecialistMember() {
        return specialistMember;
    }

    public void setSpecialistMember(String specialistMember) {
        this.specialistMember = specialistMember;
    }

    public String getWorkCompany() {
        return workCompany;
    }

    public void setWorkCompany(String workCompany) {
        this.workCompany = workCompany;
    }

    public String getTempWorkParam() {
        return tempWorkParam;
    }

    public void setTempWorkParam(String tempWorkParam) {
        this.tempWorkParam = tempWorkParam;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getAnniversary() {
        return anniversary;
    }

    public void setAnniversary(String anniversary) {
        this.anniversary = anniversary;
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

    public String getSpecialistSpouse() {
        return specialistSpouse;
    }

    public void setSpecialistSpouse(String specialistSpouse) {
        this.specialistSpouse = specialistSpouse;
    }

    public int getNumberOfChildren() {
        return numberOfChildren;
    }

    public void setNumberOfChildren(int numberOfChildren) {
        this.numberOfChildren = numberOfChildren;
    }

    public String getTempHomeParam() {
        return tempHomeParam;
    }

    public void setTempHomeParam(String tempHomeParam) {
        this.tempHomeParam = tempHomeParam;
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

    public String getSpousePhotoName() {
        return spousePhotoName;
    }

    public void setSpousePhotoName(String spousePhotoName) {
        this.spousePhotoName = spousePhotoName;
    }

    public String getSpousePhotoLocation() {
        return spousePhotoLocation;
    }

    public void setSpousePhotoLocation(String spousePhotoLocation) {
        this.spousePhotoLocation = spousePhotoLocation;
    }

    public String getPresidentYear() {
        return presidentYear;
    }

    public void setPresidentYear(String presidentYear) {
        this.presidentYear = presidentYear;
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

    public String getHomeFullAddress() {
        return homeFullAddress;
    }

    public void setHomeFullAddress(String homeFullAddress) {
        this.homeFullAddress = homeFullAddress;
    }

    public String getWorkFullAddress() {
        return workFullAddress;
    }

    public void setWorkFullAddress(String workFullAddress) {
        this.workFullAddress = workFullAddress;
    }

    public String getOldPhotoLocation() {
        return oldPhotoLocation;
    }

    public void setOldPhotoLocation(String oldPhotoLocation) {
        this.oldPhotoLocation = oldPhotoLocation;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    /**
     * Returns the same Date object that was passed in, not a copy, so mutating it later also
     * changes this record's createdDate.
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * With the getter named isUpdateDetails and the setter setUpdateDetails, bean-style tools see
     * the boolean property as updateDetails, not isUpdateDetails.
     */
    public boolean isUpdateDetails() {
        return isUpdateDetails;
    }

    public void setUpdateDetails(boolean isUpdateDetails) {
        this.isUpdateDetails = isUpdateDetails;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

}
