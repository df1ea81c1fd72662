/*
 * Holds a GCM sender id and API key as shared constants.
 */
package bd.com.cslsoft.ncl.gcm;

public class GCMServiceStaticValue {
    public static final String SENDID = "YOUR_SENDER_ID";
    public static final String APIKEY = "YOUR_API_KEY";
}
