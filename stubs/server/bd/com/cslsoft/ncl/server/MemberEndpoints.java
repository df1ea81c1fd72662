// Stand-in for the club's web API (which can't be had): the member directory, member search,
// profiles, the current month's bill and photo uploads.
package bd.com.cslsoft.ncl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import static bd.com.cslsoft.ncl.server.ClubServer.Call;
import static bd.com.cslsoft.ncl.server.ClubServer.Failure;
import static bd.com.cslsoft.ncl.server.ClubServer.Login;
import static bd.com.cslsoft.ncl.server.ClubServer.a;
import static bd.com.cslsoft.ncl.server.ClubServer.b;
import static bd.com.cslsoft.ncl.server.ClubServer.i;
import static bd.com.cslsoft.ncl.server.ClubServer.obj;
import static bd.com.cslsoft.ncl.server.ClubServer.objects;
import static bd.com.cslsoft.ncl.server.ClubServer.s;

class MemberEndpoints {
    private final ClubServer server;

    MemberEndpoints(ClubServer server) {
        this.server = server;
        server.on("GetMemberDirectory", this::directory);
        server.on("MemberSearch", this::search);
        server.on("GetMemberDetail", this::detail);
        server.on("GetMemberCurrentMonthBill", this::bill);
        server.on("ProfileImageUpdate", c -> updateImage(c, "photo"));
        server.on("OldImageUpdate", c -> updateImage(c, "oldPhoto"));
    }

    /** A member as lists show it; the cell is the first public one. */
    private JsonObject row(JsonObject m) {
        return obj("memberID", i(m, "id"), "fullName", s(m, "name"), "memberType", s(m, "type"),
                "cellNo", ClubServer.publicCell(m), "memberPhotoLocation", server.url(s(m, "photo")));
    }

    /** Every member, in the club's order (the date the app sends is its cache date, not a filter). */
    private Object directory(Call c) {
        c.login();
        JsonArray reply = new JsonArray();
        for (JsonObject m : server.members()) reply.add(row(m));
        return reply;
    }

    /** Members whose name, membership no, type or public cell contains the key (any case). */
    private Object search(Call c) {
        c.login();
        String key = c.need("searchKey").toLowerCase(Locale.US);
        JsonArray reply = new JsonArray();
        for (JsonObject m : server.members()) {
            String text = String.join("\n", s(m, "name"), s(m, "no"), s(m, "type"),
                    String.join("\n", ClubServer.contacts(m, "Cell", true))).toLowerCase(Locale.US);
            if (text.contains(key)) reply.add(row(m));
        }
        return reply;
    }

