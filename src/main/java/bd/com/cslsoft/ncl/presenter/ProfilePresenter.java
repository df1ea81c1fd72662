/*
 * Serves the profile screens. A member's details come from MemberDetailsRepository, which can emit
 * a cached result and then a server result. The current month bill and two kinds of photo upload
 * go straight to ProfileApiService behind the shared token check. Each call works on an IO thread
 * and reports on the main thread, and a TOKEN_MISMATCH message logs the member out. Uploads report
 * only a success flag, through the callback passed to sendPicture, and never touch the loading
 * indicator.
 */
package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.db.AppDatabase;
import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.ProfileContractor;
import bd.com.cslsoft.ncl.repository.MemberDetailsRepository;
import bd.com.cslsoft.ncl.utility.StaticValue;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.responses.ProfileAPIResponseData;
import bd.com.cslsoft.ncl.webapi.services.ProfileApiService;

import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * A member's profile (through its repository), the own current month bill and photo uploads, the
 * last two once the server has accepted the token. The activities pass the token first.
 */
public class ProfilePresenter implements ProfileContractor.ProfilePresenter {

    private final ProfileContractor.ProfileView view;
    private final ProfileApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();
    private final MemberDetailsRepository repository;

    public ProfilePresenter(ProfileContractor.ProfileView view) {
        this.view = view;
        this.api = ApiClient.create(view.context(), ProfileApiService.class);
        this.repository = new MemberDetailsRepository(api, mapper, AppDatabase.getDatabase(view.context()));
    }

    /**
     * The view adds table rows on every delivery, so it gets one profile: the server's, or the
     * cached one when the server's failed or could not be reached (GetMemberDetail itself
     * refuses a stale token, and that refusal always wins).
     */
    @Override
    public void onGetProfileData(String token, String memberId) {
        view.showLoading();
        repository.getMemberDetail(true, token, memberId)
                .onErrorReturn(e -> {
                    ProfileAPIResponseData unreachable = new ProfileAPIResponseData();
                    unreachable.setErrorMessage(e.getMessage());
                    return unreachable;
                })
                .reduce((cached, fresh) -> fresh.isApiResposeSuccess() || !cached.isApiResposeSuccess()
                        || StaticValue.TOKEN_MISMATCH.equals(fresh.getErrorMessage()) ? fresh : cached)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    // The mismatch is tested before the success flag, because a refused token
                    // arrives as a failed response rather than as a stream error.
                    if (StaticValue.TOKEN_MISMATCH.equals(r.getErrorMessage())) {
                        view.onLogoutCozTokenExpire();
                    } else if (r.isApiResposeSuccess()) {
                        view.onPopulateProfileDataToView(r.getmMemberInfo());
                    } else {
                        view.showErrorMessage(r.getErrorMessage());
                    }
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }

    @Override
    public void onSendMemberProfilePicDataToWebSevice(String token, String picture) {
        // The upload is subscribed to only after CheckToken accepts the token. No loading
        // indicator is shown for uploads.
        sendPicture(afterTokenCheck(api.checkToken(APP_KEY, token), api.memberProfileImageUpdate(APP_KEY, token, picture)),
                view::onCallBackStatusForSendingMemberProfilePic);
    }

    @Override
    public void onSendMemberOLDPicDataToWebSevice(String token, String picture) {
        // This follows the same path as the profile photo, with a different endpoint and result
        // callback.
        sendPicture(afterTokenCheck(api.checkToken(APP_KEY, token), api.memberOldImageUpdate(APP_KEY, token, picture)),
                view::onCallBackStatusForSendingMemberOLDPic);
    }

    @Override
    public void onGetMemberCurrentBillInfo(String token) {
        view.showLoading();
        // The raw bill reply passes through refusedOnMismatch before the mapper, so a token
        // refusal becomes a stream error and is never mapped.
        afterTokenCheck(api.checkToken(APP_KEY, token), api.getMemberCurrentMonthBill(APP_KEY, token))
                .map(mapper::transferMemberCurrentBillInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    if (r.isApiResposeSuccess()) {
                        view.onPopulateMemberCurrentBillDataToView(r.getmMemberCurrentBill());
                    } else {
                        view.showErrorMessage(r.getErrorMessage());
                    }
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }

    /**
     * The view keeps a progress bar over the photo until onSent reports the result.
     */
    private void sendPicture(Observable<JsonElement> upload, Consumer<Boolean> onSent) {
        upload
                .map(mapper::transferImageUpdateResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onSent.accept(r.isApiResposeSuccess()), e -> {
                    // Unlike onError, a failure other than a mismatch shows no message. The
                    // callback gets false, so the view can still end its progress state.
                    if (StaticValue.TOKEN_MISMATCH.equals(e.getMessage())) {
                        view.onLogoutCozTokenExpire();
                    } else {
                        onSent.accept(false);
                    }
                });
    }
}
