/*
 * Fetches the club's documents for the document screen. The token check and the document request
 * go to afterTokenCheck together, the mapper turns the reply into a result, and the view receives
 * the categories, the documents and any error on the main thread. The view must supply a context
 * at construction, because the API service is built from it.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.DocumentContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.DocumentsApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the club's documents and their categories once the server has accepted the token.
 */
public class DocumentPresenter implements DocumentContractor.DocumentPresenter {

    private final DocumentContractor.DocumentView view;
    private final DocumentsApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public DocumentPresenter(DocumentContractor.DocumentView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), DocumentsApiService.class);
    }

    /**
     * DocumentsActivity passes the token.
     */
    @Override
    public void onGetDocumentData(String token) {
        view.showLoading();
        // The mapping runs on the IO thread alongside the requests. Errors are passed to onError
        // together with the view's logout callback.
        afterTokenCheck(api.checkToken(APP_KEY, token), api.getClubDocuments(APP_KEY, token))
                .map(mapper::transferDocumentList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onPopulateDocumentDataToView(r.isApiResposeSuccess(), r.getDocsCategoryList(), r.getDocsList(),
                            r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
