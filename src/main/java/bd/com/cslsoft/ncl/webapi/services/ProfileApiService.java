package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Declares form-encoded Retrofit POSTs for a member's profile: a token check, the current month's
 * bill, the member's details and two image uploads. Each call sends appKey and strToken first and
 * returns raw JSON.
 */
public interface ProfileApiService {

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
     * memberID picks whose details are returned and is sent separately from the token.
     */
    @FormUrlEncoded
    @POST("GetMemberDetail")
    Observable<JsonElement> getMemberDetail(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("memberID") String memberID);

    /**
     * The image travels as a string inside a form field, so the whole payload is URL-encoded into
     * the request body.
     */
    @FormUrlEncoded
    @POST("ProfileImageUpdate")
    Observable<JsonElement> memberProfileImageUpdate(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("imgString") String imgString);

    /**
     * This call takes the same fields as memberProfileImageUpdate but posts to the OldImageUpdate
     * route instead.
     */
    @FormUrlEncoded
    @POST("OldImageUpdate")
    Observable<JsonElement> memberOldImageUpdate(
            @Field("appKey") String appKey,
            @Field("strToken") String strToken,
            @Field("imgString") String imgString);
}
