/*
 * Room type converters that map Date to epoch milliseconds and back, passing null through
 * unchanged in both directions.
 */
package bd.com.cslsoft.ncl.db;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

public class DateConverter {

    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
