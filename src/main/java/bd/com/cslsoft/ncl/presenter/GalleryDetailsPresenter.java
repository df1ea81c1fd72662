/*
 * Fetches the photos of one album. The token check and the album request go to afterTokenCheck
 * together, and the mapper converts the reply. On the main thread the view then gets the success
 * flag, the photos and the error message. The API service is built from the view's context in the
 * constructor.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.GalleryDetailsContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.GellaryDetailsApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the photos of one album once the server has accepted the token.
 */
public class GalleryDetailsPresenter implements GalleryDetailsContractor.GalleryDetailsPresenter {

    private final GalleryDetailsContractor.GalleryDetailsView view;
    private final GellaryDetailsApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public GalleryDetailsPresenter(GalleryDetailsContractor.GalleryDetailsView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), GellaryDetailsApiService.class);
    }

    /**
     * GellaryDetailsActivity passes (token, album id). The view copies
     * the list, so it is never null.
     */
    @Override
    public void getGalleryDetailsData(String token, int folderId) {
        // Loading is shown before the request starts, and the success path hides it before
        // populating.
        view.showLoading();
        // The service takes the album id as a string, so the int is converted here; for example,
        // album 12 is sent as "12".
        afterTokenCheck(api.checkToken(APP_KEY, token),
                        api.getGalleryFolderDetails(APP_KEY, token, String.valueOf(folderId)))
                .map(mapper::transferGalleryDetailsData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onPopulateGalleryDetailsDataToView(r.isApiResposeSuccess(),
                            r.getGalleryList() != null ? r.getGalleryList() : new ArrayList<>(), r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
