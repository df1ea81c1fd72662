/*
 * Checks the app's data layer against the local server that AppCase provides. It covers how the
 * mapper turns API replies into a success flag or the text to show, the defaults JSONParser
 * returns for absent values, the Room message and event tables, the SQLite banner and event DAOs,
 * and EventRepository's stream of cached data followed by server data. Most tests log in once for
 * a token and build the API interfaces through ApiClient. Several tests edit server.data() between
 * two calls to show how a later sync changes what is stored. Each Room test builds its own
 * in-memory database and closes it at the end.
 */
package bd.com.cslsoft.ncl;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import bd.com.cslsoft.ncl.db.AppDatabase;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.db.dao.EventInfoTableDAO;
import bd.com.cslsoft.ncl.db.dao.MessageInfoTblDao;
import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.EventInfo;
import bd.com.cslsoft.ncl.model.MessageInfo;
import bd.com.cslsoft.ncl.parser.JSONParser;
import bd.com.cslsoft.ncl.repository.EventRepository;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.utility.StaticValue;
import bd.com.cslsoft.ncl.webapi.ApiClient;
import bd.com.cslsoft.ncl.webapi.responses.DocAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.EventAPIResponseData;
import bd.com.cslsoft.ncl.webapi.services.DocumentsApiService;
import bd.com.cslsoft.ncl.webapi.services.EventApiService;
import bd.com.cslsoft.ncl.webapi.services.GellaryDetailsApiService;
import bd.com.cslsoft.ncl.webapi.services.HomeApiService;
import bd.com.cslsoft.ncl.webapi.storage.UserEntityDataStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The data layer's rules under the jobs: mapper replies, JSON reading, Room, the SQLite DAOs, a repository. */
public class DataLayerTest extends AppCase {

    private static final String KEY = "any"; // the server takes any app key
    /**
     * JUnit builds a new test instance for each test method, so this mapper starts fresh in every
     * test.
     */
    private final UserEntityDataMapper mapper = new UserEntityDataMapper();

    /**
     * Takes the "token" field of the login reply for member "1001". Authorised calls here pass it,
     * and "stale" is used where a refused token is wanted.
     */
    private String token() {
        return server.loginAs("1001").get("token").getAsString();
    }

    /**
     * Builds the named service interface with the app's context, so calls go to the same server
     * the screens use.
     */
    private <T> T api(Class<T> service) {
        return ApiClient.create(phone.app, service);
    }

    @Test
    public void mapperTurnsServerRepliesIntoSuccessOrTheMessageToShow() {
        String token = token();
        DocumentsApiService docs = api(DocumentsApiService.class);
        // blockingFirst waits for the first reply on the observable, so the mapper gets the parsed
        // JSON on the test thread.
        DocAPIResponseData ok = mapper.transferDocumentList(docs.getClubDocuments(KEY, token).blockingFirst());
        assertTrue(ok.isApiResposeSuccess());
        assertEquals(4, ok.getDocsList().size());
        // The category list begins with "All" ahead of the categories of the four documents, so a
        // screen can offer one choice that shows every document.
        assertEquals(Arrays.asList("All", "Circular", "Constitution", "Minutes"), ok.getDocsCategoryList());

        // A refused token reads as the text the presenters log out on.
        DocAPIResponseData refused = mapper.transferDocumentList(docs.getClubDocuments(KEY, "stale").blockingFirst());
        // A refused reply still maps to an object rather than an exception, and its message equals
        // the TOKEN_MISMATCH constant.
        assertFalse(refused.isApiResposeSuccess());
        assertEquals(StaticValue.TOKEN_MISMATCH, refused.getErrorMessage());
        // An empty album and a failed call: the server's text is what the screen shows.
        GellaryDetailsApiService gallery = api(GellaryDetailsApiService.class);
        // Album "3" exists but holds nothing, while album "99" is unknown to the server; in both
        // cases the text carried out is the server's own.
        assertEquals("No Data Found", mapper.transferGalleryDetailsData(
                gallery.getGalleryFolderDetails(KEY, token, "3").blockingFirst()).getErrorMessage());
        assertEquals("Album not found", mapper.transferGalleryDetailsData(
                gallery.getGalleryFolderDetails(KEY, token, "99").blockingFirst()).getErrorMessage());
        // Success without data, and a payload that is not a list, are failures too, not crashes.
        DocAPIResponseData blank = mapper.transferDocumentList(reply(true, "\"\""));
        assertFalse(blank.isApiResposeSuccess());
        assertEquals("Data is Empty", blank.getErrorMessage());
        // A plain string where a document list is expected also gives a failure, not an exception.
        assertFalse(mapper.transferDocumentList(reply(true, "\"Saved\"")).isApiResposeSuccess());
    }

