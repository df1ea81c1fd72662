package bd.com.cslsoft.ncl.utility;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks Bangladeshi mobile numbers: 01[3-9] and eight more digits, optionally after 88 or +88,
 * with spaces, dashes and brackets ignored.
 */
public class ValidateCellNumber {

    private static final Pattern CELL = Pattern.compile("(?:\\+?88)?(01[3-9]\\d{8})");

    /**
     * Returns the number as +8801XXXXXXXXX, or null when it is not a mobile number.
     */
    public static String validCellNumber(String number) {
        if (number == null) {
            return null;
        }
        Matcher matcher = CELL.matcher(number.replaceAll("[\\s()\\-]", ""));
        return matcher.matches() ? "+88" + matcher.group(1) : null;
    }
}
