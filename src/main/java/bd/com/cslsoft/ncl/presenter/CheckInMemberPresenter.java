/*
 * Fetches the members now checked in and passes them to the view. afterTokenCheck joins the token
 * check to the member request. The reply is mapped by UserEntityDataMapper on an IO thread and
 * delivered on the main thread, where loading is hidden before the result is passed on. Errors go
 * to TokenCheck.onError with the view's logout callback.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.CheckInMemberContractor;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.CheckInMemberApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the members checked in at the club now once the server has accepted the token.
 */
public class CheckInMemberPresenter implements CheckInMemberContractor.CheckInMemberPresenter {

    private final CheckInMemberContractor.CheckInMemberView view;
    private final CheckInMemberApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    public CheckInMemberPresenter(CheckInMemberContractor.CheckInMemberView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), CheckInMemberApiService.class);
    }

    /**
     * CheckInMemberActivity passes the token.
     */
    @Override
    public void getCheckInMemberData(String token) {
        view.showLoading();
        afterTokenCheck(api.checkToken(APP_KEY, token), api.getCheckInMembers(APP_KEY, token))
                .map(mapper::transferCheckInMember)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    // getMemberInfos is passed on as returned, with no empty-list substitution, so
                    // the view receives whatever the mapper left there.
                    view.onCallBackResponseOfGetCheckInMemberData(r.isApiResposeSuccess(), r.getMemberInfos(),
                            r.getErrorMessage());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
