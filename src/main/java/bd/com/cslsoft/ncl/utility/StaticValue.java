package bd.com.cslsoft.ncl.utility;

/**
 * Constants shared by the screens: date-view types, contact types sent by the server, list
 * actions and the server message that marks a rejected session token.
 */
public class StaticValue {

    // Date-view types for DateUtilities.getFromTime / getToTime.
    public static final int WEEK = 1;
    public static final int MONTH = 2;
    public static final int YEAR = 3;

    // Contact types, as the server names them in a member's contact list.
    public static final String RESIDENCE = "Residence";
    public static final String OFFICE = "Office";
    public static final String CELL = "Cell";
    public static final String FAX = "Fax";
    public static final String EMAIL = "Email";

    public static final String DELETE = "Delete";

    public static final String INTERNET_UNAVAILABLE = "Internet Unavailable";

    // Server message of a failed call whose session token is no longer valid.
    public static final String TOKEN_MISMATCH = "Token Mismatch";
}
