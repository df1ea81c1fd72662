/*
 * Fetches one affiliated club's facilities and hands them to the view. The request passes through
 * refusedOnMismatch instead of a separate checkToken call. The reply is mapped by
 * UserEntityDataMapper on an IO thread, and the result reaches the view on the main thread after
 * loading is hidden. Errors go to TokenCheck.onError with the view's logout callback.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.AffiliatedDetailsContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.AffiliatedDetailsApiServices;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads an affiliated club's facilities. Its service has no CheckToken, so only a refused reply
 * logs out.
 */
public class AffiliatedDetailsPresenter implements AffiliatedDetailsContractor.AffiliatedDetailsPresenter {

    private final AffiliatedDetailsContractor.AffiliatedDetailsView view;
    private final AffiliatedDetailsApiServices api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public AffiliatedDetailsPresenter(AffiliatedDetailsContractor.AffiliatedDetailsView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), AffiliatedDetailsApiServices.class);
    }

    /**
     * AffiliatedDetailsActivity passes (token, club id). The view copies
     * the list, so it is never null, and leaves a failure to showErrorMessage.
     */
    @Override
    public void onGetAffiliatedDetailsData(String token, String clubId) {
        view.showLoading();
        refusedOnMismatch(api.getAffiliatedClubFacility(APP_KEY, token, clubId))
                .map(mapper::transferAffiliatedDetails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    // The flag, list and error message go to the view in one call whatever the
                    // outcome. A null list from the mapper becomes a new empty ArrayList.
                    view.onPopulateAffiliatedDetailsDataToView(r.isApiResposeSuccess(),
                            r.getAffiliatedClubList() != null ? r.getAffiliatedClubList() : new ArrayList<>(),
                            r.getErrorMessage());
                    // Runs after the populate call, so by the time the error is shown the view has
                    // already taken the list and the false flag.
                    if (!r.isApiResposeSuccess()) {
                        view.showErrorMessage(r.getErrorMessage());
                    }
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
