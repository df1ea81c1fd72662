/*
 * Declares the view and presenter pair for gallery data, which is loaded with the token alone.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.GalleryInfo;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

public interface GalleryContractor {
    interface GalleryView extends BaseView{
        /**
         * Galleries arrive as an ArrayList of GalleryInfo, with a success flag and message.
         */
        void onPopulateGalleryDataToView(boolean isSuccess, ArrayList<GalleryInfo> galleries, String message);
        void onLogoutCozTokenExpire();
    }

    interface GalleryPresenter extends BasePresenter{
        void onGetGalleryData(String token);
    }
}
