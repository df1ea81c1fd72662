/*
 * Retrofit interface that checks a token and fetches anniversaries between fromDate and toDate.
 * Both dates go out as plain strings, so their format is whatever the caller builds; nothing here
 * checks it.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AnniversaryApiService {
    @POST("CheckToken")
    @FormUrlEncoded
    Observable<JsonElement> checkToken(@Field("appKey") String appKey, @Field("strToken") String strToken);

    @POST("GetAnniversary")
    @FormUrlEncoded
    Observable<JsonElement> getAnniversary(@Field("appKey") String appKey, @Field("strToken") String strToken,
                                         @Field("fromDate") String fromDate, @Field("toDate") String toDate);
}