    /** The full profile, every contact with its public flag (the app hides private ones from others). */
    private Object detail(Call c) {
        c.login();
        JsonObject m = server.member(c.number("memberID"));
        if (m == null) throw new Failure("Member not found");
        int id = i(m, "id");

        JsonArray ec = new JsonArray();
        List<String> presidentYears = new ArrayList<>();
        for (JsonObject term : objects(server.data(), "committee")) {
            for (JsonObject em : objects(term, "members")) {
                if (i(em, "memberID") != id) continue;
                JsonArray facilities = new JsonArray();
                for (JsonElement f : a(em, "facilities")) {
                    JsonObject facility = ClubServer.find(server.data(), "facilities", "id", f.getAsInt());
                    facilities.add(obj("facilityID", f.getAsInt(), "facilityName", s(facility, "name")));
                }
                ec.add(obj("ecID", i(term, "ecID"), "ecMemberID", i(em, "ecMemberID"), "position", s(em, "position"),
                        "year", PeopleEndpoints.term(term), "ecFacilities", facilities));
                if (s(em, "position").equals("President")) presidentYears.add(PeopleEndpoints.term(term));
            }
        }
        JsonObject cadet = m.getAsJsonObject("cadet");
        JsonArray professional = new JsonArray();
        if (cadet != null) {
            professional.add(obj("keyName", "Batch", "keyValue", s(cadet, "batch")));
            professional.add(obj("keyName", "Cadet Name", "keyValue", s(cadet, "name")));
            professional.add(obj("keyName", "House", "keyValue", s(cadet, "house")));
            professional.add(obj("keyName", "Passing Out Year", "keyValue", s(cadet, "passingOut")));
            professional.add(obj("keyName", "Batch Representative", "keyValue", b(cadet, "rep") ? "1" : "0"));
        }
        JsonArray education = new JsonArray();
        for (JsonElement e : a(m, "education")) {
            JsonArray row = e.getAsJsonArray();
            education.add(obj("organization", row.get(0).getAsString(), "degree", row.get(1).getAsString(),
                    "year", row.get(2).getAsString(), "address", row.get(3).getAsString(),
                    "university", row.get(4).getAsString(), "houseName", row.get(5).getAsString()));
        }
        JsonArray contacts = new JsonArray();
        for (JsonElement e : a(m, "contacts")) {
            JsonArray ct = e.getAsJsonArray();
            contacts.add(obj("memberID", id, "description", ct.get(0).getAsString(),
                    "contactValue", ct.get(1).getAsString(), "isMakePublic", ct.get(2).getAsBoolean()));
        }
        int son = i(m, "son"), daughter = i(m, "daughter");
        JsonObject p = obj("memberID", id, "memberShipNo", s(m, "no"),
                "clubBranchName", s(server.data().getAsJsonObject("club"), "branch"),
                "memberType", s(m, "type"), "memberStatus", s(m, "status"), "fullName", s(m, "name"),
                "gender", s(m, "gender"), "dateOfBirth", PeopleEndpoints.ddMM(ClubServer.monthDay(m, "birthday")),
                "bloodGroup", s(m, "blood"), "joiningDate", s(m, "joined"), "dateofDeath", s(m, "dod"),
                "proposer", s(m, "proposer"), "secondProposer", s(m, "secondProposer"),
                "profession", s(m, "profession"), "specialist", s(m, "specialist"), "workCompany", s(m, "company"),
                "workAddress", s(m, "workAddress"), "maritalStatus", s(m, "spouse").isEmpty() ? "Single" : "Married",
                "anniversary", PeopleEndpoints.ddMM(ClubServer.monthDay(m, "anniversary")),
                "spouseName", s(m, "spouse"), "spouseProfession", s(m, "spouseProfession"),
                "spouseSpecialist", s(m, "spouseSpecialist"), "numberOfChildren", String.valueOf(son + daughter),
                "homeAddress", s(m, "homeAddress"), "memberPhotoLocation", server.url(s(m, "photo")),
                "memberPhotoName", s(m, "photo"), "oldMemberPhotoName", s(m, "oldPhoto"),
                "spousePhotoLocation", server.url(s(m, "oldPhoto")), "presidentYear", String.join(", ", presidentYears),
                "son", String.valueOf(son), "daughter", String.valueOf(daughter),
                "ecDetailList", ec, "professionalInfo", professional, "educationalInfo", education,
                "memberContactList", contacts);
        JsonArray reply = new JsonArray();
        reply.add(p);
        return reply;
    }

    /** This month's bill lines, plus what earlier bills left unpaid. */
    private Object bill(Call c) {
        JsonObject m = c.login().member;
        YearMonth now = YearMonth.now();
        JsonObject current = null;
        double due = 0;
        for (JsonObject bill : objects(m, "bills")) {
            if (i(bill, "month") == 0) current = bill;
            else if (i(bill, "month") < 0 && !b(bill, "paid")) due += total(bill);
        }
        if (current == null) throw new Failure("No bill for this month");
        StringBuilder text = new StringBuilder("Bill for " + now.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)));
        for (JsonElement e : a(current, "items")) {
            JsonArray item = e.getAsJsonArray();
            text.append('\n').append(item.get(0).getAsString()).append(": ").append(money(item.get(1).getAsDouble()));
        }
        text.append("\nThis month: ").append(money(total(current)));
        text.append("\nPrevious due: ").append(money(due));
        text.append("\nTotal payable: ").append(money(total(current) + due));
        return text.toString();
    }

    private static double total(JsonObject bill) {
        double sum = 0;
        for (JsonElement e : a(bill, "items")) sum += e.getAsJsonArray().get(1).getAsDouble();
        return sum;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%,.2f", amount);
    }

    /** Stores the sent JPEG or PNG (Base64 in imgString, or a file part) and links the member to it. */
    private Object updateImage(Call c, String key) {
        Login l = c.login();
        byte[] image = c.files.get("imgString");
        if (image == null) {
            try {
                image = Base64.getMimeDecoder().decode(c.need("imgString"));
            } catch (IllegalArgumentException e) {
                throw new Failure("The image could not be read");
            }
        }
        boolean jpeg = image.length > 3 && (image[0] & 0xFF) == 0xFF && (image[1] & 0xFF) == 0xD8;
        boolean png = image.length > 8 && (image[0] & 0xFF) == 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
        if (!jpeg && !png) throw new Failure("The image could not be read");
        String name = "uploads/" + l.memberId() + "_" + key + "_" + (server.uploads.size() + 1) + (jpeg ? ".jpg" : ".png");
        server.uploads.put(name, image);
        l.member.addProperty(key, name);
        return "Photo updated successfully";
    }
}
