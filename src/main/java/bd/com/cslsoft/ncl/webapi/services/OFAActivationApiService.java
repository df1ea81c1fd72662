/*
 * Declares a single form-encoded Retrofit POST that validates a cadet's details and returns raw
 * JSON.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OFAActivationApiService {
    /**
     * Only appKey is sent here, with no strToken, alongside the four identity fields.
     */
    @FormUrlEncoded
    @POST("OFAValidation")
    Observable<JsonElement> oFAValidation(
            @Field("appKey") String appKey,
            @Field("cadetNo") String cadetNo,
            @Field("batchNo") String batchNo,
            @Field("lastName") String lastName,
            @Field("cellNo") String cellNo);
}
