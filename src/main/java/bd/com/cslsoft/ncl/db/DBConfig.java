/*
 * Name and schema version for the Room database that AppDatabase builds.
 */
package bd.com.cslsoft.ncl.db;

public class DBConfig {

    public static final String DB_NAME = "NCL";
    public static final int DB_VERSION = 2;

}
