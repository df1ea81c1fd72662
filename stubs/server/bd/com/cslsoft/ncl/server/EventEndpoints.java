// Stand-in for the club's web API (which can't be had): events, the bulletin and its broadcast,
// and the election (status, candidates, result).
package bd.com.cslsoft.ncl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static bd.com.cslsoft.ncl.server.ClubServer.Call;
import static bd.com.cslsoft.ncl.server.ClubServer.Failure;
import static bd.com.cslsoft.ncl.server.ClubServer.Login;
import static bd.com.cslsoft.ncl.server.ClubServer.b;
import static bd.com.cslsoft.ncl.server.ClubServer.day;
import static bd.com.cslsoft.ncl.server.ClubServer.format;
import static bd.com.cslsoft.ncl.server.ClubServer.i;
import static bd.com.cslsoft.ncl.server.ClubServer.obj;
import static bd.com.cslsoft.ncl.server.ClubServer.objects;
import static bd.com.cslsoft.ncl.server.ClubServer.s;

class EventEndpoints {
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.US);
    private final ClubServer server;

    EventEndpoints(ClubServer server) {
        this.server = server;
        server.on("GetEventDetail", this::events);
        server.on("GetBulletin", this::bulletin);
        server.on("BroadcastMsgUsingPushNotification", this::broadcast);
        server.on("GetElectionStatus", this::electionStatus);
        server.on("GetAllElectionCandidates", this::candidates);
        server.on("GetElectionResult", this::result);
    }

    /** Items of the data list whose "date" lies in [fromDate, toDate] ("yyyy-MM-dd"), by date. */
    private static List<JsonObject> inRange(Call c, List<JsonObject> items) {
        LocalDate from = ClubServer.parseDate(c.need("fromDate"), "yyyy-MM-dd", "fromDate");
        LocalDate to = ClubServer.parseDate(c.need("toDate"), "yyyy-MM-dd", "toDate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : items) {
            LocalDate d = day(x.get("date"));
            if (!d.isBefore(from) && !d.isAfter(to)) out.add(x);
        }
        out.sort(Comparator.comparing(x -> day(x.get("date"))));
        return out;
    }

    private Object events(Call c) {
        c.login();
        JsonArray reply = new JsonArray();
        for (JsonObject e : inRange(c, objects(server.data(), "events"))) {
            LocalDate date = day(e.get("date"));
            JsonArray sponsors = new JsonArray();
            for (JsonObject sp : objects(e, "sponsors")) {
                sponsors.add(obj("eventDetailsID", i(sp, "id"), "sponsorName", s(sp, "name"),
                        "sponsorLogoLocation", server.url(s(sp, "logo"))));
            }
            JsonArray posters = new JsonArray();
            for (JsonObject po : objects(e, "posters")) {
                posters.add(obj("posterID", i(po, "id"), "posterTitle", s(po, "title"),
                        "posterFilePath", server.url(s(po, "file"))));
            }
            String end = e.has("endDate") ? format(day(e.get("endDate")), "dd-MM-yyyy") : "";
            reply.add(obj("eventID", i(e, "id"), "clubBranchID", i(server.data().getAsJsonObject("club"), "branchID"),
                    "eventType", s(e, "type"), "details", s(e, "details"), "isRepetitive", b(e, "repetitive"),
                    "isSponsored", sponsors.size() > 0, "eventDate", format(date, "dd-MM-yyyy"),
                    "eventDay", format(date, "dd"), "eventTime", s(e, "time"), "eventMonth", format(date, "MMM"),
                    "duration", i(e, "duration"), "eventLocation", s(e, "location"), "eventEndDate", end,
                    "eventEndTime", s(e, "endTime"), "sponsorInfo", sponsors, "posterInfo", posters));
        }
        return reply;
    }

    /** Messages of the date range, newest first. */
    private Object bulletin(Call c) {
        c.login();
        List<JsonObject> messages = inRange(c, objects(server.data(), "messages"));
        JsonArray reply = new JsonArray();
        for (int k = messages.size() - 1; k >= 0; k--) {
            JsonObject m = messages.get(k);
            reply.add(obj("messageID", i(m, "id"), "messageCategory", s(m, "category"), "messageFrom", s(m, "from"),
                    "date", format(day(m.get("date")), "dd-MM-yyyy"), "message", s(m, "text")));
        }
        return reply;
    }

    /** A master user's message joins the bulletin and is pushed to every member. */
    private Object broadcast(Call c) {
        Login l = c.login();
        if (!l.master()) throw new Failure("Only the master user can broadcast messages");
        String body = c.get("messageBody");
        if (body.isEmpty()) throw new Failure("The message is empty");
        int id = 0;
        for (JsonObject m : objects(server.data(), "messages")) id = Math.max(id, i(m, "id"));
        server.data().getAsJsonArray("messages").add(obj("id", id + 1, "category", "Broadcast",
                "from", s(l.member, "name"), "date", ClubServer.today().toString(), "text", body));
        server.say("PUSH to all members from " + s(l.member, "name") + ": " + body);
        return "Message sent to all members";
    }

    private JsonObject election(Call c) {
        c.login();
        JsonObject e = server.data().getAsJsonObject("election");
        if (e == null) throw new Failure("No election is running");
        if (!c.get("electionID").isEmpty() && c.number("electionID") != i(e, "electionID")) {
            throw new Failure("Election not found");
        }
        return e;
    }

    private static LocalDate votingDate(JsonObject e) {
        return day(e.get("votingDay"));
    }

    private static boolean over(JsonObject e) {
        LocalTime end = LocalTime.parse(s(e, "endTime"), CLOCK);
        return LocalDateTime.now().isAfter(votingDate(e).atTime(end));
    }

    private static String ref(JsonObject e) {
        return s(e, "title") + " " + votingDate(e).getYear();
    }

    /** Candidates are listed until voting closes, the result after; the icon shows from notice to a week after. */
    private Object electionStatus(Call c) {
        JsonObject e = election(c);
        LocalDate vote = votingDate(e), today = ClubServer.today();
        boolean icon = !today.isBefore(vote.minusDays(i(e, "noticeDays"))) && !today.isAfter(vote.plusDays(i(e, "showDaysAfter")));
        JsonArray reply = new JsonArray();
        reply.add(obj("electionID", i(e, "electionID"), "isCandidateShow", String.valueOf(!over(e)),
                "clubElectionRef", ref(e), "isElectionIconShow", String.valueOf(icon),
                "startTime", s(e, "startTime"), "endTime", s(e, "endTime"),
                "totalVoteCount", over(e) ? i(e, "ballotsCast") - i(e, "ballotsRejected") : 0,
                "votingDate", format(vote, "MM/dd/yyyy")));
        return reply;
    }

    private JsonObject candidate(JsonObject cand) {
        JsonObject m = server.member(i(cand, "memberID"));
        return obj("memberID", i(cand, "memberID"), "memberName", s(m, "name"), "candidatePosition", s(cand, "position"),
                "ballotNo", s(cand, "ballotNo"), "inconvent", s(cand, "incumbent"), "panel", s(cand, "panel"),
                "memberPhotoLocation", server.url(s(m, "photo")));
    }

    private Object candidates(Call c) {
        JsonObject e = election(c);
        JsonArray list = new JsonArray();
        for (JsonObject cand : objects(e, "candidates")) {
            JsonObject o = candidate(cand);
            o.addProperty("pdfLocation", server.url(s(cand, "pdf")));
            list.add(o);
        }
        JsonArray reply = new JsonArray();
        reply.add(obj("clubElectionRef", ref(e), "startTime", s(e, "startTime"), "endTime", s(e, "endTime"),
                "votingDate", format(votingDate(e), "MM/dd/yyyy"), "candidates", list));
        return reply;
    }

    /** After voting closes: the counts, and each candidate's votes; the top ones per position win its seats. */
    private Object result(Call c) {
        JsonObject e = election(c);
        if (!over(e)) throw new Failure("The result is not published yet");
        JsonObject seats = e.getAsJsonObject("seats");
        JsonArray list = new JsonArray();
        for (JsonObject cand : objects(e, "candidates")) {
            int better = 0;
            for (JsonObject other : objects(e, "candidates")) {
                if (s(other, "position").equals(s(cand, "position")) && i(other, "votes") > i(cand, "votes")) better++;
            }
            int seatCount = seats != null && seats.has(s(cand, "position")) ? seats.get(s(cand, "position")).getAsInt() : 1;
            JsonObject o = candidate(cand);
            o.addProperty("votes", i(cand, "votes"));
            o.addProperty("win", better < seatCount);
            list.add(o);
        }
        LocalDateTime closed = votingDate(e).atTime(LocalTime.parse(s(e, "endTime"), CLOCK));
        JsonArray reply = new JsonArray();
        reply.add(obj("totalVoteCount", i(e, "ballotsCast") - i(e, "ballotsRejected"), "totalVoteCast", i(e, "ballotsCast"),
                "totalVoteRejected", i(e, "ballotsRejected"),
                "resultUpdatedTime", closed.plusHours(3).format(DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.US)),
                "candidates", list));
        return reply;
    }
}
