/*
 * Caches club events with their sponsors, posters and read flags in a local SQLite database
 * through Android's SQLiteDatabase API. open() must run before any other call, because every
 * method uses the database handle that it sets. Each insert* method is an upsert: it queries by
 * key, then updates the existing row or inserts a new one, and insertEventInfo also seeds a
 * read_unread_event row. Dates are stored as yyyy-MM-dd so that string comparisons order them by
 * date, and getAllEvents and getEventsInDateRange convert them back to dd-MM-yyyy and attach each
 * event's sponsor and poster lists.
 */
package bd.com.cslsoft.ncl.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bd.com.cslsoft.ncl.db.helper.DBHealper;
import bd.com.cslsoft.ncl.model.EventInfo;
import bd.com.cslsoft.ncl.utility.DateUtilities;

import java.util.ArrayList;
import java.util.List;

public class EventInfoTableDAO {
    /**
     * Source of the database handle; open() asks it for a writable database.
     */
    private DBHealper dbHealper;
    /**
     * Null until open() runs, so calling any query or write method before open() throws
     * NullPointerException.
     */
    private SQLiteDatabase database;

    public EventInfoTableDAO(Context context) {
        dbHealper = new DBHealper(context);
    }

    public void open() {
        database = dbHealper.getWritableDatabase();
    }

    public void close() {
        // Closes the handle obtained in open(); open() must be called again before further use.
        database.close();
    }

//------------    INSERT EVENT INFO   -----------------

    public long insertEventInfo(EventInfo eventInfo) {
        // Upsert keyed on event_id, and the return value means different things on each path. The
        // update path returns the number of rows changed, while the insert path returns the new
        // row id, or -1 on failure.
        long rowId = 0;
        Cursor cursor = database.query("event_info", null, "event_id" + "=?", new String[]{String.valueOf(eventInfo.getEventID())}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            rowId = update(eventInfo);
        } else {
            cursor.close();
            rowId = insert(eventInfo);
        }

        // Runs on both paths so every cached event gets a read-state row. insertUnreadEvent leaves
        // an existing row alone, so a read flag already set survives when the same event is saved
        // again.
        insertUnreadEvent(eventInfo);
        return rowId;
    }

    /**
     * Adds a read_unread_event row only when none exists for the event. It returns 0 when a row
     * already exists, otherwise the insert result. updateReadFlage, isReadEvent and
     * countNoOfUnReadEvent work on this table, not on the is_read_event column of event_info.
     */
    public long insertUnreadEvent(EventInfo eventInfo) {
        long rowId = 0;

        Cursor cursor = database.query("read_unread_event", null, "event_id" + "=?", new String[]{String.valueOf(eventInfo.getEventID())}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();

        } else {
            cursor.close();
            ContentValues values = new ContentValues();

            values.put("event_id", eventInfo.getEventID());
            // Booleans go in as SQLite 1/0 integers, which countNoOfUnReadEvent and isReadEvent
            // query with the arguments "0" and "1".
            values.put("is_read_event", eventInfo.isReadEvent());
            values.put("is_active_event", eventInfo.isActiveEvent());

            rowId = database.insert("read_unread_event", null, values);
        }
        return rowId;
    }

