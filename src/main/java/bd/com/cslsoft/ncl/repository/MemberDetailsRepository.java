/*
 * Serves a member's profile as a cached copy first and, when asked, a fresh copy from the profile
 * web API after it. The cache path reads the member row and attaches its contacts and EC entries
 * from their DAOs. The network path maps the API response and writes the member, contacts, EC
 * entries and facilities back in the background, so a later cache read sees them. The member id
 * string is turned into a number for the tables, while the API gets the string unchanged.
 */
package bd.com.cslsoft.ncl.repository;

import android.util.Log;

import bd.com.cslsoft.ncl.db.AppDatabase;
import bd.com.cslsoft.ncl.db.dao.MemberContactTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberEcFacilitiesTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberEcInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberInfoTblDao;
import bd.com.cslsoft.ncl.db.dao.MemberProfessionalInfoTblDao;
import bd.com.cslsoft.ncl.db.tables.MemberContactTbl;
import bd.com.cslsoft.ncl.db.tables.MemberInfoTbl;
import bd.com.cslsoft.ncl.mapper.UserEntityDataMapper;
import bd.com.cslsoft.ncl.model.ContactInfo;
import bd.com.cslsoft.ncl.model.ECInfo;
import bd.com.cslsoft.ncl.model.FacilityInfo;
import bd.com.cslsoft.ncl.webapi.responses.ProfileAPIResponseData;
import bd.com.cslsoft.ncl.webapi.services.ProfileApiService;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MemberDetailsRepository {
    private ProfileApiService profileApiService;
    private MemberInfoTblDao memberInfoTblDao;
    private MemberContactTblDao memberContactTblDao;
    private MemberEcInfoTblDao memberEcInfoTblDao;
    private MemberEcFacilitiesTblDao memberEcFacilitiesTblDao;
    private MemberProfessionalInfoTblDao memberProfessionalInfoTblDao;
    private UserEntityDataMapper userEntityDataMapper;

    public MemberDetailsRepository(ProfileApiService profileApiService, UserEntityDataMapper userEntityDataMapper, AppDatabase mDb) {
        this.profileApiService = profileApiService;
        this.userEntityDataMapper = userEntityDataMapper;

        memberInfoTblDao = mDb.memberInfoTblDao();
        memberContactTblDao = mDb.memberContactTblDao();
        memberEcInfoTblDao = mDb.memberEcInfoTblDao();
        memberEcFacilitiesTblDao = mDb.memberEcFacilitiesTblDao();
        memberProfessionalInfoTblDao = mDb.memberProfessionalInfoTblDao();
    }

    /**
     * Emits up to two results: the cached profile or a CacheError response, then, with showLoader,
     * the mapped network response.
     */
    public Observable<ProfileAPIResponseData> getMemberDetail(boolean showLoader, String authToken, String memberId) {
        // Cache queries use this int form of the id; the network call below still gets the
        // original string.
        int local_MemberId = (int) checkAndConvertMemberId(memberId);
        Log.d("MemberRepository ", " MemberDetails memberId " + memberId + ", " + local_MemberId);

        /**
         * Return A cached Data
         * Gather memberInfo's Contact information -> Contact Number
         * Gather memberInfo's EC information -> EC Details
         **/
        final Observable<ProfileAPIResponseData> cachedContactsObservable =
                memberInfoTblDao.findMemberByMemberId(local_MemberId)
                        .map(userEntityDataMapper::transferMemberInfoDbData)
                        .map(result -> {
                            // Contacts and EC entries are stored apart from the member row and are
                            // attached only when the member mapped successfully; a null list
                            // leaves the member's current list in place.
                            if (result.isApiResposeSuccess()) {
                                List<ContactInfo> contactInfoList = userEntityDataMapper.transferContactDBdata(memberContactTblDao.getAll(local_MemberId));
                                if (contactInfoList != null) {
                                    result.getmMemberInfo().setContactList(contactInfoList);
                                }
                                List<ECInfo> ecInfoList = userEntityDataMapper.transferMemberEcData(memberEcInfoTblDao.getAll(local_MemberId));
                                if (ecInfoList != null) {
                                    result.getmMemberInfo().setECDetailList(ecInfoList);
                                }
                            }
                            return result;
                        }).onErrorResumeNext(throwable -> {
                            ProfileAPIResponseData profileAPIResponseData = new ProfileAPIResponseData();
                            profileAPIResponseData.setApiResposeSuccess(false);
                            profileAPIResponseData.setCacheData(true);
                            profileAPIResponseData.setErrorMessage("CacheError");
                            return Single.just(profileAPIResponseData);
                        }).subscribeOn(Schedulers.computation())
                        .toObservable();

        if (showLoader) {
            // Return data from network
            // We'll use the concat() operator to merge with our cache observable
            final Observable<ProfileAPIResponseData> contactsObservable =
                    profileApiService.getMemberDetail("cUXp7cCsvG9w", authToken, memberId)
                            .map(userEntityDataMapper::transferPrfileInfo)
                            .map(result -> {
                                if (result.isApiResposeSuccess()) {
                                    // This write is subscribed on the computation scheduler, so it
                                    // runs in the background and the network result is passed on
                                    // without waiting for it to finish.
                                    io.reactivex.Observable.create(emitter -> {
                                        if (result.getmMemberInfo() != null) {
                                            try {
                                                // Looks up the stored row by the member id in the
                                                // response, not the id passed in, so the sequence
                                                // copied below belongs to that member.
                                                MemberInfoTbl memberInfoTbl = memberInfoTblDao.findMemberByMemberID(result.getmMemberInfo().getMemberID());
                                                // The fresh row is flagged as holding full details
                                                // and keeps the stored row's sequence, so that value
                                                // survives the update; with no stored row, the
                                                // mapper's sequence is kept.
                                                MemberInfoTbl memberInfoTbl2 = userEntityDataMapper.transfer(result.getmMemberInfo());
                                                memberInfoTbl2.setUpdateDetails(true);
                                                if (memberInfoTbl != null) {
                                                    memberInfoTbl2.setSequence(memberInfoTbl.getSequence());
                                                }
                                                memberInfoTblDao.update(memberInfoTbl2);
                                                Log.d("MemberRepository ", " MemberDetails update memberInfo");
                                                // The fresh contacts replace the member's cached ones.
                                                for (MemberContactTbl old : memberContactTblDao.getAll(result.getmMemberInfo().getMemberID())) {
                                                    memberContactTblDao.delete(old);
                                                }
                                                if (result.getmMemberInfo().getContactList() != null && !result.getmMemberInfo().getContactList().isEmpty()) {
                                                    for (ContactInfo contactInfo : result.getmMemberInfo().getContactList()) {
                                                        memberContactTblDao.insert(userEntityDataMapper.transfer(contactInfo));
                                                        Log.d("MemberRepository ", " MemberDetails update contactInfo");
                                                    }
                                                }
                                                if (result.getmMemberInfo().getECDetailList() != null && !result.getmMemberInfo().getECDetailList().isEmpty()) {
                                                    for (ECInfo ecInfo : result.getmMemberInfo().getECDetailList()) {
                                                        memberEcInfoTblDao.insert(userEntityDataMapper.transfer(ecInfo, result.getmMemberInfo().getMemberID()));
                                                        Log.d("MemberRepository ", " MemberDetails update ECInfo");
                                                        // Every facility of the member is inserted once per
                                                        // EC entry, keyed by that entry's EC member id; for
                                                        // example, two EC entries and three facilities give
                                                        // six facility rows.
                                                        if (result.getmMemberInfo().getFacilities() != null && !result.getmMemberInfo().getFacilities().isEmpty()) {
                                                            for (FacilityInfo facilityInfo : result.getmMemberInfo().getFacilities()) {
                                                                memberEcFacilitiesTblDao.insert(userEntityDataMapper.transfer(facilityInfo, ecInfo.getECMemberID()));
                                                                Log.d("MemberRepository ", " MemberDetails update FacilityInfo");
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception ex) {
                                                // Any failure skips the remaining writes for this
                                                // member and is only printed; the stream still
                                                // completes below.
                                                ex.printStackTrace();
                                            }
                                        }
                                        // Completes even when the member info is null, so the
                                        // inner stream always ends.
                                        emitter.onComplete();
                                    }).subscribeOn(Schedulers.computation()).subscribe();
                                }
                                return result;
                            }).subscribeOn(Schedulers.io());

            // we'll return cached data faster, we're using concat instead of merge
            // because we want the cached data to be delivered first then go to the
            // network call and give us fresh data
            return Observable.concat(cachedContactsObservable, contactsObservable);
        } else {
            // Without showLoader, callers see only the cached copy or the CacheError response.
            return cachedContactsObservable;
        }
    }

    /**
     * Returns 0 for null or empty input, or when no number can be found. A plain number parses
     * directly, so "123" gives 123; otherwise the part after the first underscore is tried, so
     * "ab_45" gives 45, "x_5_9" gives 5, and "a_b" and "ab" give 0.
     */
    public static long checkAndConvertMemberId(String memberId) {
        long memberIdInNum = 0;
        if (memberId != null && !memberId.equals("") && !memberId.isEmpty()) {
            try {
                memberIdInNum = Long.parseLong(memberId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Fall back to the numeric part after the underscore, e.g. "prefix_123"
            if (memberIdInNum == 0) {
                String[] parts = memberId.split("_");
                try {
                    memberIdInNum = Long.parseLong(parts[1]);
                } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
        return memberIdInNum;
    }

    /**
     * Pauses the calling thread for about 16 ms; an interrupt ends the pause early without being
     * rethrown.
     */
    private static void addDelay() {
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            // do nothing
        }
    }
}
