/*
 * Retrofit interface that checks a token and fetches one gallery folder's details. It posts to the
 * same GetGalleryFolderDetails endpoint as GalleryApiService but takes strFolderID as a String,
 * sent exactly as passed.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GellaryDetailsApiService {
    @POST("CheckToken")
    @FormUrlEncoded
    Observable<JsonElement> checkToken(@Field("appKey") String appKey, @Field("strToken") String strToken);


    @POST("GetGalleryFolderDetails")
    @FormUrlEncoded
    Observable<JsonElement> getGalleryFolderDetails(@Field("appKey") String appKey, @Field("strToken") String strToken,
                                                    @Field("strFolderID") String strFolderID);
}
