// Stand-in for the club's web API (which can't be had): facilities, affiliated clubs, the club's
// contacts and its documents.
package bd.com.cslsoft.ncl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static bd.com.cslsoft.ncl.server.ClubServer.Call;
import static bd.com.cslsoft.ncl.server.ClubServer.Failure;
import static bd.com.cslsoft.ncl.server.ClubServer.a;
import static bd.com.cslsoft.ncl.server.ClubServer.b;
import static bd.com.cslsoft.ncl.server.ClubServer.d;
import static bd.com.cslsoft.ncl.server.ClubServer.i;
import static bd.com.cslsoft.ncl.server.ClubServer.obj;
import static bd.com.cslsoft.ncl.server.ClubServer.objects;
import static bd.com.cslsoft.ncl.server.ClubServer.s;

class ClubEndpoints {
    private final ClubServer server;

    ClubEndpoints(ClubServer server) {
        this.server = server;
        server.on("GetAllFacilities", this::facilities);
        server.on("GetFacilityDetail", this::facility);
        server.on("GetAffiliatedClubs", this::affiliatedClubs);
        server.on("GetAffiliatedClubFacility", this::affiliatedFacilities);
        server.on("GetContacts", this::contacts);
        server.on("GetClubDocuments", this::documents);
    }

    private String branch() {
        return s(server.data().getAsJsonObject("club"), "branch");
    }

    /** [type, value] pairs of the data as {contactType, contactValue} objects. */
    private static JsonArray typed(JsonArray pairs) {
        JsonArray out = new JsonArray();
        for (JsonElement e : pairs) {
            JsonArray p = e.getAsJsonArray();
            out.add(obj("contactType", p.get(0).getAsString(), "contactValue", p.get(1).getAsString()));
        }
        return out;
    }

    private Object facilities(Call c) {
        c.login();
        JsonArray reply = new JsonArray();
        for (JsonObject f : objects(server.data(), "facilities")) reply.add(obj("facilityID", i(f, "id"), "facilityName", s(f, "name")));
        return reply;
    }

    private Object facility(Call c) {
        c.login();
        JsonObject f = ClubServer.find(server.data(), "facilities", "id", c.number("facilityID"));
        if (f == null) throw new Failure("Facility not found");
        JsonArray offDays = new JsonArray();
        if (f.has("offDay")) offDays.add(obj("begin", s(f.getAsJsonObject("offDay"), "begin"), "end", s(f.getAsJsonObject("offDay"), "end")));
        JsonArray services = new JsonArray();
        for (JsonObject sv : objects(f, "services")) {
            services.add(obj("service", s(sv, "service"), "hoursFrom", s(sv, "hoursFrom"), "hoursTo", s(sv, "hoursTo"),
                    "dailyFees", s(sv, "dailyFees"), "monthlyFees", s(sv, "monthlyFees"), "yearlyFees", s(sv, "yearlyFees")));
        }
        JsonArray images = new JsonArray();
        for (JsonObject img : objects(f, "images")) images.add(obj("facilityImageID", i(img, "id"), "imageLocation", server.url(s(img, "file"))));
        JsonObject facility = obj("facilityID", i(f, "id"), "clubBranchName", branch(), "facilityName", s(f, "name"),
                "facilityDescription", s(f, "description"), "location", s(f, "location"), "isBookable", b(f, "bookable"),
                "hoursFrom", s(f, "hoursFrom"), "hoursTo", s(f, "hoursTo"), "labelName", s(f, "labelName"),
                "labelFileLocation", server.url(s(f, "labelFile")), "extension", s(f, "extension"),
                "facilityServices", services, "facilityImages", images, "facilityContacts", typed(a(f, "contacts")));
        // No off day leaves the key out: the app reads the first entry of any off-day list it gets.
        if (offDays.size() > 0) facility.add("offDay", offDays);
        JsonArray detail = new JsonArray();
        detail.add(facility);
        return obj("facilityDetail", detail, "mainContacts", typed(a(f, "mainContacts")));
    }

    private Object affiliatedClubs(Call c) {
        c.login();
        JsonArray reply = new JsonArray();
        for (JsonObject club : objects(server.data(), "affiliatedClubs")) {
            reply.add(obj("affiliatedClubID", i(club, "id"), "clubBranch", branch(), "clubName", s(club, "name"),
                    "clubAddress", s(club, "address"), "city", s(club, "city"), "state", s(club, "state"),
                    "country", s(club, "country"), "email", s(club, "email"), "website", s(club, "website"),
                    "tel1", s(club, "tel1"), "tel2", s(club, "tel2"), "tel3", s(club, "tel3"), "fax", s(club, "fax"),
                    "isCanceled", b(club, "canceled"), "addedBy", s(club, "addedBy"), "dateAdded", s(club, "dateAdded")));
        }
        return reply;
    }

    private Object affiliatedFacilities(Call c) {
        c.login();
        JsonObject club = ClubServer.find(server.data(), "affiliatedClubs", "id", c.number("affiliatedClubID"));
        if (club == null) throw new Failure("Club not found");
        JsonArray reply = new JsonArray();
        for (JsonObject f : objects(club, "facilities")) {
            reply.add(obj("facilityDescription", s(f, "name"), "facilityRate", d(f, "rate"), "termsConditions", s(f, "terms")));
        }
        return reply;
    }

    private Object contacts(Call c) {
        c.login();
        JsonObject data = server.data().getAsJsonObject("contacts");
        JsonArray groups = new JsonArray();
        for (JsonObject g : objects(data, "groups")) groups.add(obj("description", s(g, "description"), "contValue", typed(a(g, "values"))));
        JsonObject main = data.getAsJsonObject("main");
        return obj("contactList", groups,
                "mainContactList", obj("description", s(main, "description"), "mainContactValue", typed(a(main, "values"))));
    }

    /** docFileName is the file's own name; its link is served as a PDF (or 404 once removed). */
    private Object documents(Call c) {
        c.login();
        JsonArray reply = new JsonArray();
        for (JsonObject doc : objects(server.data(), "documents")) {
            String file = s(doc, "file");
            reply.add(obj("docID", i(doc, "id"), "clubBranch", branch(), "docType", s(doc, "type"),
                    "docDescription", s(doc, "description"), "docFileLocation", server.url(file),
                    "docFileName", file.substring(file.lastIndexOf('/') + 1)));
        }
        return reply;
    }
}