    /**
     * The message argument is inserted as raw JSON, so a caller passes quotes along: "\"Saved\""
     * gives the string Saved, and "\"\"" gives an empty string.
     */
    private static JsonObject reply(boolean status, String message) {
        return JsonParser.parseString("{\"action\":\"X\",\"status\":" + status + ",\"message\":" + message + "}").getAsJsonObject();
    }

    @Test
    public void jsonParserReadsMissingAndEmptyValuesAsBlanks() {
        JSONParser jp = new JSONParser();
        // The parser keeps one current object, and each getter below reads a key from it.
        jp.setJSONObject("{\"name\":null,\"list\":[{\"id\":7}],\"flag\":true}");
        // A JSON null and a missing key both read as "", and missing numbers and booleans read as
        // 0, 0.0 and false, so callers need no null checks.
        assertEquals("", jp.getStringValueFromJsonObj("name"));
        assertEquals("", jp.getStringValueFromJsonObj("absent"));
        assertEquals(0, jp.getIntValueFromJsonObj("absent"));
        assertEquals(0, jp.getDoubleValueFromJsonObj("absent"), 0);
        assertFalse(jp.getBooleanValueFromJsonObj("absent"));
        assertTrue(jp.getBooleanValueFromJsonObj("flag"));
        // A nested list reads as its JSON text, which the mapper parses again.
        jp.setJSONArray(jp.getStringValueFromJsonObj("list"));
        jp.setJSONObjectFromJSONArrayPosition(0);
        assertEquals(7, jp.getIntValueFromJsonObj("id"));
        // null, empty, blank and the literal text "null" are all rejected, while "[]" passes, so
        // an empty list still counts as data.
        for (String blank : new String[]{null, "", "  ", "null"}) assertFalse(jp.isValidData(blank));
        assertTrue(jp.isValidData("[]"));
    }

    @Test
    public void roomKeepsTheBulletinAndCountsUnreadMessages() {
        // allowMainThreadQueries lets the DAO calls below run on the test thread without a
        // scheduler.
        AppDatabase db = memoryDatabase(phone.app);
        MessageInfoTblDao dao = db.messageInfoTblDao();
        // Three messages with ids 1 to 3 are stored, and only id 1 is marked read, which leaves
        // two unread.
        for (int id = 1; id <= 3; id++) {
            MessageInfo m = new MessageInfo();
            m.setMessageID(id);
            m.setDate("0" + id + "-01-2025");
            m.setReadMessageFlag(id == 1);
            // The model is converted to the Room entity by mapper.transfer before insert, and
            // converted back by transferMessageDbData on read.
            dao.insert(mapper.transfer(m));
        }
        assertEquals(3, mapper.transferMessageDbData(dao.getAll().blockingGet()).getMemberInfoList().size());
        assertEquals(2, dao.countNoOfUnReadMessage());
        assertEquals(2, dao.getUnreadMessage().size());
        // Opening a message stores it as read, as MessageActivity does.
        MessageInfo opened = mapper.transferMessageDbData(dao.getAll().blockingGet()).getMemberInfoList().get(2);
        opened.setReadMessageFlag(true);
        dao.update(mapper.transfer(opened));
        assertEquals(1, dao.countNoOfUnReadMessage());
        db.close();
    }

    @Test
    public void sqliteEventsReadBackWithStartAndEndInOneFormat() {
        // This DAO works on a SQLite handle that must be opened before any query and closed after.
        EventInfoTableDAO dao = new EventInfoTableDAO(phone.app);
        dao.open();
        EventInfo event = new EventInfo();
        event.setEventID(9001);
        event.setEventDate("01-02-2027");
        event.setEventEndDate("03-02-2027");
        dao.insertEventInfo(event);
        // Both dates come back in the same text form they were stored in, even though they pass
        // through the table's columns.
        EventInfo stored = dao.getAllEvents().get(0);
        assertEquals("01-02-2027", stored.getEventDate());
        assertEquals("03-02-2027", stored.getEventEndDate());
        dao.close();
    }

    private static AppDatabase memoryDatabase(Context context) {
        // An in-memory database is dropped when closed, so no rows carry over between tests.
        return Room.inMemoryDatabaseBuilder(context, AppDatabase.class).allowMainThreadQueries().build();
    }

