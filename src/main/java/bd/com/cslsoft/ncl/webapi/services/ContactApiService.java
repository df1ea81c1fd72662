/*
 * Retrofit interface for contact details and the club's location. Each call posts the app key and
 * token as form fields and returns raw JSON. None of the three calls takes any other parameter, so
 * each reply depends only on the key and token.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ContactApiService {
    @POST("CheckToken")
    @FormUrlEncoded
    Observable<JsonElement> checkToken(@Field("appKey") String appKey, @Field("strToken") String strToken);

    @POST("GetContacts")
    @FormUrlEncoded
    Observable<JsonElement> getContacts(@Field("appKey") String appKey, @Field("strToken") String strToken);

    /**
     * The club's centre and radius, which the auto check-out measures the member's distance from.
     */
    @POST("GetClubLatLon")
    @FormUrlEncoded
    Observable<JsonElement> getClubLatLon(@Field("appKey") String appKey, @Field("strToken") String strToken);
}
