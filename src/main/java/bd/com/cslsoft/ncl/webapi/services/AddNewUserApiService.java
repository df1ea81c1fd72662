/*
 * Retrofit interface for registering a new app user. checkToken posts the app key and token to
 * CheckToken. createUser posts them together with member ID, user ID, password and user name to
 * CreateUser. Each call returns the raw JSON reply for the caller to interpret.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddNewUserApiService {
    @POST("CheckToken")
    @FormUrlEncoded
    Observable<JsonElement> checkToken(@Field("appKey") String appKey, @Field("strToken") String strToken);


    @POST("CreateUser")
    @FormUrlEncoded
    Observable<JsonElement> createUser(@Field("appKey") String appKey,
                                       @Field("strToken") String strToken,
                                       @Field("memberID") String memberID,
                                       @Field("userID") String userID,
                                       @Field("password") String password,
                                       @Field("userName") String userName);

}
