/*
 * Retrofit interface that fetches one facility's details. Its int parameter is named strFacilityID
 * but is posted under the form key facilityID as decimal text.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FacilityDetailsApiService {
    @POST("GetFacilityDetail")
    @FormUrlEncoded
    Observable<JsonElement> getFacilityDetail(@Field("appKey") String appKey, @Field("strToken") String strToken,
                                                  @Field("facilityID") int strFacilityID);
}
