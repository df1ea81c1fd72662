/*
 * Holds string keys for passing values between screens. They are assigned once in the static
 * initializer when the class loads. Because the fields are not final, any code can reassign them.
 */
package bd.com.cslsoft.ncl.utility;

public class ExtraKey {
    public static String CLUB_OBJ_KEY;
    public static String DOC_OBJ_KEY;
    public static String EVENT_OBJ_KEY;
    public static String FACILITY_ID;
    public static String FACILITY_NAME;
    public static String MEMBER_ID;
    public static String MEMBER_NAME;
    public static String SIGN_IN;
    public static String SEARCH_KEY;

    static {
        CLUB_OBJ_KEY = "club_obj";
        DOC_OBJ_KEY = "doc_obj";
        EVENT_OBJ_KEY = "event_obj";
        MEMBER_ID = "member_id";
        MEMBER_NAME = "member_name";
        SIGN_IN = "sign_in";
        SEARCH_KEY = "search_key";
        FACILITY_ID = "facility_id";
        FACILITY_NAME = "facility_name";
    }
}
