/*
 * Reports whether an image update succeeded and, if not, the message to show. The flag defaults to
 * false and the message to null until set.
 */
package bd.com.cslsoft.ncl.webapi.responses;

public class ImageUpdateAPIResponseData {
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
