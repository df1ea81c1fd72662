/*
 * Holds one staff member's details as plain fields with getters and setters and no logic.
 * clubBranch can be set but has no getter, so on reading the branch is known only by clubBranchID.
 */
package bd.com.cslsoft.ncl.model;

/**
 * A club staff member; orderSequenceNo orders the staff list.
 */
public class StaffInfo {
    /**
     * 0 until setStaffID is called.
     */
    private int staffID;
    private int clubBranchID;
    private String staffName;
    private String designation;
    private String department;
    private String clubBranch;
    /**
     * Kept as a String, so an extension with leading zeros, such as "0042", keeps them.
     */
    private String extension;
    /**
     * A double, so a value such as 2.5 can sit between entries 2 and 3. It defaults to 0.0, which
     * puts an unset entry ahead of any positive value when values are compared in ascending order.
     */
    private double orderSequenceNo;
    private String staffPhotoLocation;

    public int getStaffID() {
        return staffID;
    }

    public void setStaffID(int staffID) {
        this.staffID = staffID;
    }

    public int getClubBranchID() {
        return clubBranchID;
    }

    public void setClubBranchID(int clubBranchID) {
        this.clubBranchID = clubBranchID;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setClubBranch(String clubBranch) {
        this.clubBranch = clubBranch;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public double getOrderSequenceNo() {
        return orderSequenceNo;
    }

    public void setOrderSequenceNo(double orderSequenceNo) {
        this.orderSequenceNo = orderSequenceNo;
    }

    public String getStaffPhotoLocation() {
        return staffPhotoLocation;
    }

    public void setStaffPhotoLocation(String staffPhotoLocation) {
        this.staffPhotoLocation = staffPhotoLocation;
    }
}
