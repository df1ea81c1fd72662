/*
 * Collects staff entries and staff category names for one staff request, plus a success flag and
 * an error message. Both collections start null and are created by their add methods on first use.
 * Their setters replace them outright.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.StaffInfo;

import java.util.ArrayList;
import java.util.List;

public class StaffAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage ;
    private ArrayList<StaffInfo> staffInfos;
    /**
     * Declared as List rather than ArrayList, so setStaffCattegoryList accepts any List. If the
     * list passed in is unmodifiable, a later addStaffCattegoryToList call throws
     * UnsupportedOperationException.
     */
    private List<String> staffCattegoryList;

    public boolean isApiResposeSuccess() {
        return apiResposeSuccess;
    }

    public void setApiResposeSuccess(boolean apiResposeSuccess) {
        this.apiResposeSuccess = apiResposeSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ArrayList<StaffInfo> getStaffInfos() {
        return staffInfos;
    }

    public void setStaffInfos(ArrayList<StaffInfo> staffInfos) {
        this.staffInfos = staffInfos;
    }

    /**
     * Appends without checking for duplicates; entries keep insertion order.
     */
    public void addStaffInfoToList(StaffInfo staffInfo){
        if (this.staffInfos==null) {
            this.staffInfos = new ArrayList<StaffInfo>();
        }
        this.staffInfos.add(staffInfo);
    }

    public List<String> getStaffCattegoryList() {
        return staffCattegoryList;
    }

    public void setStaffCattegoryList(List<String> staffCattegoryList) {
        this.staffCattegoryList = staffCattegoryList;
    }

    public void addStaffCattegoryToList(String staffCattegory) {
        if (this.staffCattegoryList==null){
            this.staffCattegoryList= new ArrayList<String>();
        }
        this.staffCattegoryList.add(staffCattegory);
    }
}
