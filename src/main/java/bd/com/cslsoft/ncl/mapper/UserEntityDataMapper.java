/*
 * Converts club data between three shapes: model objects used by the app, table rows for the local
 * database, and JSON replies from the web API. The table mappers copy fields one by one in either
 * direction and stamp a fresh created date when a row is built. The cache builders wrap stored
 * rows in API response objects flagged as cache data. Each JSON method re-serialises the Gson
 * element, reads "status" and "message" through a new JSONParser, and records success or an error
 * text on the response it returns instead of throwing. The class has no fields, so calls share no
 * state and need no particular order.
 */
package bd.com.cslsoft.ncl.mapper;

import bd.com.cslsoft.ncl.db.tables.EventInfoTbl;
import bd.com.cslsoft.ncl.db.tables.EventPosterInfoTbl;
import bd.com.cslsoft.ncl.db.tables.EventSponsorInfoTbl;
import bd.com.cslsoft.ncl.db.tables.MemberContactTbl;
import bd.com.cslsoft.ncl.db.tables.MemberEcFacilitiesTbl;
import bd.com.cslsoft.ncl.db.tables.MemberEcInfoTbl;
import bd.com.cslsoft.ncl.db.tables.MemberInfoTbl;
import bd.com.cslsoft.ncl.db.tables.MessageInfoTbl;
import bd.com.cslsoft.ncl.db.tables.ReadUnreadEventTbl;
import bd.com.cslsoft.ncl.model.ClubInfo;
import bd.com.cslsoft.ncl.model.CommonObj;
import bd.com.cslsoft.ncl.model.ContactInfo;
import bd.com.cslsoft.ncl.model.Docs;
import bd.com.cslsoft.ncl.model.ECInfo;
import bd.com.cslsoft.ncl.model.ElectionStatusInfo;
import bd.com.cslsoft.ncl.model.EventInfo;
import bd.com.cslsoft.ncl.model.FacilityInfo;
import bd.com.cslsoft.ncl.model.GalleryInfo;
import bd.com.cslsoft.ncl.model.MemberInfo;
import bd.com.cslsoft.ncl.model.MessageInfo;
import bd.com.cslsoft.ncl.model.StaffInfo;
import bd.com.cslsoft.ncl.model.UserInfo;
import bd.com.cslsoft.ncl.parser.JSONParser;
import bd.com.cslsoft.ncl.utility.DateUtilities;
import bd.com.cslsoft.ncl.webapi.responses.AffiliatedAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.AffiliatedDetailsAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.AnniversaryAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.BirthdayAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.CheckInCheckOutAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.CheckInMemberAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.ContactAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.CreateChildUserAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.CreatedChildAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.DeleteCreatedChildUserAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.DirectoryAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.DocAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.ECAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.ElectionStatusAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.EventAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.EventIdListAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.FacilitiesAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.FacilityDetailsAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.FounderAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.GalleryAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.GeoFencingDataAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.ImageUpdateAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.MemberCurrentBillAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.MemberSearchAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.MessageAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.MessageBroadcastAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.MessageIdListAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.ProfileAPIResponseData;
import bd.com.cslsoft.ncl.webapi.responses.StaffAPIResponseData;

import com.google.gson.JsonElement;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import static bd.com.cslsoft.ncl.utility.Sorting.*;
import static bd.com.cslsoft.ncl.webapi.JSONDataKey.*;

public class UserEntityDataMapper {

    /**
     * Builds a facility row for one EC membership. The ecMemberId argument, not any id inside
     * facilityInfo, links the row to its parent. The created date is the moment of mapping, so
     * mapping the same facility twice gives two rows with different timestamps.
     */
    public MemberEcFacilitiesTbl transfer(FacilityInfo facilityInfo, int ecMemberId) {
        MemberEcFacilitiesTbl facilitiesTbl = new MemberEcFacilitiesTbl();
        facilitiesTbl.setEcMemberID(ecMemberId);
        facilitiesTbl.setFacilityId(facilityInfo.getFacilityID());
        facilitiesTbl.setFacilityName(facilityInfo.getFacilityName());
        facilitiesTbl.setCreatedDate(new Date());
        return facilitiesTbl;
    }
    /**
     * Reverse of the row builder above. The EC member id now comes from the row itself, and the
     * row's created date is not carried into the model because FacilityInfo gets no date here.
     */
    public FacilityInfo transfer(MemberEcFacilitiesTbl facilitiesTbl){
        FacilityInfo facilityInfo = new FacilityInfo();
        facilityInfo.setEcMemberId(facilitiesTbl.getEcMemberID());
        facilityInfo.setFacilityID(facilitiesTbl.getFacilityId());
        facilityInfo.setFacilityName(facilitiesTbl.getFacilityName());
        return facilityInfo;
    }

    /**
     * Maps one EC entry to a row. The member id comes from the caller rather than from ecInfo, so
     * the same ECInfo can be stored under whichever member is being saved. EC member id, EC id,
     * position and year are copied unchanged, and the created date is set to now.
     */
    public MemberEcInfoTbl transfer(ECInfo ecInfo, int memberId){
        MemberEcInfoTbl memberEcInfoTbl = new MemberEcInfoTbl();
        memberEcInfoTbl.setEcMemberID(ecInfo.getECMemberID());
        memberEcInfoTbl.setMemberID(memberId);
        memberEcInfoTbl.setEcID(ecInfo.getECID());
        memberEcInfoTbl.setPosition(ecInfo.getPosition());
        memberEcInfoTbl.setYear(ecInfo.getYear());
        memberEcInfoTbl.setCreatedDate(new Date());
        return memberEcInfoTbl;
    }

