/*
 * Holds the result of an ad-banner request as three independent flags plus an error message.
 * Nothing here ties the flags together, so each stays false until its own setter is called.
 */
package bd.com.cslsoft.ncl.webapi.responses;

public class GetAdBannerAPIResponseData {
    private boolean apiResposeSuccess;
    /**
     * Read and written through isEmptyAdBanner and setEmptyAdBanner, which drop the field's is
     * prefix from the property name.
     */
    private boolean isEmptyAdBanner;
    private boolean isStoreData;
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

    public boolean isEmptyAdBanner() {
        return isEmptyAdBanner;
    }

    public void setEmptyAdBanner(boolean emptyAdBanner) {
        isEmptyAdBanner = emptyAdBanner;
    }

    public boolean isStoreData() {
        return isStoreData;
    }

    public void setStoreData(boolean storeData) {
        isStoreData = storeData;
    }
}
