// Stand-in for the club's web API (which can't be had): login by OTP, activation, user ids and
// passwords, child users and the token check.
package bd.com.cslsoft.ncl.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

import static bd.com.cslsoft.ncl.server.ClubServer.Call;
import static bd.com.cslsoft.ncl.server.ClubServer.Failure;
import static bd.com.cslsoft.ncl.server.ClubServer.Login;
import static bd.com.cslsoft.ncl.server.ClubServer.TOKEN_MISMATCH;
import static bd.com.cslsoft.ncl.server.ClubServer.a;
import static bd.com.cslsoft.ncl.server.ClubServer.i;
import static bd.com.cslsoft.ncl.server.ClubServer.obj;
import static bd.com.cslsoft.ncl.server.ClubServer.s;

/**
 * Registers eleven club API handlers on ClubServer by endpoint name; each returns a string or
 * JsonArray on success and reports errors by throwing Failure. Login takes two calls:
 * SandingCellNo makes a code for a membership whose cell matches, and ValidateOTPAndLogIn consumes
 * it and returns a new token. Activation, by code or by cadet details, puts the member id in
 * server.activated, which GenerateUserIDandPassword needs before it stores a login on the member
 * and removes the id. The user calls act only for the token's own member, and creating or deleting
 * child users also needs its master user.
 */
class AccountEndpoints {
    private final ClubServer server;

    AccountEndpoints(ClubServer server) {
        this.server = server;
        server.on("GetMemberAllMobileNo", this::mobileNumbers);
        server.on("SandingCellNo", this::sendCode);
        server.on("ValidateOTPAndLogIn", this::login);
        server.on("ValidateActivationCode", this::validateActivationCode);
        server.on("OFAValidation", this::ofaValidation);
        server.on("GenerateUserIDandPassword", this::generateCredentials);
        server.on("ResetUserIDandPassword", this::resetCredentials);
        server.on("CheckToken", this::checkToken);
        server.on("GetCreatedUser", this::childUsers);
        server.on("CreateUser", this::createUser);
        server.on("DeleteUser", this::deleteUser);
    }

    private Login loginOf(Call c) {
        Login l = server.findLogin(c.need("memberShipNo"));
        if (l == null) throw new Failure("Invalid Membership A/C No.");
        return l;
    }

    private Object mobileNumbers(Call c) {
        Login l = loginOf(c);
        JsonArray numbers = new JsonArray();
        for (String cell : ClubServer.contacts(l.member, "Cell", false)) numbers.add(obj("ContactValue", cell));
        if (numbers.size() == 0) throw new Failure("No mobile number is registered for this membership");
        return numbers;
    }

    /** Makes a code for the member and "sends" it to one of the member's own cells. */
    private Object sendCode(Call c) {
        Login l = loginOf(c);
        String cellNo = c.need("cellNo");
        String cell = null;
        for (String own : ClubServer.contacts(l.member, "Cell", false)) if (ClubServer.sameNumber(own, cellNo)) cell = own;
        if (cell == null) throw new Failure("This mobile number is not registered for the membership");
        String code = server.newCode(c.get("memberShipNo"));
        server.say("SMS to " + cell + ": your code is " + code);
        return "Activation code sent to *******" + cell.substring(cell.length() - 4);
    }

    private Object login(Call c) {
        Login l = loginOf(c);
        if (c.get("deviceID").isEmpty()) throw new Failure("Device ID is required");
        if (!server.useCode(c.get("memberShipNo"), c.get("activationCode"))) throw new Failure("Invalid OTP");
        JsonArray reply = new JsonArray();
        reply.add(server.issueToken(l));
        return reply;
    }

    private Object validateActivationCode(Call c) {
        Login l = loginOf(c);
        if (!server.useCode(c.get("memberShipNo"), c.get("activationCode"))) {
            throw new Failure("Invalid Activation Code or Membership A/C No.");
        }
        server.activated.add(l.memberId());
        return "Activation code accepted";
    }