    /**
     * Builds the full row from eventInfo and inserts it. The incoming dd-MM-yyyy dates are
     * rewritten to yyyy-MM-dd first.
     */
    private long insert(EventInfo eventInfo) {

        String eventDate ="";
        String eventEndDate ="";

        // A null date is stored as an empty string rather than being passed to the formatter.
        if(eventInfo.getEventDate()!=null){
            // Year-first order makes plain string comparison follow date order, as
            // deletePastEvent's < and the BETWEEN range queries need. In dd-MM-yyyy form, day 02
            // of a later year would sort before day 15 of an earlier one.
            eventDate = DateUtilities.getDesiredDateFormat(eventInfo.getEventDate(), "dd-MM-yyyy","yyyy-MM-dd");
        }

        if(eventInfo.getEventEndDate()!=null)
        {
            eventEndDate=DateUtilities.getDesiredDateFormat(eventInfo.getEventEndDate(), "dd-MM-yyyy", "yyyy-MM-dd");
        }

        ContentValues values = new ContentValues();

        values.put("event_id", eventInfo.getEventID());
        values.put("club_branch_id", eventInfo.getClubBranchID());
        values.put("event_type", eventInfo.getEventType());
        values.put("details", eventInfo.getDetails());
        values.put("is_repetitive", eventInfo.isRepetitive());
        values.put("is_sponsored", eventInfo.isSponsored());
        values.put("event_date", eventDate);
        values.put("event_end_date", eventEndDate);
        values.put("event_end_time", eventInfo.getEventEndTime());
        values.put("event_day", eventInfo.getEventDay());
        values.put("event_month", eventInfo.getEventMonth());
        values.put("event_time", eventInfo.getEventTime());
        values.put("duration", eventInfo.getDuration());
        values.put("event_location", eventInfo.getEventLocation());
        // expire_date is stored exactly as given, without the reformatting applied to event_date
        // and event_end_date.
        values.put("expire_date", eventInfo.getExpireDate());
        values.put("is_read_event", eventInfo.isReadEvent());
        values.put("is_active_event", eventInfo.isActiveEvent());

        // SQLiteDatabase.insert returns the new row id, or -1 if the insert is rejected.
        long rowId = database.insert("event_info", null, values);

        return rowId;
    }

    /**
     * Writes the same column set as insert over the row matched by event_id. Both methods must
     * list the same columns for a re-saved event to look like a fresh one.
     */
    private long update(EventInfo eventInfo) {
        ContentValues values = new ContentValues();
        String[] whereAlgs = {String.valueOf(eventInfo.getEventID())};

        String eventDate ="";
        String eventEndDate ="";

        if (eventInfo.getEventDate() != null) {
            eventDate = DateUtilities.getDesiredDateFormat(eventInfo.getEventDate(), "dd-MM-yyyy", "yyyy-MM-dd");
        }
        if (eventInfo.getEventEndDate() != null) {

            eventEndDate=DateUtilities.getDesiredDateFormat(eventInfo.getEventEndDate(), "dd-MM-yyyy", "yyyy-MM-dd");
        }

        values.put("event_id", eventInfo.getEventID());
        values.put("club_branch_id", eventInfo.getClubBranchID());
        values.put("event_type", eventInfo.getEventType());
        values.put("details", eventInfo.getDetails());
        values.put("is_repetitive", eventInfo.isRepetitive());
        values.put("is_sponsored", eventInfo.isSponsored());
        values.put("event_date", eventDate);
        values.put("event_end_date", eventEndDate);
        values.put("event_end_time", eventInfo.getEventEndTime());
        values.put("event_day", eventInfo.getEventDay());
        values.put("event_month", eventInfo.getEventMonth());
        values.put("event_time", eventInfo.getEventTime());
        values.put("duration", eventInfo.getDuration());
        values.put("event_location", eventInfo.getEventLocation());
        values.put("expire_date", eventInfo.getExpireDate());
        values.put("is_read_event", eventInfo.isReadEvent());
        values.put("is_active_event", eventInfo.isActiveEvent());

        // Returns the number of rows changed, not a row id.
        long rowID = database.update("event_info", values, "event_id" + "=?", whereAlgs);
        return rowID;
    }


//------------------ EVENT SPONSOR ------------------------------------

    public long insertEventSponsorInfo(EventInfo eventInfo) {
        long rowId = 0;

        // Sponsors are upserted by sponsor_id alone. Because the update also writes event_id,
        // saving a known sponsor_id under another event moves that sponsor row to the latest
        // event.
        Cursor cursor = database.query("sponsor_info", null, "sponsor_id" + "=?", new String[]{String.valueOf(eventInfo.getSponsorID())}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            rowId = updateEventSponsor(eventInfo);
        } else {
            cursor.close();
            rowId = insertEventSponsor(eventInfo);
        }
        return rowId;
    }

