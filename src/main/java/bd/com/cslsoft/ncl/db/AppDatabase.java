/*
 * Declares the Room database that holds ten entity tables and exposes one DAO accessor per table,
 * which Room implements in generated code. getDatabase lazily builds a single process-wide
 * instance named and versioned by DBConfig, and every caller shares that instance. DateConverter
 * is registered so that Date fields are stored as epoch-millisecond numbers.
 */
package bd.com.cslsoft.ncl.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import bd.com.cslsoft.ncl.db.dao.EventInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.EventPosterInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.EventSponsorInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberContactTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberEcFacilitiesTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberEcInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberProfessionalInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.MessageInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.ReadUnreadEventTblDao;
import bd.com.cslsoft.ncl.db.tables.EventInfoTbl;
import bd.com.cslsoft.ncl.db.tables.EventPosterInfoTbl;
import bd.com.cslsoft.ncl.db.tables.EventSponsorInfoTbl;
import bd.com.cslsoft.ncl.db.tables.MemberContactTbl;
import bd.com.cslsoft.ncl.db.tables.MemberEcFacilitiesTbl;
import bd.com.cslsoft.ncl.db.tables.MemberEcInfoTbl;
import bd.com.cslsoft.ncl.db.tables.MemberInfoTbl;
import bd.com.cslsoft.ncl.db.tables.MemberProfessionalInfoTbl;
import bd.com.cslsoft.ncl.db.tables.MessageInfoTbl;
import bd.com.cslsoft.ncl.db.tables.ReadUnreadEventTbl;

@Database(entities = {
        MessageInfoTbl.class,
        ReadUnreadEventTbl.class,
        EventInfoTbl.class,
        MemberEcInfoTbl.class,
        MemberInfoTbl.class,
        MemberEcFacilitiesTbl.class,
        MemberProfessionalInfoTbl.class,
        EventPosterInfoTbl.class,
        EventSponsorInfoTbl.class,
        MemberContactTbl.class}, version = DBConfig.DB_VERSION, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    // volatile makes the fully built instance visible to other threads after the locked
    // assignment, which the unlocked first check relies on.
    private static volatile AppDatabase INSTANCE;

    // Double-checked locking: the outer check skips the lock once the database is built, and the
    // inner check stops a second build when two threads pass the first check together.
    public static AppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {

            synchronized (AppDatabase.class) {

                if (INSTANCE == null) {

                    // The application context is used so the singleton does not keep the caller's
                    // activity alive. allowMainThreadQueries lets DAO calls run on the UI thread.
                    // fallbackToDestructiveMigration makes Room drop and recreate the tables,
                    // losing stored rows, when DB_VERSION changes and no migration is supplied.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, DBConfig.DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract MessageInfoTblDao messageInfoTblDao();

    public abstract ReadUnreadEventTblDao readUnreadEventTblDao();

    public abstract EventInfoTblDao eventInfoTblDao();

    public abstract MemberEcInfoTblDao memberEcInfoTblDao();

    public abstract MemberEcFacilitiesTblDao memberEcFacilitiesTblDao();

    public abstract MemberInfoTblDao memberInfoTblDao();

    public abstract MemberProfessionalInfoTblDao memberProfessionalInfoTblDao();

    public abstract EventSponsorInfoTblDao eventSponsorInfoTblDao();

    public abstract EventPosterInfoTblDao eventPosterInfoTblDao();

    public abstract MemberContactTblDao memberContactTblDao();
}
