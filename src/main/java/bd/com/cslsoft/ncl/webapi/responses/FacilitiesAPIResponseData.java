/*
 * Carries a facilities listing: a success flag, an error message and a list of FacilityInfo. The
 * list is null until it is set or until addFacilityInfoList creates it on the first add.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.FacilityInfo;

import java.util.ArrayList;

public class FacilitiesAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage;
    private ArrayList<FacilityInfo> facilityInfoList;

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

    public ArrayList<FacilityInfo> getFacilityInfoList() {
        return facilityInfoList;
    }

    public void setFacilityInfoList(ArrayList<FacilityInfo> facilityInfoList) {
        this.facilityInfoList = facilityInfoList;
    }

    /**
     * Creates the ArrayList on the first call, then appends. Entries added before a
     * setFacilityInfoList call are discarded when it replaces the list.
     */
    public void addFacilityInfoList(FacilityInfo facilityInfo) {
        if (facilityInfoList == null){
            facilityInfoList = new ArrayList<>();
        }
        facilityInfoList.add(facilityInfo);
    }
}
