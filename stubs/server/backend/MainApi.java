package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.Failure;
import static backend.BackendServer.Request;
import static backend.BackendServer.array;
import static backend.BackendServer.find;
import static backend.BackendServer.ok;
import static backend.BackendServer.refused;
import static backend.BackendServer.str;
import static backend.JobsApi.ACCEPTED;
import static backend.JobsApi.ASSIGNED;
import static backend.JobsApi.COMPLETE;
import static backend.JobsApi.COMPLETED;
import static backend.JobsApi.FAILED;
import static backend.JobsApi.NEW;
import static backend.JobsApi.ONTHEWAY;
import static backend.JobsApi.STARTED;
import static backend.JobsApi.is;
import static backend.JobsApi.isAvailableTo;
import static backend.JobsApi.isMine;

/** Main screen, dashboard, on-demand status, pickup zones, announcements, promotions and dispatch offers. */
final class MainApi {

    private static final int VEHICLE_MOTORCYCLE = 7, VEHICLE_CAR = 8;

    private MainApi() {
    }

    static void register(BackendServer s) {
        s.secured("GET", "/users/main", r -> main(s, r.user));
        s.secured("GET", "/partner/v3/dashboard/job/summary", r -> summary(s, r));
        s.secured("GET", "/partner/promotion/promotion", r -> {
            JsonArray promotions = new JsonArray();
            for (JsonElement e : array(s.data, "promotions")) {
                JsonObject p = e.getAsJsonObject();
                if (!str(p, "country").equalsIgnoreCase(str(r.user, "country"))) continue;
                JsonObject o = p.deepCopy();
                o.addProperty("image_path", JobsApi.absolute(s, str(o, "image_path")));
                promotions.add(o);
            }
            JsonObject ret = new JsonObject();
            ret.add("promotions", promotions);
            return ok("", ret);
        });
        s.secured("GET", "/partner/v3/vehicles/ondemand", r -> {
            JsonArray vehicles = new JsonArray();
            for (JsonObject v : freeVehicles(s, r.user)) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"id", "plate_number", "lorry_size"}) o.add(f, v.get(f));
                o.addProperty("company_id", JobsApi.vendorOf(r.user));
                vehicles.add(o);
            }
            if (vehicles.size() == 0) return refused("No vehicle is available to go online");
            JsonObject ret = new JsonObject();
            ret.add("vehicles", vehicles);
            return ok("", ret);
        });
        s.secured("POST", "/users/status", r -> onlineStatus(s, r));
        s.secured("POST", "/partner/v3/driver/gps", r -> {
            if (!"online".equals(str(r.user, "onlineStatus"))) return refused("You are offline");
            r.user.addProperty("lat", str(r.data(), "lat"));
            r.user.addProperty("lng", str(r.data(), "lng"));
            r.user.addProperty("gpsDatetime", JobsApi.now());
            return ok("Location updated", null);
        });
        s.secured("GET", "/partner/User/getPickupZone", r -> {
            JsonArray zones = new JsonArray();
            for (JsonElement e : array(s.data, "pickupZones")) {
                JsonObject z = e.getAsJsonObject();
                if (!str(z, "country").equalsIgnoreCase(str(r.user, "country"))) continue;
                JsonObject o = new JsonObject();
                o.add("id", z.get("id"));
                o.add("zone", z.get("zone"));
                zones.add(o);
            }
            if (zones.size() == 0) return refused("There are no pickup zones in your country");
            return ok("", zones);
        });
        s.secured("POST", "/partner/User/setPickupZone", r -> {
            JsonObject zone = find(array(s.data, "pickupZones"), "id", str(r.data(), "pickupZone"));
            if (zone == null || !str(zone, "country").equalsIgnoreCase(str(r.user, "country"))) {
                return refused("Please choose a pickup zone");
            }
            r.user.addProperty("pickupZoneId", str(zone, "id"));
            return ok("Your pickup zone is now " + str(zone, "zone"), null);
        });
        s.open("POST", "/announcements", r -> {
            JsonObject d = r.data();
            JsonArray list = new JsonArray();
            announcements(s).stream()
                    .filter(a -> str(a, "country").equalsIgnoreCase(String.valueOf(str(d, "country")))
                            && str(a, "announcement_language").equalsIgnoreCase(String.valueOf(str(d, "language"))))
                    .sorted(Comparator.comparing((JsonObject a) -> str(a, "published_datetime")).reversed())
                    .forEach(list::add);
            JsonObject ret = new JsonObject();
            ret.add("announcements", list);
            return ok("", ret);
        });
        s.open("GET", "/announcement/([^/]+)", r -> {
            JsonObject a = find(array(s.data, "announcements"), "id", r.group(1));
            if (a == null) throw new Failure(404, "Announcement not found");
            JsonObject ret = new JsonObject();
            ret.add("announcement", a);
            return ok("", ret);
        });
        s.secured("POST", "/dispatch/acceptDispatchJob", r -> acceptDispatch(s, r));
        // test-only: a user's on-demand state, and a one-off outage of his main screen
        s.open("GET", "/test/users/(\\d+)/ondemand", r -> {
            JsonObject u = JobsApi.userById(s, r.group(1)), o = new JsonObject();
            for (String f : new String[]{"onlineStatus", "selectedVehicleId", "lat", "lng", "gpsDatetime"}) o.add(f, u.get(f));
            return o;
        });
        s.open("POST", "/test/users/(\\d+)/outage", r -> {
            JobsApi.userById(s, r.group(1)).addProperty("outage", true);
            return ok("", null);
        });
        s.secured("POST", "/users/switch/version", r -> {
            String version = str(r.data(), "version");
            if (!r.user.has("appSwitchPermission") || !r.user.get("appSwitchPermission").getAsBoolean()) {
                return refused("Your account can't switch the app version");
            }
            if (!"1".equals(version) && !"2".equals(version)) return refused("Unknown app version");
            r.user.addProperty("last_login_version", version);
            return ok("Switched to version " + version + ", please log in again", null);
        });
    }

    private static List<JsonObject> announcements(BackendServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(s.data, "announcements")) list.add(e.getAsJsonObject());
        return list;
    }

    // ---- main screen -----------------------------------------------------------------------------------------------

    private static JsonObject pair(String a, int x, String b, int y) {
        JsonObject o = new JsonObject();
        o.addProperty(a, x);
        o.addProperty(b, y);
        return o;
    }

    private static int count(BackendServer s, JsonObject user, String type, boolean available, String... statuses) {
        return JobsApi.jobs(s, j -> (available ? isAvailableTo(j, user) : isMine(j, user)) && is(j, statuses)
                && (type == null || type.equalsIgnoreCase(str(j, "job_type")))).size();
    }

    private static Object main(BackendServer s, JsonObject user) {
        if (user.has("outage")) {
            user.remove("outage");
            throw new Failure(503, "The service is busy, please try again");
        }
        JsonObject screen = new JsonObject();
        screen.addProperty("user_name", str(user, "userFullname"));
        screen.addProperty("credit", credit(s, user));
        screen.add("available_jobs", pair("b2b", count(s, user, "b2b", true, NEW), "b2c", count(s, user, "b2c", true, NEW)));
        screen.add("accepted_jobs", pair("b2b", count(s, user, "b2b", false, ACCEPTED), "b2c", count(s, user, "b2c", false, ACCEPTED)));
        screen.add("assigned_jobs", pair("b2b", count(s, user, "b2b", false, ASSIGNED), "b2c", count(s, user, "b2c", false, ASSIGNED)));
        screen.add("job_history", pair("failed", count(s, user, null, false, FAILED),
                "completed", count(s, user, null, false, COMPLETED, COMPLETE)));

        JsonObject ret = new JsonObject();
        ret.add("main_screen", screen);
        boolean online = "online".equals(str(user, "onlineStatus"));
        ret.add("ikea_queue", online && user.has("queue") ? user.get("queue") : new JsonPrimitive(false));
        JsonObject vehicle = str(user, "selectedVehicleId") == null ? null : JobsApi.vehicle(s, str(user, "selectedVehicleId"));
        if (vehicle != null) {
            vehicle = vehicle.deepCopy();
            vehicle.remove("documents");
        }
        ret.add("ikea_selected_vehicle", vehicle == null ? JsonNull.INSTANCE : vehicle);
        ret.add("whats_next", whatsNext(s, user));
        JsonArray inProgress = new JsonArray();
        for (JsonObject j : JobsApi.jobs(s, j -> isMine(j, user) && is(j, ONTHEWAY, STARTED))) inProgress.add(str(j, "id"));
        ret.add("my_inprogress_job", inProgress);
        if ("MY".equalsIgnoreCase(str(user, "country")) && !JobsApi.isDriver(user)) ret.add("t4b_incentive", incentive(s, user));
        JsonObject zone = str(user, "pickupZoneId") == null ? null : find(array(s.data, "pickupZones"), "id", str(user, "pickupZoneId"));
        if (zone != null) {
            JsonObject z = new JsonObject();
            z.add("id", zone.get("id"));
            z.add("state_name", zone.get("zone"));
            ret.add("pickup_zone", z);
        } else {
            ret.add("pickup_zone", JsonNull.INSTANCE);
        }
        return ok("", ret);
    }

    /** The vendor's cash plus bonus credit, from the account data. */
    private static String credit(BackendServer s, JsonObject user) {
        JsonArray vendors = s.data.getAsJsonArray("vendors");
        JsonObject vendor = vendors == null ? null : find(vendors, "id", JobsApi.vendorOf(user));
        if (vendor == null) return "0.00";
        double total = 0;
        for (String f : new String[]{"cash_credit", "bonus_credit"}) total += str(vendor, f) == null ? 0 : Double.parseDouble(str(vendor, f));
        return String.format(Locale.ROOT, "%.2f", total);
    }

    /** The user's earliest accepted job (his own as a driver, his vendor's as a manager), or null. */
    private static JsonElement whatsNext(BackendServer s, JsonObject user) {
        List<JsonObject> jobs = JobsApi.jobs(s, j -> isMine(j, user) && is(j, ACCEPTED));
        if (jobs.isEmpty()) return JsonNull.INSTANCE;
        jobs.sort(Comparator.comparing(j -> str(j, "pickup_datetime")));
        JsonObject job = jobs.get(0);
        LocalDateTime pickup = LocalDateTime.parse(str(job, "pickup_datetime"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject next = new JsonObject();
        next.addProperty("costId", str(job, "id"));
        next.addProperty("version", str(job, "version"));
        next.addProperty("date", pickup.toLocalDate().toString());
        next.addProperty("time", pickup.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)));
        next.add("job_type", job.get("job_type"));
        next.add("booking_type", job.get("booking_type"));
        next.add("transport_type", job.get("transport_type"));
        JsonObject vehicle = str(job, "vehicle_id") == null ? null : JobsApi.vehicle(s, str(job, "vehicle_id"));
        next.addProperty("transport_name", vehicle == null ? null : JobsApi.vehicleSize(s, vehicle));
        next.addProperty("vendor_cost", str(job, "price_with_gst"));
        next.add("package", job.get("package"));
        JsonArray addresses = new JsonArray();
        for (JsonElement e : job.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String f : new String[]{"type", "street", "city", "state"}) o.add(f, a.get(f));
            addresses.add(o);
        }
        next.add("addressArray", addresses);
        return next;
    }

    /** T4B jobs the vendor completed this month. */
    private static JsonObject incentive(BackendServer s, JsonObject user) {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        String from = first + " 00:00:00";
        String to = first.plusMonths(1).minusDays(1) + " 23:59:59";
        int done = 0;
        for (JsonObject job : JobsApi.jobs(s, j -> isMine(j, user) && is(j, COMPLETED, COMPLETE) && "t4b".equals(str(j, "job_type")))) {
            String last = "";
            for (JsonElement e : job.getAsJsonArray("addresses")) {
                String at = str(e.getAsJsonObject(), "completed_datetime");
                if (at != null && at.compareTo(last) > 0) last = at;
            }
            if (last.compareTo(from) >= 0 && last.compareTo(to) <= 0) done++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("from", from);
        o.addProperty("to", to);
        o.addProperty("total_completed_jobs", String.valueOf(done));
        return o;
    }

    private static Object summary(BackendServer s, Request r) {
        String type = r.query.getOrDefault("filterType", "");
        JsonObject user = r.user;
        List<JsonObject> jobs = JobsApi.jobs(s, j -> type.isEmpty() || type.equalsIgnoreCase(str(j, "job_type"))
                || type.equalsIgnoreCase(str(j, "booking_type")));
        long available = 0, accepted = 0, completed = 0;
        double earned = 0, potential = 0;
        for (JsonObject j : jobs) {
            if (isAvailableTo(j, user)) {
                available++;
            } else if (isMine(j, user) && is(j, ASSIGNED, ACCEPTED, ONTHEWAY, STARTED)) {
                accepted++;
                potential += JobsApi.price(j);
            } else if (isMine(j, user) && is(j, COMPLETED, COMPLETE)) {
                completed++;
                earned += JobsApi.price(j);
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("available", available);
        counts.addProperty("total", available + accepted + completed);
        counts.addProperty("accepted", accepted);
        counts.addProperty("completed", completed);
        JsonObject ret = new JsonObject();
        ret.add("jobs", counts);
        ret.addProperty("total_earning", earned);
        ret.addProperty("potential_earning", potential);
        return ok("", ret);
    }

    // ---- on-demand -------------------------------------------------------------------------------------------------

    /** The vendor's active vehicles that no other online user has taken. */
    private static List<JsonObject> freeVehicles(BackendServer s, JsonObject user) {
        List<JsonObject> list = JobsApi.vehiclesOf(s, JobsApi.vendorOf(user));
        list.removeIf(v -> !"active".equalsIgnoreCase(str(v, "status")) || takenBy(s, str(v, "id"), user));
        return list;
    }

    private static boolean takenBy(BackendServer s, String vehicleId, JsonObject user) {
        for (JsonElement e : array(s.data, "users")) {
            JsonObject u = e.getAsJsonObject();
            if (u != user && "online".equals(str(u, "onlineStatus")) && vehicleId.equals(str(u, "selectedVehicleId"))) return true;
        }
        return false;
    }

    private static Object onlineStatus(BackendServer s, Request r) {
        JsonObject d = r.data();
        JsonObject user = r.user;
        if ("online".equals(str(d, "userStatus"))) {
            JsonObject vehicle = null;
            for (JsonObject v : freeVehicles(s, user)) if (str(v, "id").equals(str(d, "vehicleId"))) vehicle = v;
            if (vehicle == null) return refused("This vehicle is not available, please choose another one");
            user.addProperty("onlineStatus", "online");
            user.addProperty("selectedVehicleId", str(vehicle, "id"));
            user.addProperty("lat", str(d, "lat"));
            user.addProperty("lng", str(d, "lng"));
            int size = Integer.parseInt(str(vehicle, "lorry_size"));
            if (size != VEHICLE_CAR && size != VEHICLE_MOTORCYCLE) {
                int last = 0;
                for (JsonElement e : array(s.data, "users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (u != user && "online".equals(str(u, "onlineStatus")) && u.has("queue")) {
                        last = Math.max(last, u.getAsJsonObject("queue").get("queue_no").getAsInt());
                    }
                }
                JsonObject queue = new JsonObject();
                queue.addProperty("queue_name", "IKEA");
                queue.addProperty("queue_location", "Cheras");
                queue.addProperty("queue_no", last + 1);
                user.add("queue", queue);
            } else {
                user.remove("queue");
            }
            return ok("You are online", null);
        }
        if ("offline".equals(str(d, "userStatus"))) {
            user.addProperty("onlineStatus", "offline");
            user.remove("queue");
            return ok("You are offline", null);
        }
        return refused("Unknown status");
    }

    private static Object acceptDispatch(BackendServer s, Request r) {
        JsonObject d = r.data();
        JsonObject offer = find(array(s.data, "dispatchOffers"), "costId", str(d, "costId"));
        if (offer == null || !str(offer, "acceptKey").equals(str(d, "acceptKey"))) return refused("This offer is not valid");
        String userId = String.valueOf(r.user.get("userId").getAsInt());
        if (!userId.equals(str(d, "driverId")) || (str(offer, "driverId") != null && !userId.equals(str(offer, "driverId")))) {
            return refused("This offer was sent to another driver");
        }
        JsonObject job = find(array(s.data, "jobs"), "id", str(offer, "costId"));
        if (!"offered".equals(str(offer, "status")) || job == null || !is(job, NEW)) {
            return refused("Sorry, this job has been taken");
        }
        String vehicleId = str(r.user, "selectedVehicleId");
        if (vehicleId == null || !"online".equals(str(r.user, "onlineStatus"))) {
            List<JsonObject> free = freeVehicles(s, r.user);
            if (free.isEmpty()) return refused("You have no vehicle available for this job");
            vehicleId = str(free.get(0), "id");
        }
        job.addProperty("vendor_id", JobsApi.vendorOf(r.user));
        job.addProperty("driver_id", userId);
        job.addProperty("vehicle_id", vehicleId);
        job.addProperty("cost_status", ACCEPTED);
        offer.addProperty("status", "accepted");
        return ok("Job accepted, it is now in your assigned jobs", null);
    }
}
