/*
 * Retrofit interface with a single form-encoded POST to GetAffiliatedClubFacility. It sends the
 * app key, token and club ID as text fields and returns the reply as an unparsed JSON tree.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AffiliatedDetailsApiServices {
    @POST("GetAffiliatedClubFacility")
    @FormUrlEncoded
    Observable<JsonElement> getAffiliatedClubFacility(@Field("appKey") String appKey,
                                                      @Field("strToken") String strToken,
                                                      @Field("affiliatedClubID") String affiliatedClubID);
}
