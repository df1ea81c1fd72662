/*
 * Wraps a single FacilityInfo with the usual success flag and error message. The facility stays
 * null unless setFacilityInfo is called, so callers should check the flag or test for null.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.FacilityInfo;

public class FacilityDetailsAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage;
    private FacilityInfo facilityInfo;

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

    public FacilityInfo getFacilityInfo() {
        return facilityInfo;
    }

    public void setFacilityInfo(FacilityInfo facilityInfo) {
        this.facilityInfo = facilityInfo;
    }
}