    /** An ex-cadet proves membership by cadet no, batch, last name and a registered cell. */
    private Object ofaValidation(Call c) {
        String cadetNo = c.need("cadetNo"), batchNo = c.need("batchNo"), lastName = c.need("lastName");
        String cellNo = c.need("cellNo");
        for (JsonObject m : server.members()) {
            JsonObject cadet = m.getAsJsonObject("cadet");
            String[] names = s(m, "name").split(" ");
            if (cadetNo.equalsIgnoreCase(s(cadet, "no")) && batchNo.equalsIgnoreCase(s(cadet, "batch"))
                    && lastName.equalsIgnoreCase(names[names.length - 1])) {
                for (String cell : ClubServer.contacts(m, "Cell", false)) {
                    if (ClubServer.sameNumber(cell, cellNo)) {
                        server.activated.add(i(m, "id"));
                        return "Verified. Please create your user ID and password.";
                    }
                }
                throw new Failure("The mobile number does not match our records");
            }
        }
        throw new Failure("No member found with this cadet no, batch no and last name");
    }

    /** memberShipNo may be a membership no or, after OFA activation, a cadet no. */
    private Object generateCredentials(Call c) {
        String key = c.need("memberShipNo");
        JsonObject member = null;
        for (JsonObject m : server.members()) {
            if (key.equalsIgnoreCase(s(m, "no")) || key.equalsIgnoreCase(s(m.getAsJsonObject("cadet"), "no"))) member = m;
        }
        if (member == null) throw new Failure("Invalid Membership A/C No.");
        if (!server.activated.contains(i(member, "id"))) throw new Failure("The membership is not activated yet");
        String userId = c.need("newUserID"), password = c.need("newPassword");
        Login self = new Login(member, null);
        if (server.loginKeyTaken(userId, self.credentials())) throw new Failure("This user ID is already taken");
        member.add("login", obj("userID", userId, "password", password, "temporary", false));
        server.activated.remove(i(member, "id"));
        return "User ID and password created. Please log in.";
    }

    private Object resetCredentials(Call c) {
        Login l = c.login();
        JsonObject cred = l.credentials();
        if (!c.need("oldUserID").equals(s(cred, "userID")) || !c.need("oldPassword").equals(s(cred, "password"))) {
            throw new Failure("Old user ID or password does not match");
        }
        String userId = c.need("newUserID"), password = c.need("newPassword");
        if (server.loginKeyTaken(userId, cred)) throw new Failure("This user ID is already taken");
        cred.addProperty("userID", userId);
        cred.addProperty("password", password);
        cred.addProperty("temporary", false);
        return "User ID and password changed successfully";
    }

    private Object checkToken(Call c) {
        if (!server.tokens.containsKey(c.get("strToken"))) throw new Failure(TOKEN_MISMATCH);
        return "Token is valid";
    }

    /** The token's member only: a login may not act for another member. */
    private Login ownMember(Call c, boolean masterOnly) {
        Login l = c.login();
        if (c.number("memberID") != l.memberId()) throw new Failure("Not allowed for this member");
        if (masterOnly && !l.master()) throw new Failure("Only the master user can manage users");
        return l;
    }

    private Object childUsers(Call c) {
        Login l = ownMember(c, false);
        JsonArray users = new JsonArray();
        for (JsonObject u : ClubServer.objects(server.data(), "childUsers")) {
            if (i(u, "memberID") == l.memberId()) users.add(obj("userID", s(u, "userID"), "userName", s(u, "userName")));
        }
        return users;
    }

    private Object createUser(Call c) {
        Login l = ownMember(c, true);
        String userId = c.need("userID"), password = c.need("password"), userName = c.need("userName");
        if (server.loginKeyTaken(userId, null)) throw new Failure("This user ID is already taken");
        if (!server.data().has("childUsers")) server.data().add("childUsers", new JsonArray());
        server.data().getAsJsonArray("childUsers")
                .add(obj("memberID", l.memberId(), "userID", userId, "userName", userName, "password", password));
        return "User created successfully";
    }

    private Object deleteUser(Call c) {
        Login l = ownMember(c, true);
        String userId = c.need("userID");
        for (Iterator<JsonElement> it = a(server.data(), "childUsers").iterator(); it.hasNext(); ) {
            JsonObject u = it.next().getAsJsonObject();
            if (i(u, "memberID") == l.memberId() && userId.equals(s(u, "userID"))) {
                it.remove();
                server.tokens.values().removeIf(t -> t.child == u);
                return "User deleted successfully";
            }
        }
        throw new Failure("User not found");
    }
}
