/*
 * Retrofit interface that checks a token and fetches staff from GetStaff. Both calls post only the
 * app key and token and return the reply as raw JSON.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EmployeesApiService {
    @POST("CheckToken")
    @FormUrlEncoded
    Observable<JsonElement> checkToken(@Field("appKey") String appKey, @Field("strToken") String strToken);

    @POST("GetStaff")
    @FormUrlEncoded
    Observable<JsonElement> getStaff(@Field("appKey") String appKey, @Field("strToken") String strToken);

}
