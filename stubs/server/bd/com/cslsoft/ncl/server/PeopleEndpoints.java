// Stand-in for the club's web API (which can't be had): birthdays, anniversaries, founders, the
// executive committee, staff, the gallery and the members checked in now.
package bd.com.cslsoft.ncl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static bd.com.cslsoft.ncl.server.ClubServer.Call;
import static bd.com.cslsoft.ncl.server.ClubServer.Failure;
import static bd.com.cslsoft.ncl.server.ClubServer.d;
import static bd.com.cslsoft.ncl.server.ClubServer.format;
import static bd.com.cslsoft.ncl.server.ClubServer.i;
import static bd.com.cslsoft.ncl.server.ClubServer.obj;
import static bd.com.cslsoft.ncl.server.ClubServer.objects;
import static bd.com.cslsoft.ncl.server.ClubServer.s;

class PeopleEndpoints {
    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM-dd", Locale.US);
    private final ClubServer server;

    PeopleEndpoints(ClubServer server) {
        this.server = server;
        server.on("GetBirthDay", c -> yearly(c, "birthday"));
        server.on("GetAnniversary", c -> yearly(c, "anniversary"));
        server.on("GetClubFounders", this::founders);
        server.on("GetExecutiveCommittee", this::committee);
        server.on("GetStaff", this::staff);
        server.on("GetGalleryFolderList", this::albums);
        server.on("GetGalleryFolderDetails", this::album);
        server.on("GetCheckInMembers", this::checkedIn);
    }

    static String ddMM(MonthDay md) {
        return md == null ? "" : String.format("%02d-%02d", md.getDayOfMonth(), md.getMonthValue());
    }

    /** A term's years: the club year runs July to June; yearsAgo 0 is the running one, e.g. "2024-2025". */
    static int termStart(JsonObject term) {
        LocalDate today = ClubServer.today();
        return (today.getMonthValue() >= 7 ? today.getYear() : today.getYear() - 1) - i(term, "yearsAgo");
    }

    static String term(JsonObject term) {
        return termStart(term) + "-" + (termStart(term) + 1);
    }

    private static int dayInYear(MonthDay md) {
        return md.atYear(2000).getDayOfYear();
    }

    /** Members whose birthday or anniversary falls in ["MM-dd", "MM-dd"], wrapping the year; dates sent as "dd-MM". */
    private Object yearly(Call c, String key) {
        c.login();
        MonthDay from, to;
        try {
            from = MonthDay.parse(c.need("fromDate"), MONTH_DAY);
            to = MonthDay.parse(c.need("toDate"), MONTH_DAY);
        } catch (java.time.format.DateTimeParseException e) {
            throw new Failure("fromDate and toDate must be MM-dd");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : server.members()) {
            MonthDay md = ClubServer.monthDay(m, key);
            if (md == null) continue;
            boolean in = from.isAfter(to) ? !md.isBefore(from) || !md.isAfter(to) : !md.isBefore(from) && !md.isAfter(to);
            if (in) found.add(m);
        }
        found.sort(Comparator.comparingInt(m -> (dayInYear(ClubServer.monthDay(m, key)) - dayInYear(from) + 366) % 366));
        JsonArray reply = new JsonArray();
        for (JsonObject m : found) {
            JsonObject o = obj("memberID", i(m, "id"), "memberName", s(m, "name"), "cellNo", ClubServer.publicCell(m),
                    "memberPhotoLocation", server.url(s(m, "photo")));
            if (key.equals("birthday")) {
                o.addProperty("dateOfBirth", ddMM(ClubServer.monthDay(m, key)));
            } else {
                o.addProperty("spouseName", s(m, "spouse"));
                o.addProperty("anniversary", ddMM(ClubServer.monthDay(m, key)));
                o.addProperty("spousePhotoLocation", server.url(s(m, "spousePhoto")));
            }
            reply.add(o);
        }
        return reply;
    }

    /** Founders who were members take their name and photo from the member. */
    private Object founders(Call c) {
        c.login();
        JsonArray reply = new JsonArray();
        for (JsonObject f : objects(server.data(), "founders")) {
            JsonObject m = server.member(i(f, "memberID"));
            reply.add(obj("clubFounderID", i(f, "id"), "clubBranchName", s(server.data().getAsJsonObject("club"), "branch"),
                    "foundingPosition", s(f, "position"), "memberID", i(f, "memberID"),
                    "founderFullName", m != null ? s(m, "name") : s(f, "name"),
                    "founderPhotoLocation", server.url(m != null ? s(m, "photo") : s(f, "photo"))));
        }
        return reply;
    }

