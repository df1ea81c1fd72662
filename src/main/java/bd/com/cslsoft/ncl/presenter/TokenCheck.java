package bd.com.cslsoft.ncl.presenter;

import bd.com.cslsoft.ncl.parser.JSONParser;
import bd.com.cslsoft.ncl.utility.StaticValue;
import bd.com.cslsoft.ncl.view.BaseView;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

/**
 * The session-token handling the screen presenters share: the app key their calls send, the
 * CheckToken call made before a data call, and the logout once the server no longer accepts the
 * token. A refused token ends the stream with an error whose message is StaticValue.TOKEN_MISMATCH.
 */
final class TokenCheck {

    static final String APP_KEY = "cUXp7cCsvG9w";

    private TokenCheck() {
    }

    /**
     * call, made only once check (the service's CheckToken) has accepted the token.
     */
    static Observable<JsonElement> afterTokenCheck(Observable<JsonElement> check, Observable<JsonElement> call) {
        return check.flatMap(reply -> parse(reply).getBooleanValueFromJsonObj("status")
                ? refusedOnMismatch(call) : Observable.<JsonElement>error(new Exception(StaticValue.TOKEN_MISMATCH)));
    }

    /**
     * call, ending with the mismatch error when the server refuses it for the token.
     */
    static Observable<JsonElement> refusedOnMismatch(Observable<JsonElement> call) {
        return call.map(reply -> {
            JSONParser jp = parse(reply);
            if (!jp.getBooleanValueFromJsonObj("status")
                    && StaticValue.TOKEN_MISMATCH.equals(jp.getStringValueFromJsonObj("message"))) {
                throw new Exception(StaticValue.TOKEN_MISMATCH);
            }
            return reply;
        });
    }

    /**
     * Ends a failed load: a refused token logs the member out, any other failure is shown.
     */
    static void onError(BaseView view, Throwable e, Runnable logout) {
        view.hideLoading();
        if (StaticValue.TOKEN_MISMATCH.equals(e.getMessage())) {
            logout.run();
        } else {
            view.showErrorMessage(e.getMessage());
        }
    }

    private static JSONParser parse(JsonElement reply) {
        JSONParser jp = new JSONParser();
        jp.setJSONObject(reply.toString());
        return jp;
    }
}
