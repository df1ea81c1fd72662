/*
 * Declares form-encoded Retrofit POSTs for a token check and for listing or deleting users. Each
 * sends appKey and strToken and returns raw JSON.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettingsApiService {

    @FormUrlEncoded
    @POST("CheckToken")
    Observable<JsonElement> checkToken(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken);

    @FormUrlEncoded
    @POST("GetCreatedUser")
    Observable<JsonElement> getCreatedUser(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("memberID") String memberID);

    /**
     * deleteUser needs both memberID and userID, in addition to the token, to say which user to
     * remove.
     */
    @FormUrlEncoded
    @POST("DeleteUser")
    Observable<JsonElement> deleteUser(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("memberID") String memberID,
            @Field("userID") String userID);
}
