/*
 * Retrofit interface that checks a token and fetches event details for a date range. The Java
 * parameters are named strFromDate and strToDate but go out under the form keys fromDate and
 * toDate.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EventApiService {
    @POST("CheckToken")
    @FormUrlEncoded
    Observable<JsonElement> checkToken(@Field("appKey") String appKey, @Field("strToken") String strToken);

    @POST("GetEventDetail")
    @FormUrlEncoded
    Observable<JsonElement> getEventDetail(@Field("appKey") String appKey,@Field("strToken") String strToken,
                                               @Field("fromDate") String strFromDate,@Field("toDate") String strToDate);

}
