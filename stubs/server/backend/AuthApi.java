package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;

import static backend.BackendServer.Failure;
import static backend.BackendServer.Request;
import static backend.BackendServer.array;
import static backend.BackendServer.find;
import static backend.BackendServer.ok;
import static backend.BackendServer.refused;
import static backend.BackendServer.str;

/** Sign-in, sign-up, password reset, states and uploads of the backend stand-in. */
final class AuthApi {

    /** A 1x1 PNG, served for the stand-in's promotion and remark pictures. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private AuthApi() {
    }

    static void register(BackendServer s) {
        s.open("POST", "/partner/login", r -> login(s, r));
        s.secured("POST", "/partner/user/updateFcmToken", r -> {
            r.user.addProperty("gcmToken", str(r.data(), "gcmToken"));
            return new JsonPrimitive("ok");
        });
        // test-only: the push token a user's device last sent
        s.open("GET", "/test/users/(\\d+)/gcmToken", r -> new JsonPrimitive(
                String.valueOf(str(find(array(s.data, "users"), "userId", r.group(1)), "gcmToken"))));
        // test-only: the server address (LIVE or TEST) a user's last call went to
        s.open("GET", "/test/users/(\\d+)/host", r -> new JsonPrimitive(
                String.valueOf(str(find(array(s.data, "users"), "userId", r.group(1)), "host"))));
        s.open("POST", "/user/forgotPassword", r -> {
            String email = str(r.data(), "email");
            if (email == null || email.trim().isEmpty()) return refused("Please insert your e-mail");
            JsonObject user = userByLogin(s, email);
            if (user == null) return refused("No account is registered with " + email.trim());
            user.addProperty("passwordResetRequested", JobsApi.now());
            return ok("A link to reset your password has been sent to " + email.trim(), null);
        });
        s.open("GET", "/states", r -> {
            String country = r.query.get("country");
            JsonArray states = new JsonArray();
            for (JsonElement e : array(s.data, "states")) {
                if (str(e.getAsJsonObject(), "country").equalsIgnoreCase(String.valueOf(country))) states.add(e);
            }
            if (states.size() == 0) return refused("No states found for country " + country);
            JsonObject ret = new JsonObject();
            ret.add("states", states);
            return ok("", ret);
        });
        s.open("POST", "/partner/v3/vendor", r -> signUpVendor(s, r));
        s.open("POST", "/partner/v3/driver", r -> signUpDriver(s, r));
        s.secured("POST", "/attachments/upload", r -> upload(s, r));
        s.open("GET", "/attachments/(\\d+)", r -> {
            JsonObject a = find(array(s.data, "jobAttachments"), "id", r.group(1));
            if (a == null) throw new Failure(404, "Attachment not found");
            return Base64.getMimeDecoder().decode(str(a, "img"));
        });
        s.open("GET", "/images/[\\w.-]+", r -> PIXEL);
    }

    static JsonObject userByLogin(BackendServer s, String name) {
        for (JsonElement e : array(s.data, "users")) {
            JsonObject u = e.getAsJsonObject();
            if (name.trim().equalsIgnoreCase(str(u, "userName")) || name.trim().equalsIgnoreCase(str(u, "userEmail"))) return u;
        }
        return null;
    }

    private static Object login(BackendServer s, Request r) {
        JsonObject d = r.data();
        String name = str(d, "userName");
        String password = str(d, "userPassword");
        if (name == null || name.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new Failure(401, "Please insert your user name and password");
        }
        JsonObject user = userByLogin(s, name);
        if (user == null || !password.equals(str(user, "password"))) {
            throw new Failure(401, "Incorrect user name or password");
        }
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        answer.addProperty("vehicle_added_status", user.has("vendor")
                && find(array(s.data, "vehicles"), "company_id", str(user.getAsJsonObject("vendor"), "id")) != null);
        answer.addProperty("accessToken", s.startSession(user));
        return answer;
    }

    private static String missing(JsonObject d, String... fields) {
        for (String f : fields) {
            String v = str(d, f);
            if (v == null || v.trim().isEmpty()) return f;
        }
        return null;
    }

    private static JsonArray vendors(BackendServer s) {
        if (!s.data.has("vendors")) s.data.add("vendors", new JsonArray());
        return array(s.data, "vendors");
    }

    private static Object signUpVendor(BackendServer s, Request r) {
        JsonObject d = r.data();
        String field = missing(d, "companyType", "companyName", "email", "country", "state", "phoneNumber");
        if (field != null) return refused("Please fill in " + field);
        if (userByLogin(s, str(d, "email")) != null) return refused("This e-mail is already registered");
        if (find(array(s.data, "states"), "country", str(d, "country")) == null) return refused("Unsupported country");
        JsonObject vendor = new JsonObject();
        vendor.addProperty("id", String.valueOf(s.newId()));
        vendor.addProperty("company_type", str(d, "companyType"));
        vendor.addProperty("company_name", str(d, "companyName"));
        vendor.addProperty("email", str(d, "email").trim());
        vendor.addProperty("phone", str(d, "phoneNumber"));
        for (String f : new String[]{"country", "state", "street", "city", "zip"}) vendor.addProperty(f, str(d, f));
        vendor.addProperty("status", "pending");
        vendor.addProperty("average_rating", "0");
        vendor.addProperty("cash_credit", "0.00");
        vendor.addProperty("bonus_credit", "0.00");
        vendor.add("documents", new JsonArray());
        vendors(s).add(vendor);
        JsonObject ret = new JsonObject();
        ret.addProperty("vendor_id", vendor.get("id").getAsInt());
        return ok("Company registered", ret);
    }

    private static Object signUpDriver(BackendServer s, Request r) {
        JsonObject d = r.data();
        String field = missing(d, "email", "password", "fullName", "phoneNumber", "vendorId");
        if (field != null) return refused("Please fill in " + field);
        JsonObject vendor = find(vendors(s), "id", str(d, "vendorId"));
        if (vendor == null) return refused("Unknown company, please register it first");
        if (vendor.has("ownerUserId")) return refused("This company already has an owner account");
        String email = str(d, "email").trim();
        if (userByLogin(s, email) != null) return refused("This e-mail is already registered");
        if (str(d, "password").length() < 6) return refused("The password needs at least 6 characters");
        int id = s.newId();
        String shortName = str(d, "shortName") != null ? str(d, "shortName") : str(d, "fullName");
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("userName", email);
        user.addProperty("password", str(d, "password"));
        user.addProperty("userGroup", JobsApi.MANAGER);
        user.addProperty("userFullname", str(d, "fullName"));
        user.addProperty("userShortname", shortName);
        user.addProperty("userEmail", email);
        user.addProperty("userPhone", str(d, "phoneNumber"));
        user.addProperty("userIc", "");
        user.addProperty("userProfilePicture", "");
        user.addProperty("country", str(vendor, "country"));
        user.addProperty("currentVersion", 247);
        user.addProperty("last_login_version", "2");
        user.addProperty("onlineStatus", "offline");
        user.add("topics", new JsonArray());
        user.addProperty("testUser", false);
        user.addProperty("betaUser", false);
        user.addProperty("appSwitchPermission", false);
        user.addProperty("b2bCompletedNumber", 0);
        user.addProperty("banned", 0);
        user.addProperty("blockDialogDismiss", 0);
        user.addProperty("dispatchStatus", 0);
        JsonObject company = new JsonObject();
        company.addProperty("companyId", vendor.get("id").getAsInt());
        company.addProperty("companyName", str(vendor, "company_name"));
        company.addProperty("rating", 0);
        user.add("companyInfo", company);
        JsonObject driver = new JsonObject();
        driver.addProperty("id", String.valueOf(id));
        driver.addProperty("driver_number", "");
        driver.addProperty("profile_picture_url", "");
        driver.addProperty("status", "pending");
        driver.addProperty("user_fullname", str(d, "fullName"));
        driver.addProperty("user_group", String.valueOf(JobsApi.MANAGER));
        driver.addProperty("user_ic", "");
        driver.addProperty("user_phone", str(d, "phoneNumber"));
        user.add("driver", driver);
        JsonObject userVendor = new JsonObject();
        userVendor.addProperty("id", str(vendor, "id"));
        userVendor.addProperty("status", "pending");
        user.add("vendor", userVendor);
        user.addProperty("vehicle_added_status", false);
        array(s.data, "users").add(user);
        vendor.addProperty("ownerUserId", id);
        if (s.data.has("drivers")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", String.valueOf(id));
            entry.addProperty("user_id", String.valueOf(id));
            entry.addProperty("company_id", str(vendor, "id"));
            entry.addProperty("user_fullname", str(d, "fullName"));
            entry.addProperty("user_shortname", shortName);
            entry.addProperty("user_group", String.valueOf(JobsApi.MANAGER));
            entry.addProperty("user_phone", str(d, "phoneNumber"));
            entry.addProperty("user_email", email);
            entry.addProperty("username", email);
            entry.addProperty("country", str(vendor, "country"));
            entry.addProperty("driver_number", "");
            entry.addProperty("status", "pending");
            entry.addProperty("rating", "0");
            entry.add("documents", new JsonArray());
            array(s.data, "drivers").add(entry);
        }
        JsonObject ret = new JsonObject();
        ret.addProperty("driver_id", id);
        return ok("Your account has been registered and is pending approval", ret);
    }

    /** Keeps an uploaded picture of a job (address); it is served back at /attachments/{id}. */
    static JsonObject keep(BackendServer s, String costId, String addressId, String type, String mime, String base64) {
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(s.newId()));
        a.addProperty("costId", costId);
        a.addProperty("addressId", addressId);
        a.addProperty("type", type);
        a.addProperty("mimetype", mime);
        a.addProperty("img", base64);
        a.addProperty("confirmed", false);
        a.addProperty("created_datetime", JobsApi.now());
        array(s.data, "jobAttachments").add(a);
        return a;
    }

    private static Object upload(BackendServer s, Request r) {
        JsonObject d = r.data();
        String type = str(d, "type");
        if (!"do".equals(type) && !"address".equals(type)) return refused("Unknown picture type");
        JsonObject image = d.has("image") && d.get("image").isJsonObject() ? d.getAsJsonObject("image") : null;
        String img = image == null ? null : str(image, "img");
        if (img == null || img.isEmpty()) return refused("No picture received");
        try {
            Base64.getMimeDecoder().decode(img);
        } catch (IllegalArgumentException e) {
            return refused("The picture could not be read");
        }
        String addressId = str(d, "addressId");
        JsonObject job = null;
        for (JsonObject j : JobsApi.jobs(s, x -> true)) {
            boolean hasAddress = addressId != null && find(j.getAsJsonArray("addresses"), "id", addressId) != null;
            if (hasAddress || ((addressId == null || addressId.isEmpty()) && str(j, "id").equals(str(d, "costId")))) job = j;
        }
        if (job == null || !JobsApi.isMine(job, r.user)) return refused("Job not found");
        JsonObject a = keep(s, str(job, "id"), addressId, type, str(image, "type"), img);
        JsonObject ret = new JsonObject();
        ret.addProperty("attachment_id", Long.parseLong(str(a, "id")));
        return ok("Picture uploaded", ret);
    }
}