    /** Terms are numbered 1..N by sequence, N the running one; sequence 0 asks for the running term. */
    private Object committee(Call c) {
        c.login();
        int wanted = c.number("sequence");
        List<JsonObject> terms = objects(server.data(), "committee");
        int last = 0;
        for (JsonObject t : terms) last = Math.max(last, i(t, "sequence"));
        int sequence = wanted == 0 ? last : wanted;
        for (JsonObject t : terms) {
            if (i(t, "sequence") != sequence) continue;
            JsonArray list = new JsonArray();
            for (JsonObject em : objects(t, "members")) {
                JsonObject m = server.member(i(em, "memberID"));
                list.add(obj("ecMemberID", i(em, "ecMemberID"), "memberID", i(em, "memberID"), "fullName", s(m, "name"),
                        "position", s(em, "position"), "memberPhotoLocation", server.url(s(m, "photo"))));
            }
            int start = termStart(t);
            JsonArray reply = new JsonArray();
            reply.add(obj("ecID", i(t, "ecID"), "clubBranchName", s(server.data().getAsJsonObject("club"), "branch"),
                    "isCurrent", sequence == last, "sequence", sequence, "term", term(t),
                    "fromDate", "01-07-" + start, "toDate", "30-06-" + (start + 1),
                    "ecPhotoLocation", server.url(s(t, "photo")), "ecMemberList", list));
            return reply;
        }
        throw new Failure("No committee for this term");
    }

    private Object staff(Call c) {
        c.login();
        List<JsonObject> staff = objects(server.data(), "staff");
        staff.sort(Comparator.comparingDouble(x -> d(x, "sequence")));
        JsonArray reply = new JsonArray();
        for (JsonObject x : staff) {
            reply.add(obj("staffID", i(x, "id"), "staffName", s(x, "name"),
                    "clubBranch", s(server.data().getAsJsonObject("club"), "branch"), "designation", s(x, "designation"),
                    "department", s(x, "department"), "extension", s(x, "extension"), "sequence", d(x, "sequence"),
                    "staffPhotoLocation", server.url(s(x, "photo"))));
        }
        return reply;
    }

    /** Albums, newest first; albumPhotoPath links the album's first photo ("" when empty). */
    private Object albums(Call c) {
        c.login();
        List<JsonObject> albums = objects(server.data(), "gallery");
        albums.sort(Comparator.comparing((JsonObject x) -> ClubServer.day(x.get("date"))).reversed());
        JsonArray reply = new JsonArray();
        for (JsonObject al : albums) {
            List<JsonObject> photos = objects(al, "photos");
            photos.sort(Comparator.comparingInt(p -> i(p, "seq")));
            reply.add(obj("galleryFolderID", i(al, "id"), "galleryFolderName", s(al, "name"),
                    "description", s(al, "description"), "galleryFolderDate", format(ClubServer.day(al.get("date")), "dd MMM yyyy"),
                    "galleryFileThumbnailName", server.url(s(al, "cover")),
                    "albumPhotoPath", photos.isEmpty() ? "" : server.url(s(photos.get(0), "file"))));
        }
        return reply;
    }

    private Object album(Call c) {
        c.login();
        JsonObject al = ClubServer.find(server.data(), "gallery", "id", c.number("strFolderID"));
        if (al == null) throw new Failure("Album not found");
        List<JsonObject> photos = objects(al, "photos");
        photos.sort(Comparator.comparingInt(p -> i(p, "seq")));
        JsonArray reply = new JsonArray();
        for (JsonObject p : photos) {
            reply.add(obj("photoID", i(p, "id"), "albumPhotoPath", server.url(s(p, "file")),
                    "albumThumbnailPhotoPath", server.url(s(p, "thumb")), "caption", s(p, "caption"), "seqNo", i(p, "seq"),
                    "isImage", "true", "albumDate", format(ClubServer.day(al.get("date")), "dd MMM yyyy")));
        }
        return reply;
    }

    /** The members checked in now (seeded by the data, then by CurrentlyCheckedInMember), latest first. */
    private Object checkedIn(Call c) {
        c.login();
        List<JsonObject> ins = new ArrayList<>(server.checkIns);
        ins.sort(Comparator.comparing((JsonObject x) -> s(x, "time")).reversed());
        JsonArray reply = new JsonArray();
        for (JsonObject in : ins) {
            JsonObject m = server.member(i(in, "memberID"));
            reply.add(obj("memberID", i(in, "memberID"), "name", s(m, "name"),
                    "checkInTime", LocalDateTime.parse(s(in, "time")).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)),
                    "message", s(in, "message"), "memberPhotoLocation", server.url(s(m, "photo"))));
        }
        return reply;
    }
}
