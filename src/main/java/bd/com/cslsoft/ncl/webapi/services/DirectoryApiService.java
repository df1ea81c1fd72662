/*
 * Retrofit interface that posts the app key, token and a date string to GetMemberDirectory,
 * returning the directory as raw JSON.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DirectoryApiService {

    @POST("GetMemberDirectory")
    @FormUrlEncoded
    Observable<JsonElement> getMemberDirectory(@Field("appKey") String appKey, @Field("strToken") String strToken,
                                       @Field("date") String date);

}
