package bd.com.cslsoft.ncl.webapi;

import bd.com.cslsoft.ncl.webapi.polyline.polylineresponse.GoogleResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Directions request used to draw a route between two places.
 */
public interface ApiInterface {

    @GET("directions/json")
    Observable<GoogleResponse> getGoogleResponseObservable(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("key") String key);
}
