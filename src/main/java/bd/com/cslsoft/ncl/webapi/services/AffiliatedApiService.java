/*
 * Retrofit interface for affiliated-club data, where every method posts form fields that include
 * the app key and token. getAffiliatedClubs fetches the club list. getAffiliatedClubFacility
 * fetches one club's facilities by affiliatedClubID. Each reply comes back as raw JSON.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AffiliatedApiService {
    @POST("CheckToken")
    @FormUrlEncoded
    Observable<JsonElement> checkToken(@Field("appKey") String appKey, @Field("strToken") String strToken);

    @POST("GetAffiliatedClubs")
    @FormUrlEncoded
    Observable<JsonElement> getAffiliatedClubs(@Field("appKey") String appKey, @Field("strToken") String strToken);

    @POST("GetAffiliatedClubFacility")
    @FormUrlEncoded
    Observable<JsonElement> getAffiliatedClubFacility(@Field("appKey") String appKey,@Field("strToken") String strToken,
                                                      @Field("affiliatedClubID") String affiliatedClubID);

}
