/*
 * Declares form-encoded Retrofit POSTs for a token check and for changing the user ID and password
 * together. Both return raw JSON.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ResetUserCredentialApiService {

    @FormUrlEncoded
    @POST("CheckToken")
    Observable<JsonElement> checkToken(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken);

    /**
     * The old and new values of both credentials go in one request as plain form fields. The call
     * always sends all four, so an unchanged value must be repeated.
     */
    @FormUrlEncoded
    @POST("ResetUserIDandPassword")
    Observable<JsonElement> resetUserIdAndPassword(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("oldUserID") String oldUserID,
            @Field("newUserID") String newUserID,
            @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword);
}
