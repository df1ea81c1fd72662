/*
 * Retrofit interface with one form-encoded POST to GenerateUserIDandPassword. It sends the app
 * key, the membership number and the chosen new user ID and password. Unlike the other services in
 * this package, it sends no strToken field.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GenerateUseridAndPasswordApiService {

    @POST("GenerateUserIDandPassword")
    @FormUrlEncoded
    Observable<JsonElement> generateUserIDandPassword(@Field("appKey") String appKey,
                                                      @Field("memberShipNo") String memberShipNo,
                                                      @Field("newUserID") String newUserID,
                                                      @Field("newPassword")String newPassword);

}
