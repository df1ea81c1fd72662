/*
 * Declares form-encoded Retrofit POST calls that run before a session token exists. None of them
 * sends strToken; each call names the member by memberShipNo, and every reply comes back as raw
 * JSON.
 */
package bd.com.cslsoft.ncl.webapi.services;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApiService {

    @FormUrlEncoded
    @POST("GetMemberAllMobileNo")
    Observable<JsonElement> getMemberMobileNo(
            @Field("appKey") String appKey,
            @Field("memberShipNo") String membershipNo);

    /**
     * The endpoint path SandingCellNo must stay as written, because it is the server's route name.
     */
    @FormUrlEncoded
    @POST("SandingCellNo")
    Observable<JsonElement> sendingCellNo(
            @Field("appKey") String appKey,
            @Field("memberShipNo") String membershipNo,
            @Field("cellNo") String cellNo);

    /**
     * This call adds the activation code, device type and device ID to the membership number.
     */
    @FormUrlEncoded
    @POST("ValidateOTPAndLogIn")
    Observable<JsonElement> validateOtpAndLogin(
            @Field("appKey") String appKey,
            @Field("memberShipNo") String membershipNo,
            @Field("activationCode") String activationCode,
            @Field("deviceType") String deviceType,
            @Field("deviceID") String deviceID);
}
