/*
 * Holds only a success flag and an error message for a child-user deletion call. The flag defaults
 * to false until it is set.
 */
package bd.com.cslsoft.ncl.webapi.responses;

public class DeleteCreatedChildUserAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage;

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
}
