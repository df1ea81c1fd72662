/*
 * Keeps the member's session and app state in one private SharedPreferences file. This covers the
 * token, ids, login name, password, master-user and reset flags, push token, launcher badge count,
 * ad banner state, check-in status, and the club's centre and radius. Each setter writes one key
 * with apply(), so the disk write is asynchronous but later reads see the new value at once.
 * Getters return a default for a key never written: null for strings except the ad date "0", false
 * for flags except the empty-banner flag, and 0 for integers.
 */
package bd.com.cslsoft.ncl.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The member's session and app settings, kept in the app's private SharedPreferences.
 */
public class SharedPrefsHandler {

    /**
     * The file name and the keys below are shared by every instance. Renaming any of them makes
     * values already stored on a device unreachable.
     */
    private static final String PREFS_NAME = "ncl_prefs";

    private static final String TOKEN = "token";
    private static final String MEMBER_ID = "memberID";
    private static final String MEMBER_SHIP_NO = "memberShipNo";
    private static final String USER_ID = "userID";
    private static final String MEMBER_PASSWORD = "memberPassword";
    private static final String LOGIN_NAME = "loginName";
    private static final String IS_MASTER_USER = "isMasterUser";
    private static final String IS_RESET_PASSWORD = "isResetPassword";
    private static final String FCM_TOKEN = "fcmToken";
    private static final String LAUNCHER_BADGE_NO = "launcherBadgeNo";
    private static final String IS_EMPTY_AD_BANNER = "isEmptyAdBanner";
    private static final String AD_UPDATED_DATE = "adUpdatedDate";
    private static final String CHECK_IN_STATUS = "checkInStatus";
    private static final String CENTRAL_LAT = "centralLat";
    private static final String CENTRAL_LON = "centralLon";
    private static final String CENTRAL_RADIUS = "centralRadius";

    private final SharedPreferences prefs;

    public SharedPrefsHandler(Context context) {
        // Using the application context means a handler held by a long-lived object does not keep
        // an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        // Each put opens its own editor, so several setters called in a row are separate writes
        // rather than one atomic batch.
        prefs.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** Session token; null once the member has logged out. */
    public String getToken() {
        return prefs.getString(TOKEN, null);
    }

    public void setToken(String token) {
        putString(TOKEN, token);
    }

    public String getMemberID() {
        return prefs.getString(MEMBER_ID, null);
    }

    public void setMemberID(String memberID) {
        putString(MEMBER_ID, memberID);
    }

    public String getMemberShipNo() {
        return prefs.getString(MEMBER_SHIP_NO, null);
    }

    public void setMemberShipNo(String memberShipNo) {
        putString(MEMBER_SHIP_NO, memberShipNo);
    }

    public String getUserID() {
        return prefs.getString(USER_ID, null);
    }

    public void setUserID(String userID) {
        putString(USER_ID, userID);
    }

    public String getMemberPassword() {
        return prefs.getString(MEMBER_PASSWORD, null);
    }

    public void setMemberPassword(String memberPassword) {
        putString(MEMBER_PASSWORD, memberPassword);
    }

    public String getLoginName() {
        return prefs.getString(LOGIN_NAME, null);
    }

    public void setLoginName(String loginName) {
        putString(LOGIN_NAME, loginName);
    }

    public boolean isMasterUser() {
        // This defaults to false until a login stores the flag.
        return prefs.getBoolean(IS_MASTER_USER, false);
    }

    public void setMasterUser(boolean isMasterUser) {
        putBoolean(IS_MASTER_USER, isMasterUser);
    }

    /** True after a temporary login, until the member has set a new user id and password. */
    public boolean isResetPassword() {
        // This defaults to false, so a member whose flag was never stored is not sent to the reset
        // step.
        return prefs.getBoolean(IS_RESET_PASSWORD, false);
    }

    public void setIsResetPassword(boolean isResetPassword) {
        putBoolean(IS_RESET_PASSWORD, isResetPassword);
    }

    /** Push token of this device. */
    public String getFcmToken() {
        return prefs.getString(FCM_TOKEN, null);
    }

    public void setFcmToken(String fcmToken) {
        putString(FCM_TOKEN, fcmToken);
    }

    /** Count shown on the launcher icon badge. */
    public int getLaunchdbadgerNo() {
        // The count starts at 0 until it is first set.
        return prefs.getInt(LAUNCHER_BADGE_NO, 0);
    }

    public void setLaunchdbadgerNo(int number) {
        putInt(LAUNCHER_BADGE_NO, number);
    }

    public boolean isEmptyAdBanner() {
        // This defaults to true, so before any banner state is stored the banner is treated as
        // empty.
        return prefs.getBoolean(IS_EMPTY_AD_BANNER, true);
    }

    public void setIsEmptyAdBanner(boolean isEmptyAdBanner) {
        putBoolean(IS_EMPTY_AD_BANNER, isEmptyAdBanner);
    }

    /** Time of the last ad banner download, sent to the server; "0" asks for all banners. */
    public String getAdUpdatedDate() {
        return prefs.getString(AD_UPDATED_DATE, "0");
    }

    public void setAdUpdatedDate(String adUpdatedDate) {
        putString(AD_UPDATED_DATE, adUpdatedDate);
    }

    public boolean getCheckInStatus() {
        // This defaults to false, meaning not checked in.
        return prefs.getBoolean(CHECK_IN_STATUS, false);
    }

    public void setCheckInStatus(boolean checkInStatus) {
        putBoolean(CHECK_IN_STATUS, checkInStatus);
    }

    /** The club's centre and radius (metres) used to check a member out when away. */
    public String getCentralLat() {
        // Latitude and longitude are stored as strings and are null until set, so callers must
        // parse them and handle null.
        return prefs.getString(CENTRAL_LAT, null);
    }

    public void setCentralLat(String centralLat) {
        putString(CENTRAL_LAT, centralLat);
    }

    public String getCentralLon() {
        return prefs.getString(CENTRAL_LON, null);
    }

    public void setCentralLon(String centralLon) {
        putString(CENTRAL_LON, centralLon);
    }

    public int getCentralRadius() {
        // The radius is 0 until set.
        return prefs.getInt(CENTRAL_RADIUS, 0);
    }

    public void setCentralRadius(int centralRadius) {
        putInt(CENTRAL_RADIUS, centralRadius);
    }
}
