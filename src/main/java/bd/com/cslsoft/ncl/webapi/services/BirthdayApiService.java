/*
 * Retrofit interface that checks a token and fetches birthdays in the range given by fromDate and
 * toDate. The dates are sent as strings exactly as passed, and the reply comes back as raw JSON.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BirthdayApiService {
    @POST("CheckToken")
    @FormUrlEncoded
    Observable<JsonElement> checkToken(@Field("appKey") String appKey, @Field("strToken") String strToken);

    @POST("GetBirthDay")
    @FormUrlEncoded
    Observable<JsonElement> getBirthDay(@Field("appKey") String appKey, @Field("strToken") String strToken,
                                         @Field("fromDate") String fromDate, @Field("toDate") String toDate);
}
