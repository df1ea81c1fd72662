/*
 * Carries the outcome of a gallery request: a success flag, an error message for failures, and the
 * gallery entries. The list stays null until entries are set as a whole or appended one at a time.
 */
package bd.com.cslsoft.ncl.webapi.responses;

import bd.com.cslsoft.ncl.model.GalleryInfo;

import java.util.ArrayList;

public class GalleryAPIResponseData {
    private boolean apiResposeSuccess;
    private String errorMessage ;
    private ArrayList<GalleryInfo> galleryList;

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

    public ArrayList<GalleryInfo> getGalleryList() {
        return galleryList;
    }

    public void setGalleryList(ArrayList<GalleryInfo> galleryList) {
        this.galleryList = galleryList;
    }

    /**
     * Creates the list on first use, so callers can append without calling setGalleryList first. A
     * later setGalleryList replaces everything appended before it.
     */
    public void addGalleryList(GalleryInfo data) {
        if (galleryList == null) {
            galleryList = new ArrayList<>();
        }
        galleryList.add(data);
    }
}