    /**
     * Reads an EC row back into a model. Unlike the forward mapping, the member id here is taken
     * from the row, and the row's created date is dropped.
     */
    public ECInfo transfer(MemberEcInfoTbl memberEcInfoTbl){
        ECInfo ecInfo = new ECInfo();
        ecInfo.setECMemberID(memberEcInfoTbl.getEcMemberID());
        ecInfo.setMemberID(memberEcInfoTbl.getMemberID());
        ecInfo.setECID(memberEcInfoTbl.getEcID());
        ecInfo.setPosition(memberEcInfoTbl.getPosition());
        ecInfo.setYear(memberEcInfoTbl.getYear());
        return ecInfo;
    }
    /**
     * Turns a reply listing photos into GalleryInfo entries, one per element of the message array,
     * in array order. A false status gives failure with the server's message as error text. A true
     * status with a message the parser's validity check rejects gives failure with "Data is
     * Empty". Any exception gives failure with the exception text. The same three-way pattern is
     * repeated by the other JSON methods below.
     */
    public GalleryAPIResponseData transferGalleryDetailsData(JsonElement jo) {
        GalleryAPIResponseData galleryAPIResponseData = new GalleryAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            // The Gson element is turned back into JSON text because setJSONObject takes a string.
            // The whole reply then becomes the parser's current object, so the top-level keys can
            // be read.
            jp.setJSONObject(jo.toString());
            // The message is read before status is checked because it has two roles. On success it
            // holds the JSON array of items; on failure it is the error text passed on to the
            // caller.
            String messageData = jp.getStringValueFromJsonObj("message");

            // Status decides the branch on its own. A true status with an unusable message is
            // still reported as a failure, through the inner else.
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    // From here the message array is the parser's working array. Each
                    // setJSONObjectFromJSONArrayPosition call selects element g, and the getters
                    // that follow read from that element, so the select call must come before the
                    // reads in each pass.
                    jp.setJSONArray(messageData);
                    int galleryListSize = jp.getArrayLength();
                    for (int g = 0; g < galleryListSize; g++) {
                        GalleryInfo galleryInfo = new GalleryInfo();
                        jp.setJSONObjectFromJSONArrayPosition(g);
                        galleryInfo.setPhoneID(jp.getIntValueFromJsonObj(PHOTO_ID));
                        galleryInfo.setAlbumPhotoUrl(jp.getStringValueFromJsonObj(ALBUM_PHOTO_PATH));
                        galleryInfo.setAlbumThumnailPhotoUrl(jp.getStringValueFromJsonObj(ALBUM_THUMBNAIL_PHOTO_PATH));
                        galleryInfo.setCaption(jp.getStringValueFromJsonObj(CAPTION));
                        galleryInfo.setSeqNo(jp.getIntValueFromJsonObj(SEQ_NO));
                        galleryInfo.setIsImage(jp.getStringValueFromJsonObj(IS_IMAGE));
                        galleryInfo.setAlbumDate(jp.getStringValueFromJsonObj(ALBUM_DATE));
                        galleryAPIResponseData.addGalleryList(galleryInfo);
                    }
                    // Success is flagged only after every element has been added. An exception
                    // part-way through skips this line, and the catch reports failure even though
                    // some photos are already in the list.
                    galleryAPIResponseData.setApiResposeSuccess(true);
                } else {
                    galleryAPIResponseData.setApiResposeSuccess(false);
                    galleryAPIResponseData.setErrorMessage("Data is Empty");
                }

            } else {
                // With a false status the message is taken as the server's explanation and is
                // passed through unchanged, with no validity check.
                galleryAPIResponseData.setApiResposeSuccess(false);
                galleryAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            // Catches Exception rather than only JSON errors, so a bad element, a key the parser
            // cannot read or a null reference all end as a failure response. e.getMessage() can be
            // null for some exceptions, in which case the error text is null.
            galleryAPIResponseData.setApiResposeSuccess(false);
            galleryAPIResponseData.setErrorMessage(e.getMessage());
        }
        return galleryAPIResponseData;
    }

    /**
     * Converts stored EC rows to models and skips null rows. It returns null, not an empty list,
     * when the input is null or empty, so callers must check for null. For example, three rows of
     * which one is null give a list of two.
     */
    public List<ECInfo> transferMemberEcData(List<MemberEcInfoTbl> ecInfoList){
        List<ECInfo> ecInfos = null;
        if(ecInfoList!=null && !ecInfoList.isEmpty()){
            ecInfos = new ArrayList<>();
            for(MemberEcInfoTbl ecInfoTbl : ecInfoList){
                if(ecInfoTbl!=null){
                    ecInfos.add(transfer(ecInfoTbl));
                }
            }
        }
        return ecInfos;
    }

    /**
     * Row for one member contact. The model's isMadePublic flag goes to the makePublic column, and
     * the created date is the time of mapping.
     */
    public MemberContactTbl transfer(ContactInfo contactInfo){
        MemberContactTbl contactTbl = new MemberContactTbl();
        contactTbl.setMemberID(contactInfo.getMemberID());
        contactTbl.setContactType(contactInfo.getContactType());
        contactTbl.setContactValue(contactInfo.getContactValue());
        contactTbl.setMakePublic(contactInfo.isMadePublic());
        contactTbl.setCreatedDate(new Date());
        return contactTbl;
    }

    /**
     * Reverse contact mapping. The created date stays with the row and is not copied into the
     * model.
     */
    public ContactInfo transfer(MemberContactTbl contactTbl){
        ContactInfo contactInfo = new ContactInfo();
        contactInfo.setMemberID(contactTbl.getMemberID());
        contactInfo.setContactType(contactTbl.getContactType());
        contactInfo.setContactValue(contactTbl.getContactValue());
        contactInfo.setMadePublic(contactTbl.isMakePublic());
        return contactInfo;
    }

    /**
     * Follows the same contract as transferMemberEcData: null or empty input returns null, null
     * rows are skipped, and the order of the remaining rows is kept.
     */
    public List<ContactInfo> transferContactDBdata(List<MemberContactTbl> contactTblList){
        List<ContactInfo> contactInfoList = null;
        if(contactTblList!=null && !contactTblList.isEmpty()){
            contactInfoList = new ArrayList<>();
            for(MemberContactTbl contactInfo: contactTblList){
                if(contactInfo!=null){
                    contactInfoList.add(transfer(contactInfo));
                }
            }
        }
        return contactInfoList;
    }

    /**
     * Copies the full member profile into one table row. Several fields change names on the way:
     * memberCellNo becomes cellNo, memberName becomes fullName, specialist becomes
     * specialistMember, spouseSpecialist becomes specialistSpouse, and memberOldCadetPhotoName
     * becomes oldPhotoLocation. Keep these pairings in step with transfer(MemberInfoTbl) below, or
     * a round trip through the database will lose or misplace fields.
     */
    public MemberInfoTbl transfer(MemberInfo memberInfo){
        MemberInfoTbl infoTbl = new MemberInfoTbl();
        infoTbl.setSequence(memberInfo.getSequence());
        infoTbl.setMemberID(memberInfo.getMemberID());
        infoTbl.setMemberShipNo(memberInfo.getMemberShipNo());
        infoTbl.setClubBranchName(memberInfo.getClubBranchName());
        infoTbl.setMemberType(memberInfo.getMemberType());
        infoTbl.setCellNo(memberInfo.getMemberCellNo());
        infoTbl.setMemberStatus(memberInfo.getMemberStatus());
        infoTbl.setFullName(memberInfo.getMemberName());
        infoTbl.setGender(memberInfo.getGender());
        infoTbl.setDateOfBirth(memberInfo.getMemberDOB());
        infoTbl.setBloodGroup(memberInfo.getBloodGroup());
        infoTbl.setJoiningDate(memberInfo.getJoiningDate());
        infoTbl.setDateofDeath(memberInfo.getMemberDOD());
        infoTbl.setProposer(memberInfo.getProposer());
        infoTbl.setSecondProposer(memberInfo.getSecondProposer());
        infoTbl.setProfession(memberInfo.getProfession());
        infoTbl.setSpecialistMember(memberInfo.getSpecialist());
        infoTbl.setWorkCompany(memberInfo.getWorkCompany());
        infoTbl.setMaritalStatus(memberInfo.getMaritalStatus());
        infoTbl.setAnniversary(memberInfo.getMemberAnniversary());
        infoTbl.setSpouseName(memberInfo.getSpouseName());
        infoTbl.setSpouseProfession(memberInfo.getSpouseProfession());
        infoTbl.setSpecialistSpouse(memberInfo.getSpouseSpecialist());
        infoTbl.setNumberOfChildren(memberInfo.getNumberOfChildren());
        infoTbl.setMemberPhotoName(memberInfo.getMemberPhotoName());
        infoTbl.setMemberPhotoLocation(memberInfo.getMemberPhotoLocation());
        infoTbl.setSpousePhotoName(memberInfo.getMemberPhotoName());
        infoTbl.setSpousePhotoLocation(memberInfo.getSpousePhotoLocation());
        infoTbl.setPresidentYear(memberInfo.getPresidentYear());
        infoTbl.setSon(memberInfo.getSon());
        infoTbl.setDaughter(memberInfo.getDaughter());
        // Home and work addresses go both to the full-address columns here and to the plain
        // address columns a few lines below. The reverse mapping reads back only the plain
        // columns.
        infoTbl.setHomeFullAddress(memberInfo.getHomeAddress());
        infoTbl.setWorkFullAddress(memberInfo.getWorkAddress());
        infoTbl.setOldPhotoLocation(memberInfo.getMemberOldCadetPhotoName());
        infoTbl.setWorkAddress(memberInfo.getWorkAddress());
        infoTbl.setHomeAddress(memberInfo.getHomeAddress());
        // The created date records when this row was built and replaces any earlier value. The
        // reverse mapping copies it back into the model.
        infoTbl.setCreatedDate(new Date());
        return infoTbl;
    }

    /**
     * Rebuilds a MemberInfo from a stored row using the inverse of the name pairings above. The
     * local names are swapped: the row parameter is called memberInfo and the new model is called
     * infoTbl, so go by the types, not the names, when editing.
     */
    public MemberInfo transfer(MemberInfoTbl memberInfo){
        MemberInfo infoTbl = new MemberInfo();
        infoTbl.setMemberID(memberInfo.getMemberID());
        infoTbl.setSequence(memberInfo.getSequence());
        infoTbl.setMemberShipNo(memberInfo.getMemberShipNo());
        infoTbl.setClubBranchName(memberInfo.getClubBranchName());
        infoTbl.setMemberType(memberInfo.getMemberType());
        infoTbl.setMemberCellNo(memberInfo.getCellNo());
        infoTbl.setMemberStatus(memberInfo.getMemberStatus());
        infoTbl.setMemberName(memberInfo.getFullName());
        infoTbl.setGender(memberInfo.getGender());
        infoTbl.setMemberDOB(memberInfo.getDateOfBirth());
        infoTbl.setBloodGroup(memberInfo.getBloodGroup());
        infoTbl.setJoiningDate(memberInfo.getJoiningDate());
        infoTbl.setMemberDOD(memberInfo.getDateofDeath());
        infoTbl.setProposer(memberInfo.getProposer());
        infoTbl.setSecondProposer(memberInfo.getSecondProposer());
        infoTbl.setProfession(memberInfo.getProfession());
        infoTbl.setSpecialist(memberInfo.getSpecialistMember());
        infoTbl.setWorkCompany(memberInfo.getWorkCompany());
        infoTbl.setMaritalStatus(memberInfo.getMaritalStatus());
        infoTbl.setMemberAnniversary(memberInfo.getAnniversary());
        infoTbl.setSpouseName(memberInfo.getSpouseName());
        infoTbl.setSpouseProfession(memberInfo.getSpouseProfession());
        infoTbl.setSpouseSpecialist(memberInfo.getSpecialistSpouse());
        infoTbl.setNumberOfChildren(memberInfo.getNumberOfChildren());
        infoTbl.setMemberPhotoName(memberInfo.getMemberPhotoName());
        infoTbl.setMemberPhotoLocation(memberInfo.getMemberPhotoLocation());
        infoTbl.setSpousePhotoLocation(memberInfo.getSpousePhotoLocation());
        infoTbl.setPresidentYear(memberInfo.getPresidentYear());
        infoTbl.setSon(memberInfo.getSon());
        infoTbl.setDaughter(memberInfo.getDaughter());
        infoTbl.setHomeAddress(memberInfo.getHomeAddress());
        infoTbl.setWorkAddress(memberInfo.getWorkAddress());
        infoTbl.setMemberOldCadetPhotoName(memberInfo.getOldPhotoLocation());
        infoTbl.setWorkAddress(memberInfo.getWorkAddress());
        infoTbl.setHomeAddress(memberInfo.getHomeAddress());
        // Unlike the other reverse mappers here, this one keeps the row's created date, so the
        // model carries the time its row was built.
        infoTbl.setCreatedDate(memberInfo.getCreatedDate());

        return infoTbl;
    }


    /**
     * Serves a cached profile. The row counts as usable only when it is non-null and its
     * isUpdateDetails flag is true; otherwise the result is a failure with "No Cache Data". Both
     * branches set the cache flag, so callers can tell the result came from the local store and
     * not from the API.
     */
    public ProfileAPIResponseData transferMemberInfoDbData(MemberInfoTbl infoTbl){
        ProfileAPIResponseData profileAPIResponseData = new ProfileAPIResponseData();
        if(infoTbl!=null && infoTbl.isUpdateDetails()) {
            profileAPIResponseData.setApiResposeSuccess(true);
            profileAPIResponseData.setCacheData(true);
            profileAPIResponseData.setmMemberInfo(transfer(infoTbl));

        }else{
            profileAPIResponseData.setApiResposeSuccess(false);
            profileAPIResponseData.setCacheData(true);
            profileAPIResponseData.setErrorMessage("No Cache Data");
        }
        return profileAPIResponseData;
    }

    public DirectoryAPIResponseData transferMemberInfoDbData(List<MemberInfoTbl> memberInfoList) {
        DirectoryAPIResponseData directoryAPIResponseData = new DirectoryAPIResponseData();
        if (memberInfoList != null && !memberInfoList.isEmpty()) {
            directoryAPIResponseData.setApiResposeSuccess(true);
            directoryAPIResponseData.setCacheData(true);
            // "All" goes into the category list before any row is read, so it comes first. Each
            // row then adds its member type in row order. For example, rows of types A, B, A are
            // passed to addMemberCategoryToList as All, A, B, A; whether repeats are kept depends
            // on that method.
            directoryAPIResponseData.addMemberCategoryToList("All");
            for(MemberInfoTbl memberInfo:memberInfoList){
                directoryAPIResponseData.addMemberInfoToList(transfer(memberInfo));
                directoryAPIResponseData.addMemberCategoryToList(memberInfo.getMemberType());

            }
        } else {
            directoryAPIResponseData.setApiResposeSuccess(false);
            directoryAPIResponseData.setCacheData(true);
            directoryAPIResponseData.setErrorMessage("No Cache Data");

        }
        return directoryAPIResponseData;
    }

    /**
     * Cached message list, built like the cached directory. "All" is added before each message's
     * category, each row is mapped through the private transfer(MessageInfoTbl), and a null or
     * empty list gives a cache failure with "No Cache Data".
     */
    public MessageAPIResponseData transferMessageDbData(List<MessageInfoTbl> messageInfoList) {
        MessageAPIResponseData messageAPIResponseData = new MessageAPIResponseData();
        if (messageInfoList != null && !messageInfoList.isEmpty()) {
            messageAPIResponseData.setApiResposeSuccess(true);
            messageAPIResponseData.setCacheData(true);
            messageAPIResponseData.addMessageCategoryToList("All");
            for (MessageInfoTbl messageInfoTbl : messageInfoList) {
                messageAPIResponseData.addMessageCategoryToList(messageInfoTbl.getMessageCategory());
                messageAPIResponseData.addMessageInfoList(transfer(messageInfoTbl));
            }
        } else {
            messageAPIResponseData.setApiResposeSuccess(false);
            messageAPIResponseData.setCacheData(true);
            messageAPIResponseData.setErrorMessage("No Cache Data");
        }

        return messageAPIResponseData;
    }

    /**
     * Private row-to-model mapping for messages. The broadcast date string becomes the model's
     * date, and the stored read and active flags are copied back. The created date and the numeric
     * date value stay in the row.
     */
    private MessageInfo transfer(MessageInfoTbl messageInfoTbl) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setMessageID(messageInfoTbl.getMessageId());
        messageInfo.setMessageCategory(messageInfoTbl.getMessageCategory());
        messageInfo.setMessage(messageInfoTbl.getMessage());
        messageInfo.setMessageFrom(messageInfoTbl.getMessageFrom());
        messageInfo.setDate(messageInfoTbl.getMessageBroadCastDate());
        messageInfo.setReadMessageFlag(messageInfoTbl.isReadMessage());
        messageInfo.setActiveMessage(messageInfoTbl.isActiveMessage());
        return messageInfo;
    }

    /**
     * Full message row. Besides the text fields, the date string is also stored as the value
     * DateUtilities.getDateTime returns for the pattern dd-MM-yyyy, and the created date is set to
     * the current time.
     */
    public MessageInfoTbl transfer(MessageInfo messageInfo) {
        MessageInfoTbl messageInfoTbl = new MessageInfoTbl();
        messageInfoTbl.setMessageId(messageInfo.getMessageID());
        messageInfoTbl.setMessageCategory(messageInfo.getMessageCategory());
        messageInfoTbl.setMessage(messageInfo.getMessage());
        messageInfoTbl.setMessageFrom(messageInfo.getMessageFrom());
        messageInfoTbl.setMessageBroadCastDate(messageInfo.getDate());
        messageInfoTbl.setReadMessage(messageInfo.isReadMessage());
        messageInfoTbl.setActiveMessage(messageInfo.isActiveMessage());
        // The date string must be day-month-year with dashes for this pattern to apply. transfer2
        // below reads the same model field with a month-first pattern instead.
        messageInfoTbl.setMessageDateLong(DateUtilities.getDateTime(messageInfo.getDate(), "dd-MM-yyyy"));
        messageInfoTbl.setCreatedDate(new Date());
        return messageInfoTbl;
    }

    /**
     * Partial message row carrying only the id, the read and active flags and the numeric date.
     * Category, text, sender, broadcast date string and created date stay unset.
     */
    public MessageInfoTbl transfer2(MessageInfo messageInfo) {
        MessageInfoTbl messageInfoTbl = new MessageInfoTbl();
        messageInfoTbl.setMessageId(messageInfo.getMessageID());
        messageInfoTbl.setReadMessage(messageInfo.isReadMessage());
        messageInfoTbl.setActiveMessage(messageInfo.isActiveMessage());
        // The date string is read here with the month-first pattern MM/dd/yyyy, unlike
        // transfer(MessageInfo). Callers must choose the method that matches the text layout of
        // the date they hold.
        messageInfoTbl.setMessageDateLong(DateUtilities.getDateTime(messageInfo.getDate(), "MM/dd/yyyy"));
        return messageInfoTbl;
    }

    /**
     * Wraps cached events like the other cache builders. Each row becomes an EventInfo through the
     * private transfer(EventInfoTbl). No "All" category is added here, unlike the directory and
     * message builders.
     */
    public EventAPIResponseData transferEventDbData(List<EventInfoTbl> eventInfoTblList) {

        EventAPIResponseData eventAPIResponseData = new EventAPIResponseData();
        if(eventInfoTblList!=null && !eventInfoTblList.isEmpty()) {
            eventAPIResponseData.setApiResposeSuccess(true);
            eventAPIResponseData.setCacheData(true);
            for(EventInfoTbl eventInfoTbl:eventInfoTblList) {
                eventAPIResponseData.addEventInfoList(transfer(eventInfoTbl));
            }
        } else {
            eventAPIResponseData.setApiResposeSuccess(false);
            eventAPIResponseData.setCacheData(true);
            eventAPIResponseData.setErrorMessage("No Cache Data");
        }

        return eventAPIResponseData;
    }

    /**
     * Row-to-model event mapping. Every field comes from the row except the cached flag, which is
     * always set to true and marks each event that came from the database.
     */
    private EventInfo transfer(EventInfoTbl eventInfoTbl) {
        EventInfo eventInfo = new EventInfo();
        eventInfo.setEventID(eventInfoTbl.getEventId());
        eventInfo.setClubBranchID(eventInfoTbl.getClubBranchId());
        eventInfo.setEventType(eventInfoTbl.getEventType());
        eventInfo.setDetails(eventInfoTbl.getDetails());
        eventInfo.setEventDate(eventInfoTbl.getEventDate());
        eventInfo.setEventDay(eventInfoTbl.getEventDay());
        eventInfo.setEventMonth(eventInfoTbl.getEventMonth());
        eventInfo.setEventTime(eventInfoTbl.getEventTime());
        eventInfo.setDuration(eventInfoTbl.getDuration());
        eventInfo.setEventLocation(eventInfoTbl.getEventLocation());
        eventInfo.setExpireDate(eventInfoTbl.getExpireDate());
        eventInfo.setReadEvent(eventInfoTbl.isReadEvent());
        eventInfo.setActiveEvent(eventInfoTbl.isActiveEvent());
        eventInfo.setCachedEvent(true);
        eventInfo.setEventEndDate(eventInfoTbl.getEventEndDate());
        eventInfo.setEventEndTime(eventInfoTbl.getEventEndTime());
        eventInfo.setSponsored(eventInfoTbl.isSponsored());
        eventInfo.setRepetitive(eventInfoTbl.isRepetitive());
        return eventInfo;
    }

    /**
     * Poster rows become EventInfo objects that carry only poster fields and the parent event id.
     * The same model type is used for events, posters and sponsors, so which fields are filled
     * depends on where an object came from.
     */
    private EventInfo transfer(EventPosterInfoTbl posterInfoTbl) {
        EventInfo eventInfo = new EventInfo();
        eventInfo.setPosterID(posterInfoTbl.getEventPosterId());
        eventInfo.setEventID(posterInfoTbl.getEventId());
        eventInfo.setPosterTitle(posterInfoTbl.getPosterTitle());
        eventInfo.setPosterFilePath(posterInfoTbl.getPosterFilePath());
        eventInfo.setPosterLocalFilePath(posterInfoTbl.getPosterLocalFilePath());
        return eventInfo;
    }

    /**
     * Unlike the EC and contact list mappers, this returns an empty list, never null, for null or
     * empty input, so callers can iterate without a check. Null rows are skipped.
     */
    public List<EventInfo> transferEventPoster(List<EventPosterInfoTbl>posterInfoTblList){
        List<EventInfo> posterList = new ArrayList<>();
        if(posterInfoTblList!=null && !posterInfoTblList.isEmpty()){
            for(EventPosterInfoTbl posterInfoTbl:posterInfoTblList){
                if(posterInfoTbl!=null){
                    posterList.add(transfer(posterInfoTbl));
                }
            }
        }
        return posterList;
    }

    /**
     * Same empty-list contract as transferEventPoster, applied to sponsor rows.
     */
    public List<EventInfo> transferEventSponsor(List<EventSponsorInfoTbl>sponsorInfoTblList){
        List<EventInfo> sponsorList = new ArrayList<>();
        if(sponsorInfoTblList!=null && !sponsorInfoTblList.isEmpty()){
            for(EventSponsorInfoTbl sponsorInfoTbl:sponsorInfoTblList){
                if(sponsorInfoTbl!=null){
                    sponsorList.add(transfer(sponsorInfoTbl));
                }
            }
        }
        return sponsorList;
    }

    /**
     * Sponsor rows become EventInfo objects holding the sponsor id, event id, name and both the
     * remote and the local logo paths.
     */
    private EventInfo transfer(EventSponsorInfoTbl sponsorInfoTbl) {
        EventInfo eventInfo = new EventInfo();
        eventInfo.setSponsorID(sponsorInfoTbl.getEventSponsorId());
        eventInfo.setEventID(sponsorInfoTbl.getEventId());
        eventInfo.setSponsorName(sponsorInfoTbl.getSponsorName());
        eventInfo.setSponsorLogoLocation(sponsorInfoTbl.getSponsorLogoPath());
        eventInfo.setSponsorLogoLocalPath(sponsorInfoTbl.getSponsorLocalLogoPath());
        return eventInfo;
    }

    /**
     * Builds a poster row from an EventInfo that holds poster fields, such as the poster entries
     * transferEventInfo attaches to each event. The parent event id must already be set on that
     * entry, because it is the only link from the row to its event.
     */
    public EventPosterInfoTbl transferPosterData(EventInfo eventInfo) {
        EventPosterInfoTbl eventPosterInfoTbl = new EventPosterInfoTbl();
        eventPosterInfoTbl.setEventPosterId(eventInfo.getPosterID());
        eventPosterInfoTbl.setEventId(eventInfo.getEventID());
        eventPosterInfoTbl.setPosterTitle(eventInfo.getPosterTitle());
        eventPosterInfoTbl.setPosterFilePath(eventInfo.getPosterFilePath());
        eventPosterInfoTbl.setPosterLocalFilePath(eventInfo.getPosterLocalFilePath());
        return eventPosterInfoTbl;
    }

    /**
     * Sponsor counterpart of transferPosterData. The model's sponsorLogoLocation goes to the logo
     * path column, and sponsorLogoLocalPath goes to the local path column.
     */
    public EventSponsorInfoTbl transferSponsorData(EventInfo eventInfo) {
        EventSponsorInfoTbl sponsorInfoTbl = new EventSponsorInfoTbl();
        sponsorInfoTbl.setEventSponsorId(eventInfo.getSponsorID());
        sponsorInfoTbl.setEventId(eventInfo.getEventID());
        sponsorInfoTbl.setSponsorName(eventInfo.getSponsorName());
        sponsorInfoTbl.setSponsorLogoPath(eventInfo.getSponsorLogoLocation());
        sponsorInfoTbl.setSponsorLocalLogoPath(eventInfo.getSponsorLogoLocalPath());
        return sponsorInfoTbl;
    }

    /**
     * Event row from a model. The row gets no created date and no cached flag; that flag is set
     * only when the row is read back by the private transfer(EventInfoTbl).
     */
    public EventInfoTbl transfer(EventInfo eventInfo) {
        EventInfoTbl eventInfoTbl = new EventInfoTbl();
        eventInfoTbl.setEventId(eventInfo.getEventID());
        eventInfoTbl.setClubBranchId(eventInfo.getClubBranchID());
        eventInfoTbl.setEventType(eventInfo.getEventType());
        eventInfoTbl.setDetails(eventInfo.getDetails());
        eventInfoTbl.setEventDate(eventInfo.getEventDate());
        // eventDateLong holds the value DateUtilities.getDateTime gives for the event date string
        // under dd-MM-yyyy, so the event date text is expected in day-month-year form with dashes.
        eventInfoTbl.setEventDateLong(DateUtilities.getDateTime(eventInfo.getEventDate(), "dd-MM-yyyy"));
        eventInfoTbl.setEventDay(eventInfo.getEventDay());
        eventInfoTbl.setEventMonth(eventInfo.getEventMonth());
        eventInfoTbl.setEventTime(eventInfo.getEventTime());
        eventInfoTbl.setDuration(eventInfo.getDuration());
        eventInfoTbl.setEventLocation(eventInfo.getEventLocation());
        eventInfoTbl.setExpireDate(eventInfo.getExpireDate());
        eventInfoTbl.setReadEvent(eventInfo.isReadEvent());
        eventInfoTbl.setActiveEvent(eventInfo.isActiveEvent());
        eventInfoTbl.setEventEndDate(eventInfo.getEventEndDate());
        eventInfoTbl.setEventEndTime(eventInfo.getEventEndTime());
        eventInfoTbl.setSponsored(eventInfo.isSponsored());
        eventInfoTbl.setRepetitive(eventInfo.isRepetitive());
        return eventInfoTbl;
    }

    /**
     * Read/unread state row for one event. The date is stored as the getDateTime value for
     * dd-MM-yyyy. The variant below differs only in reading the date as MM/dd/yyyy.
     */
    public ReadUnreadEventTbl transferReadUnreadEventData(EventInfo eventInfo) {
        ReadUnreadEventTbl tbl = new ReadUnreadEventTbl();
        tbl.setEventId(eventInfo.getEventID());
        tbl.setEventDateLong(DateUtilities.getDateTime(eventInfo.getEventDate(), "dd-MM-yyyy"));
        tbl.setReadEvent(eventInfo.isReadEvent());
        tbl.setActiveEvent(eventInfo.isActiveEvent());
        return tbl;
    }

    /**
     * Same as transferReadUnreadEventData except for the month-first date pattern. Pick the
     * variant that matches the layout of the event date string being saved.
     */
    public ReadUnreadEventTbl transferReadUnreadEventData2(EventInfo eventInfo) {
        ReadUnreadEventTbl tbl = new ReadUnreadEventTbl();
        tbl.setEventId(eventInfo.getEventID());
        tbl.setEventDateLong(DateUtilities.getDateTime(eventInfo.getEventDate(), "MM/dd/yyyy"));
        tbl.setReadEvent(eventInfo.isReadEvent());
        tbl.setActiveEvent(eventInfo.isActiveEvent());
        return tbl;
    }

    /**
     * Parses birthday entries and returns them either as one sorted list when isSortBy is true, or
     * grouped by day and month when it is false. In grouped mode the response list alternates a
     * heading entry with a sublist of members. The heading is a MemberInfo with only a DOB text
     * and the heading flag; it is followed by every member whose DOB string equals that heading
     * text.
     */
    public  BirthdayAPIResponseData transferBirthDayData(boolean isSortBy, JsonElement jo) {
        BirthdayAPIResponseData birthdayAPIResponseData = new BirthdayAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");

            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);

                    //Date Group
                    DateFormat sdf = new SimpleDateFormat("dd-MM", Locale.US);
                    // The dd-MM pattern has no year, so SimpleDateFormat puts every parsed date in
                    // the same default year. Sorting these dates therefore orders them by month,
                    // then by day.
                    ArrayList<MemberInfo> memberInfoList = new ArrayList<>();
                    ArrayList<Date> dateTimeList = new ArrayList<>();

                    // Success is set before the loop. An exception thrown later still resets it to
                    // false in the outer catch.
                    birthdayAPIResponseData.setApiResposeSuccess(true);
                    int memberListSize = jp.getArrayLength();
                    for (int m = 0; m < memberListSize; m++) {
                        MemberInfo memberInfo = new MemberInfo();
                        jp.setJSONObjectFromJSONArrayPosition(m);
                        memberInfo.setMemberID(jp.getIntValueFromJsonObj(MEMBER_ID));
                        memberInfo.setMemberName(jp.getStringValueFromJsonObj(MEMBER_NAME));
                        memberInfo.setMemberCellNo(jp.getStringValueFromJsonObj(CELL_NO));
                        memberInfo.setMemberPhotoLocation(jp.getStringValueFromJsonObj(MEMBER_PHOTO_LOCATION));
                        memberInfo.setMemberDOB(jp.getStringValueFromJsonObj(MEMBER_DOB));
                        //date group add
                        try {
                            // A DOB that fails to parse is logged, and no date is added, but the
                            // member is still kept. Such a member matches no heading, so in
                            // grouped mode it appears in no group, while the flat sorted mode
                            // still includes it. DateFormat.parse reads only a leading dd-MM part,
                            // so a longer value still yields a date here, yet its member will not
                            // equal the shorter heading text later.
                            dateTimeList.add(sdf.parse(jp.getStringValueFromJsonObj(MEMBER_DOB)));
                        } catch (ParseException e) {
                            System.err.print(e);
                        }
                        memberInfoList.add(memberInfo);
                    }
                    //data send
                    if (isSortBy) {
                        // Flat mode ignores dateTimeList entirely. Members are ordered by
                        // memberSort and set as the whole list in one call.
                        memberSort(memberInfoList);
                        birthdayAPIResponseData.setMemberInfoList(memberInfoList);
                    } else {
                        //Date Group part
                        removeDuplicateDateEntry(dateTimeList);
                        // After removeDuplicateDateEntry, the sort puts each day-month in month,
                        // day order. For example, three members with two sharing a day-month give
                        // two headings; the shared one is followed by a sublist of two and the
                        // other by a sublist of one.
                        Collections.sort(dateTimeList);

                        for (Date mDateTime : dateTimeList) {
                            // Formatting back with the same dd-MM pattern gives zero-padded text.
                            // A member's raw DOB string must equal this text exactly to join the
                            // group.
                            String mDate = sdf.format(mDateTime);

                            MemberInfo date = new MemberInfo();
                            date.setMemberDOB(mDate);
                            date.setCategoryDateHeadingAnable(true); //date group

                            // The heading item carries only the DOB text and the heading flag, so
                            // entries in the response list can be told apart from members by that
                            // flag.
                            birthdayAPIResponseData.addMemberToList(date);

                            List<MemberInfo> sublist = new ArrayList<>();
                            sublist.clear();

                            // Each heading scans the whole member list, so grouping costs headings
                            // times members comparisons. A null DOB would throw here, and the
                            // outer catch would turn the whole reply into a failure.
                            for (MemberInfo memberInfoData : memberInfoList) {
                                if (memberInfoData.getMemberDOB().equals(mDate)) {
                                    sublist.add(memberInfoData);
                                }
                            }
                            memberSort(sublist);
                            // The list overload of addMemberToList is used after the single
                            // heading, so the response order is heading, its members, next
                            // heading, its members. Each sublist is sorted with memberSort before
                            // it is added.
                            birthdayAPIResponseData.addMemberToList(sublist);
                        }
                    }
                } else {
                    birthdayAPIResponseData.setApiResposeSuccess(false);
                    birthdayAPIResponseData.setErrorMessage("Data is Empty");
                }
            } else {
                birthdayAPIResponseData.setApiResposeSuccess(false);
                birthdayAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            birthdayAPIResponseData.setApiResposeSuccess(false);
            birthdayAPIResponseData.setErrorMessage(e.getMessage());
        }
        return birthdayAPIResponseData;
    }

    /**
     * Anniversary counterpart of transferBirthDayData. The parameter order is reversed (element
     * first, flag second), and grouping uses MEMBER_ANNIVERSARY instead of the DOB. Spouse name
     * and spouse photo location are read as well.
     */
    public AnniversaryAPIResponseData transferAnniversary(JsonElement jo, boolean isSortBy) {
        AnniversaryAPIResponseData anniversaryAPIResponseData = new AnniversaryAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());

            String messageData = jp.getStringValueFromJsonObj("message");

            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);

                    //Date Group
                    DateFormat sdf = new SimpleDateFormat("dd-MM", Locale.US);
                    // The same year-less dd-MM pattern as for birthdays, so sorted dates follow
                    // month then day.
                    ArrayList<MemberInfo> memberInfoList = new ArrayList<>();
                    ArrayList<Date> dateTimeList = new ArrayList<>();

                    anniversaryAPIResponseData.setApiResposeSuccess(true);
                    int memberListSize = jp.getArrayLength();
                    for (int m = 0; m < memberListSize; m++) {
                        MemberInfo memberInfo = new MemberInfo();
                        jp.setJSONObjectFromJSONArrayPosition(m);
                        memberInfo.setMemberID(jp.getIntValueFromJsonObj(MEMBER_ID));
                        memberInfo.setMemberName(jp.getStringValueFromJsonObj(MEMBER_NAME));
                        memberInfo.setMemberCellNo(jp.getStringValueFromJsonObj(CELL_NO));
                        memberInfo.setSpouseName(jp.getStringValueFromJsonObj(SPOUSE_NAME));
                        memberInfo.setMemberPhotoLocation(jp.getStringValueFromJsonObj(MEMBER_PHOTO_LOCATION));
                        memberInfo.setMemberAnniversary(jp.getStringValueFromJsonObj(MEMBER_ANNIVERSARY));
                        memberInfo.setMemberSpousePhotoLocation(jp.getStringValueFromJsonObj(SPOUSE_PHOTO_LOCATION));
                        //date group add
                        try {
                            // Same rule as for birthdays: an anniversary string that fails to
                            // parse is logged, and its member shows up only in the flat sorted
                            // mode.
                            dateTimeList.add(sdf.parse(jp.getStringValueFromJsonObj(MEMBER_ANNIVERSARY)));
                        } catch (ParseException e) {
                            System.err.print(e);
                        }
                        memberInfoList.add(memberInfo);
                    }
                    //data send
                    if (isSortBy) {
                        // Flat mode skips all date handling and returns every parsed member,
                        // including those whose anniversary did not parse, ordered by memberSort.
                        memberSort(memberInfoList);
                        anniversaryAPIResponseData.setMemberInfoList(memberInfoList);
                    } else {
                        //Date Group part
                        removeDuplicateDateEntry(dateTimeList);
                        // Grouped mode gives one heading per unique day-month in month, day order.
                        // Each heading is followed by the members whose raw anniversary string
                        // equals the reformatted heading text.
                        Collections.sort(dateTimeList);
                        for (Date mDateTime : dateTimeList) {
                            String mDate = sdf.format(mDateTime);
                            MemberInfo date = new MemberInfo();
                            date.setMemberAnniversary(mDate);
                            date.setCategoryDateHeadingAnable(true); //date group

                            anniversaryAPIResponseData.addMemberToList(date);

                            List<MemberInfo> sublist = new ArrayList<>();
                            sublist.clear();
                            for (MemberInfo memberInfoData : memberInfoList) {
                                // The comparison is an exact string match on the anniversary
                                // field, so leading zeros and separators in the server text must
                                // match the dd-MM output.
                                if (memberInfoData.getMemberAnniversary().equals(mDate)) {
                                    sublist.add(memberInfoData);
                                }
                            }
                            memberSort(sublist);
                            anniversaryAPIResponseData.addMemberToList(sublist);
                        }
                    }
                } else {
                    anniversaryAPIResponseData.setApiResposeSuccess(false);
                    anniversaryAPIResponseData.setErrorMessage("Data is Empty");
                }

            } else {
                anniversaryAPIResponseData.setApiResposeSuccess(false);
                anniversaryAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            anniversaryAPIResponseData.setApiResposeSuccess(false);
            anniversaryAPIResponseData.setErrorMessage(e.getMessage());
        }
        return anniversaryAPIResponseData;
    }

    /**
     * Reads the EC reply. Only the first element of the message array is used for the EC itself.
     * Its nested EC member list is parsed into MemberInfo entries with EC member id, member id,
     * name, position and photo. The ECInfo and the success flag are set only after all members are
     * added, so an error part-way through yields a failure with no EC info set.
     */
    public ECAPIResponseData transferEC(JsonElement jo) {
        ECAPIResponseData ecapiResponseData = new ECAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");

            JSONParser jsonParser;
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    ECInfo ecInfo = new ECInfo();
                    jp.setJSONArray(messageData);
                    // Only position 0 is read; any further elements in the message array are not
                    // looked at.
                    jp.setJSONObjectFromJSONArrayPosition(0);
                    ecInfo.setECID(jp.getIntValueFromJsonObj(EC_ID));
                    ecInfo.setBranchName(jp.getStringValueFromJsonObj(CLUB_BRANCH_NAME));
                    ecInfo.setCurrent(jp.getBooleanValueFromJsonObj(IS_CURRENT));
                    ecInfo.setSequence(jp.getIntValueFromJsonObj(SEQUENCE));
                    ecInfo.setTerm(jp.getStringValueFromJsonObj(TERM));
                    ecInfo.setFromDate(jp.getStringValueFromJsonObj(FROM_DATE));
                    ecInfo.setToDate(jp.getStringValueFromJsonObj(TO_DATE));
                    ecInfo.setECPhotoLocation(jp.getStringValueFromJsonObj(EC_PHOTO_LOCATION));

                    // Total and current sequence numbers both receive the SEQUENCE value of that
                    // first element, so they start equal. For example, a SEQUENCE of 4 gives total
                    // 4 and current 4.
                    ecapiResponseData.setTotalSequenceNo(jp.getIntValueFromJsonObj(SEQUENCE));
                    ecapiResponseData.setCurreentSequenceNo(jp.getIntValueFromJsonObj(SEQUENCE));

                    // The member list is held as JSON text inside the selected element, so it gets
                    // its own parser. jp keeps its selected element, although nothing more is read
                    // from it afterwards.
                    jsonParser = new JSONParser();
                    jsonParser.setJSONArray(jp.getStringValueFromJsonObj(EC_MEMBER_LIST));
                    int ecMemberListSize = jsonParser.getArrayLength();
                    for (int e = 0; e < ecMemberListSize; e++) {
                        MemberInfo ecMember = new MemberInfo();
                        jsonParser.setJSONObjectFromJSONArrayPosition(e);
                        ecMember.setECMemberID(jsonParser.getIntValueFromJsonObj(EC_MEMBER_ID));
                        ecMember.setMemberID(jsonParser.getIntValueFromJsonObj(MEMBER_ID));
                        ecMember.setMemberName(jsonParser.getStringValueFromJsonObj(MEMBER_FULL_NAME));
                        ecMember.setECPosition(jsonParser.getStringValueFromJsonObj(EC_MEMBER_POSITION));
                        ecMember.setMemberPhotoLocation(jsonParser.getStringValueFromJsonObj(MEMBER_PHOTO_LOCATION));
                        ecapiResponseData.addMemberToList(ecMember);
                    }

                    ecapiResponseData.setApiResposeSuccess(true);
                    ecapiResponseData.setEcInfo(ecInfo);
                } else {
                    ecapiResponseData.setApiResposeSuccess(false);
                    ecapiResponseData.setErrorMessage("Data is Empty");
                }

            } else {
                ecapiResponseData.setApiResposeSuccess(false);
                ecapiResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            ecapiResponseData.setApiResposeSuccess(false);
            ecapiResponseData.setErrorMessage(e.getMessage());
        }
        return ecapiResponseData;
    }

    /**
     * Parses documents and collects each document's DOC_TYPE as a category, then sorts the
     * documents with documentSort. The category list goes through removeDuplicateEntry and
     * sortList.
     */
    public DocAPIResponseData transferDocumentList(JsonElement jo) {
        DocAPIResponseData docAPIResponseData = new DocAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");

            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int documentListSize = jp.getArrayLength();
                    for (int g = 0; g < documentListSize; g++) {
                        Docs docsData = new Docs();
                        jp.setJSONObjectFromJSONArrayPosition(g);

                        docsData.setDocID(jp.getIntValueFromJsonObj(DOC_ID));
                        docsData.setBranchName(jp.getStringValueFromJsonObj(CLUB_BRANCH));
                        docsData.setDocType(jp.getStringValueFromJsonObj(DOC_TYPE));
                        docsData.setDocDescription(jp.getStringValueFromJsonObj(DOC_DESCRIPTION));
                        docsData.setDocFileLocation(jp.getStringValueFromJsonObj(DOC_FILE_LICATION));

                        docsData.setDocFileName(jp.getStringValueFromJsonObj(DOC_FILE_NAME));
                        docAPIResponseData.addMemberToList(docsData);
                        // DOC_TYPE is read twice from the same element, once for the document and
                        // once for the category list, so each document's type is always present
                        // among the categories.
                        docAPIResponseData.addCategoryToList(jp.getStringValueFromJsonObj(DOC_TYPE)); //for category list
                    }
                    documentSort(docAPIResponseData.getDocsList());
                    removeDuplicateEntry(docAPIResponseData.getDocsCategoryList()); //duplicate remove
                    sortList(docAPIResponseData.getDocsCategoryList()); //category sort
                    // "All" is inserted at index 0 only after removeDuplicateEntry and sortList
                    // have run, so it stays first however those helpers order the rest.
                    docAPIResponseData.getDocsCategoryList().add(0, "All"); //All set
                    docAPIResponseData.setApiResposeSuccess(true);
                } else {
                    docAPIResponseData.setApiResposeSuccess(false);
                    docAPIResponseData.setErrorMessage("Data is Empty");
                }
            } else {
                docAPIResponseData.setApiResposeSuccess(false);
                docAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            docAPIResponseData.setApiResposeSuccess(false);
            docAPIResponseData.setErrorMessage(e.getMessage());
        }
        return docAPIResponseData;
    }

    /**
     * Parses affiliated clubs into ClubInfo entries with address, contact numbers, cancel flag and
     * who added them and when.
     */
    public AffiliatedAPIResponseData transferAffiliatedClubInfo(JsonElement jo) {
        AffiliatedAPIResponseData affiliatedAPIResponseData = new AffiliatedAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int affiliatedListSize = jp.getArrayLength();
                    for (int a = 0; a < affiliatedListSize; a++) {
                        ClubInfo affiliatedClubInfo = new ClubInfo();
                        jp.setJSONObjectFromJSONArrayPosition(a);

                        affiliatedClubInfo.setAffiliatedClubID(jp.getIntValueFromJsonObj(AFFILIATED_CLUB_ID));
                        affiliatedClubInfo.setBranchName(jp.getStringValueFromJsonObj(CLUB_BRANCH));
                        affiliatedClubInfo.setClubName(jp.getStringValueFromJsonObj(CLUB_NAME));
                        affiliatedClubInfo.setClubAddress(jp.getStringValueFromJsonObj(CLUB_ADDRESS));
                        affiliatedClubInfo.setCity(jp.getStringValueFromJsonObj(CITY));
                        affiliatedClubInfo.setState(jp.getStringValueFromJsonObj(STATE));
                        affiliatedClubInfo.setCountry(jp.getStringValueFromJsonObj(COUNTRY));
                        affiliatedClubInfo.setEmail(jp.getStringValueFromJsonObj(EMAIL));
                        affiliatedClubInfo.setWebsite(jp.getStringValueFromJsonObj(WEBSITE));
                        affiliatedClubInfo.setTel1(jp.getStringValueFromJsonObj(TEL1));
                        affiliatedClubInfo.setTel2(jp.getStringValueFromJsonObj(TEL2));
                        affiliatedClubInfo.setTel3(jp.getStringValueFromJsonObj(TEL3));
                        affiliatedClubInfo.setFax(jp.getStringValueFromJsonObj(FAX));
                        affiliatedClubInfo.setCanceled(jp.getBooleanValueFromJsonObj(IS_CANCELED));
                        affiliatedClubInfo.setAddedBy(jp.getStringValueFromJsonObj(ADDED_BY));
                        affiliatedClubInfo.setDateAdded(jp.getStringValueFromJsonObj(DATE_ADDED));

                        // Alongside each club, the club's country is passed to addCountryToList in
                        // the same order. For example, three clubs give three calls, including
                        // repeats of the same country.
                        affiliatedAPIResponseData.addCountryToList(jp.getStringValueFromJsonObj(COUNTRY));

                        affiliatedAPIResponseData.addAffiliatedClubList(affiliatedClubInfo);
                    }
                    affiliatedAPIResponseData.setApiResposeSuccess(true);
                } else {
                    affiliatedAPIResponseData.setApiResposeSuccess(false);
                    affiliatedAPIResponseData.setErrorMessage("Data is Empty");
                }
            } else {
                affiliatedAPIResponseData.setApiResposeSuccess(false);
                affiliatedAPIResponseData.setErrorMessage(messageData);
            }

        } catch (Exception e) {
            affiliatedAPIResponseData.setApiResposeSuccess(false);
            affiliatedAPIResponseData.setErrorMessage(e.getMessage());
        }
        return affiliatedAPIResponseData;
    }

    /**
     * Parses the facility details of one affiliated club. Each array element gives a ClubInfo
     * holding only three values: the facility description, stored as the facility name; a rate;
     * and the terms and conditions text.
     */
    public AffiliatedDetailsAPIResponseData transferAffiliatedDetails(JsonElement jo) {
        AffiliatedDetailsAPIResponseData affiliatedDetailsAPIResponseData = new AffiliatedDetailsAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int affiliatedListSize = jp.getArrayLength();
                    for (int a = 0; a < affiliatedListSize; a++) {
                        ClubInfo affiliatedDetails = new ClubInfo();
                        jp.setJSONObjectFromJSONArrayPosition(a);
                        affiliatedDetails.setFacilityName(jp.getStringValueFromJsonObj(FACILITY_DESCRIPTION));
                        // The rate is read as a double, while the other facility parsers keep fees
                        // as strings.
                        affiliatedDetails.setFacilityRate(jp.getDoubleValueFromJsonObj(FACILITY_RATE));
                        affiliatedDetails.setTC(jp.getStringValueFromJsonObj(TERMS_CONDITIONS));
                        affiliatedDetailsAPIResponseData.addAffiliatedClubList(affiliatedDetails);

                    }
                    affiliatedDetailsAPIResponseData.setApiResposeSuccess(true);
                } else {
                    affiliatedDetailsAPIResponseData.setApiResposeSuccess(false);
                    affiliatedDetailsAPIResponseData.setErrorMessage("Data is Empty");
                }

            } else {
                affiliatedDetailsAPIResponseData.setApiResposeSuccess(false);
                affiliatedDetailsAPIResponseData.setErrorMessage(messageData);
            }

        } catch (Exception e) {
            affiliatedDetailsAPIResponseData.setApiResposeSuccess(false);
            affiliatedDetailsAPIResponseData.setErrorMessage(e.getMessage());
        }
        return affiliatedDetailsAPIResponseData;
    }

    /**
     * Parses events from the API. Each element gives one EventInfo plus two nested arrays.
     * SPONSOR_INFO becomes sponsor EventInfo objects and POSTER_INFO becomes poster EventInfo
     * objects, each carrying the parent event id, which transferSponsorData and transferPosterData
     * need to link rows. The cache flag is false on every path, marking the data as fresh from the
     * network.
     */
    public EventAPIResponseData transferEventInfo(JsonElement jo) {
        EventAPIResponseData eventAPIResponseData = new EventAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());

            String messageData = jp.getStringValueFromJsonObj("message");

            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int eventListSize = jp.getArrayLength();
                    for (int o = 0; o < eventListSize; o++) {
                        EventInfo eventInfo = new EventInfo();
                        jp.setJSONObjectFromJSONArrayPosition(o);

                        eventInfo.setEventID(jp.getIntValueFromJsonObj(EVENT_ID));
                        eventInfo.setClubBranchID(jp.getIntValueFromJsonObj(CLUB_BRANCH_ID));
                        eventInfo.setEventType(jp.getStringValueFromJsonObj(EVENT_TYPE));
                        eventInfo.setDetails(jp.getStringValueFromJsonObj(DETAILS));
                        eventInfo.setRepetitive(jp.getBooleanValueFromJsonObj(IS_REPETITIVE));
                        eventInfo.setSponsored(jp.getBooleanValueFromJsonObj(IS_SPONSORED));
                        eventInfo.setEventDate(jp.getStringValueFromJsonObj(EVENT_DATE));
                        eventInfo.setEventDay(jp.getStringValueFromJsonObj(EVENT_DAY));
                        eventInfo.setEventTime(jp.getStringValueFromJsonObj(EVENT_TIME));
                        eventInfo.setEventMonth(jp.getStringValueFromJsonObj(EVENT_MONTH));
                        eventInfo.setDuration(jp.getIntValueFromJsonObj(DURATION));
                        eventInfo.setEventLocation(jp.getStringValueFromJsonObj(EVENT_LOCATION));
                        eventInfo.setEventEndDate(jp.getStringValueFromJsonObj(EVENT_END_DATE));
                        eventInfo.setEventEndTime(jp.getStringValueFromJsonObj(EVENT_END_TIME));

                        // A separate parser reads the nested arrays so that jp stays on the
                        // current event. POSTER_INFO is read from jp after the sponsor loop, and
                        // that read depends on jp's selected element being left unchanged.
                        JSONParser jsonParser;
                        jsonParser = new JSONParser();
                        jsonParser.setJSONArray(jp.getStringValueFromJsonObj(SPONSOR_INFO));
                        int sponsorListSize = jsonParser.getArrayLength();
                        for (int s = 0; s < sponsorListSize; s++) {

                            EventInfo eventSponsor = new EventInfo();
                            jsonParser.setJSONObjectFromJSONArrayPosition(s);
                            eventSponsor.setEventID(eventInfo.getEventID());
                            // The sponsor id is read from the EVENT_DETAILS_ID key, not from a key
                            // named for sponsors.
                            eventSponsor.setSponsorID(jsonParser.getIntValueFromJsonObj(EVENT_DETAILS_ID));
                            eventSponsor.setSponsorName(jsonParser.getStringValueFromJsonObj(SPONSOR_NAME));
                            eventSponsor.setSponsorLogoLocation(jsonParser.getStringValueFromJsonObj(SPONSOR_LOGO_LOCATION));
                            eventInfo.addSponsorInfoIntoList(eventSponsor);
                        }
                        // A new parser replaces the sponsor one, so the poster array is read from
                        // its own first element with no leftover sponsor state.
                        jsonParser = new JSONParser();
                        jsonParser.setJSONArray(jp.getStringValueFromJsonObj(POSTER_INFO));
                        int posterListSize = jsonParser.getArrayLength();
                        for (int p = 0; p < posterListSize; p++) {
                            EventInfo evenPoster = new EventInfo();
                            jsonParser.setJSONObjectFromJSONArrayPosition(p);
                            evenPoster.setEventID(eventInfo.getEventID());
                            evenPoster.setPosterID(jsonParser.getIntValueFromJsonObj(POSTER_ID));
                            evenPoster.setPosterTitle(jsonParser.getStringValueFromJsonObj(POSTER_TITLE));
                            evenPoster.setPosterFilePath(jsonParser.getStringValueFromJsonObj(POSTER_FILE_PATH));
                            eventInfo.addPosterInfoIntoList(evenPoster);
                        }

                        eventAPIResponseData.addEventInfoList(eventInfo);
                        eventAPIResponseData.setCacheData(false);
                    }
                    eventAPIResponseData.setApiResposeSuccess(true);
                    eventAPIResponseData.setCacheData(false);
                } else {
                    eventAPIResponseData.setApiResposeSuccess(false);
                    eventAPIResponseData.setCacheData(false);
                    eventAPIResponseData.setErrorMessage("Data is Empty");
                }
            } else {
                eventAPIResponseData.setApiResposeSuccess(false);
                eventAPIResponseData.setCacheData(false);
                eventAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            eventAPIResponseData.setApiResposeSuccess(false);
            eventAPIResponseData.setCacheData(false);
            eventAPIResponseData.setErrorMessage(e.getMessage());
        }
        return eventAPIResponseData;
    }

    /**
     * Parses the member profile reply. Only the first array element is used. When the array is
     * empty, the response is still a success but carries no member info, so callers must check for
     * a missing member.
     */
    public ProfileAPIResponseData transferPrfileInfo(JsonElement jo) {
        ProfileAPIResponseData profileAPIResponseData = new ProfileAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int memberSize = jp.getArrayLength();
                    if (memberSize > 0) {
                        MemberInfo mMemberInfo = new MemberInfo();
                        JSONParser jsonParser;
                        jp.setJSONObjectFromJSONArrayPosition(0);
                        mMemberInfo.setMemberID(jp.getIntValueFromJsonObj(MEMBER_ID));
                        mMemberInfo.setMemberShipNo(jp.getStringValueFromJsonObj(MEMBER_SHIPNO));
                        mMemberInfo.setClubBranchName(jp.getStringValueFromJsonObj(CLUB_BRANCH_NAME));
                        mMemberInfo.setMemberType(jp.getStringValueFromJsonObj(MEMBER_TYPE));
                        mMemberInfo.setMemberStatus(jp.getStringValueFromJsonObj(MEMBER_STATUS));
                        mMemberInfo.setMemberName(jp.getStringValueFromJsonObj(MEMBER_FULL_NAME));
                        mMemberInfo.setGender(jp.getStringValueFromJsonObj(GENDER));
                        mMemberInfo.setMemberDOB(jp.getStringValueFromJsonObj(MEMBER_DOB));
                        mMemberInfo.setBloodGroup(jp.getStringValueFromJsonObj(BLOOD_GROUP));
                        mMemberInfo.setJoiningDate(jp.getStringValueFromJsonObj(JOINING_DATE));
                        mMemberInfo.setMemberDOD(jp.getStringValueFromJsonObj(MEMBER_DOD));
                        mMemberInfo.setProposer(jp.getStringValueFromJsonObj(PROPOSER));
                        mMemberInfo.setSecondProposer(jp.getStringValueFromJsonObj(SECOND_PROPOSER));
                        mMemberInfo.setProfession(jp.getStringValueFromJsonObj(PROFESSION));
                        mMemberInfo.setSpecialist(jp.getStringValueFromJsonObj(SPECIALIST));
                        mMemberInfo.setWorkCompany(jp.getStringValueFromJsonObj(WORK_COMPANY));
                        mMemberInfo.setWorkAddress(jp.getStringValueFromJsonObj(WORK_ADDRESS));
                        mMemberInfo.setMaritalStatus(jp.getStringValueFromJsonObj(MARITAL_STATUS));
                        mMemberInfo.setMemberAnniversary(jp.getStringValueFromJsonObj(MEMBER_ANNIVERSARY));
                        mMemberInfo.setSpouseName(jp.getStringValueFromJsonObj(SPOUSE_NAME));
                        mMemberInfo.setSpouseProfession(jp.getStringValueFromJsonObj(SPOUSE_PROFESSION));
                        mMemberInfo.setSpouseSpecialist(jp.getStringValueFromJsonObj(SPOUSE_SPECIALIST));
                        // An empty string leaves the children count unset. Any other text that is
                        // not a number makes Integer.valueOf throw outside a local try, so the
                        // outer catch turns the whole profile into a failure with the exception
                        // message.
                        String numberOfChildrens = jp.getStringValueFromJsonObj(NUMBER_OF_CHILDREN);
                        if (!numberOfChildrens.equals("")) {
                            mMemberInfo.setNumberOfChildren(Integer.valueOf(numberOfChildrens));
                        }
                        mMemberInfo.setHomeAddress(jp.getStringValueFromJsonObj(HOME_ADDRESS));
                        mMemberInfo.setMemberPhotoLocation(jp.getStringValueFromJsonObj(MEMBER_PHOTO_LOCATION));
                        mMemberInfo.setMemberPhotoName(jp.getStringValueFromJsonObj(MEMBER_PHOTO_NAME));
                        mMemberInfo.setMemberOldCadetPhotoName(jp.getStringValueFromJsonObj(OLD_MEMBER_PHOTO_NAME));
                        mMemberInfo.setSpousePhotoLocation(jp.getStringValueFromJsonObj(SPOUSE_PHOTO_LOCATION));
                        mMemberInfo.setPresidentYear(jp.getStringValueFromJsonObj(PRESIDENT_YEAR));

                        // Son and daughter counts are handled more leniently than the children
                        // count. A bad number is logged and the field keeps its default, so, for
                        // example, a non-numeric son value still gives a successful profile.
                        String mSon = jp.getStringValueFromJsonObj(SON);
                        String mDaughter = jp.getStringValueFromJsonObj(DAUGHTER);

                        if (!mSon.equals("")) {
                            try {
                                // Integer.parseInt accepts an optional sign and digits only, so
                                // values with spaces or decimals land in this catch.
                                mMemberInfo.setSon(Integer.parseInt(mSon));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (!mDaughter.equals("")) {
                            try {
                                mMemberInfo.setDaughter(Integer.parseInt(mDaughter));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        //EC Details
                        String ecDetailList = jp.getStringValueFromJsonObj(EC_DETAILLIST);
                        // EC history: each entry gets an EC id, EC member id, position, year and,
                        // when present, its own facility list. Each list section of the profile is
                        // skipped when isValidData rejects its text, which leaves that part of the
                        // model unset rather than empty.
                        if (jp.isValidData(ecDetailList)) {
                            jsonParser = new JSONParser();
                            jsonParser.setJSONArray(ecDetailList);
                            List<ECInfo> ecInfoList = new ArrayList<>();
                            for (int e = 0; e < jsonParser.getArrayLength(); e++) {
                                ECInfo ecInfoDetail = new ECInfo();
                                jsonParser.setJSONObjectFromJSONArrayPosition(e);
                                ecInfoDetail.setECID(jsonParser.getIntValueFromJsonObj(EC_ID));
                                ecInfoDetail.setECMemberID(jsonParser.getIntValueFromJsonObj(EC_MEMBER_ID));
                                ecInfoDetail.setPosition(jsonParser.getStringValueFromJsonObj(EC_MEMBER_POSITION));
                                ecInfoDetail.setYear(jsonParser.getStringValueFromJsonObj(YEAR));
                                String ecFacilitiesList = jsonParser.getStringValueFromJsonObj(EC_FACILITIES);
                                // Facilities use a third parser, jp3, so jsonParser keeps the
                                // current EC entry while the facilities are read. Only facility id
                                // and name are kept per facility.
                                if (jsonParser.isValidData(ecFacilitiesList)) {
                                    JSONParser jp3 = new JSONParser();
                                    jp3.setJSONArray(ecFacilitiesList);
                                    List<FacilityInfo> facilityInfos = new ArrayList<>();
                                    for (int f = 0; f < jp3.getArrayLength(); f++) {
                                        FacilityInfo facilityInfo = new FacilityInfo();
                                        jp3.setJSONObjectFromJSONArrayPosition(f);
                                        facilityInfo.setFacilityID(jp3.getIntValueFromJsonObj(FACILITY_ID));
                                        facilityInfo.setFacilityName(jp3.getStringValueFromJsonObj(FACILITY_NAME));
                                        facilityInfos.add(facilityInfo);
                                    }
                                    ecInfoDetail.setECFacilitiesList(facilityInfos);
                                }
                                ecInfoList.add(ecInfoDetail);
                            }
                            // The EC list is attached only after every entry has been built, so a
                            // failure inside the loop leaves the profile without any EC details.
                            mMemberInfo.setECDetailList(ecInfoList);
                        }
                        //Professional Info
                        String professionalInfo = jp.getStringValueFromJsonObj(PROFESSIONAL_INFO);
                        // Each professional entry is a key-name and value pair stored as CommonObj
                        // field1 and field2. setProffesionalList is called once per entry.
                        if (jp.isValidData(professionalInfo)) {
                            jsonParser = new JSONParser();
                            jsonParser.setJSONArray(professionalInfo);
                            for (int pi = 0; pi < jsonParser.getArrayLength(); pi++) {
                                CommonObj commonObj = new CommonObj();
                                jsonParser.setJSONObjectFromJSONArrayPosition(pi);
                                commonObj.setField1(jsonParser.getStringValueFromJsonObj(KEY_NAME));
                                commonObj.setField2(jsonParser.getStringValueFromJsonObj(KEY_VALUE));
                                mMemberInfo.setProffesionalList(commonObj);
                            }
                        }
                        //Educational Info
                        String educationalInfo = jp.getStringValueFromJsonObj(EDUCATIONAL_INFO);
                        // Educational entries fill CommonObj fields in this order: organisation,
                        // degree, year, address, university, house name. Anything reading field1
                        // to field6 depends on that order.
                        if (jp.isValidData(educationalInfo)) {
                            jsonParser = new JSONParser();
                            jsonParser.setJSONArray(educationalInfo);
                            for (int ei = 0; ei < jsonParser.getArrayLength(); ei++) {
                                CommonObj commonObj = new CommonObj();
                                jsonParser.setJSONObjectFromJSONArrayPosition(ei);
                                commonObj.setField1(jsonParser.getStringValueFromJsonObj(ORGANAZATION));
                                commonObj.setField2(jsonParser.getStringValueFromJsonObj(DEGREE));
                                commonObj.setField3(jsonParser.getStringValueFromJsonObj(YEAR));
                                commonObj.setField4(jsonParser.getStringValueFromJsonObj(ADDRESS));
                                commonObj.setField5(jsonParser.getStringValueFromJsonObj(UNIVERSITY));
                                commonObj.setField6(jsonParser.getStringValueFromJsonObj(HOUSE_NAME));
                                mMemberInfo.setEducationalList(commonObj);
                            }
                        }
                        //Contact Details
                        String contactDetailList = jp.getStringValueFromJsonObj(MEMBER_CONTACT_LIST);
                        // Contacts take their type from the DESCRIPTION key and their value from
                        // CONTACT_VALUE, plus member id and the public flag. These are the fields
                        // transfer(ContactInfo) stores in the contact table.
                        if (jp.isValidData(contactDetailList)) {
                            jsonParser = new JSONParser();
                            jsonParser.setJSONArray(contactDetailList);
                            List<ContactInfo> contactList = new ArrayList<>();
                            for (int c = 0; c < jsonParser.getArrayLength(); c++) {

                                ContactInfo contactInfo = new ContactInfo();
                                jsonParser.setJSONObjectFromJSONArrayPosition(c);
                                contactInfo.setMemberID(jsonParser.getIntValueFromJsonObj(MEMBER_ID));
                                contactInfo.setContactType(jsonParser.getStringValueFromJsonObj(DESCRIPTION));
                                contactInfo.setContactValue(jsonParser.getStringValueFromJsonObj(CONTACT_VALUE));
                                contactInfo.setMadePublic(jsonParser.getBooleanValueFromJsonObj(IS_MAKE_PUBLIC));
                                contactList.add(contactInfo);
                            }
                            mMemberInfo.setContactList(contactList);
                        }
                        // The member info is attached only after every nested section has parsed.
                        // An exception in any section leaves the response without a member, and
                        // the catch marks it failed.
                        profileAPIResponseData.setmMemberInfo(mMemberInfo);
                    }
                    // Success is reported whether or not a member element was present, as long as
                    // the message passed the validity check.
                    profileAPIResponseData.setApiResposeSuccess(true);
                } else {
                    profileAPIResponseData.setApiResposeSuccess(false);
                    profileAPIResponseData.setErrorMessage("Data is Empty");
                }

            } else {
                profileAPIResponseData.setApiResposeSuccess(false);
                profileAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            profileAPIResponseData.setApiResposeSuccess(false);
            profileAPIResponseData.setErrorMessage(e.getMessage());
        }
        return profileAPIResponseData;
    }

    /**
     * The bill reply is not split into items. On success the message text is stored whole, with no
     * isValidData check, so even an empty message counts as success.
     */
    public MemberCurrentBillAPIResponseData transferMemberCurrentBillInfo(JsonElement jo) {
        MemberCurrentBillAPIResponseData memberCurrentBillAPIResponseData = new MemberCurrentBillAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                memberCurrentBillAPIResponseData.setApiResposeSuccess(true);
                // The bill stays as the raw message string; any structure inside it is left to the
                // caller.
                memberCurrentBillAPIResponseData.setmMemberCurrentBill(messageData);

            } else {
                memberCurrentBillAPIResponseData.setApiResposeSuccess(false);
                memberCurrentBillAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            memberCurrentBillAPIResponseData.setApiResposeSuccess(false);
            memberCurrentBillAPIResponseData.setErrorMessage(e.getMessage());
        }
        return memberCurrentBillAPIResponseData;
    }

    /**
     * Status-only reply: success carries no data, and the message is used only as the error text
     * on failure.
     */
    public ImageUpdateAPIResponseData transferImageUpdateResponse(JsonElement jo) {
        ImageUpdateAPIResponseData imageUpdateAPIResponseData = new ImageUpdateAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                imageUpdateAPIResponseData.setApiResposeSuccess(true);
            } else {
                imageUpdateAPIResponseData.setApiResposeSuccess(false);
                imageUpdateAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            imageUpdateAPIResponseData.setApiResposeSuccess(false);
            imageUpdateAPIResponseData.setErrorMessage(e.getMessage());
        }
        return imageUpdateAPIResponseData;
    }

    /**
     * Parses contact details. The message is an object holding two parts. CONTACT_LIST is an array
     * of groups, each with a description and a CONT_VALUE array of type/value pairs.
     * MAIN_CONTACT_LIST is an object with a description and a MAIN_CONTACT_VALUE array. The two
     * parts have separate JSONException handlers, so a missing or malformed part is logged and the
     * other part is still filled.
     */
    public ContactAPIResponseData transferContactInfo(JsonElement jo) {
        ContactAPIResponseData contactAPIResponseData = new ContactAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {

                JSONObject obj = null;
                try {
                    // org.json's JSONObject parses the message text directly. A parse error here
                    // is only logged and leaves obj null; the next obj.getString call then throws
                    // a NullPointerException, which only the outer catch handles, giving a failure
                    // response.
                    obj = new JSONObject(messageData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ContactInfo contactInfo = new ContactInfo();
                try {
                    // contactInfo is the combined object returned to the caller. Groups go into
                    // its contact list, and the main contacts go into its main contact value list.
                    contactInfo.clearContactList();
                    // obj.getString returns the group array as text, which then becomes jp's
                    // working array. The outer reply is no longer needed at this point, so
                    // replacing jp's array loses nothing.
                    jp.setJSONArray(obj.getString(CONTACT_LIST));
                    for (int c = 0; c < jp.getArrayLength(); c++) {
                        ContactInfo contactInfoValue = new ContactInfo();
                        jp.setJSONObjectFromJSONArrayPosition(c);
                        contactInfoValue.setDescription(jp.getStringValueFromJsonObj(DESCRIPTION));
                        //Contact Value
                        JSONParser jsonParser = new JSONParser();
                        // Each group's CONT_VALUE array gets a fresh parser, so jp keeps the
                        // current group while its values are read.
                        jsonParser.setJSONArray(jp.getStringValueFromJsonObj(CONT_VALUE));
                        for (int c2 = 0; c2 < jsonParser.getArrayLength(); c2++) {
                            ContactInfo contactInfoValue_details = new ContactInfo();
                            jsonParser.setJSONObjectFromJSONArrayPosition(c2);
                            contactInfoValue_details.setContactType(jsonParser.getStringValueFromJsonObj(CONTACT_TYPE));
                            contactInfoValue_details.setContactValue(jsonParser.getStringValueFromJsonObj(CONTACT_VALUE));
                            // Each type/value pair becomes its own ContactInfo and is added to the
                            // group's value list in array order.
                            contactInfoValue.setContactValueList(contactInfoValue_details);
                        }
                        contactInfo.setContactList(contactInfoValue);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // jp can be reused for the main contact object because the group loop no
                    // longer needs its selected element.
                    jp.setJSONObject(obj.getString(MAIN_CONTACT_LIST));
                    contactInfo.setDescription(jp.getStringValueFromJsonObj(DESCRIPTION));
                    //Contact Value
                    JSONParser jsonParser = new JSONParser();
                    jsonParser.setJSONArray(jp.getStringValueFromJsonObj(MAIN_CONTACT_VALUE));
                    for (int c2 = 0; c2 < jsonParser.getArrayLength(); c2++) {
                        ContactInfo contactInfoValue_details = new ContactInfo();
                        jsonParser.setJSONObjectFromJSONArrayPosition(c2);
                        contactInfoValue_details.setContactType(jsonParser.getStringValueFromJsonObj(CONTACT_TYPE));
                        contactInfoValue_details.setContactValue(jsonParser.getStringValueFromJsonObj(CONTACT_VALUE));
                        // A main contact whose type is exactly "Address" (case matters) is also
                        // copied to the combined object's address field. If several match, the
                        // last one wins. A null type would throw here and end in the outer catch.
                        if (contactInfoValue_details.getContactType().equals("Address")) {
                            contactInfo.setAddress(contactInfoValue_details.getContactValue());
                        }
                        contactInfo.setMainContactValueList(contactInfoValue_details);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Success is set even if one part failed and was only logged, so a successful
                // response may hold an empty contact list or no main contacts.
                contactAPIResponseData.setApiResposeSuccess(true);
                contactAPIResponseData.setContactInfo(contactInfo);
            } else {
                contactAPIResponseData.setApiResposeSuccess(false);
                contactAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            contactAPIResponseData.setApiResposeSuccess(false);
            contactAPIResponseData.setErrorMessage(e.getMessage());
        }
        return contactAPIResponseData;
    }

    public GeoFencingDataAPIResponseData transferGeoFencingData(JsonElement jo) {
        GeoFencingDataAPIResponseData geoFencingDataAPIResponseData = new GeoFencingDataAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    // Only the first element is read, as the single geofence centre.
                    jp.setJSONObjectFromJSONArrayPosition(0);
                    geoFencingDataAPIResponseData.setLatitude(jp.getStringValueFromJsonObj(CENTRAL_LAT));
                    geoFencingDataAPIResponseData.setLongitude(jp.getStringValueFromJsonObj(CENTRAL_LON));
                    // Latitude and longitude stay as strings while the radius is read as an int,
                    // so any numeric conversion of the coordinates is left to the caller.
                    geoFencingDataAPIResponseData.setRadious(jp.getIntValueFromJsonObj(CENTRAL_RADIUS));
                    geoFencingDataAPIResponseData.setApiResposeSuccess(true);
                } else {
                    geoFencingDataAPIResponseData.setApiResposeSuccess(false);
                    geoFencingDataAPIResponseData.setErrorMessage("Data is Empty");
                }


            } else {
                geoFencingDataAPIResponseData.setApiResposeSuccess(false);
                geoFencingDataAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            geoFencingDataAPIResponseData.setApiResposeSuccess(false);
            geoFencingDataAPIResponseData.setErrorMessage(e.getMessage());
        }
        return geoFencingDataAPIResponseData;
    }

    /**
     * Parses the member directory from the API. Each member type is added to the category list
     * after an initial "All", and the cache flag is false on every path, the opposite of the
     * cached directory builder.
     */
    public DirectoryAPIResponseData transferDirectoryData(JsonElement jo) {
        DirectoryAPIResponseData directoryAPIResponseData = new DirectoryAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int memberListSize = jp.getArrayLength();
                    directoryAPIResponseData.addMemberCategoryToList("All"); //Category Member Type list setting, for MemberType
                    for (int m = 0; m < memberListSize; m++) {
                        MemberInfo memberInfo = new MemberInfo();
                        jp.setJSONObjectFromJSONArrayPosition(m);
                        memberInfo.setMemberID(jp.getIntValueFromJsonObj(MEMBER_ID));
                        // Only the name is trimmed; the type, cell number and photo path keep any
                        // surrounding spaces from the server.
                        memberInfo.setMemberName(jp.getStringValueFromJsonObj(MEMBER_FULL_NAME).trim());
                        memberInfo.setMemberType(jp.getStringValueFromJsonObj(MEMBER_TYPE));
                        memberInfo.setMemberCellNo(jp.getStringValueFromJsonObj(CELL_NO));
                        memberInfo.setMemberPhotoLocation(jp.getStringValueFromJsonObj(MEMBER_PHOTO_LOCATION));
                        //Category Member Type list adding, for MemberType
                        directoryAPIResponseData.addMemberCategoryToList(jp.getStringValueFromJsonObj(MEMBER_TYPE));

                        directoryAPIResponseData.addMemberInfoToList(memberInfo);
                    }
                    directoryAPIResponseData.setApiResposeSuccess(true);
                    directoryAPIResponseData.setCacheData(false);

                } else {
                    directoryAPIResponseData.setApiResposeSuccess(false);
                    directoryAPIResponseData.setCacheData(false);
                    directoryAPIResponseData.setErrorMessage("Data is Empty");
                }
            } else {
                directoryAPIResponseData.setApiResposeSuccess(false);
                directoryAPIResponseData.setCacheData(false);
                directoryAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            directoryAPIResponseData.setApiResposeSuccess(false);
            directoryAPIResponseData.setCacheData(false);
            directoryAPIResponseData.setErrorMessage(e.getMessage());
        }
        return directoryAPIResponseData;
    }

    /**
     * Message list from the network. Unlike the cached path, the read and active flags are not set
     * here, so each new MessageInfo keeps its defaults. Categories start with "All", followed by
     * each message's category in order.
     */
    public MessageAPIResponseData transferMessageData(JsonElement jo) {
        MessageAPIResponseData messageAPIResponseData = new MessageAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int messageListSize = jp.getArrayLength();

                    messageAPIResponseData.addMessageCategoryToList("All"); //Message category list setting

                    for (int m = 0; m < messageListSize; m++) {
                        MessageInfo messageInfo = new MessageInfo();
                        jp.setJSONObjectFromJSONArrayPosition(m);

                        messageInfo.setMessageID(jp.getIntValueFromJsonObj(MESSAGE_ID));
                        messageInfo.setMessageCategory(jp.getStringValueFromJsonObj(MESSAGE_CATEGORY));
                        messageInfo.setMessageFrom(jp.getStringValueFromJsonObj(MESSAGE_FROM));
                        messageInfo.setDate(jp.getStringValueFromJsonObj(DATE));
                        messageInfo.setMessage(jp.getStringValueFromJsonObj(MESSAGE));
                        messageAPIResponseData.addMessageCategoryToList(jp.getStringValueFromJsonObj(MESSAGE_CATEGORY));

                        messageAPIResponseData.addMessageInfoList(messageInfo);
                    }
                    messageAPIResponseData.setApiResposeSuccess(true);
                    messageAPIResponseData.setCacheData(false);
                } else {
                    messageAPIResponseData.setApiResposeSuccess(false);
                    messageAPIResponseData.setCacheData(false);
                    messageAPIResponseData.setErrorMessage("Data is Empty");
                }
            } else {
                messageAPIResponseData.setApiResposeSuccess(false);
                messageAPIResponseData.setCacheData(false);
                messageAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            messageAPIResponseData.setApiResposeSuccess(false);
            messageAPIResponseData.setCacheData(false);
            messageAPIResponseData.setErrorMessage(e.getMessage());
        }

        return messageAPIResponseData;
    }

    /**
     * Status-only reply, handled like transferImageUpdateResponse: success carries nothing, and
     * the message is used only as the error text.
     */
    public MessageBroadcastAPIResponseData transferSendingBroadcastMessageResponse(JsonElement jo) {
        MessageBroadcastAPIResponseData messageBroadcastAPIResponseData = new MessageBroadcastAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                messageBroadcastAPIResponseData.setApiResposeSuccess(true);
            } else {
                messageBroadcastAPIResponseData.setApiResposeSuccess(false);
                messageBroadcastAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            messageBroadcastAPIResponseData.setApiResposeSuccess(false);
            messageBroadcastAPIResponseData.setErrorMessage(e.getMessage());
        }

        return messageBroadcastAPIResponseData;
    }

    /**
     * Member search results use the same fields as the directory but add no categories and set no
     * cache flag.
     */
    public MemberSearchAPIResponseData transferMemberSearchData(JsonElement jo) {
        MemberSearchAPIResponseData memberSearchAPIResponseData = new MemberSearchAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int memberListSize = jp.getArrayLength();
                    for (int m = 0; m < memberListSize; m++) {
                        MemberInfo memberInfo = new MemberInfo();
                        jp.setJSONObjectFromJSONArrayPosition(m);
                        memberInfo.setMemberID(jp.getIntValueFromJsonObj(MEMBER_ID));
                        memberInfo.setMemberName(jp.getStringValueFromJsonObj(MEMBER_FULL_NAME));
                        memberInfo.setMemberType(jp.getStringValueFromJsonObj(MEMBER_TYPE));
                        memberInfo.setMemberCellNo(jp.getStringValueFromJsonObj(CELL_NO));
                        memberInfo.setMemberPhotoLocation(jp.getStringValueFromJsonObj(MEMBER_PHOTO_LOCATION));

                        memberSearchAPIResponseData.addMemberInfoToList(memberInfo);
                    }
                    memberSearchAPIResponseData.setApiResposeSuccess(true);
                } else {
                    memberSearchAPIResponseData.setApiResposeSuccess(false);
                    memberSearchAPIResponseData.setErrorMessage("Data is Empty");
                }
            } else {
                memberSearchAPIResponseData.setApiResposeSuccess(false);
                memberSearchAPIResponseData.setErrorMessage(messageData);
            }

        } catch (Exception e) {
            memberSearchAPIResponseData.setApiResposeSuccess(false);
            memberSearchAPIResponseData.setErrorMessage(e.getMessage());
        }
        return memberSearchAPIResponseData;
    }

    /**
     * Parses gallery folders: folder id, name, description, date, thumbnail and album photo path
     * per element. transferGalleryDetailsData parses photo entries instead.
     */
    public GalleryAPIResponseData transferGalleryListData(JsonElement jo) {
        GalleryAPIResponseData galleryAPIResponseData = new GalleryAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int galleryListSize = jp.getArrayLength();
                    for (int g = 0; g < galleryListSize; g++) {
                        GalleryInfo galleryInfo = new GalleryInfo();
                        jp.setJSONObjectFromJSONArrayPosition(g);
                        galleryInfo.setGellaryFolderID(jp.getIntValueFromJsonObj(GALLERY_FOLDER_ID));
                        galleryInfo.setGellaryFolderName(jp.getStringValueFromJsonObj(GALLERY_FOLDER_NAME));
                        galleryInfo.setDescription(jp.getStringValueFromJsonObj(DESCTIPTION));
                        galleryInfo.setGellaryFolderDate(jp.getStringValueFromJsonObj(GALLERY_FOLDER_DATE));
                        galleryInfo.setGellaryThumbnailPhotoUrl(jp.getStringValueFromJsonObj(GALLERY_FILE_THUMBNAIL_NAME));
                        galleryInfo.setAlbumPhotoUrl(jp.getStringValueFromJsonObj(ALBUM_PHOTO_PATH));

                        galleryAPIResponseData.addGalleryList(galleryInfo);
                    }
                    galleryAPIResponseData.setApiResposeSuccess(true);
                } else {
                    galleryAPIResponseData.setApiResposeSuccess(false);
                    galleryAPIResponseData.setErrorMessage("Data is Empty");
                }

            } else {
                galleryAPIResponseData.setApiResposeSuccess(false);
                galleryAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            galleryAPIResponseData.setApiResposeSuccess(false);
            galleryAPIResponseData.setErrorMessage(e.getMessage());
        }
        return galleryAPIResponseData;
    }

    /**
     * Facility list with only id and name per element. The fuller fields come from
     * transferFacilityDetailsData.
     */
    public FacilitiesAPIResponseData transferFacilitiesListData(JsonElement jo) {
        FacilitiesAPIResponseData facilitiesAPIResponseData = new FacilitiesAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int facilitiesListListSize = jp.getArrayLength();
                    for (int g = 0; g < facilitiesListListSize; g++) {
                        FacilityInfo facilityInfo = new FacilityInfo();
                        jp.setJSONObjectFromJSONArrayPosition(g);
                        facilityInfo.setFacilityID(jp.getIntValueFromJsonObj(FACILITY_ID));
                        facilityInfo.setFacilityName(jp.getStringValueFromJsonObj(FACILITY_NAME));

                        facilitiesAPIResponseData.addFacilityInfoList(facilityInfo);
                    }
                    facilitiesAPIResponseData.setApiResposeSuccess(true);
                } else {
                    facilitiesAPIResponseData.setApiResposeSuccess(false);
                    facilitiesAPIResponseData.setErrorMessage("Data is Empty");
                }
            } else {
                facilitiesAPIResponseData.setApiResposeSuccess(false);
                facilitiesAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            facilitiesAPIResponseData.setApiResposeSuccess(false);
            facilitiesAPIResponseData.setErrorMessage(e.getMessage());
        }
        return facilitiesAPIResponseData;
    }

    /**
     * Unlike the list parsers, here the message is an object. jp selects it, FACILITY_DETAIL
     * inside it is an array whose first element is the facility, and FACILITY_MAIN_CONTACTS sits
     * beside FACILITY_DETAIL at the message level. If FACILITY_DETAIL fails the validity check,
     * neither success nor an error text is set, so the response keeps its constructor values.
     */
    public FacilityDetailsAPIResponseData transferFacilityDetailsData(JsonElement jo) {
        FacilityDetailsAPIResponseData facilityDetailsAPIResponseData = new FacilityDetailsAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    // jp switches from the reply to the message object here. Later reads through
                    // jp, such as the main contacts, therefore see message-level keys.
                    jp.setJSONObject(messageData);
                    String facility_detail = jp.getStringValueFromJsonObj(FACILITY_DETAIL);
                    JSONParser jsonParser = new JSONParser();
                    if (jp.isValidData(facility_detail)) {
                        jsonParser.setJSONArray(facility_detail);
                        // Only the first facility in FACILITY_DETAIL is used; jsonParser stays on
                        // it for all the nested sections below.
                        jsonParser.setJSONObjectFromJSONArrayPosition(0);
                        FacilityInfo facilityInfo = new FacilityInfo();

                        facilityInfo.setFacilityID(jsonParser.getIntValueFromJsonObj(FACILITY_ID));
                        facilityInfo.setClubBranchName(jsonParser.getStringValueFromJsonObj(CLUB_BRANCH_NAME));
                        facilityInfo.setFacilityName(jsonParser.getStringValueFromJsonObj(FACILITY_NAME));
                        facilityInfo.setFacilityDescription(jsonParser.getStringValueFromJsonObj(FACILITY_DESCRIPTION));
                        facilityInfo.setLocation(jsonParser.getStringValueFromJsonObj(FACILITY_LOCATION));
                        facilityInfo.setBookable(jsonParser.getBooleanValueFromJsonObj(IS_BOOKABLE));
                        facilityInfo.setHoursFrom(jsonParser.getStringValueFromJsonObj(FACILITY_HOURS_FROM));
                        facilityInfo.setHoursTo(jsonParser.getStringValueFromJsonObj(FACILITY_HOURS_TO));
                        facilityInfo.setLabelName(jsonParser.getStringValueFromJsonObj(LABEL_NAME));
                        facilityInfo.setLabelFileLocation(jsonParser.getStringValueFromJsonObj(LABEL_FILE_LOCATION));
                        facilityInfo.setExtension(jsonParser.getStringValueFromJsonObj(EXTENSION));
                        //Off Day
                        String offdayInfoList = jsonParser.getStringValueFromJsonObj(OFF_DAY);
                        // Only the first off-day element is used, giving a single begin and end
                        // value.
                        if (jsonParser.isValidData(offdayInfoList)) {
                            JSONParser jp3 = new JSONParser();
                            jp3.setJSONArray(offdayInfoList);
                            jp3.setJSONObjectFromJSONArrayPosition(0);
                            System.out.println("OffDay  ");
                            facilityInfo.setOffDayBegin(jp3.getStringValueFromJsonObj(OFF_DAY_BEGIN));
                            facilityInfo.setOffDayEnd(jp3.getStringValueFromJsonObj(OFF_DAY_END));

                        }
                        //Services Info
                        String sharingInfoList = jsonParser.getStringValueFromJsonObj(FACILITY_SERVICES);
                        // Each service becomes a FacilityInfo with hours and daily, monthly and
                        // yearly fees kept as strings. A fresh jp2 is used so jsonParser stays on
                        // the facility element for the next sections.
                        if (jsonParser.isValidData(sharingInfoList)) {
                            JSONParser jp2 = new JSONParser();
                            jp2.setJSONArray(sharingInfoList);
                            List<FacilityInfo> facilitySharingInfoList = new ArrayList<>();
                            for (int s = 0; s < jp2.getArrayLength(); s++) {
                                jp2.setJSONObjectFromJSONArrayPosition(s);
                                FacilityInfo facilitySharingInfo = new FacilityInfo();
                                facilitySharingInfo.setService(jp2.getStringValueFromJsonObj(SERVICE));
                                facilitySharingInfo.setHoursFrom(jp2.getStringValueFromJsonObj(HOURS_FROM));
                                facilitySharingInfo.setHoursTo(jp2.getStringValueFromJsonObj(HOURS_TO));
                                facilitySharingInfo.setDailyFees(jp2.getStringValueFromJsonObj(DAILY_FEES));
                                facilitySharingInfo.setMonthlyFees(jp2.getStringValueFromJsonObj(MONTHLY_FEES));
                                facilitySharingInfo.setYearlyFees(jp2.getStringValueFromJsonObj(YEARLY_FEES));
                                facilitySharingInfoList.add(facilitySharingInfo);
                            }
                            facilityInfo.setFacilityServicesInfoList(facilitySharingInfoList);
                        }
                        //Facility Images
                        String galleryImages_Info_list = jsonParser.getStringValueFromJsonObj(FACILITY_IMAGES);
                        // Images get an id and a location each. jp2 is declared anew in each
                        // block, so every section parses on its own.
                        if (jsonParser.isValidData(galleryImages_Info_list)) {
                            JSONParser jp2 = new JSONParser();
                            jp2.setJSONArray(galleryImages_Info_list);
                            List<FacilityInfo> galleryInfoList = new ArrayList<>();
                            for (int g = 0; g < jp2.getArrayLength(); g++) {
                                jp2.setJSONObjectFromJSONArrayPosition(g);
                                FacilityInfo facilityPhoto = new FacilityInfo();
                                facilityPhoto.setFacilityImageID(jp2.getIntValueFromJsonObj(FACILITY_IMAGE_ID));
                                facilityPhoto.setImageLocation(jp2.getStringValueFromJsonObj(IMAGE_LOCATION));

                                galleryInfoList.add(facilityPhoto);
                            }
                            facilityInfo.setFacilityImagesInfoList(galleryInfoList);
                        }
                        //Facility Contact Details
                        String galleryContact_list = jsonParser.getStringValueFromJsonObj(FACILITY_CONTACTS);
                        // Facility contacts are read from the facility element through jsonParser
                        // and stored as type/value FacilityInfo entries.
                        if (jsonParser.isValidData(galleryContact_list)) {
                            JSONParser jp2 = new JSONParser();
                            jp2.setJSONArray(galleryContact_list);
                            List<FacilityInfo> galleryContactList = new ArrayList<>();
                            for (int g = 0; g < jp2.getArrayLength(); g++) {
                                jp2.setJSONObjectFromJSONArrayPosition(g);
                                FacilityInfo facilityContact = new FacilityInfo();
                                facilityContact.setContactType(jp2.getStringValueFromJsonObj(CONTACT_TYPE));
                                facilityContact.setContactValue(jp2.getStringValueFromJsonObj(CONTACT_VALUE));

                                galleryContactList.add(facilityContact);
                            }
                            facilityInfo.setFacilityContactsList(galleryContactList);
                        }
                        //Main Contact Details
                        String mainContactDetailList = jp.getStringValueFromJsonObj(FACILITY_MAIN_CONTACTS);
                        // Main contacts are read through jp, the message object, not the facility
                        // element, so they are found only at the same level as FACILITY_DETAIL.
                        if (jp.isValidData(mainContactDetailList)) {
                            JSONParser jp2 = new JSONParser();
                            jp2.setJSONArray(mainContactDetailList);
                            List<FacilityInfo> galleryMainContactList = new ArrayList<>();
                            for (int g = 0; g < jp2.getArrayLength(); g++) {
                                jp2.setJSONObjectFromJSONArrayPosition(g);
                                FacilityInfo facilityContact = new FacilityInfo();
                                facilityContact.setContactType(jp2.getStringValueFromJsonObj(CONTACT_TYPE));
                                facilityContact.setContactValue(jp2.getStringValueFromJsonObj(CONTACT_VALUE));

                                galleryMainContactList.add(facilityContact);
                            }
                            facilityInfo.setFacilityMainContactsList(galleryMainContactList);
                        }

                        // Success and the facility are set only after every section has parsed. An
                        // exception in any section skips both, and the catch reports failure.
                        facilityDetailsAPIResponseData.setApiResposeSuccess(true);
                        facilityDetailsAPIResponseData.setFacilityInfo(facilityInfo);
                    }
                } else {
                    facilityDetailsAPIResponseData.setApiResposeSuccess(false);
                    facilityDetailsAPIResponseData.setErrorMessage("Data is Empty");
                }
            } else {
                facilityDetailsAPIResponseData.setApiResposeSuccess(false);
                facilityDetailsAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            facilityDetailsAPIResponseData.setApiResposeSuccess(false);
            facilityDetailsAPIResponseData.setErrorMessage(e.getMessage());
        }
        return facilityDetailsAPIResponseData;
    }

    /**
     * Builds two parallel results in one pass: a list of light EventInfo objects (id, date,
     * unread, active) and a list of the bare ids in the same order. Index i in both lists refers
     * to the same event.
     */
    public EventIdListAPIResponseData transferEventIdList(JsonElement jo) {
        EventIdListAPIResponseData eventIdListAPIResponseData = new EventIdListAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");

            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int eventListSize = jp.getArrayLength();
                    for (int e = 0; e < eventListSize; e++) {
                        jp.setJSONObjectFromJSONArrayPosition(e);
                        //EventInfo object creation
                        EventInfo eventInfo = new EventInfo();

                        eventInfo.setEventID(jp.getIntValueFromJsonObj(EVENT_ID));
                        eventInfo.setEventDate(jp.getStringValueFromJsonObj(EVENT_DATE));
                        eventInfo.setReadEvent(false);  //new events start as unread
                        eventInfo.setActiveEvent(true);
                        eventIdListAPIResponseData.addEventToList(eventInfo);

                        // The id is read a second time for the id list. Both reads come from the
                        // same selected element, so the two lists agree.
                        eventIdListAPIResponseData.addEventIdToList(jp.getIntValueFromJsonObj(EVENT_ID));
                    }

                    eventIdListAPIResponseData.setApiResposeSuccess(true);

                } else {
                    eventIdListAPIResponseData.setApiResposeSuccess(false);
                    eventIdListAPIResponseData.setErrorMessage("Data is Empty");
                }
            } else {
                eventIdListAPIResponseData.setApiResposeSuccess(false);
                eventIdListAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            eventIdListAPIResponseData.setApiResposeSuccess(false);
            eventIdListAPIResponseData.setErrorMessage(e.getMessage());
        }
        return eventIdListAPIResponseData;
    }

    /**
     * Message counterpart of transferEventIdList. Each message gets its id and date and is marked
     * unread and active, and the id is kept in a local so both lists receive the same value.
     */
    public MessageIdListAPIResponseData transferMessageIdList(JsonElement jo) {
        MessageIdListAPIResponseData messageIdListAPIResponseData = new MessageIdListAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int messageListSize = jp.getArrayLength();
                    for (int m = 0; m < messageListSize; m++) {
                        jp.setJSONObjectFromJSONArrayPosition(m);

                        MessageInfo messageInfo = new MessageInfo();
                        // Reading the id once into message_id keeps the message list and the id
                        // list in step for each element.
                        int message_id = jp.getIntValueFromJsonObj(MESSAGE_ID);
                        messageInfo.setMessageID(message_id);
                        messageInfo.setDate(jp.getStringValueFromJsonObj(DATE));

                        messageInfo.setReadMessageFlag(false);
                        messageInfo.setActiveMessage(true);

                        messageIdListAPIResponseData.addMessageToList(messageInfo);
                        messageIdListAPIResponseData.addMessageIdToList(message_id);
                    }
                    messageIdListAPIResponseData.setApiResposeSuccess(true);
                } else {
                    messageIdListAPIResponseData.setApiResposeSuccess(false);
                    messageIdListAPIResponseData.setErrorMessage("Data is Empty");
                }
            } else {
                messageIdListAPIResponseData.setApiResposeSuccess(false);
                messageIdListAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            messageIdListAPIResponseData.setApiResposeSuccess(false);
            messageIdListAPIResponseData.setErrorMessage(e.getMessage());
        }
        return messageIdListAPIResponseData;
    }

    /**
     * Election status, taken from the first array element. Keys here are written as string
     * literals, not JSONDataKey constants, so they must match the server's names exactly.
     */
    public ElectionStatusAPIResponseData transferElectionStatus(JsonElement jo) {
        ElectionStatusAPIResponseData electionStatusAPIResponseData = new ElectionStatusAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    jp.setJSONObjectFromJSONArrayPosition(0);
                    ElectionStatusInfo electionStatusInfo = new ElectionStatusInfo();

                    // Both flags arrive as strings and go through Boolean.parseBoolean. It returns
                    // true only for "true" in any letter case, so "1", "yes" or null give false.
                    electionStatusInfo.setElectionID(jp.getIntValueFromJsonObj("electionID"));
                    electionStatusInfo.setCandidateShow(Boolean.parseBoolean(jp.getStringValueFromJsonObj("isCandidateShow")));
                    electionStatusInfo.setClubElectionRef(jp.getStringValueFromJsonObj("clubElectionRef"));
                    electionStatusInfo.setElectionIconShow(Boolean.parseBoolean(jp.getStringValueFromJsonObj("isElectionIconShow")));
                    electionStatusInfo.setStartTime(jp.getStringValueFromJsonObj("startTime"));
                    electionStatusInfo.setEndTime(jp.getStringValueFromJsonObj("endTime"));
                    electionStatusInfo.setTotalVoteCount(jp.getIntValueFromJsonObj("totalVoteCount"));
                    electionStatusInfo.setVotingDate(jp.getStringValueFromJsonObj("votingDate"));

                    electionStatusAPIResponseData.setApiResposeSuccess(true);
                    // The icon flag is also copied to the top-level response so it can be read
                    // without the info object. Every failure path sets it to false explicitly, so
                    // it is false whenever the reply could not be used.
                    electionStatusAPIResponseData.setElectionIconShow(electionStatusInfo.isElectionIconShow());
                    electionStatusAPIResponseData.setElectionStatusInfo(electionStatusInfo);
                } else {
                    electionStatusAPIResponseData.setElectionIconShow(false);
                    electionStatusAPIResponseData.setApiResposeSuccess(false);
                    electionStatusAPIResponseData.setErrorMessage("Data is Empty");
                }
            } else {
                electionStatusAPIResponseData.setElectionIconShow(false);
                electionStatusAPIResponseData.setApiResposeSuccess(false);
                electionStatusAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            electionStatusAPIResponseData.setElectionIconShow(false);
            electionStatusAPIResponseData.setApiResposeSuccess(false);
            electionStatusAPIResponseData.setErrorMessage(e.getMessage());
        }
        return electionStatusAPIResponseData;
    }

    /**
     * Status-only reply: a true status is success with no data, and a false one passes the message
     * on as the error text.
     */
    public CheckInCheckOutAPIResponseData transferCheckInCheckOut(JsonElement jo) {
        CheckInCheckOutAPIResponseData checkInCheckOutAPIResponseData = new CheckInCheckOutAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                checkInCheckOutAPIResponseData.setApiResposeSuccess(true);
            } else {
                checkInCheckOutAPIResponseData.setApiResposeSuccess(false);
                checkInCheckOutAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            checkInCheckOutAPIResponseData.setApiResposeSuccess(false);
            checkInCheckOutAPIResponseData.setErrorMessage(e.getMessage());
        }
        return checkInCheckOutAPIResponseData;
    }

    /**
     * Parses staff and collects each DEPARTMENT as a category. Sorting and category clean-up run
     * only when at least one staff entry was added, so an empty but valid array gives success with
     * a category list lacking "All".
     */
    public StaffAPIResponseData transferEmployeeList(JsonElement jo) {
        StaffAPIResponseData staffAPIResponseData = new StaffAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int staffListSize = jp.getArrayLength();
                    for (int o = 0; o < staffListSize; o++) {
                        StaffInfo staffInfo = new StaffInfo();
                        jp.setJSONObjectFromJSONArrayPosition(o);

                        staffInfo.setStaffID(jp.getIntValueFromJsonObj(STAFF_ID));
                        staffInfo.setStaffName(jp.getStringValueFromJsonObj(STAFF_NAME));
                        staffInfo.setClubBranch(jp.getStringValueFromJsonObj(CLUB_BRANCH));

                        staffInfo.setDesignation(jp.getStringValueFromJsonObj(DESIGNATION));
                        staffInfo.setDepartment(jp.getStringValueFromJsonObj(DEPARTMENT));
                        staffInfo.setExtension(jp.getStringValueFromJsonObj(EXTENSION));
                        // The sequence is read as a double here, while transferEC reads the
                        // SEQUENCE key as an int.
                        staffInfo.setOrderSequenceNo(jp.getDoubleValueFromJsonObj(SEQUENCE));
                        staffInfo.setStaffPhotoLocation(jp.getStringValueFromJsonObj(STAFF_PHOTO_LOCATION));

                        staffAPIResponseData.addStaffCattegoryToList(jp.getStringValueFromJsonObj(DEPARTMENT));
                        staffAPIResponseData.addStaffInfoToList(staffInfo);
                    }

                    // staffSort orders the staff list in place through the list returned by
                    // getStaffInfos, so it works only if that getter returns the response's own
                    // list.
                    if (!staffAPIResponseData.getStaffInfos().isEmpty()) {
                        staffSort(staffAPIResponseData.getStaffInfos());

                        removeDuplicateEntry(staffAPIResponseData.getStaffCattegoryList());
                        sortList(staffAPIResponseData.getStaffCattegoryList());
                        // As with documents, "All" is inserted after removeDuplicateEntry and
                        // sortList, so it stays at the front.
                        staffAPIResponseData.getStaffCattegoryList().add(0, "All");

                    }
                    staffAPIResponseData.setApiResposeSuccess(true);
                } else {
                    staffAPIResponseData.setApiResposeSuccess(false);
                    staffAPIResponseData.setErrorMessage("Data is Empty");
                }

            } else {
                staffAPIResponseData.setApiResposeSuccess(false);
                staffAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            staffAPIResponseData.setApiResposeSuccess(false);
            staffAPIResponseData.setErrorMessage(e.getMessage());
        }
        return staffAPIResponseData;
    }

    /**
     * Founders are stored as MemberInfo using founder-specific keys for name and photo, plus
     * founder id, branch and founding position.
     */
    public FounderAPIResponseData transferFounderList(JsonElement jo) {
        FounderAPIResponseData founderAPIResponseData = new FounderAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int memberListSize = jp.getArrayLength();
                    for (int m = 0; m < memberListSize; m++) {
                        MemberInfo memberInfo = new MemberInfo();
                        jp.setJSONObjectFromJSONArrayPosition(m);

                        memberInfo.setClubFounderID(jp.getIntValueFromJsonObj(CLUB_FOUNDER_ID));
                        memberInfo.setClubBranchName(jp.getStringValueFromJsonObj(CLUB_BRANCH_NAME));
                        memberInfo.setFoundingPosition(jp.getStringValueFromJsonObj(FOUNDING_POSITION));
                        memberInfo.setMemberID(jp.getIntValueFromJsonObj(MEMBER_ID));
                        memberInfo.setMemberName(jp.getStringValueFromJsonObj(FOUNDER_FULL_NAME));
                        memberInfo.setMemberPhotoLocation(jp.getStringValueFromJsonObj(FOUNDER_PHOTO_LOCATION));

                        founderAPIResponseData.addMemberToList(memberInfo);
                    }

                    // memberSort runs only when at least one founder was added. An empty valid
                    // array still reports success with an empty list.
                    if (!founderAPIResponseData.getMemberInfoList().isEmpty()) {
                        memberSort(founderAPIResponseData.getMemberInfoList());
                    }
                    founderAPIResponseData.setApiResposeSuccess(true);

                } else {
                    founderAPIResponseData.setApiResposeSuccess(false);
                    founderAPIResponseData.setErrorMessage("Data is Empty");
                }

            } else {
                founderAPIResponseData.setApiResposeSuccess(false);
                founderAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            founderAPIResponseData.setApiResposeSuccess(false);
            founderAPIResponseData.setErrorMessage(e.getMessage());
        }
        return founderAPIResponseData;
    }

    /**
     * Checked-in members: the name comes from NAME rather than MEMBER_FULL_NAME, with check-in
     * time and a message added. The list goes through memberSort when it is not empty.
     */
    public CheckInMemberAPIResponseData transferCheckInMember(JsonElement jo) {
        CheckInMemberAPIResponseData checkInMemberAPIResponseData = new CheckInMemberAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");
            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int memberListSize = jp.getArrayLength();
                    for (int m = 0; m < memberListSize; m++) {
                        MemberInfo memberInfo = new MemberInfo();
                        jp.setJSONObjectFromJSONArrayPosition(m);

                        memberInfo.setMemberID(jp.getIntValueFromJsonObj(MEMBER_ID));
                        memberInfo.setMemberName(jp.getStringValueFromJsonObj(NAME));
                        memberInfo.setCheckInTime(jp.getStringValueFromJsonObj(CHECK_IN_TIME));
                        memberInfo.setMessage(jp.getStringValueFromJsonObj(MESSAGE));
                        memberInfo.setMemberPhotoLocation(jp.getStringValueFromJsonObj(MEMBER_PHOTO_LOCATION));

                        checkInMemberAPIResponseData.addCheckInMemberToList(memberInfo);
                    }


                    if (!checkInMemberAPIResponseData.getMemberInfos().isEmpty()) {
                        memberSort(checkInMemberAPIResponseData.getMemberInfos());
                    }
                    checkInMemberAPIResponseData.setApiResposeSuccess(true);

                } else {
                    checkInMemberAPIResponseData.setApiResposeSuccess(false);
                    checkInMemberAPIResponseData.setErrorMessage("Data is Empty");
                }

            } else {
                checkInMemberAPIResponseData.setApiResposeSuccess(false);
                checkInMemberAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            checkInMemberAPIResponseData.setApiResposeSuccess(false);
            checkInMemberAPIResponseData.setErrorMessage(e.getMessage());
        }
        return checkInMemberAPIResponseData;
    }

    /**
     * Each element gives a UserInfo with only the user id, read as a string, and the user name.
     */
    public CreatedChildAPIResponseData transferCreatedChildUserData(JsonElement jo) {
        CreatedChildAPIResponseData createdChildAPIResponseData = new CreatedChildAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");

            if (jp.getBooleanValueFromJsonObj("status")) {
                if (jp.isValidData(messageData)) {
                    jp.setJSONArray(messageData);
                    int userListSize = jp.getArrayLength();
                    for (int u = 0; u < userListSize; u++) {
                        jp.setJSONObjectFromJSONArrayPosition(u);
                        UserInfo userInfo = new UserInfo();

                        userInfo.setUserID(jp.getStringValueFromJsonObj(USER_ID));
                        userInfo.setUserName(jp.getStringValueFromJsonObj(USER_NAME));

                        createdChildAPIResponseData.addUserToList(userInfo);
                    }
                    createdChildAPIResponseData.setApiResposeSuccess(true);
                } else {
                    createdChildAPIResponseData.setApiResposeSuccess(false);
                    createdChildAPIResponseData.setErrorMessage("Data is Empty");
                }

            } else {
                createdChildAPIResponseData.setApiResposeSuccess(false);
                createdChildAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            createdChildAPIResponseData.setApiResposeSuccess(false);
            createdChildAPIResponseData.setErrorMessage(e.getMessage());
        }
        return createdChildAPIResponseData;
    }

    /**
     * Status-only reply: success carries no data, and the message is used only as the error text
     * when status is false.
     */
    public DeleteCreatedChildUserAPIResponseData transferDeleteCreatedChildUserData(JsonElement jo) {

        DeleteCreatedChildUserAPIResponseData deleteCreatedChildUserAPIResponseData = new DeleteCreatedChildUserAPIResponseData();
        try {

            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");

            if (jp.getBooleanValueFromJsonObj("status")) {
                deleteCreatedChildUserAPIResponseData.setApiResposeSuccess(true);
            } else {
                deleteCreatedChildUserAPIResponseData.setApiResposeSuccess(false);
                deleteCreatedChildUserAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            deleteCreatedChildUserAPIResponseData.setApiResposeSuccess(false);
            deleteCreatedChildUserAPIResponseData.setErrorMessage(e.getMessage());
        }
        return deleteCreatedChildUserAPIResponseData;
    }

    /**
     * Status-only reply handled the same way as the delete call above. Any data in the message is
     * dropped on success.
     */
    public CreateChildUserAPIResponseData transferCreateChildUserData(JsonElement jo) {
        CreateChildUserAPIResponseData createChildUserAPIResponseData = new CreateChildUserAPIResponseData();
        try {
            JSONParser jp = new JSONParser();
            jp.setJSONObject(jo.toString());
            String messageData = jp.getStringValueFromJsonObj("message");

            if (jp.getBooleanValueFromJsonObj("status")) {
                createChildUserAPIResponseData.setApiResposeSuccess(true);
            } else {
                createChildUserAPIResponseData.setApiResposeSuccess(false);
                createChildUserAPIResponseData.setErrorMessage(messageData);
            }
        } catch (Exception e) {
            createChildUserAPIResponseData.setApiResposeSuccess(false);
            createChildUserAPIResponseData.setErrorMessage(e.getMessage());
        }
        return createChildUserAPIResponseData;
    }


}
