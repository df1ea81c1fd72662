/*
 * Declares two form-encoded Retrofit POSTs: a token check and a member search. Both send appKey
 * and strToken and return raw JSON.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MemberSearchApiService {
    @FormUrlEncoded
    @POST("CheckToken")
    Observable<JsonElement> checkToken(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken);

    /**
     * searchKey is passed through as free text.
     */
    @FormUrlEncoded
    @POST("MemberSearch")
    Observable<JsonElement> memberSearch(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("searchKey") String searchKey);
}