    @Test
    public void bannerSyncUpdatesTheAdTables() {
        String token = token();
        HomeApiService home = api(HomeApiService.class);
        UserEntityDataStore store = new UserEntityDataStore(phone.app);
        // A since value of "0" asks for every banner. isStoreData reports that the reply was
        // written to the master and child tables.
        assertTrue(store.storeAdBannerData(home.getAdBannerData(KEY, token, "Android", "0").blockingFirst()).isStoreData());
        // banners() lists the stored sequence numbers, and its string form makes the comparison a
        // single line.
        assertEquals("[1, 2]", banners() + "");
        BannerChildTableDAO children = new BannerChildTableDAO(phone.app);
        children.open();
        // Banner 1 has two child images. Each keeps its link and a stored image file.
        List<AdBannerInfo> images = children.findAdBannerDataListByBRID(1);
        assertEquals(2, images.size());
        assertEquals("http://sponsor-one.example", images.get(0).getLinkURL());
        assertNotNull(images.get(0).getBRImageFile());

        // Later the club changes banner 1 and withdraws banner 2; only changes since the last sync come.
        String since = DateUtilities.getAbBannerUpdatedDate();
        // These are the live objects inside server.data(), so the edits change what the server
        // sends. updatedDaysAgo 0 places both banners after the since value.
        JsonObject first = server.data().getAsJsonArray("banners").get(0).getAsJsonObject();
        JsonObject second = server.data().getAsJsonArray("banners").get(1).getAsJsonObject();
        first.addProperty("displayFrequency", 9);
        first.addProperty("updatedDaysAgo", 0);
        second.addProperty("active", false);
        second.addProperty("updatedDaysAgo", 0);
        assertTrue(store.storeAdBannerData(home.getAdBannerData(KEY, token, "Android", since).blockingFirst()).isStoreData());
        assertEquals("[1]", banners() + "");
        BannerMasterTableDAO master = new BannerMasterTableDAO(phone.app);
        master.open();
        assertEquals(9, master.findAdBannerMasterDataBySequenc(1).getDisplayFrequency());
        master.close();
        assertEquals(2, children.findAdBannerDataListByBRID(1).size());
        assertTrue(children.findAdBannerDataListByBRID(2).isEmpty());
        children.close();
    }

    private List<Integer> banners() {
        BannerMasterTableDAO master = new BannerMasterTableDAO(phone.app);
        master.open();
        // When the table holds no banners, an empty list is returned without asking for sequence
        // numbers.
        List<Integer> sequences = master.countNoOfAdBanner() == 0 ? new ArrayList<>() : master.getAllAdSequenceNo();
        master.close();
        return sequences;
    }

    @Test
    public void eventRepositoryServesTheCacheThenTheServerAndKeepsReadFlags() {
        // The window runs from today to 30 days ahead, as ISO date strings.
        String token = token(), from = LocalDate.now().toString(), to = LocalDate.now().plusDays(30).toString();
        AppDatabase db = memoryDatabase(phone.app);
        EventRepository repository = new EventRepository(api(EventApiService.class), db, mapper);
        // With the cache flag set, getEvents emits twice: cached rows first, then the server's
        // reply. toList gathers both. On this first run the cached emission is flagged as cache
        // and not as a successful API reply.
        List<EventAPIResponseData> first = repository.getEvents(true, token, from, to).toList().blockingGet();
        assertEquals(2, first.size());
        assertTrue(first.get(0).isCacheData() && !first.get(0).isApiResposeSuccess());
        assertEquals("{304=false, 305=false, 306=false, 307=false}", ids(first.get(1)));

        // Opening event 305 marks it read as EventDetailsActivity does; the club then drops event 307.
        EventInfo opened = first.get(1).getEventInfoList().get(1);
        opened.setReadEvent(true);
        db.readUnreadEventTblDao().update(mapper.transferReadUnreadEventData(opened));
        db.eventInfoTblDao().update(mapper.transfer(opened));
        // Removing this entry from the server's events drops 307 from the next server reply only.
        server.data().getAsJsonArray("events").remove(6);

        List<EventAPIResponseData> second = repository.getEvents(true, token, from, to).toList().blockingGet();
        EventAPIResponseData cached = second.get(0);
        // The cache still holds 307 from the first run and keeps the read flag set on 305.
        assertEquals("{304=false, 305=true, 306=false, 307=false}", ids(cached));
        EventInfo today = cached.getEventInfoList().get(0); // rows come in id order
        assertEquals(2, today.getSponsorInfoList().size());
        assertEquals(1, today.getPosterInfoList().size());
        assertEquals("{304=false, 305=true, 306=false}", ids(second.get(1)));
        // With the cache flag off, the first emission already matches the server's list, so no
        // cached emission comes before it.
        assertEquals("{304=false, 305=true, 306=false}", ids(repository.getEvents(false, token, from, to).blockingFirst()));

        // A refused token ends the stream with an emission whose message is TOKEN_MISMATCH.
        EventAPIResponseData refused = repository.getEvents(true, "stale", from, to).blockingLast();
        assertEquals(StaticValue.TOKEN_MISMATCH, refused.getErrorMessage());
        db.close();
    }

    /** Event ids with their read flags, in id order. */
    private static String ids(EventAPIResponseData data) {
        // A TreeMap orders entries by id, so the string does not depend on the list's order, for
        // example "{304=false, 305=true}".
        TreeMap<Integer, Boolean> read = new TreeMap<>();
        for (EventInfo e : data.getEventInfoList()) read.put(e.getEventID(), e.isReadEvent());
        return read.toString();
    }
}