    /**
     * The stored event_id lets getSponsorsByEventID find this row and lets deletePastEvent remove
     * it with its event.
     */
    private long insertEventSponsor(EventInfo eventInfo) {

        ContentValues values = new ContentValues();
        values.put("sponsor_id", eventInfo.getSponsorID());
        values.put("event_id", eventInfo.getEventID());
        values.put("sponsor_name", eventInfo.getSponsorName());
        values.put("sponsor_logo_link", eventInfo.getSponsorLogoLocation());
        values.put("sponsor_logo_binary", eventInfo.getSponsorLogoBinaryData());
        values.put("expire_date", eventInfo.getExpireDate());

        long rowId = database.insert("sponsor_info", null, values);

        return rowId;
    }

    private long updateEventSponsor(EventInfo eventInfo) {
        ContentValues values = new ContentValues();
        String[] whereAlgs = {String.valueOf(eventInfo.getSponsorID())};

        values.put("sponsor_id", eventInfo.getSponsorID());
        values.put("event_id", eventInfo.getEventID());
        values.put("sponsor_name", eventInfo.getSponsorName());
        values.put("sponsor_logo_link", eventInfo.getSponsorLogoLocation());
        values.put("sponsor_logo_binary", eventInfo.getSponsorLogoBinaryData());
        values.put("expire_date", eventInfo.getExpireDate());

        // Returns the number of rows matched by sponsor_id and changed.
        long rowID = database.update("sponsor_info", values, "sponsor_id" + "=?", whereAlgs);
        return rowID;
    }

//-------------------- EVENT POSTER ----------------------------------

    public long insertEventPosterInfo(EventInfo eventInfo) {
        long rowId = 0;

        // Posters follow the same upsert pattern keyed on poster_id, and an update likewise
        // rewrites event_id.
        Cursor cursor = database.query("event_poster", null, "poster_id" + "=?", new String[]{String.valueOf(eventInfo.getPosterID())}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            rowId = updateEventPoster(eventInfo);
        } else {
            cursor.close();
            rowId = insertEventPoster(eventInfo);
        }
        return rowId;
    }

    private long insertEventPoster(EventInfo eventInfo) {

        ContentValues values = new ContentValues();
        values.put("poster_id", eventInfo.getPosterID());
        values.put("event_id", eventInfo.getEventID());
        values.put("poster_title", eventInfo.getPosterTitle());
        // Column names differ from the getters: the file path goes to poster_link and the binary
        // data to poster_binary. cursorToEventObjecForPoster maps them back the same way.
        values.put("poster_link", eventInfo.getPosterFilePath());
        values.put("poster_binary", eventInfo.getPosterBinaryData());

        long rowId = database.insert("event_poster", null, values);

        return rowId;
    }

    private long updateEventPoster(EventInfo eventInfo) {
        ContentValues values = new ContentValues();
        String[] whereAlgs = {String.valueOf(eventInfo.getPosterID())};

        values.put("poster_id", eventInfo.getPosterID());
        values.put("event_id", eventInfo.getEventID());
        values.put("poster_title", eventInfo.getPosterTitle());
        values.put("poster_link", eventInfo.getPosterFilePath());
        values.put("poster_binary", eventInfo.getPosterBinaryData());

        // Returns the number of rows matched by poster_id and changed.
        long rowID = database.update("event_poster", values, "poster_id" + "=?", whereAlgs);
        return rowID;
    }


    //------------------------------        count no Unread event     -----------------------


