/*
 * String constants naming the app's database tables, each with a tbl prefix.
 */
package bd.com.cslsoft.ncl.db;

public class TableNames {

    /**
     * The banner DAOs in this package do not use these constants; they name their tables
     * banner_child and banner_master directly, so renaming a table here does not affect them.
     */
    public static final String MESSAGE_INFO_TABLE = "tblMessageInfo";
    public static final String READ_UNREAD_MESSAGE_TABLE = "tblReadUnreadMessage";
    public static final String EVENT_INFO_TABLE = "tblEventInfo";
    public static final String MEMBER_EC_INFO_TABLE = "tblMemberEcInfo";
    public static final String READ_UNREAD_EVENT_TABLE = "tblReadUnreadEvent";
    public static final String MEMBER_INFO_TABLE = "tblMemberInfo";
    public static final String MEMBER_EC_FACILITIES_TABLE = "tblMemberEcFacilities";
    public static final String MEMBER_PROFESSIONAL_INFO_TABLE = "tblMemberProfessionalInfo";
    public static final String MEMBER_EDUCATIONAL_INFO_TABLE = "tblMemberEducationalInfo";
    public static final String EVENT_POSTER_INFO_TABLE = "tblEventPosterInfo";
    public static final String EVENT_SPONSOR_INFO_TABLE = "tblEventSponsorInfo";
    public static final String MEMBER_CONTACTS_TABLE = "tblMemberContacts";
}
