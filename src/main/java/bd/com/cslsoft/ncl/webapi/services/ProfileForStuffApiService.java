/*
 * Declares the same five form-encoded routes as ProfileApiService, with the same fields, under
 * different method names. The two image calls here are profileImageUpdate and oldImageUpdate.
 * Every call returns raw JSON.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProfileForStuffApiService {

    @FormUrlEncoded
    @POST("CheckToken")
    Observable<JsonElement> checkToken(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken);

    @FormUrlEncoded
    @POST("GetMemberCurrentMonthBill")
    Observable<JsonElement> getMemberCurrentMonthBill(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken);

    /**
     * imgString is sent as a form field, so a large encoded image makes the URL-encoded body
     * larger still.
     */
    @FormUrlEncoded
    @POST("ProfileImageUpdate")
    Observable<JsonElement> profileImageUpdate(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("imgString") String imgString);

    /**
     * This call has the same fields as profileImageUpdate but targets OldImageUpdate.
     */
    @FormUrlEncoded
    @POST("OldImageUpdate")
    Observable<JsonElement> oldImageUpdate(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("imgString") String imgString);

    /**
     * memberID is sent alongside the token and chooses whose details come back.
     */
    @FormUrlEncoded
    @POST("GetMemberDetail")
    Observable<JsonElement> getMemberDetail(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("memberID") String memberID);
}
