/*
 * Declares Retrofit endpoints that send form-encoded POSTs to paths relative to the client's base
 * URL. Every method sends appKey and strToken as its first two fields and returns the server's raw
 * JSON as an Observable<JsonElement> for the caller to parse.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeApiService {

    @FormUrlEncoded
    @POST("GetClubEventIDList")
    Observable<JsonElement> getCountEventNumber(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken);

    @FormUrlEncoded
    @POST("GetAllMessageID")
    Observable<JsonElement> getCountMessageNumber(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken);

    /**
     * lastUpdateDateTime and DeviceType go to the server as plain strings. The key DeviceType
     * starts with a capital letter, unlike deviceType in the login call, and must match what the
     * server expects.
     */
    @FormUrlEncoded
    @POST("GetBannerList")
    Observable<JsonElement> getAdBannerData(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("DeviceType") String deviceType,
            @Field("lastUpdateDateTime") String lastUpdateDateTime);

    @FormUrlEncoded
    @POST("GetElectionStatus")
    Observable<JsonElement> getElectionStatus(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken);

    /**
     * The coordinates are sent as strings under the keys latitude and longitute, spelled exactly
     * as written here. The server reads fields by these names.
     */
    @FormUrlEncoded
    @POST("CurrentlyCheckedInMember")
    Observable<JsonElement> sendCheckInData(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("message") String message,
            @Field("latitude") String latitude,
            @Field("longitute") String longitute);

    /**
     * Check-out carries only the two common fields, with no message or location.
     */
    @FormUrlEncoded
    @POST("CheckOutMember")
    Observable<JsonElement> sendCheckOutData(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken);
}
