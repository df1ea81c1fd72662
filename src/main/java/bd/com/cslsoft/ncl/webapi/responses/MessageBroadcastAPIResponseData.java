/*
 * Reports whether a message broadcast request succeeded, with the error message to show when it
 * did not. Both fields stay at their defaults, false and null, until set.
 */
package bd.com.cslsoft.ncl.webapi.responses;

public class MessageBroadcastAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage ;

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
