/*
 * Retrofit interface that checks a token and fetches executive committee data.
 * getExecutiveCommittee also sends an int sequence, which Retrofit writes into the form body as
 * its decimal text.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EcApiService {
    @POST("CheckToken")
    @FormUrlEncoded
    Observable<JsonElement> checkToken(@Field("appKey") String appKey, @Field("strToken") String strToken);

    @POST("GetExecutiveCommittee")
    @FormUrlEncoded
    Observable<JsonElement> getExecutiveCommittee(@Field("appKey") String appKey, @Field("strToken") String strToken,
                                                  @Field("sequence") int sequence);

}
