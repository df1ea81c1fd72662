package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.EcContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.EcApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads one term of the executive committee once the server has accepted the token.
 */
public class ECPresenter implements EcContractor.ECPresenter {

    private final EcContractor.ECView view;
    private final EcApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public ECPresenter(EcContractor.ECView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), EcApiService.class);
    }

    /**
     * ECActivity passes (term sequence, 0 for the current term, token), and reads
     * the reply's sequence and the number of terms from the 4th and 5th arguments.
     */
    @Override
    public void onGetECData(int sequenceNo, String token) {
        view.showLoading();
        afterTokenCheck(api.checkToken(APP_KEY, token),
                        api.getExecutiveCommittee(APP_KEY, token, sequenceNo))
                .map(mapper::transferEC)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onPopulateECDataToView(r.isApiResposeSuccess(), r.getEcInfo(), r.getMemberInfoList(),
                            r.getCurreentSequenceNo(), r.getTotalSequenceNo(), r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
