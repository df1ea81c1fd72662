/*
 * Fetches the club's facilities list. The token check and the list request go to afterTokenCheck,
 * and the mapper converts the reply. On the main thread the view is then handed the success flag,
 * the facilities and the error message. The API service comes from the view's context, which is
 * read once in the constructor.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.FacilitiesContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.FacilitiesApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the club's facilities once the server has accepted the token.
 */
public class FacilitiesPresenter implements FacilitiesContractor.FacilitiesPresenter {

    private final FacilitiesContractor.FacilitiesView view;
    private final FacilitiesApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public FacilitiesPresenter(FacilitiesContractor.FacilitiesView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), FacilitiesApiService.class);
    }

    /**
     * FacilitiesActivity passes the token. The view copies the list, so
     * it is never null.
     */
    @Override
    public void getFacilitiesData(String token) {
        view.showLoading();
        // The requests and transferFacilitiesListData run on the IO thread. Errors skip the
        // populate call and go to onError with the view's logout callback.
        afterTokenCheck(api.checkToken(APP_KEY, token), api.getAllFacilities(APP_KEY, token))
                .map(mapper::transferFacilitiesListData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onPopulateFacilitiesDataToView(r.isApiResposeSuccess(),
                            r.getFacilityInfoList() != null ? r.getFacilityInfoList() : new ArrayList<>(),
                            r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
