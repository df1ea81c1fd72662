/*
 * Retrofit interface for the photo gallery, with every call posting the app key and token.
 * getGalleryFolderList lists the folders, and getGalleryDetails fetches one folder's contents by
 * strFolderID.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GalleryApiService {
    @POST("CheckToken")
    @FormUrlEncoded
    Observable<JsonElement> checkToken(@Field("appKey") String appKey, @Field("strToken") String strToken);

    @POST("GetGalleryFolderList")
    @FormUrlEncoded
    Observable<JsonElement> getGalleryFolderList(@Field("appKey") String appKey, @Field("strToken") String strToken);

    /**
     * Takes the folder ID as an int, which is sent as decimal text. GellaryDetailsApiService posts
     * to the same endpoint with a String ID instead.
     */
    @POST("GetGalleryFolderDetails")
    @FormUrlEncoded
    Observable<JsonElement> getGalleryDetails(@Field("appKey") String appKey, @Field("strToken") String strToken,
                                              @Field("strFolderID") int strFolderID);
}
