/*
 * Declares form-encoded Retrofit POSTs for message calls: sending a broadcast, reading bulletins
 * and checking the token. All three send appKey and strToken and return raw JSON.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageApiService {

    @FormUrlEncoded
    @POST("BroadcastMsgUsingPushNotification")
    Observable<JsonElement> broadcastMsgUsingPushNotification(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("messageBody") String messageBody);

    /**
     * fromDate and toDate are sent as strings with no format check on this side. The caller must
     * use whatever format the server parses.
     */
    @FormUrlEncoded
    @POST("GetBulletin")
    Observable<JsonElement> getBulletin(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate);

    /**
     * This is the same CheckToken route and fields as the other services use.
     */
    @FormUrlEncoded
    @POST("CheckToken")
    Observable<JsonElement> checkToken(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken);
}
