package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.BirthdayContactor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.BirthdayApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the members whose birthday falls in a range once the server has accepted the token.
 */
public class BirthdayPresenter implements BirthdayContactor.BirthdayPresenter {

    private final BirthdayContactor.BirthdayView view;
    private final BirthdayApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public BirthdayPresenter(BirthdayContactor.BirthdayView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), BirthdayApiService.class);
    }

    /**
     * BirthDayActivity passes (daily, from "MM-dd", to "MM-dd", token): a daily
     * list comes sorted by member, the others grouped under date headings.
     */
    @Override
    public void onGetBirthdayData(boolean isDaily, String fromDate, String toDate, String token) {
        view.showLoading();
        afterTokenCheck(api.checkToken(APP_KEY, token),
                        api.getBirthDay(APP_KEY, token, fromDate, toDate))
                .map(reply -> mapper.transferBirthDayData(isDaily, reply))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onPopulateBirthdayDataToView(r.isApiResposeSuccess(), r.getMemberInfoList(),
                            r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