    public int countNoOfUnReadEvent() {
        // Counts read_unread_event rows whose is_read_event matches "0". The count comes from this
        // table alone, so event dates and the contents of event_info do not affect it.
        String Algs [ ] = {"0"};
        Cursor cursor = database.query("read_unread_event", null, "is_read_event" + "=?", Algs, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Sets one event's read flag and returns the number of rows changed. That is 0 when the event
     * never went through insertEventInfo, since no row is created here.
     */
    public long updateReadFlage(int eventId,boolean status)
    {
        ContentValues values = new ContentValues();
        String[] whereAlgs = {String.valueOf(eventId)};

        values.put("is_read_event", status);

        long rowID = database.update("read_unread_event", values, "event_id" + "=?", whereAlgs);
        return rowID;
    }

    //------------    Delete Past Event by Date   -----------------

    public long deletePastEvent(String currentdate) {
        // currentdate must be yyyy-MM-dd, so the string comparison against stored event_date
        // follows date order.
        long rowId = 0;

        // Only event_id is selected, which is enough to find each old event's posters and
        // sponsors.
        String[] selection = {"event_id"};
        Cursor cursor = database.query("event_info", selection, "event_date" + "<?", new String[]{currentdate}, null, null, null);

        // The child rows are removed per event id first. The event_info delete below reuses the
        // same < filter, so both steps cover the same events, and read_unread_event rows are left
        // in place.
        if (cursor.moveToFirst()) {
            do {
                int eventId = cursor.getInt(cursor.getColumnIndex("event_id"));
                //delte related Event Poster
                database.delete("event_poster", "event_id" + "=?", new String[]{String.valueOf(eventId)});
                //delete Related sponsor
                database.delete("sponsor_info", "event_id" + "=?", new String[]{String.valueOf(eventId)});

            } while (cursor.moveToNext());
        }

        //Delte Past event
        database.delete("event_info", "event_date" + "<?", new String[]{currentdate});

        // The result is 1 however many rows were removed, including none.
        rowId = 1;
        cursor.close();
        return rowId;
    }
//------------------------   CHECK EVENT IS READ      ----------------

    public boolean isReadEvent(int eventId) {

        // Requires both the event id and a read flag of "1", so an event with no read_unread_event
        // row is reported as unread.
        String [] whereAlgs={String.valueOf(eventId),"1"};
        Cursor   cursor = database.query("read_unread_event", null, "event_id" + "=? AND "+"is_read_event" +"=?", whereAlgs, null, null, null);
        if (cursor.getCount() > 0)
        {
            cursor.close();
           return true;
        }
        cursor.close();
        return false;
    }
    /**
     * Reads the largest id in image_location, a table touched nowhere else here. It returns 0 when
     * that table is empty or the cursor is null.
     */
    public long getLastInsertId(){
        Cursor cur = database.rawQuery("SELECT id from " + "image_location" + " order by id DESC limit 1", null);
        if (cur != null) {
            if (cur.moveToFirst()) {
                long id = cur.getLong(0);
                cur.close();
                return id;
            }
            cur.close();
        }
        return 0;
    }

   // ------------------       Check data is cached

    public boolean hasCachedEvent() {

        // Loads all rows only to test the count; the cursor is closed on both branches.
        Cursor cursor = database.query("event_info", null, null, null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    //  --------------------    Clean Up

    public void clearallData() {
        // Empties events, posters and sponsors but not read_unread_event. Read flags therefore
        // survive, and insertUnreadEvent skips those events when they are cached again.
        database.delete("event_info", null, null);
        database.delete("event_poster", null, null);
        database.delete("sponsor_info", null, null);
    }

    public void deleteEventInfoByID(int eventID)
    {
        // Removes only the event_info row; that id's posters, sponsors and read state remain.
        database.delete("event_info", "event_id" + "=?", new String[]{String.valueOf(eventID)});
    }

    // ------------------   FIND A EVENTINFO BY ID   ------------------------

    public EventInfo findEventInfoByID(int id) {

        // Returns null when no row matches. Unlike getAllEvents, the dates stay in stored
        // yyyy-MM-dd form and the sponsor and poster lists are not filled in.
        EventInfo eventInfo;
        Cursor cursor = database.query("event_info", null, "event_id" + "=?", new String[]{String.valueOf(id)}, null, null, null);

        if (cursor.moveToFirst()) {
            eventInfo = cursorToEventObjec(cursor);
        } else {
            eventInfo = null;
        }
        cursor.close();
        return eventInfo;
    }

// ---------------------   total Number of Event

    public int findTotalNumberOfEvent() {

        // Counts events by loading every row and reading the cursor size.
        Cursor cursor = database.query("event_info", null, null, null, null, null, null);
        int value = cursor.getCount();
        cursor.close();
        return value;
    }

    //---------------------------------   Has Cached Event In Date Range   ---------------

    public boolean hasCachedEventInDateRange(String startDate, String endDate) {
        // Both bounds must be yyyy-MM-dd, and BETWEEN includes both ends. If the query throws, the
        // exception is only printed and the result stays false.
        boolean hasDate = false;

        try {
            String[] selectionArgs = {startDate, endDate};
            Cursor cursor = database.query("event_info", null, "event_date" + " BETWEEN ? AND ?", selectionArgs, null, null, null);
            int value = cursor.getCount();
            if (value > 0) {
                hasDate = true;
                cursor.close();
            } else {
                hasDate = false;
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hasDate;
    }

    // --------------------   Has Check Has EventID  ------------

    public boolean hasEventByID(int id) {

        // Tests existence only, using the same lookup as findEventInfoByID.
        Cursor cursor = database.query("event_info", null, "event_id" + "=?", new String[]{String.valueOf(id)}, null, null, null);

        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    // ---------------------    Get event Sponsor  By event ID --------------

    public List<EventInfo> getSponsorsByEventID(int eventID) {

        // Each sponsor row becomes its own EventInfo holding only event and sponsor fields. The
        // list is empty when the event has no sponsors.
        List<EventInfo> eventInfoList=new ArrayList<>();

        EventInfo sponsorInfo;
        Cursor cursor = database.query("sponsor_info", null, "event_id" + "=?", new String[]{String.valueOf(eventID)}, null, null, null);
        if (cursor.moveToFirst()) {

            do{
                sponsorInfo = cursorToEventObjecForSponsor(cursor);
                eventInfoList.add(sponsorInfo);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return eventInfoList;
    }

    //  -----------------   Get All Poster By Event ID --------------

    public List<EventInfo> getPostersByEventID(int eventID) {

        // Each poster row becomes its own EventInfo holding only event and poster fields. The list
        // is empty when the event has none.
        List<EventInfo> eventInfoList=new ArrayList<>();

        EventInfo posterInfo;
        Cursor cursor = database.query("event_poster", null, "event_id" + "=?", new String[]{String.valueOf(eventID)}, null, null, null);
        if (cursor.moveToFirst()) {

            do{
                posterInfo = cursorToEventObjecForPoster(cursor);
                eventInfoList.add(posterInfo);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return eventInfoList;
    }

    //  -----------------   Find Event Accegding Date Range --------------

    public ArrayList<EventInfo> getEventsInDateRange(String startDate, final String endDate) {
        // The bounds are compared against the stored yyyy-MM-dd strings, so callers pass that
        // format even though the returned events carry dd-MM-yyyy.
        ArrayList<EventInfo> eventInfoList = new ArrayList<>();

        EventInfo eventInfo;
        String[] selectionArgs = {startDate, endDate};
        Cursor cursor = database.query("event_info", null, "event_date" + " BETWEEN ? AND ?", selectionArgs, null, null, null);
        if (cursor.moveToFirst()) {

            do {
                eventInfo = cursorToEventObjec(cursor);

                // Reverses the conversion done by insert and update, so callers get dates in the
                // dd-MM-yyyy form they were given.
                String reEventDate = DateUtilities.getDesiredDateFormat(eventInfo.getEventDate(), "yyyy-MM-dd","dd-MM-yyyy");
                String reScheduleEndDate = DateUtilities.getDesiredDateFormat(eventInfo.getEventEndDate(), "yyyy-MM-dd","dd-MM-yyyy");

                eventInfo.setEventDate(reEventDate);
                eventInfo.setEventEndDate(reScheduleEndDate);
                // Two extra queries per event fill the sponsor and poster lists while the outer
                // cursor is still open on the same database.
                eventInfo.setSponsorInfoList(getSponsorsByEventID(eventInfo.getEventID()));
                eventInfo.setPosterInfoList(getPostersByEventID(eventInfo.getEventID()));
                eventInfoList.add(eventInfo);
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return eventInfoList;
    }


    //------------------------------    Get All Event         --------------------

    public List<EventInfo> getAllEvents() {
        // Assembles events the same way as getEventsInDateRange, but over every cached event with
        // no date filter.
        List<EventInfo> eventInfoList = new ArrayList<>();
        EventInfo eventInfo;
        Cursor cursor = database.query("event_info", null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                eventInfo = cursorToEventObjec(cursor);
                eventInfo.setEventDate(DateUtilities.getDesiredDateFormat(eventInfo.getEventDate(), "yyyy-MM-dd", "dd-MM-yyyy"));
                eventInfo.setEventEndDate(DateUtilities.getDesiredDateFormat(eventInfo.getEventEndDate(), "yyyy-MM-dd", "dd-MM-yyyy"));
                eventInfo.setSponsorInfoList(getSponsorsByEventID(eventInfo.getEventID()));
                eventInfo.setPosterInfoList(getPostersByEventID(eventInfo.getEventID()));
                eventInfoList.add(eventInfo);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return eventInfoList;
    }

    // -------------------------     cursor to        ----------------------
    private EventInfo cursorToEventObjecForPoster(Cursor cursor) {
        // Fills only the event and poster fields; setCachedEvent(true) marks the object as read
        // from the local database.
        EventInfo eventInfo = new EventInfo();
        eventInfo.setEventID(cursor.getInt(cursor.getColumnIndex("event_id")));
        eventInfo.setPosterID(cursor.getInt(cursor.getColumnIndex("poster_id")));
        eventInfo.setPosterTitle(cursor.getString(cursor.getColumnIndex("poster_title")));
        eventInfo.setPosterFilePath(cursor.getString(cursor.getColumnIndex("poster_link")));
        eventInfo.setPosterBinaryData(cursor.getString(cursor.getColumnIndex("poster_binary")));
        eventInfo.setCachedEvent(true);


        return eventInfo;
    }

    /**
     * Fills only the event and sponsor fields of a fresh EventInfo, marked as cached.
     */
    private EventInfo cursorToEventObjecForSponsor(Cursor cursor) {
        EventInfo eventInfo = new EventInfo();
        eventInfo.setEventID(cursor.getInt(cursor.getColumnIndex("event_id")));
        eventInfo.setSponsorID(cursor.getInt(cursor.getColumnIndex("sponsor_id")));
        eventInfo.setSponsorName(cursor.getString(cursor.getColumnIndex("sponsor_name")));
        eventInfo.setSponsorLogoLocation(cursor.getString(cursor.getColumnIndex("sponsor_logo_link")));
        eventInfo.setSponsorLogoBinaryData(cursor.getString(cursor.getColumnIndex("sponsor_logo_binary")));
        eventInfo.setCachedEvent(true);
        return eventInfo;
    }

    // boolean columns are stored by SQLite as 1/0
    private EventInfo cursorToEventObjec(Cursor cursor) {
        // Columns are looked up by name through getColumnIndex, so their order in the table does
        // not matter.
        EventInfo eventInfo = new EventInfo();
        eventInfo.setEventID(cursor.getInt(cursor.getColumnIndex("event_id")));
        eventInfo.setClubBranchID(cursor.getInt(cursor.getColumnIndex("club_branch_id")));
        eventInfo.setEventType(cursor.getString(cursor.getColumnIndex("event_type")));
        eventInfo.setDetails(cursor.getString(cursor.getColumnIndex("details")));
        eventInfo.setRepetitive(cursor.getInt(cursor.getColumnIndex("is_repetitive")) == 1);
        eventInfo.setSponsored(cursor.getInt(cursor.getColumnIndex("is_sponsored")) == 1);
        eventInfo.setEventDate(cursor.getString(cursor.getColumnIndex("event_date")));
        eventInfo.setEventEndDate(cursor.getString(cursor.getColumnIndex("event_end_date")));
        eventInfo.setEventEndTime(cursor.getString(cursor.getColumnIndex("event_end_time")));
        eventInfo.setEventDay(cursor.getString(cursor.getColumnIndex("event_day")));
        eventInfo.setEventMonth(cursor.getString(cursor.getColumnIndex("event_month")));
        eventInfo.setEventTime(cursor.getString(cursor.getColumnIndex("event_time")));
        eventInfo.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
        eventInfo.setEventLocation(cursor.getString(cursor.getColumnIndex("event_location")));
        eventInfo.setExpireDate(cursor.getString(cursor.getColumnIndex("expire_date")));
        eventInfo.setReadEvent(cursor.getInt(cursor.getColumnIndex("is_read_event")) == 1);
        // Every event read back here is flagged as cached, whatever its stored flags say.
        eventInfo.setActiveEvent(cursor.getInt(cursor.getColumnIndex("is_active_event")) == 1);
        eventInfo.setCachedEvent(true);
        return eventInfo;
    }
}
