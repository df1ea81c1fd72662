package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.db.dao.MessageInfoTblDao;
import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.presenter.contractor.MessageContractor;
import bd.com.cslsoft.ncl.repository.MessageRepository;
import bd.com.cslsoft.ncl.utility.StaticValue;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.services.MessageApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import static bd.com.cslsoft.ncl.presenter.TokenCheck.*;

/**
 * Loads the club's bulletin messages through their repository and sends a broadcast message,
 * each once the server has accepted the token. MessageActivity passes the token first.
 */
public class MessagePresenter implements MessageContractor.MessagePresenter {

    private final MessageContractor.MessageView view;
    private final MessageApiService api;
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();
    private final MessageRepository repository;

    public MessagePresenter(MessageContractor.MessageView view, MessageInfoTblDao messageInfoTblDao) {
        this.view = view;
        this.api = ApiClient.create(view.context(), MessageApiService.class);
        this.repository = new MessageRepository(api, mapper, messageInfoTblDao);
    }

    /**
     * Called as (token, from date, to date); the repository hands them on in that order. The view
     * adds every delivered list to the one it shows, so it gets one list: the server's, or the
     * cached one when the server's failed. The category list comes second.
     */
    @Override
    public void onGetMessageData(String token, String fromDate, String toDate) {
        view.showLoading();
        // The load starts once the token check has completed without refusing the token.
        afterTokenCheck(api.checkToken(APP_KEY, token), Observable.empty()).ignoreElements()
                .andThen(repository.getMessage(true, token, fromDate, toDate))
                .reduce((cached, fresh) -> fresh.isApiResposeSuccess() || !cached.isApiResposeSuccess() ? fresh : cached)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    if (StaticValue.TOKEN_MISMATCH.equals(r.getErrorMessage())) {
                        view.onLogoutCozTokenExpire();
                    } else {
                        view.onPopulateMessageDataToView(r.isApiResposeSuccess(), r.getMessageCategoryList(),
                                r.getMemberInfoList() != null ? r.getMemberInfoList() : new ArrayList<>(), r.getErrorMessage());
                    }
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }

    @Override
    public void onSendBroadcastMessageToWebService(String token, String message) {
        view.showLoading();
        afterTokenCheck(api.checkToken(APP_KEY, token), api.broadcastMsgUsingPushNotification(APP_KEY, token, message))
                .map(mapper::transferSendingBroadcastMessageResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    view.hideLoading();
                    view.onCallBackResponseForSendingMessage(r.isApiResposeSuccess());
                }, e -> onError(view, e, view::onLogoutCozTokenExpire));
    }
}
