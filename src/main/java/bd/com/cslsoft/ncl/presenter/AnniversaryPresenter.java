package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.AnniversaryContactor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.AnniversaryApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the members whose anniversary falls in a range once the server has accepted the token.
 */
public class AnniversaryPresenter implements AnniversaryContactor.AnniversaryPresenter {

    private final AnniversaryContactor.AnniversaryView view;
    private final AnniversaryApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public AnniversaryPresenter(AnniversaryContactor.AnniversaryView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), AnniversaryApiService.class);
    }

    /**
     * AnniversaryActivity passes (daily, from "MM-dd", to "MM-dd", token): a daily
     * list comes sorted by member, the others grouped under date headings.
     */
    @Override
    public void onGetAniversaryData(boolean isDaily, String fromDate, String toDate, String token) {
        view.showLoading();
        afterTokenCheck(api.checkToken(APP_KEY, token),
                        api.getAnniversary(APP_KEY, token, fromDate, toDate))
                .map(reply -> mapper.transferAnniversary(reply, isDaily))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onPopulateAniversaryDataToView(r.isApiResposeSuccess(), r.getMemberInfoList(),
                            r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
