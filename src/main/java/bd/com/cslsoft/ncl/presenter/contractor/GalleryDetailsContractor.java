package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.GalleryInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

/**
 * Contract for the photos in one album; the presenter loads them page by page.
 */
public interface GalleryDetailsContractor {
    interface GalleryDetailsView extends BaseView{
        void onPopulateGalleryDetailsDataToView(boolean isSuccess, ArrayList<GalleryInfo> galleries, String message);
        void onLogoutCozTokenExpire();
    }

    interface GalleryDetailsPresenter extends BasePresenter{
        /**
         * Unlike most presenters here, the folder id is an int, not a String.
         */
        void getGalleryDetailsData(String token, int folderId);
    }
}
