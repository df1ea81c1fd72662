/*
 * Fetches the club's photo albums. The token check and the album-list request go to
 * afterTokenCheck together, and the mapper converts the reply. The view then gets the success
 * flag, the albums and the error message on the main thread. The API service is built from the
 * view's context in the constructor.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.GalleryContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.GalleryApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the club's photo albums once the server has accepted the token.
 */
public class GalleryPresenter implements GalleryContractor.GalleryPresenter {

    private final GalleryContractor.GalleryView view;
    private final GalleryApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public GalleryPresenter(GalleryContractor.GalleryView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), GalleryApiService.class);
    }

    /**
     * GellaryActivity passes the token.
     */
    @Override
    public void onGetGalleryData(String token) {
        view.showLoading();
        afterTokenCheck(api.checkToken(APP_KEY, token), api.getGalleryFolderList(APP_KEY, token))
                .map(mapper::transferGalleryListData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    // Unlike the album details screen, this list is passed on exactly as the
                    // mapper left it, with no empty list put in place of null.
                    view.onPopulateGalleryDataToView(r.isApiResposeSuccess(), r.getGalleryList(), r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
