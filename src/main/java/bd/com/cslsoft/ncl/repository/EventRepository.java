/*
 * Loads the events in a date range either from the event web API or from the local event,
 * read-state, poster and sponsor tables, and keeps those tables filled from successful API
 * results. Network results are written back inside the mapping step before they are passed on.
 * Each fresh event first takes the read flag of its stored copy, so the user's read marks carry
 * over a refresh. Cache reads rebuild each event's poster list, and the sponsor list for sponsored
 * events, from their DAOs. getEvents1 picks one source by showLoader, getEvents emits the cached
 * copy and then the network copy, and getEvents3 uses only the network.
 */
package bd.com.cslsoft.ncl.repository;

import android.util.Log;

import bd.com.cslsoft.ncl.db.AppDatabase;
import bd.com.cslsoft.ncl.db.dao.EventInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.EventPosterInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.EventSponsorInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.ReadUnreadEventTblDao;
import bd.com.cslsoft.ncl.db.tables.EventInfoTbl;
import bd.com.cslsoft.ncl.db.tables.ReadUnreadEventTbl;
import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.model.EventInfo;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.webapi.responses.EventAPIResponseData;
import bd.com.cslsoft.ncl.webapi.services.EventApiService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EventRepository {
    private EventApiService mEventApiService;
    private EventInfoTblDao mEventInfoTblDao;
    private EventPosterInfoTblDao mEventPosterInfoTblDao;
    private EventSponsorInfoTblDao mEventSponsorInfoTblDao;
    private ReadUnreadEventTblDao mReadUnreadEventTblDao;
    private UserEntityDataMapper mUserEntityDataMapper;


    /**
     * All DAOs come from the one database passed in; the mapper converts between API models, table
     * rows and response objects in both directions.
     */
    public EventRepository(EventApiService eventApiService, AppDatabase mDb, UserEntityDataMapper userEntityDataMapper) {
        this.mEventApiService = eventApiService;
        this.mUserEntityDataMapper = userEntityDataMapper;
        this.mEventInfoTblDao = mDb.eventInfoTblDao();
        this.mEventPosterInfoTblDao = mDb.eventPosterInfoTblDao();
        this.mEventSponsorInfoTblDao = mDb.eventSponsorInfoTblDao();
        this.mReadUnreadEventTblDao = mDb.readUnreadEventTblDao();
    }

    /**
     * Picks one source. With showLoader it calls the web API, whose successful result is written
     * to the tables first; without it, it returns only the stored events in the date range.
     */
    public Observable<EventAPIResponseData> getEvents1(boolean showLoader, String authToken, String dateFrom,
                                                       String dateTo) {
        // Both ends of the range are parsed with the pattern yyyy-MM-dd into long keys that bound
        // the delete and the queries below, while the API still receives the original strings.
        long dateFromId = DateUtilities.getDateTime(dateFrom, "yyyy-MM-dd");
        long dateToId = DateUtilities.getDateTime(dateTo, "yyyy-MM-dd");
        Log.i("EventRepository", " Date Range " + dateFromId + ", " + dateToId);

        if (showLoader)
            return mEventApiService.getEventDetail("cUXp7cCsvG9w", authToken, dateFrom, dateTo)
                    .map(mUserEntityDataMapper::transferEventInfo)
                    .map(result -> {
                        // A failed API result is passed on without touching the tables.
                        if (result.isApiResposeSuccess()) {
                            // The database write runs before the result is returned, so the
                            // events carry their stored read flags, and any error in it is
                            // logged and never reaches the caller.
                            io.reactivex.Observable.create(emitter -> {
                                // Clears the stored events in the range first, so the fresh list
                                // replaces them instead of adding to them.
                                mEventInfoTblDao.delete(dateFromId, dateToId);
                                // With a null or empty fresh list, the range is simply left
                                // cleared.
                                if (result.getEventInfoList() != null && !result.getEventInfoList().isEmpty()) {
                                    // Read flags are fetched from their own DAO once for the whole
                                    // range, so earlier read marks can be copied onto the fresh
                                    // events.
                                    List<ReadUnreadEventTbl> readUnreadEventTblList = mReadUnreadEventTblDao.getAllData(dateFromId, dateToId);
                                    for (EventInfo eventInfo : result.getEventInfoList()) {
                                        if (readUnreadEventTblList != null && !readUnreadEventTblList.isEmpty()) {
                                            for (ReadUnreadEventTbl readUnreadEventTbl : readUnreadEventTblList) {
                                                // Each stored flag is compared with every event id.
                                                // If several rows share an id, the last one wins,
                                                // and an event with no match keeps the flag the
                                                // mapper gave it; for example, a stored row for
                                                // event 7 marked read makes the fresh event 7 read
                                                // before it is inserted.
                                                if (eventInfo.getEventID() == readUnreadEventTbl.getEventId()) {
                                                    eventInfo.setReadEvent(readUnreadEventTbl.isReadEvent());
                                                }
                                            }
                                        }
                                        // The read-state row is written again for every event, so
                                        // new events get one and existing ones keep their copied
                                        // flag.
                                        mReadUnreadEventTblDao.insert(mUserEntityDataMapper.transferReadUnreadEventData(eventInfo));
                                        mEventInfoTblDao.insert(mUserEntityDataMapper.transfer(eventInfo));
                                        Log.i("EventRepository", " Inserted new Event Master Data ");

                                        if (eventInfo.getPosterInfoList() != null && !eventInfo.getPosterInfoList().isEmpty()) {
                                            for (EventInfo posterInfo : eventInfo.getPosterInfoList()) {
                                                mEventPosterInfoTblDao.insert(mUserEntityDataMapper.transferPosterData(posterInfo));
                                            }
                                            Log.i("EventRepository", " Inserted new Event Child Poster Data ");
                                        }
                                        // Sponsor rows are written only for events flagged as
                                        // sponsored, which matches the cache path, since it reads
                                        // sponsors back only for such events.
                                        if (eventInfo.isSponsored() && eventInfo.getSponsorInfoList() != null && !eventInfo.getSponsorInfoList().isEmpty()) {
                                            for (EventInfo sponsorInfoList : eventInfo.getSponsorInfoList()) {
                                                mEventSponsorInfoTblDao.insert(mUserEntityDataMapper.transferSponsorData(sponsorInfoList));
                                            }
                                            Log.i("EventRepository", " Inserted new Event Child Sponsor Data ");
                                        }
                                    }
                                }
                                // Nothing is emitted; completion only ends the write stream, whose
                                // subscribe call runs on the same io thread as this map.
                                emitter.onComplete();
                            }).subscribe(ignored -> { }, throwable -> Log.e("EventRepository", " Event Data Write Failed ", throwable));
                        }
                        // Returns the same object whose events may have had their read flags set
                        // above.
                        return result;
                    }).subscribeOn(Schedulers.io());
        else
            return mEventInfoTblDao.getAll(dateFromId, dateToId)
                    .map(mUserEntityDataMapper::transferEventDbData)
                    .map(result -> {
                        if (result.isApiResposeSuccess()) {
                            // The cache path rebuilds each event's children on the computation
                            // scheduler: posters are read by event id for every event, and
                            // sponsors only for sponsored ones.
                            for (EventInfo eventInfo : result.getEventInfoList()) {
                                eventInfo.setPosterInfoList(mUserEntityDataMapper.transferEventPoster(mEventPosterInfoTblDao.getAll(eventInfo.getEventID())));
                                if (eventInfo.isSponsored()) {
                                    eventInfo.setSponsorInfoList(mUserEntityDataMapper.transferEventSponsor(mEventSponsorInfoTblDao.getAll(eventInfo.getEventID())));
                                }
                            }
                        }
                        // An unsuccessful mapping is returned as is, without child lists.
                        return result;
                    }).subscribeOn(Schedulers.computation()).toObservable();
    }

    /**
     * With showLoader, emits the stored events for the range first and then the network result
     * once it has been written to the tables; without it, emits only the stored events.
     */
    public Observable<EventAPIResponseData> getEvents(boolean showLoader, String authToken, String dateFrom,
                                                      String dateTo) {

        long dateFromId = DateUtilities.getDateTime(dateFrom, "yyyy-MM-dd");
        long dateToId = DateUtilities.getDateTime(dateTo, "yyyy-MM-dd");
        Log.i("EventRepository", " Date Range " + dateFromId + ", " + dateToId);

        // Built for both branches; concat subscribes to the network call only after this read
        // completes.
        Observable<EventAPIResponseData> cachedeventInfoObservable =
                mEventInfoTblDao.getAll(dateFromId, dateToId)
                        .map(mUserEntityDataMapper::transferEventDbData)
                        .map(result -> {
                            // Rebuilds the child lists the same way as the cache branch of
                            // getEvents1.
                            if (result.isApiResposeSuccess()) {
                                for (EventInfo eventInfo : result.getEventInfoList()) {
                                    eventInfo.setPosterInfoList(mUserEntityDataMapper.transferEventPoster(mEventPosterInfoTblDao.getAll(eventInfo.getEventID())));
                                    if (eventInfo.isSponsored()) {
                                        eventInfo.setSponsorInfoList(mUserEntityDataMapper.transferEventSponsor(mEventSponsorInfoTblDao.getAll(eventInfo.getEventID())));
                                    }
                                }
                            }
                            return result;
                        }).subscribeOn(Schedulers.computation())
                        .toObservable();

        // The cached stream comes first in both branches, so stored data always arrives before any
        // fresh data.
        if (showLoader) {
            // Subscribed on the io scheduler only when concat reaches it, so the network request
            // starts after the cached result has been delivered.
            final Observable<EventAPIResponseData> eventInfoObservable =
                    mEventApiService.getEventDetail("cUXp7cCsvG9w", authToken, dateFrom, dateTo)
                            .map(mUserEntityDataMapper::transferEventInfo)
                            .map(result -> {
                                if (result.isApiResposeSuccess()) {
                                    // As in getEvents1, this write runs before the result is
                                    // returned, so the events carry their stored read flags.
                                    io.reactivex.Observable.create(emitter -> {
                                        // Uses the same write steps as getEvents1: clear the
                                        // range, copy stored read flags onto matching events, then
                                        // insert read-state, event, poster and sponsor rows.
                                        mEventInfoTblDao.delete(dateFromId, dateToId);
                                        if (result.getEventInfoList() != null && !result.getEventInfoList().isEmpty()) {
                                            List<ReadUnreadEventTbl> readUnreadEventTblList = mReadUnreadEventTblDao.getAllData(dateFromId, dateToId);
                                            for (EventInfo eventInfo : result.getEventInfoList()) {
                                                if (readUnreadEventTblList != null && !readUnreadEventTblList.isEmpty()) {
                                                    for (ReadUnreadEventTbl readUnreadEventTbl : readUnreadEventTblList) {
                                                        if (eventInfo.getEventID() == readUnreadEventTbl.getEventId()) {
                                                            eventInfo.setReadEvent(readUnreadEventTbl.isReadEvent());
                                                        }
                                                    }
                                                }
                                                mReadUnreadEventTblDao.insert(mUserEntityDataMapper.transferReadUnreadEventData(eventInfo));
                                                mEventInfoTblDao.insert(mUserEntityDataMapper.transfer(eventInfo));
                                                Log.i("EventRepository", " Inserted new Event Master Data ");

                                                if (eventInfo.getPosterInfoList() != null && !eventInfo.getPosterInfoList().isEmpty()) {
                                                    for (EventInfo posterInfo : eventInfo.getPosterInfoList()) {
                                                        mEventPosterInfoTblDao.insert(mUserEntityDataMapper.transferPosterData(posterInfo));
                                                    }
                                                    Log.i("EventRepository", " Inserted new Event Child Poster Data ");
                                                }
                                                if (eventInfo.isSponsored() && eventInfo.getSponsorInfoList() != null && !eventInfo.getSponsorInfoList().isEmpty()) {
                                                    for (EventInfo sponsorInfoList : eventInfo.getSponsorInfoList()) {
                                                        mEventSponsorInfoTblDao.insert(mUserEntityDataMapper.transferSponsorData(sponsorInfoList));
                                                    }
                                                    Log.i("EventRepository", " Inserted new Event Child Sponsor Data ");
                                                }
                                            }
                                        }
                                        emitter.onComplete();
                                    }).subscribe(ignored -> { }, throwable -> Log.e("EventRepository", " Event Data Write Failed ", throwable));
                                }
                                // The caller gets this result only after the write above has
                                // ended, so a later cache read already includes it.
                                return result;
                            }).subscribeOn(Schedulers.io());

            // we'll return cached data faster, we're using concat instead of merge
            // because we want the cached data to be delivered first then go to the
            // network call and give us fresh data
            return Observable.concat(cachedeventInfoObservable, eventInfoObservable);
        } else
            return cachedeventInfoObservable;
    }

    /**
     * Network only; showLoader is not read. A successful result is written to the tables, taking
     * read flags from all old stored event rows instead of the read-state table, and nothing is
     * deleted first.
     */
    public Observable<EventAPIResponseData> getEvents3(boolean showLoader, String authToken, String dateFrom,
                                                       String dateTo) {

        long dateFromId = DateUtilities.getDateTime(dateFrom, "yyyy-MM-dd");
        long dateToId = DateUtilities.getDateTime(dateTo, "yyyy-MM-dd");

        // The network response is mapped into the same response type the other methods emit, so
        // callers can handle every variant alike.
        return mEventApiService.getEventDetail("cUXp7cCsvG9w", authToken, dateFrom, dateTo)
                .map(mUserEntityDataMapper::transferEventInfo)
                .map(result -> {
                    if (result.isApiResposeSuccess()) {
                        // With no subscribeOn, this write runs on the map's io thread before the
                        // result is returned, so copied read flags reach the caller and write
                        // errors are only logged.
                        io.reactivex.Observable.create(emitter -> {
                            // Every old row is loaded regardless of the date range; whether any
                            // exist only decides whether read flags are copied.
                            List<EventInfoTbl> eventInfoTblList = mEventInfoTblDao.getAllOldData();
                            if (eventInfoTblList != null && !eventInfoTblList.isEmpty()) {
                                Log.i("EventRepository", " Has Old Event Data ");
                                if (result.getEventInfoList() != null && !result.getEventInfoList().isEmpty()) {
                                    for (EventInfo eventInfo : result.getEventInfoList()) {
                                        for (EventInfoTbl eventInfoTbl : eventInfoTblList) {
                                            // A matching old row's read flag is copied onto the
                                            // fresh event, and the last match wins.
                                            if (eventInfo.getEventID() == eventInfoTbl.getEventId()) {
                                                eventInfo.setReadEvent(eventInfoTbl.isReadEvent());
                                            }
                                        }
                                        mEventInfoTblDao.insert(mUserEntityDataMapper.transfer(eventInfo));
                                        Log.i("EventRepository", " Inserted new Event Master Data ");
                                        // Posters are inserted for any event that has them;
                                        // sponsors only for sponsored events with a non-empty
                                        // list.
                                        if (eventInfo.getPosterInfoList() != null && !eventInfo.getPosterInfoList().isEmpty()) {
                                            for (EventInfo posterInfo : eventInfo.getPosterInfoList()) {
                                                mEventPosterInfoTblDao.insert(mUserEntityDataMapper.transferPosterData(posterInfo));
                                            }
                                            Log.i("EventRepository", " Inserted new Event Child Poster Data ");
                                        }
                                        if (eventInfo.isSponsored() && eventInfo.getSponsorInfoList() != null && !eventInfo.getSponsorInfoList().isEmpty()) {
                                            for (EventInfo sponsorInfoList : eventInfo.getSponsorInfoList()) {
                                                mEventSponsorInfoTblDao.insert(mUserEntityDataMapper.transferSponsorData(sponsorInfoList));
                                            }
                                            Log.i("EventRepository", " Inserted new Event Child Sponsor Data ");
                                        }
                                    }
                                }
                            } else {
                                // Without old rows, the fresh events are inserted as mapped, under
                                // the same poster and sponsor rules.
                                Log.i("EventRepository", " No Old Event Data ");
                                if (result.getEventInfoList() != null && !result.getEventInfoList().isEmpty()) {
                                    for (EventInfo eventInfo : result.getEventInfoList()) {
                                        mEventInfoTblDao.insert(mUserEntityDataMapper.transfer(eventInfo));
                                        Log.i("EventRepository", " Inserted new Event Master Data ");

                                        if (eventInfo.getPosterInfoList() != null && !eventInfo.getPosterInfoList().isEmpty()) {
                                            for (EventInfo posterInfo : eventInfo.getPosterInfoList()) {
                                                mEventPosterInfoTblDao.insert(mUserEntityDataMapper.transferPosterData(posterInfo));
                                            }
                                            Log.i("EventRepository", " Inserted new Event Child Poster Data ");
                                        }
                                        if (eventInfo.isSponsored() && eventInfo.getSponsorInfoList() != null && !eventInfo.getSponsorInfoList().isEmpty()) {
                                            for (EventInfo sponsorInfoList : eventInfo.getSponsorInfoList()) {
                                                mEventSponsorInfoTblDao.insert(mUserEntityDataMapper.transferSponsorData(sponsorInfoList));
                                            }
                                            Log.i("EventRepository", " Inserted new Event Child Sponsor Data ");
                                        }
                                    }
                                }
                            }
                            emitter.onComplete();
                        }).subscribe(ignored -> { }, throwable -> Log.e("EventRepository", " Event Data Write Failed ", throwable));
                    }
                    // Returned whether or not the write ran, so a failed API result also reaches
                    // the caller.
                    return result;
                }).subscribeOn(Schedulers.io());
    }
}
