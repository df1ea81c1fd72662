/*
 * Fetches the affiliated club list and the country list from one reply and hands both to the view.
 * afterTokenCheck joins the token check to the club request. The reply is mapped by
 * UserEntityDataMapper on an IO thread, and the view receives the result on the main thread after
 * loading is hidden. Errors go to TokenCheck.onError with the view's logout callback.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.AffiliatedContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.AffiliatedApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the affiliated clubs and their countries once the server has accepted the token.
 */
public class AffiliatedPresenter implements AffiliatedContractor.AffiliatedPresenter {

    private final AffiliatedContractor.AffiliatedView view;
    private final AffiliatedApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public AffiliatedPresenter(AffiliatedContractor.AffiliatedView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), AffiliatedApiService.class);
    }

    /**
     * AffiliatedActivity passes the token. The view appends both lists
     *, so neither is null.
     */
    @Override
    public void onGetAffiliatedData(String token) {
        view.showLoading();
        afterTokenCheck(api.checkToken(APP_KEY, token), api.getAffiliatedClubs(APP_KEY, token))
                .map(mapper::transferAffiliatedClubInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    // Each list is replaced separately when null. For example, if the mapper
                    // leaves the countries null, the view still gets whatever clubs came back,
                    // together with an empty country list.
                    view.onPopulateAffiliatedDataToView(r.isApiResposeSuccess(),
                            r.getAffiliatedClubList() != null ? r.getAffiliatedClubList() : new ArrayList<>(),
                            r.getCountries() != null ? r.getCountries() : new ArrayList<>(), r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
