/*
 * Defines the schema of a ten-table SQLite store for members, their contacts, committee roles,
 * facilities and professional details, plus messages, events, event posters, sponsors and read
 * flags, and hands out one lazily built data-access object per table. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops and validates the tables, and whose onOpen turns on
 * foreign-key enforcement before the invalidation tracker and user callbacks run. The member
 * tables form a cascade tree rooted at tblMemberInfo, so deleting a member removes its dependent
 * rows. clearAllTables empties every table in one transaction, then checkpoints and compacts the
 * file.
 */
package bd.com.cslsoft.ncl.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import bd.com.cslsoft.ncl.db.dao.EventInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.EventInfoTblDao_Impl;
import bd.com.cslsoft.ncl.db.dao.EventPosterInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.EventPosterInfoTblDao_Impl;
import bd.com.cslsoft.ncl.db.dao.EventSponsorInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.EventSponsorInfoTblDao_Impl;
import bd.com.cslsoft.ncl.db.dao.MemberContactTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberContactTblDao_Impl;
import bd.com.cslsoft.ncl.db.dao.MemberEcFacilitiesTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberEcFacilitiesTblDao_Impl;
import bd.com.cslsoft.ncl.db.dao.MemberEcInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberEcInfoTblDao_Impl;
import bd.com.cslsoft.ncl.db.dao.MemberInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberInfoTblDao_Impl;
import bd.com.cslsoft.ncl.db.dao.MemberProfessionalInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberProfessionalInfoTblDao_Impl;
import bd.com.cslsoft.ncl.db.dao.MessageInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.MessageInfoTblDao_Impl;
import bd.com.cslsoft.ncl.db.dao.ReadUnreadEventTblDao;
import bd.com.cslsoft.ncl.db.dao.ReadUnreadEventTblDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class: the table set here, the invalidation tracker's table list and the
 * schema checks in validateMigration must all describe the same ten tables, or opening or
 * observing the database fails.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is filled on first request by its accessor below; volatile
   * makes a value written under the lock visible to threads that read it on the unlocked fast
   * path.
   */
  private volatile MemberInfoTblDao _memberInfoTblDao;

  private volatile MemberContactTblDao _memberContactTblDao;

  private volatile MemberEcInfoTblDao _memberEcInfoTblDao;

  private volatile MemberEcFacilitiesTblDao _memberEcFacilitiesTblDao;

  private volatile MemberProfessionalInfoTblDao _memberProfessionalInfoTblDao;

  private volatile MessageInfoTblDao _messageInfoTblDao;

  private volatile EventInfoTblDao _eventInfoTblDao;

  private volatile EventPosterInfoTblDao _eventPosterInfoTblDao;

  private volatile EventSponsorInfoTblDao _eventSponsorInfoTblDao;

  private volatile ReadUnreadEventTblDao _readUnreadEventTblDao;

  /**
   * Builds the SQLite open helper: the RoomOpenHelper callback decides on open whether to create,
   * migrate or validate the schema, and the factory from the configuration turns it into the
   * concrete helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version handed to the delegate; the two hash strings at the end of this
    // call are checked by RoomOpenHelper against the hash stored in room_master_table, and the
    // first must stay identical to the value inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Root table of the member tree; memberID is a caller-supplied key, not autoincrement, and
        // several count and flag columns are NOT NULL, so inserts must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblMemberInfo` (`memberID` INTEGER NOT NULL, `memberShipNo` TEXT, `clubBranchName` TEXT, `memberType` TEXT, `cellNo` TEXT, `memberStatus` TEXT, `fullName` TEXT, `gender` TEXT, `dateOfBirth` TEXT, `bloodGroup` TEXT, `joiningDate` TEXT, `dateofDeath` TEXT, `proposer` TEXT, `secondProposer` TEXT, `profession` TEXT, `specialistMember` TEXT, `workCompany` TEXT, `tempWorkParam` TEXT, `maritalStatus` TEXT, `anniversary` TEXT, `spouseName` TEXT, `spouseProfession` TEXT, `specialistSpouse` TEXT, `numberOfChildren` INTEGER NOT NULL, `tempHomeParam` TEXT, `memberPhotoName` TEXT, `memberPhotoLocation` TEXT, `spousePhotoName` TEXT, `spousePhotoLocation` TEXT, `presidentYear` TEXT, `son` INTEGER NOT NULL, `daughter` INTEGER NOT NULL, `homeFullAddress` TEXT, `workFullAddress` TEXT, `oldPhotoLocation` TEXT, `workAddress` TEXT, `homeAddress` TEXT, `createdDate` INTEGER, `isUpdateDetails` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, PRIMARY KEY(`memberID`))");
        // Deleting a member row removes its contact rows through ON DELETE CASCADE, but only on
        // connections where onOpen has set foreign_keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblMemberContacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pMemberID` INTEGER NOT NULL, `contactType` TEXT, `contactValue` TEXT, `makePublic` INTEGER NOT NULL, `createdDate` INTEGER, FOREIGN KEY(`pMemberID`) REFERENCES `tblMemberInfo`(`memberID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index statements lack IF NOT EXISTS, so createAllTables expects a database that does
        // not yet hold these objects.
        _db.execSQL("CREATE  INDEX `index_tblMemberContacts_pMemberID` ON `tblMemberContacts` (`pMemberID`)");
        // ecMemberID is itself the parent key for tblMemberEcFacilities, making this the middle
        // level of a two-step cascade from tblMemberInfo.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblMemberEcInfo` (`ecMemberID` INTEGER NOT NULL, `pMemberID` INTEGER NOT NULL, `ecID` INTEGER NOT NULL, `position` TEXT, `year` TEXT, `createdDate` INTEGER, PRIMARY KEY(`ecMemberID`), FOREIGN KEY(`pMemberID`) REFERENCES `tblMemberInfo`(`memberID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_tblMemberEcInfo_pMemberID` ON `tblMemberEcInfo` (`pMemberID`)");
        // Example cascade: deleting member 7 removes tblMemberEcInfo rows with pMemberID 7, and
        // each removed ecMemberID then removes the facility rows whose pEcMemberID equals it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblMemberEcFacilities` (`facilityID` INTEGER NOT NULL, `pEcMemberID` INTEGER NOT NULL, `facilityName` TEXT, `createdDate` INTEGER, PRIMARY KEY(`facilityID`), FOREIGN KEY(`pEcMemberID`) REFERENCES `tblMemberEcInfo`(`ecMemberID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_tblMemberEcFacilities_pEcMemberID` ON `tblMemberEcFacilities` (`pEcMemberID`)");
        // The child column here is named memberID, same as the parent key, unlike the pMemberID
        // naming used by the contact and committee tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblMemberProfessionalInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `memberID` INTEGER NOT NULL, `keyName` TEXT, `keyValue` TEXT, `seq` INTEGER NOT NULL, `createdDate` INTEGER, FOREIGN KEY(`memberID`) REFERENCES `tblMemberInfo`(`memberID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_tblMemberProfessionalInfo_memberID` ON `tblMemberProfessionalInfo` (`memberID`)");
        // Messages stand alone: no foreign keys or indices, keyed by a caller-supplied message_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblMessageInfo` (`message_id` INTEGER NOT NULL, `message_category` TEXT, `message_from` TEXT, `message` TEXT, `is_read_message` INTEGER NOT NULL, `is_active_message` INTEGER NOT NULL, `broadcast_date` TEXT, `message_date_long` INTEGER NOT NULL, `expire_date` INTEGER, `createdDate` INTEGER, PRIMARY KEY(`message_id`))");
        // Events carry both a text event_date and a numeric event_date_long; the numeric column is
        // NOT NULL while the text date columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblEventInfo` (`event_id` INTEGER NOT NULL, `club_branch_id` INTEGER NOT NULL, `event_type` TEXT, `details` TEXT, `is_repetitive` INTEGER NOT NULL, `is_sponsored` INTEGER NOT NULL, `event_date` TEXT, `event_date_long` INTEGER NOT NULL, `event_end_date` TEXT, `event_end_time` TEXT, `event_day` TEXT, `event_month` TEXT, `event_time` TEXT, `duration` INTEGER NOT NULL, `event_location` TEXT, `expire_date` TEXT, `is_read_event` INTEGER NOT NULL, `is_active_event` INTEGER NOT NULL, `createdDate` INTEGER, PRIMARY KEY(`event_id`))");
        // pEventId is stored without a foreign key, so poster rows are not removed by any cascade
        // when an event row is deleted; the same holds for sponsor rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblEventPosterInfo` (`eventPosterId` INTEGER NOT NULL, `pEventId` INTEGER NOT NULL, `posterTitle` TEXT, `posterFilePath` TEXT, `posterLocalFilePath` TEXT, PRIMARY KEY(`eventPosterId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblEventSponsorInfo` (`eventSponsorId` INTEGER NOT NULL, `pEventId` INTEGER NOT NULL, `sponsorName` TEXT, `sponsorLogoPath` TEXT, `sponsorLocalLogoPath` TEXT, PRIMARY KEY(`eventSponsorId`))");
        // Keeps per-event read and active flags in their own table keyed by event_id, with no link
        // enforced to tblEventInfo.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblReadUnreadEvent` (`event_id` INTEGER NOT NULL, `is_read_event` INTEGER NOT NULL, `is_active_event` INTEGER NOT NULL, `event_date_long` INTEGER NOT NULL, PRIMARY KEY(`event_id`))");
        // room_master_table holds the schema identity hash that RoomOpenHelper reads on later
        // opens to detect a schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row even if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e8d29dcaa11b00e8edecdd631ab109ec\")");
      }

      // Drops every table so the schema can be rebuilt from createAllTables; SQLite removes each
      // table's indices along with it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop order does not matter for correctness here, since each statement uses IF EXISTS.
        _db.execSQL("DROP TABLE IF EXISTS `tblMemberInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `tblMemberContacts`");
        _db.execSQL("DROP TABLE IF EXISTS `tblMemberEcInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `tblMemberEcFacilities`");
        _db.execSQL("DROP TABLE IF EXISTS `tblMemberProfessionalInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `tblMessageInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `tblEventInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `tblEventPosterInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `tblEventSponsorInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `tblReadUnreadEvent`");
      }

      // Runs after the tables are first created, forwarding to each registered database callback
      // in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when no callbacks were registered, so the loop is skipped rather
        // than failing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open of a connection, after any create or migration step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the base class before anything else, so later steps and the
        // callbacks can reach it.
        mDatabase = _db;
        // SQLite leaves foreign keys off per connection by default; without this the CASCADE
        // clauses in the schema would not remove child rows.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        // User onOpen callbacks run last, after enforcement and tracking are active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After a migration, rebuilds the expected shape of each table and compares it to what
      // TableInfo.read finds in the file, throwing on the first table that differs.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Map capacity equals the column count, 40 here; the keys are column names, so duplicate
        // names would silently collapse to one entry.
        final HashMap<String, TableInfo.Column> _columnsTblMemberInfo = new HashMap<String, TableInfo.Column>(40);
        // Column arguments are name, declared type, not-null flag and primary-key position;
        // memberID is NOT NULL and sits at key position 1, while every non-key column uses 0.
        _columnsTblMemberInfo.put("memberID", new TableInfo.Column("memberID", "INTEGER", true, 1));
        _columnsTblMemberInfo.put("memberShipNo", new TableInfo.Column("memberShipNo", "TEXT", false, 0));
        _columnsTblMemberInfo.put("clubBranchName", new TableInfo.Column("clubBranchName", "TEXT", false, 0));
        _columnsTblMemberInfo.put("memberType", new TableInfo.Column("memberType", "TEXT", false, 0));
        _columnsTblMemberInfo.put("cellNo", new TableInfo.Column("cellNo", "TEXT", false, 0));
        _columnsTblMemberInfo.put("memberStatus", new TableInfo.Column("memberStatus", "TEXT", false, 0));
        _columnsTblMemberInfo.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0));
        _columnsTblMemberInfo.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsTblMemberInfo.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0));
        _columnsTblMemberInfo.put("bloodGroup", new TableInfo.Column("bloodGroup", "TEXT", false, 0));
        _columnsTblMemberInfo.put("joiningDate", new TableInfo.Column("joiningDate", "TEXT", false, 0));
        _columnsTblMemberInfo.put("dateofDeath", new TableInfo.Column("dateofDeath", "TEXT", false, 0));
        _columnsTblMemberInfo.put("proposer", new TableInfo.Column("proposer", "TEXT", false, 0));
        _columnsTblMemberInfo.put("secondProposer", new TableInfo.Column("secondProposer", "TEXT", false, 0));
        _columnsTblMemberInfo.put("profession", new TableInfo.Column("profession", "TEXT", false, 0));
        _columnsTblMemberInfo.put("specialistMember", new TableInfo.Column("specialistMember", "TEXT", false, 0));
        _columnsTblMemberInfo.put("workCompany", new TableInfo.Column("workCompany", "TEXT", false, 0));
        _columnsTblMemberInfo.put("tempWorkParam", new TableInfo.Column("tempWorkParam", "TEXT", false, 0));
        _columnsTblMemberInfo.put("maritalStatus", new TableInfo.Column("maritalStatus", "TEXT", false, 0));
        _columnsTblMemberInfo.put("anniversary", new TableInfo.Column("anniversary", "TEXT", false, 0));
        _columnsTblMemberInfo.put("spouseName", new TableInfo.Column("spouseName", "TEXT", false, 0));
        _columnsTblMemberInfo.put("spouseProfession", new TableInfo.Column("spouseProfession", "TEXT", false, 0));
        _columnsTblMemberInfo.put("specialistSpouse", new TableInfo.Column("specialistSpouse", "TEXT", false, 0));
        _columnsTblMemberInfo.put("numberOfChildren", new TableInfo.Column("numberOfChildren", "INTEGER", true, 0));
        _columnsTblMemberInfo.put("tempHomeParam", new TableInfo.Column("tempHomeParam", "TEXT", false, 0));
        _columnsTblMemberInfo.put("memberPhotoName", new TableInfo.Column("memberPhotoName", "TEXT", false, 0));
        _columnsTblMemberInfo.put("memberPhotoLocation", new TableInfo.Column("memberPhotoLocation", "TEXT", false, 0));
        _columnsTblMemberInfo.put("spousePhotoName", new TableInfo.Column("spousePhotoName", "TEXT", false, 0));
        _columnsTblMemberInfo.put("spousePhotoLocation", new TableInfo.Column("spousePhotoLocation", "TEXT", false, 0));
        _columnsTblMemberInfo.put("presidentYear", new TableInfo.Column("presidentYear", "TEXT", false, 0));
        _columnsTblMemberInfo.put("son", new TableInfo.Column("son", "INTEGER", true, 0));
        _columnsTblMemberInfo.put("daughter", new TableInfo.Column("daughter", "INTEGER", true, 0));
        _columnsTblMemberInfo.put("homeFullAddress", new TableInfo.Column("homeFullAddress", "TEXT", false, 0));
        _columnsTblMemberInfo.put("workFullAddress", new TableInfo.Column("workFullAddress", "TEXT", false, 0));
        _columnsTblMemberInfo.put("oldPhotoLocation", new TableInfo.Column("oldPhotoLocation", "TEXT", false, 0));
        _columnsTblMemberInfo.put("workAddress", new TableInfo.Column("workAddress", "TEXT", false, 0));
        _columnsTblMemberInfo.put("homeAddress", new TableInfo.Column("homeAddress", "TEXT", false, 0));
        _columnsTblMemberInfo.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0));
        _columnsTblMemberInfo.put("isUpdateDetails", new TableInfo.Column("isUpdateDetails", "INTEGER", true, 0));
        _columnsTblMemberInfo.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0));
        // Empty sets mean the check also fails if a migration adds a foreign key or index to this
        // table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMemberInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMemberInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMemberInfo = new TableInfo("tblMemberInfo", _columnsTblMemberInfo, _foreignKeysTblMemberInfo, _indicesTblMemberInfo);
        // Reads the live column, foreign-key and index definitions of the named table from the
        // database.
        final TableInfo _existingTblMemberInfo = TableInfo.read(_db, "tblMemberInfo");
        // TableInfo equality covers name, columns, foreign keys and indices; on mismatch the
        // exception prints both shapes so the differing part can be found.
        if (! _infoTblMemberInfo.equals(_existingTblMemberInfo)) {
          throw new IllegalStateException("Migration didn't properly handle tblMemberInfo(bd.com.cslsoft.ncl.db.tables.MemberInfoTbl).\n"
                  + " Expected:\n" + _infoTblMemberInfo + "\n"
                  + " Found:\n" + _existingTblMemberInfo);
        }
        // Same pattern for contacts: six columns, with the autoincrement id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsTblMemberContacts = new HashMap<String, TableInfo.Column>(6);
        _columnsTblMemberContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblMemberContacts.put("pMemberID", new TableInfo.Column("pMemberID", "INTEGER", true, 0));
        _columnsTblMemberContacts.put("contactType", new TableInfo.Column("contactType", "TEXT", false, 0));
        _columnsTblMemberContacts.put("contactValue", new TableInfo.Column("contactValue", "TEXT", false, 0));
        _columnsTblMemberContacts.put("makePublic", new TableInfo.Column("makePublic", "INTEGER", true, 0));
        _columnsTblMemberContacts.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMemberContacts = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, on-delete action, on-update action, child
        // columns and parent columns, matching the CASCADE and NO ACTION clauses in the CREATE
        // statement.
        _foreignKeysTblMemberContacts.add(new TableInfo.ForeignKey("tblMemberInfo", "CASCADE", "NO ACTION",Arrays.asList("pMemberID"),Arrays.asList("memberID")));
        final HashSet<TableInfo.Index> _indicesTblMemberContacts = new HashSet<TableInfo.Index>(1);
        // The index is non-unique, so many contact rows may share one pMemberID.
        _indicesTblMemberContacts.add(new TableInfo.Index("index_tblMemberContacts_pMemberID", false, Arrays.asList("pMemberID")));
        final TableInfo _infoTblMemberContacts = new TableInfo("tblMemberContacts", _columnsTblMemberContacts, _foreignKeysTblMemberContacts, _indicesTblMemberContacts);
        final TableInfo _existingTblMemberContacts = TableInfo.read(_db, "tblMemberContacts");
        if (! _infoTblMemberContacts.equals(_existingTblMemberContacts)) {
          throw new IllegalStateException("Migration didn't properly handle tblMemberContacts(bd.com.cslsoft.ncl.db.tables.MemberContactTbl).\n"
                  + " Expected:\n" + _infoTblMemberContacts + "\n"
                  + " Found:\n" + _existingTblMemberContacts);
        }
        // Expected shape of the committee table, whose key ecMemberID is referenced by facilities.
        final HashMap<String, TableInfo.Column> _columnsTblMemberEcInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsTblMemberEcInfo.put("ecMemberID", new TableInfo.Column("ecMemberID", "INTEGER", true, 1));
        _columnsTblMemberEcInfo.put("pMemberID", new TableInfo.Column("pMemberID", "INTEGER", true, 0));
        _columnsTblMemberEcInfo.put("ecID", new TableInfo.Column("ecID", "INTEGER", true, 0));
        _columnsTblMemberEcInfo.put("position", new TableInfo.Column("position", "TEXT", false, 0));
        _columnsTblMemberEcInfo.put("year", new TableInfo.Column("year", "TEXT", false, 0));
        _columnsTblMemberEcInfo.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMemberEcInfo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTblMemberEcInfo.add(new TableInfo.ForeignKey("tblMemberInfo", "CASCADE", "NO ACTION",Arrays.asList("pMemberID"),Arrays.asList("memberID")));
        final HashSet<TableInfo.Index> _indicesTblMemberEcInfo = new HashSet<TableInfo.Index>(1);
        _indicesTblMemberEcInfo.add(new TableInfo.Index("index_tblMemberEcInfo_pMemberID", false, Arrays.asList("pMemberID")));
        final TableInfo _infoTblMemberEcInfo = new TableInfo("tblMemberEcInfo", _columnsTblMemberEcInfo, _foreignKeysTblMemberEcInfo, _indicesTblMemberEcInfo);
        final TableInfo _existingTblMemberEcInfo = TableInfo.read(_db, "tblMemberEcInfo");
        if (! _infoTblMemberEcInfo.equals(_existingTblMemberEcInfo)) {
          throw new IllegalStateException("Migration didn't properly handle tblMemberEcInfo(bd.com.cslsoft.ncl.db.tables.MemberEcInfoTbl).\n"
                  + " Expected:\n" + _infoTblMemberEcInfo + "\n"
                  + " Found:\n" + _existingTblMemberEcInfo);
        }
        // Facilities reference tblMemberEcInfo rather than tblMemberInfo, so this check asserts
        // the second level of the cascade tree.
        final HashMap<String, TableInfo.Column> _columnsTblMemberEcFacilities = new HashMap<String, TableInfo.Column>(4);
        _columnsTblMemberEcFacilities.put("facilityID", new TableInfo.Column("facilityID", "INTEGER", true, 1));
        _columnsTblMemberEcFacilities.put("pEcMemberID", new TableInfo.Column("pEcMemberID", "INTEGER", true, 0));
        _columnsTblMemberEcFacilities.put("facilityName", new TableInfo.Column("facilityName", "TEXT", false, 0));
        _columnsTblMemberEcFacilities.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMemberEcFacilities = new HashSet<TableInfo.ForeignKey>(1);
        // Child column pEcMemberID maps to parent column ecMemberID; swapping the two lists would
        // describe a different key and fail the comparison.
        _foreignKeysTblMemberEcFacilities.add(new TableInfo.ForeignKey("tblMemberEcInfo", "CASCADE", "NO ACTION",Arrays.asList("pEcMemberID"),Arrays.asList("ecMemberID")));
        final HashSet<TableInfo.Index> _indicesTblMemberEcFacilities = new HashSet<TableInfo.Index>(1);
        _indicesTblMemberEcFacilities.add(new TableInfo.Index("index_tblMemberEcFacilities_pEcMemberID", false, Arrays.asList("pEcMemberID")));
        final TableInfo _infoTblMemberEcFacilities = new TableInfo("tblMemberEcFacilities", _columnsTblMemberEcFacilities, _foreignKeysTblMemberEcFacilities, _indicesTblMemberEcFacilities);
        final TableInfo _existingTblMemberEcFacilities = TableInfo.read(_db, "tblMemberEcFacilities");
        if (! _infoTblMemberEcFacilities.equals(_existingTblMemberEcFacilities)) {
          throw new IllegalStateException("Migration didn't properly handle tblMemberEcFacilities(bd.com.cslsoft.ncl.db.tables.MemberEcFacilitiesTbl).\n"
                  + " Expected:\n" + _infoTblMemberEcFacilities + "\n"
                  + " Found:\n" + _existingTblMemberEcFacilities);
        }
        // Professional info rows are keyed by an autoincrement id and linked to a member through
        // memberID.
        final HashMap<String, TableInfo.Column> _columnsTblMemberProfessionalInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsTblMemberProfessionalInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblMemberProfessionalInfo.put("memberID", new TableInfo.Column("memberID", "INTEGER", true, 0));
        _columnsTblMemberProfessionalInfo.put("keyName", new TableInfo.Column("keyName", "TEXT", false, 0));
        _columnsTblMemberProfessionalInfo.put("keyValue", new TableInfo.Column("keyValue", "TEXT", false, 0));
        _columnsTblMemberProfessionalInfo.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0));
        _columnsTblMemberProfessionalInfo.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMemberProfessionalInfo = new HashSet<TableInfo.ForeignKey>(1);
        // Here both the child and parent column lists name memberID.
        _foreignKeysTblMemberProfessionalInfo.add(new TableInfo.ForeignKey("tblMemberInfo", "CASCADE", "NO ACTION",Arrays.asList("memberID"),Arrays.asList("memberID")));
        final HashSet<TableInfo.Index> _indicesTblMemberProfessionalInfo = new HashSet<TableInfo.Index>(1);
        _indicesTblMemberProfessionalInfo.add(new TableInfo.Index("index_tblMemberProfessionalInfo_memberID", false, Arrays.asList("memberID")));
        final TableInfo _infoTblMemberProfessionalInfo = new TableInfo("tblMemberProfessionalInfo", _columnsTblMemberProfessionalInfo, _foreignKeysTblMemberProfessionalInfo, _indicesTblMemberProfessionalInfo);
        final TableInfo _existingTblMemberProfessionalInfo = TableInfo.read(_db, "tblMemberProfessionalInfo");
        if (! _infoTblMemberProfessionalInfo.equals(_existingTblMemberProfessionalInfo)) {
          throw new IllegalStateException("Migration didn't properly handle tblMemberProfessionalInfo(bd.com.cslsoft.ncl.db.tables.MemberProfessionalInfoTbl).\n"
                  + " Expected:\n" + _infoTblMemberProfessionalInfo + "\n"
                  + " Found:\n" + _existingTblMemberProfessionalInfo);
        }
        // Messages: ten columns, no foreign keys or indices expected.
        final HashMap<String, TableInfo.Column> _columnsTblMessageInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsTblMessageInfo.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1));
        _columnsTblMessageInfo.put("message_category", new TableInfo.Column("message_category", "TEXT", false, 0));
        _columnsTblMessageInfo.put("message_from", new TableInfo.Column("message_from", "TEXT", false, 0));
        _columnsTblMessageInfo.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsTblMessageInfo.put("is_read_message", new TableInfo.Column("is_read_message", "INTEGER", true, 0));
        _columnsTblMessageInfo.put("is_active_message", new TableInfo.Column("is_active_message", "INTEGER", true, 0));
        _columnsTblMessageInfo.put("broadcast_date", new TableInfo.Column("broadcast_date", "TEXT", false, 0));
        _columnsTblMessageInfo.put("message_date_long", new TableInfo.Column("message_date_long", "INTEGER", true, 0));
        // expire_date is INTEGER here but TEXT in tblEventInfo, and each check expects its own
        // table's type.
        _columnsTblMessageInfo.put("expire_date", new TableInfo.Column("expire_date", "INTEGER", false, 0));
        _columnsTblMessageInfo.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblMessageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblMessageInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblMessageInfo = new TableInfo("tblMessageInfo", _columnsTblMessageInfo, _foreignKeysTblMessageInfo, _indicesTblMessageInfo);
        final TableInfo _existingTblMessageInfo = TableInfo.read(_db, "tblMessageInfo");
        if (! _infoTblMessageInfo.equals(_existingTblMessageInfo)) {
          throw new IllegalStateException("Migration didn't properly handle tblMessageInfo(bd.com.cslsoft.ncl.db.tables.MessageInfoTbl).\n"
                  + " Expected:\n" + _infoTblMessageInfo + "\n"
                  + " Found:\n" + _existingTblMessageInfo);
        }
        // Events: nineteen columns, with event_id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsTblEventInfo = new HashMap<String, TableInfo.Column>(19);
        _columnsTblEventInfo.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1));
        _columnsTblEventInfo.put("club_branch_id", new TableInfo.Column("club_branch_id", "INTEGER", true, 0));
        _columnsTblEventInfo.put("event_type", new TableInfo.Column("event_type", "TEXT", false, 0));
        _columnsTblEventInfo.put("details", new TableInfo.Column("details", "TEXT", false, 0));
        _columnsTblEventInfo.put("is_repetitive", new TableInfo.Column("is_repetitive", "INTEGER", true, 0));
        _columnsTblEventInfo.put("is_sponsored", new TableInfo.Column("is_sponsored", "INTEGER", true, 0));
        _columnsTblEventInfo.put("event_date", new TableInfo.Column("event_date", "TEXT", false, 0));
        _columnsTblEventInfo.put("event_date_long", new TableInfo.Column("event_date_long", "INTEGER", true, 0));
        _columnsTblEventInfo.put("event_end_date", new TableInfo.Column("event_end_date", "TEXT", false, 0));
        _columnsTblEventInfo.put("event_end_time", new TableInfo.Column("event_end_time", "TEXT", false, 0));
        _columnsTblEventInfo.put("event_day", new TableInfo.Column("event_day", "TEXT", false, 0));
        _columnsTblEventInfo.put("event_month", new TableInfo.Column("event_month", "TEXT", false, 0));
        _columnsTblEventInfo.put("event_time", new TableInfo.Column("event_time", "TEXT", false, 0));
        _columnsTblEventInfo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsTblEventInfo.put("event_location", new TableInfo.Column("event_location", "TEXT", false, 0));
        _columnsTblEventInfo.put("expire_date", new TableInfo.Column("expire_date", "TEXT", false, 0));
        _columnsTblEventInfo.put("is_read_event", new TableInfo.Column("is_read_event", "INTEGER", true, 0));
        _columnsTblEventInfo.put("is_active_event", new TableInfo.Column("is_active_event", "INTEGER", true, 0));
        _columnsTblEventInfo.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblEventInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblEventInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblEventInfo = new TableInfo("tblEventInfo", _columnsTblEventInfo, _foreignKeysTblEventInfo, _indicesTblEventInfo);
        final TableInfo _existingTblEventInfo = TableInfo.read(_db, "tblEventInfo");
        if (! _infoTblEventInfo.equals(_existingTblEventInfo)) {
          throw new IllegalStateException("Migration didn't properly handle tblEventInfo(bd.com.cslsoft.ncl.db.tables.EventInfoTbl).\n"
                  + " Expected:\n" + _infoTblEventInfo + "\n"
                  + " Found:\n" + _existingTblEventInfo);
        }
        // Posters: five columns and, matching the CREATE statement, no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsTblEventPosterInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsTblEventPosterInfo.put("eventPosterId", new TableInfo.Column("eventPosterId", "INTEGER", true, 1));
        _columnsTblEventPosterInfo.put("pEventId", new TableInfo.Column("pEventId", "INTEGER", true, 0));
        _columnsTblEventPosterInfo.put("posterTitle", new TableInfo.Column("posterTitle", "TEXT", false, 0));
        _columnsTblEventPosterInfo.put("posterFilePath", new TableInfo.Column("posterFilePath", "TEXT", false, 0));
        _columnsTblEventPosterInfo.put("posterLocalFilePath", new TableInfo.Column("posterLocalFilePath", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblEventPosterInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblEventPosterInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblEventPosterInfo = new TableInfo("tblEventPosterInfo", _columnsTblEventPosterInfo, _foreignKeysTblEventPosterInfo, _indicesTblEventPosterInfo);
        final TableInfo _existingTblEventPosterInfo = TableInfo.read(_db, "tblEventPosterInfo");
        if (! _infoTblEventPosterInfo.equals(_existingTblEventPosterInfo)) {
          throw new IllegalStateException("Migration didn't properly handle tblEventPosterInfo(bd.com.cslsoft.ncl.db.tables.EventPosterInfoTbl).\n"
                  + " Expected:\n" + _infoTblEventPosterInfo + "\n"
                  + " Found:\n" + _existingTblEventPosterInfo);
        }
        // Sponsors mirror the poster table's shape: a key, the parent event id and text path
        // columns.
        final HashMap<String, TableInfo.Column> _columnsTblEventSponsorInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsTblEventSponsorInfo.put("eventSponsorId", new TableInfo.Column("eventSponsorId", "INTEGER", true, 1));
        _columnsTblEventSponsorInfo.put("pEventId", new TableInfo.Column("pEventId", "INTEGER", true, 0));
        _columnsTblEventSponsorInfo.put("sponsorName", new TableInfo.Column("sponsorName", "TEXT", false, 0));
        _columnsTblEventSponsorInfo.put("sponsorLogoPath", new TableInfo.Column("sponsorLogoPath", "TEXT", false, 0));
        _columnsTblEventSponsorInfo.put("sponsorLocalLogoPath", new TableInfo.Column("sponsorLocalLogoPath", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblEventSponsorInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblEventSponsorInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblEventSponsorInfo = new TableInfo("tblEventSponsorInfo", _columnsTblEventSponsorInfo, _foreignKeysTblEventSponsorInfo, _indicesTblEventSponsorInfo);
        final TableInfo _existingTblEventSponsorInfo = TableInfo.read(_db, "tblEventSponsorInfo");
        if (! _infoTblEventSponsorInfo.equals(_existingTblEventSponsorInfo)) {
          throw new IllegalStateException("Migration didn't properly handle tblEventSponsorInfo(bd.com.cslsoft.ncl.db.tables.EventSponsorInfoTbl).\n"
                  + " Expected:\n" + _infoTblEventSponsorInfo + "\n"
                  + " Found:\n" + _existingTblEventSponsorInfo);
        }
        // The read-flag table is checked last; a mismatch anywhere above throws before this point
        // is reached.
        final HashMap<String, TableInfo.Column> _columnsTblReadUnreadEvent = new HashMap<String, TableInfo.Column>(4);
        _columnsTblReadUnreadEvent.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 1));
        _columnsTblReadUnreadEvent.put("is_read_event", new TableInfo.Column("is_read_event", "INTEGER", true, 0));
        _columnsTblReadUnreadEvent.put("is_active_event", new TableInfo.Column("is_active_event", "INTEGER", true, 0));
        _columnsTblReadUnreadEvent.put("event_date_long", new TableInfo.Column("event_date_long", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblReadUnreadEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblReadUnreadEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblReadUnreadEvent = new TableInfo("tblReadUnreadEvent", _columnsTblReadUnreadEvent, _foreignKeysTblReadUnreadEvent, _indicesTblReadUnreadEvent);
        final TableInfo _existingTblReadUnreadEvent = TableInfo.read(_db, "tblReadUnreadEvent");
        if (! _infoTblReadUnreadEvent.equals(_existingTblReadUnreadEvent)) {
          throw new IllegalStateException("Migration didn't properly handle tblReadUnreadEvent(bd.com.cslsoft.ncl.db.tables.ReadUnreadEventTbl).\n"
                  + " Expected:\n" + _infoTblReadUnreadEvent + "\n"
                  + " Found:\n" + _existingTblReadUnreadEvent);
        }
      }
    }, "e8d29dcaa11b00e8edecdd631ab109ec", "bd2764603427b0dbe561c372d5b880ca");
    // Passes the database name from the configuration and the callback built above to the helper
    // configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the concrete SQLite helper type is chosen by
    // whoever built the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Observers of data changes are keyed by these table names, so the list must name the same
   * tables that createAllTables builds.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "tblMemberInfo","tblMemberContacts","tblMemberEcInfo","tblMemberEcFacilities","tblMemberProfessionalInfo","tblMessageInfo","tblEventInfo","tblEventPosterInfo","tblEventSponsorInfo","tblReadUnreadEvent");
  }

  /**
   * Deletes every row from every table in one transaction, then checkpoints the log and compacts
   * the file.
   */
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, since the deletes, checkpoint and VACUUM block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Chooses how to keep foreign-key checks from failing mid-clear: on API 21 and above checks
    // are deferred to commit, on API 19 for example they are switched off entirely.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All deletes share one transaction, so a failure partway leaves every table as it was.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferral postpones constraint checks until commit, by which time all tables are empty
        // and no reference can dangle.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Parent rows are deleted first; each table is still emptied explicitly because cascades do
      // not run when foreign_keys is off.
      _db.execSQL("DELETE FROM `tblMemberInfo`");
      _db.execSQL("DELETE FROM `tblMemberContacts`");
      _db.execSQL("DELETE FROM `tblMemberEcInfo`");
      _db.execSQL("DELETE FROM `tblMemberEcFacilities`");
      _db.execSQL("DELETE FROM `tblMemberProfessionalInfo`");
      _db.execSQL("DELETE FROM `tblMessageInfo`");
      _db.execSQL("DELETE FROM `tblEventInfo`");
      _db.execSQL("DELETE FROM `tblEventPosterInfo`");
      _db.execSQL("DELETE FROM `tblEventSponsorInfo`");
      _db.execSQL("DELETE FROM `tblReadUnreadEvent`");
      // Without this mark, endTransaction in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete threw, so the transaction is never left open.
      super.endTransaction();
      // Restores enforcement on the older-API path, so later operations keep cascading and
      // checking keys.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full checkpoint of the write-ahead log; the returned cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped if the caller had already
      // opened an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the member-table DAO, creating it on first call and reusing the same instance
   * afterwards.
   */
  @Override
  public MemberInfoTblDao memberInfoTblDao() {
    // Fast path without locking once the instance exists.
    if (_memberInfoTblDao != null) {
      return _memberInfoTblDao;
    } else {
      // Locks on the database object; the null re-check inside means a thread that waited here
      // reuses the instance built by the thread that held the lock, rather than building another.
      synchronized(this) {
        if(_memberInfoTblDao == null) {
          _memberInfoTblDao = new MemberInfoTblDao_Impl(this);
        }
        return _memberInfoTblDao;
      }
    }
  }

  /**
   * Lazily creates and caches the contacts DAO with the same locked re-check as memberInfoTblDao.
   */
  @Override
  public MemberContactTblDao memberContactTblDao() {
    if (_memberContactTblDao != null) {
      return _memberContactTblDao;
    } else {
      synchronized(this) {
        if(_memberContactTblDao == null) {
          _memberContactTblDao = new MemberContactTblDao_Impl(this);
        }
        return _memberContactTblDao;
      }
    }
  }

  /**
   * Lazily creates and caches the committee-info DAO, one instance per database object.
   */
  @Override
  public MemberEcInfoTblDao memberEcInfoTblDao() {
    if (_memberEcInfoTblDao != null) {
      return _memberEcInfoTblDao;
    } else {
      synchronized(this) {
        if(_memberEcInfoTblDao == null) {
          _memberEcInfoTblDao = new MemberEcInfoTblDao_Impl(this);
        }
        return _memberEcInfoTblDao;
      }
    }
  }

  /**
   * Lazily creates and caches the facilities DAO with the same locked re-check.
   */
  @Override
  public MemberEcFacilitiesTblDao memberEcFacilitiesTblDao() {
    if (_memberEcFacilitiesTblDao != null) {
      return _memberEcFacilitiesTblDao;
    } else {
      synchronized(this) {
        if(_memberEcFacilitiesTblDao == null) {
          _memberEcFacilitiesTblDao = new MemberEcFacilitiesTblDao_Impl(this);
        }
        return _memberEcFacilitiesTblDao;
      }
    }
  }

  /**
   * Lazily creates and caches the professional-info DAO with the same locked re-check.
   */
  @Override
  public MemberProfessionalInfoTblDao memberProfessionalInfoTblDao() {
    if (_memberProfessionalInfoTblDao != null) {
      return _memberProfessionalInfoTblDao;
    } else {
      synchronized(this) {
        if(_memberProfessionalInfoTblDao == null) {
          _memberProfessionalInfoTblDao = new MemberProfessionalInfoTblDao_Impl(this);
        }
        return _memberProfessionalInfoTblDao;
      }
    }
  }

  /**
   * Lazily creates and caches the message DAO with the same locked re-check.
   */
  @Override
  public MessageInfoTblDao messageInfoTblDao() {
    if (_messageInfoTblDao != null) {
      return _messageInfoTblDao;
    } else {
      synchronized(this) {
        if(_messageInfoTblDao == null) {
          _messageInfoTblDao = new MessageInfoTblDao_Impl(this);
        }
        return _messageInfoTblDao;
      }
    }
  }

  /**
   * Lazily creates and caches the event DAO with the same locked re-check.
   */
  @Override
  public EventInfoTblDao eventInfoTblDao() {
    if (_eventInfoTblDao != null) {
      return _eventInfoTblDao;
    } else {
      synchronized(this) {
        if(_eventInfoTblDao == null) {
          _eventInfoTblDao = new EventInfoTblDao_Impl(this);
        }
        return _eventInfoTblDao;
      }
    }
  }

  /**
   * Lazily creates and caches the event poster DAO with the same locked re-check.
   */
  @Override
  public EventPosterInfoTblDao eventPosterInfoTblDao() {
    if (_eventPosterInfoTblDao != null) {
      return _eventPosterInfoTblDao;
    } else {
      synchronized(this) {
        if(_eventPosterInfoTblDao == null) {
          _eventPosterInfoTblDao = new EventPosterInfoTblDao_Impl(this);
        }
        return _eventPosterInfoTblDao;
      }
    }
  }

  /**
   * Lazily creates and caches the event sponsor DAO with the same locked re-check.
   */
  @Override
  public EventSponsorInfoTblDao eventSponsorInfoTblDao() {
    if (_eventSponsorInfoTblDao != null) {
      return _eventSponsorInfoTblDao;
    } else {
      synchronized(this) {
        if(_eventSponsorInfoTblDao == null) {
          _eventSponsorInfoTblDao = new EventSponsorInfoTblDao_Impl(this);
        }
        return _eventSponsorInfoTblDao;
      }
    }
  }

  /**
   * Lazily creates and caches the read-flag DAO; all ten accessors lock on the same object, so
   * first calls on different DAOs wait on one another.
   */
  @Override
  public ReadUnreadEventTblDao readUnreadEventTblDao() {
    if (_readUnreadEventTblDao != null) {
      return _readUnreadEventTblDao;
    } else {
      synchronized(this) {
        if(_readUnreadEventTblDao == null) {
          _readUnreadEventTblDao = new ReadUnreadEventTblDao_Impl(this);
        }
        return _readUnreadEventTblDao;
      }
    }
  }
}
