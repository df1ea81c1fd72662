/*
 * Declares the view and presenter pair for documents, which are loaded with the token alone.
 */
package bd.com.cslsoft.ncl.presenter.contractor;

import bd.com.cslsoft.ncl.model.Docs;
import bd.com.cslsoft.ncl.presenter.BasePresenter;
import bd.com.cslsoft.ncl.view.BaseView;

import java.util.ArrayList;

public interface DocumentContractor {
    interface DocumentView extends BaseView {
        /**
         * Folder names come as a separate list beside the Docs list, and both arrive with the
         * success flag and message.
         */
        void onPopulateDocumentDataToView(boolean isSuccess, ArrayList<String> folderNames, ArrayList<Docs> docs, String message);
        void onLogoutCozTokenExpire();
    }

    interface DocumentPresenter extends BasePresenter {
        void onGetDocumentData(String token);
    }
}
