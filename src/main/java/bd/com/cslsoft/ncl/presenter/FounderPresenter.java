/*
 * Fetches the club's founders. The token check and the founders request go to afterTokenCheck
 * together, and the mapper converts the reply. The view is then handed the success flag, the
 * founders and the error message on the main thread. The API service is built from the view's
 * context in the constructor.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.FounderContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.FoundersApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the club's founders once the server has accepted the token.
 */
public class FounderPresenter implements FounderContractor.FounderPresenter {

    private final FounderContractor.FounderView view;
    private final FoundersApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public FounderPresenter(FounderContractor.FounderView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), FoundersApiService.class);
    }

    /**
     * FoundersActivity passes the token.
     */
    @Override
    public void onGetFounderData(String token) {
        view.showLoading();
        // Requests and mapping run on the IO thread. On error, onError receives the view's logout
        // callback instead of the populate call.
        afterTokenCheck(api.checkToken(APP_KEY, token), api.getClubFounders(APP_KEY, token))
                .map(mapper::transferFounderList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onPopulateFounderDataToView(r.isApiResposeSuccess(), r.getMemberInfoList(),
                            r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
