// Stand-in for the club's web API (which can't be had): the home screen's calls: ad banners, new
// event and message ids, check-in and check-out, and the club's centre and radius.
package bd.com.cslsoft.ncl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static bd.com.cslsoft.ncl.server.ClubServer.Call;
import static bd.com.cslsoft.ncl.server.ClubServer.Failure;
import static bd.com.cslsoft.ncl.server.ClubServer.Login;
import static bd.com.cslsoft.ncl.server.ClubServer.b;
import static bd.com.cslsoft.ncl.server.ClubServer.d;
import static bd.com.cslsoft.ncl.server.ClubServer.format;
import static bd.com.cslsoft.ncl.server.ClubServer.i;
import static bd.com.cslsoft.ncl.server.ClubServer.obj;
import static bd.com.cslsoft.ncl.server.ClubServer.objects;
import static bd.com.cslsoft.ncl.server.ClubServer.s;

class HomeEndpoints {
    private final ClubServer server;

    HomeEndpoints(ClubServer server) {
        this.server = server;
        server.on("GetBannerList", this::banners);
        server.on("GetClubEventIDList", this::eventIds);
        server.on("GetAllMessageID", this::messageIds);
        server.on("CurrentlyCheckedInMember", this::checkIn);
        server.on("CheckOutMember", this::checkOut);
        server.on("GetClubLatLon", this::clubCentre);
    }

    /** Banners changed after lastUpdateDateTime ("yyyy-MM-dd HH:mm:ss"; "0" or none = all), active or not. */
    private Object banners(Call c) {
        c.login();
        String last = c.get("lastUpdateDateTime");
        LocalDateTime since = LocalDateTime.MIN;
        if (!last.isEmpty() && !last.equals("0")) {
            try {
                since = LocalDateTime.parse(last, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US));
            } catch (DateTimeParseException e) {
                throw new Failure("lastUpdateDateTime must be yyyy-MM-dd HH:mm:ss");
            }
        }
        JsonArray reply = new JsonArray();
        for (JsonObject banner : objects(server.data(), "banners")) {
            if (!LocalDateTime.now().minusDays(i(banner, "updatedDaysAgo")).isAfter(since)) continue;
            JsonArray images = new JsonArray();
            for (JsonObject img : objects(banner, "images")) {
                images.add(obj("brDetailsID", i(img, "id"), "imageSequence", i(img, "sequence"),
                        "brImageLocation", server.url(s(img, "file")), "brImageURL", s(img, "link")));
            }
            reply.add(obj("isActive", b(banner, "active"), "brID", i(banner, "id"), "brSequence", i(banner, "sequence"),
                    "displayFrequency", i(banner, "displayFrequency"), "animationDuration", i(banner, "animationDuration"),
                    "totalNoOfImages", images.size(), "imageDetails", images));
        }
        return reply;
    }

    private Object eventIds(Call c) {
        c.login();
        return idList(objects(server.data(), "events"), "eventID", "eventDate");
    }

    private Object messageIds(Call c) {
        c.login();
        return idList(objects(server.data(), "messages"), "messageID", "date");
    }

    /** Ids with their dates as "MM/dd/yyyy", oldest first. */
    private static JsonArray idList(List<JsonObject> items, String idKey, String dateKey) {
        items.sort(Comparator.comparing(x -> ClubServer.day(x.get("date"))));
        JsonArray reply = new JsonArray();
        for (JsonObject x : items) reply.add(obj(idKey, i(x, "id"), dateKey, format(ClubServer.day(x.get("date")), "MM/dd/yyyy")));
        return reply;
    }

    /** Records the check-in if the position sent lies within the club's radius. */
    private Object checkIn(Call c) {
        Login l = c.login();
        double lat, lon;
        try {
            lat = Double.parseDouble(c.need("latitude"));
            lon = Double.parseDouble(c.need("longitute"));
        } catch (NumberFormatException e) {
            throw new Failure("Your location is not known");
        }
        JsonObject club = server.data().getAsJsonObject("club");
        int radius = i(club, "centralRadius");
        int distance = metres(d(club, "centralLat"), d(club, "centralLon"), lat, lon);
        if (distance > radius) {
            throw new Failure("You are " + distance + " m from the club; check-in works within " + radius + " m");
        }
        LocalDateTime now = LocalDateTime.now();
        server.checkIns.removeIf(in -> i(in, "memberID") == l.memberId());
        server.checkIns.add(obj("memberID", l.memberId(), "time", now.toString(), "message", c.get("message"),
                "latitude", lat, "longitude", lon));
        return "Checked in at " + now.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
    }

    private Object checkOut(Call c) {
        Login l = c.login();
        if (!server.checkIns.removeIf(in -> i(in, "memberID") == l.memberId())) throw new Failure("You are not checked in");
        return "Checked out";
    }

    private Object clubCentre(Call c) {
        c.login();
        JsonObject club = server.data().getAsJsonObject("club");
        JsonArray reply = new JsonArray();
        reply.add(obj("centralLat", s(club, "centralLat"), "centralLon", s(club, "centralLon"),
                "centralRadius", i(club, "centralRadius")));
        return reply;
    }

    /** Great-circle distance in whole metres. */
    static int metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) (6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)));
    }
}
