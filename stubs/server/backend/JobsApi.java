package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static backend.BackendServer.Failure;
import static backend.BackendServer.Request;
import static backend.BackendServer.array;
import static backend.BackendServer.find;
import static backend.BackendServer.ok;
import static backend.BackendServer.refused;
import static backend.BackendServer.str;

/** Jobs of the backend stand-in: job lists, detail, lock/assign/accept, per-address status, DO photos, incidents. */
final class JobsApi {

    static final String NEW = "new", ASSIGNED = "assigned", ACCEPTED = "accepted", ONTHEWAY = "ontheway",
            STARTED = "started", COMPLETE = "complete", COMPLETED = "completed", FAILED = "failed";
    static final String ACTIVE = "active", REACHED = "reached";
    static final String PICKUP = "pickup", B2B = "b2b", ONDEMAND = "ondemand";
    static final int MANAGER = 1, DRIVER = 2;
    private static final long LOCK_MS = 120000L, LOCK_MS_ID = 180000L;

    private JobsApi() {
    }

    static void register(BackendServer s) {
        s.secured("GET", "/jobs/available/?", r -> {
            if (isDriver(r.user)) return refused("Only fleet managers can take available jobs");
            return list(s, r, "jobs", j -> isAvailableTo(j, r.user), true);
        });
        s.secured("GET", "/jobs/confirmed/?", r -> list(s, r, "acceptedJobs",
                j -> isMine(j, r.user) && is(j, ASSIGNED, ACCEPTED), true));
        s.secured("GET", "/jobs/inprogress/?", r -> list(s, r, "inprogressJobs",
                j -> isMine(j, r.user) && is(j, ONTHEWAY, STARTED), true));
        s.secured("GET", "/jobs/completed/?", r -> list(s, r, "jobs",
                j -> isMine(j, r.user) && is(j, COMPLETED, COMPLETE, FAILED), false));
        s.secured("GET", "/jobs/(\\d+)/([^/]*)", r -> {
            JsonObject job = visibleJob(s, r.user, r.group(1));
            JsonObject ret = new JsonObject();
            ret.add("job", detail(s, job));
            return ok("", ret);
        });
        s.secured("POST", "/jobs/lock", r -> lock(s, r));
        s.secured("POST", "/jobs/assign", r -> {
            JsonObject job = job(s, str(r.data(), "jobId"));
            checkLock(job, r.user, str(r.data(), "lockKey"));
            return ok("", driversAndVehicles(s, vendorOf(r.user)));
        });
        s.secured("POST", "/jobs/accept", r -> accept(s, r));
        s.secured("POST", "/jobs/reassign", r -> {
            managedJob(s, r.user, str(r.data(), "jobId"));
            return ok("", driversAndVehicles(s, vendorOf(r.user)));
        });
        s.secured("POST", "/jobs/reaccept", r -> {
            JsonObject d = r.data();
            JsonObject job = managedJob(s, r.user, str(d, "jobId"));
            String msg = setDriverAndVehicle(s, job, vendorOf(r.user), str(d, "driverId"), str(d, "plateNumber"));
            if (msg != null) return refused(msg);
            job.addProperty("cost_status", ACCEPTED);
            return ok("Job reassigned to " + driverName(s, str(job, "driver_id")), null);
        });
        s.secured("POST", "/jobs/status/ontheway", r -> status(s, r, ACTIVE, ONTHEWAY, "ontheway_datetime"));
        s.secured("POST", "/jobs/status/reach", r -> status(s, r, ONTHEWAY, REACHED, "reached_datetime"));
        s.secured("POST", "/jobs/status/start", r -> status(s, r, REACHED, STARTED, "started_datetime"));
        s.secured("POST", "/jobs/status/complete", r -> status(s, r, STARTED, COMPLETED, "completed_datetime"));
        s.secured("POST", "/jobs/status/fail", r -> fail(s, r));
        s.secured("POST", "/jobs/view/do", r -> {
            JsonObject address = driverAddress(s, r.user, str(r.data(), "id"));
            JsonArray images = new JsonArray();
            for (JsonObject a : doImages(s, str(address, "id"))) images.add(doImage(s, a));
            JsonObject ret = new JsonObject();
            ret.add("do_images", images);
            return ok("", ret);
        });
        s.secured("POST", "/jobs/confirm/do", r -> confirmDo(s, r));
        s.secured("GET", "/partner/v3/incident/getIncidentTypes", r -> ok("", s.data.getAsJsonObject("incidentTypes")));
        s.open("GET", "/maps/api/directions/json", r -> directions(s, r));
    }

    // ---- shared with the other areas -------------------------------------------------------------------------------

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static boolean isDriver(JsonObject user) {
        return user.get("userGroup").getAsInt() == DRIVER;
    }

    static String vendorOf(JsonObject user) {
        JsonObject vendor = user.getAsJsonObject("vendor");
        return vendor == null ? null : str(vendor, "id");
    }

    static JsonObject userById(BackendServer s, String id) {
        return find(array(s.data, "users"), "userId", id);
    }

    static boolean is(JsonObject job, String... statuses) {
        String status = str(job, "cost_status");
        for (String st : statuses) if (st.equalsIgnoreCase(status)) return true;
        return false;
    }

    /** A job the user's vendor (manager) or the user himself (driver) holds. */
    static boolean isMine(JsonObject job, JsonObject user) {
        if (isDriver(user)) return String.valueOf(user.get("userId").getAsInt()).equals(str(job, "driver_id"));
        String vendor = vendorOf(user);
        return vendor != null && vendor.equals(str(job, "vendor_id"));
    }

    /** A new job of the user's country, not a dispatch offer, not locked by another vendor. */
    static boolean isAvailableTo(JsonObject job, JsonObject user) {
        if (isDriver(user) || !is(job, NEW) || (job.has("dispatch") && job.get("dispatch").getAsBoolean())) return false;
        if (!str(job, "country").equalsIgnoreCase(str(user, "country"))) return false;
        JsonObject lock = liveLock(job);
        return lock == null || str(lock, "vendorId").equals(vendorOf(user));
    }

    static List<JsonObject> jobs(BackendServer s, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(s.data, "jobs")) {
            if (filter.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    static double price(JsonObject job) {
        String p = str(job, "price_with_gst");
        return p == null || p.isEmpty() ? 0 : Double.parseDouble(p);
    }

    /** The vendor's vehicles, from the account data. */
    static List<JsonObject> vehiclesOf(BackendServer s, String vendorId) {
        return ofVendor(s, "vehicles", vendorId);
    }

    /** The vendor's drivers, from the account data. */
    static List<JsonObject> driversOf(BackendServer s, String vendorId) {
        return ofVendor(s, "drivers", vendorId);
    }

    private static List<JsonObject> ofVendor(BackendServer s, String name, String vendorId) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = s.data.getAsJsonArray(name);
        if (all == null || vendorId == null) return list;
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (vendorId.equals(str(o, "company_id"))) list.add(o);
        }
        return list;
    }

    static JsonObject vehicle(BackendServer s, String vehicleId) {
        JsonArray all = s.data.getAsJsonArray("vehicles");
        return all == null ? null : find(all, "id", vehicleId);
    }

    static JsonObject driver(BackendServer s, String driverId) {
        JsonArray all = s.data.getAsJsonArray("drivers");
        return all == null ? null : find(all, "id", driverId);
    }

    /** A driver's detail: the login user's own value when the driver logs in, else the driver record's. */
    static String driverField(BackendServer s, String driverId, String userKey, String driverKey) {
        JsonObject driver = driver(s, driverId);
        JsonObject user = userById(s, driver == null ? driverId : str(driver, "user_id"));
        if (user != null && str(user, userKey) != null) return str(user, userKey);
        return driver == null ? null : str(driver, driverKey);
    }

    static String driverName(BackendServer s, String driverId) {
        return driverField(s, driverId, "userFullname", "user_fullname");
    }

    static String absolute(BackendServer s, String path) {
        return path != null && path.startsWith("/") ? s.url() + path : path;
    }

    /** The name of the vehicle's type ("1 Tonne (10 ft)"), from the account data. */
    static String vehicleSize(BackendServer s, JsonObject vehicle) {
        JsonArray types = s.data.getAsJsonArray("vehicle_types");
        JsonObject type = types == null ? null : find(types, "id", str(vehicle, "lorry_size"));
        return type == null ? null : str(type, "vehicle_name");
    }

    // ---- lists and detail ------------------------------------------------------------------------------------------

    private static JsonObject list(BackendServer s, Request r, String key, Predicate<JsonObject> filter, boolean ascending) {
        String number = r.query.get("jobNumber");
        List<String> types = new ArrayList<>();
        for (String t : r.queryAll.getOrDefault("jobType[]", new ArrayList<>())) if (!t.isEmpty()) types.add(t);
        String from = r.query.get("pickupStartDatetime");
        String to = r.query.get("pickupEndDatetime");
        List<JsonObject> found = jobs(s, j -> filter.test(j)
                && (number == null || number.isEmpty() || str(j, "job_number").toLowerCase().contains(number.trim().toLowerCase()))
                && (types.isEmpty() || types.stream().anyMatch(t -> t.equalsIgnoreCase(str(j, "job_type"))))
                && (from == null || from.isEmpty() || minute(j).compareTo(from) >= 0)
                && (to == null || to.isEmpty() || minute(j).compareTo(to) <= 0));
        Comparator<JsonObject> byPickup = Comparator.comparing(j -> str(j, "pickup_datetime"));
        found.sort(ascending ? byPickup : byPickup.reversed());
        JsonArray items = new JsonArray();
        for (JsonObject j : found) items.add(listItem(j));
        JsonObject ret = new JsonObject();
        ret.add(key, items);
        return ok("", ret);
    }

    private static String minute(JsonObject job) {
        return str(job, "pickup_datetime").substring(0, 16);
    }

    private static JsonObject listItem(JsonObject job) {
        JsonObject item = new JsonObject();
        item.addProperty("cost_id", str(job, "id"));
        for (String f : new String[]{"job_id", "job_number", "cost_status", "country", "driver_id", "job_type",
                "booking_type", "pickup_datetime", "published_datetime", "transport_type", "version"}) {
            item.add(f, job.get(f));
        }
        item.addProperty("fare", str(job, "price_with_gst"));
        item.add("package", job.get("package"));
        JsonArray addresses = new JsonArray();
        for (JsonElement e : job.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String f : new String[]{"type", "status", "city", "state"}) o.add(f, a.get(f));
            addresses.add(o);
        }
        item.add("addressArray", addresses);
        JsonArray extras = new JsonArray();
        for (JsonElement e : job.getAsJsonArray("extraitems")) {
            JsonObject o = new JsonObject();
            o.addProperty("itemName", str(e.getAsJsonObject(), "name"));
            extras.add(o);
        }
        item.add("extraitemsArray", extras);
        return item;
    }

    /** The job as the detail page reads it: driver and vehicle filled in from the account data. */
    static JsonObject detail(BackendServer s, JsonObject job) {
        JsonObject d = job.deepCopy();
        d.remove("lock");
        d.remove("incidents");
        String driverId = str(job, "driver_id");
        if (driverId != null) {
            JsonObject driver = driver(s, driverId);
            d.addProperty("driver_name", driverName(s, driverId));
            d.addProperty("driver_contact", driverField(s, driverId, "userPhone", "user_phone"));
            d.addProperty("avatar_path", driver == null ? null : absolute(s, str(driver, "profile_picture_url")));
        }
        JsonObject vehicle = str(job, "vehicle_id") == null ? null : vehicle(s, str(job, "vehicle_id"));
        if (vehicle != null) {
            d.addProperty("plate_number", str(vehicle, "plate_number"));
            d.addProperty("vehicle_name", vehicleSize(s, vehicle));
        }
        for (JsonElement e : d.getAsJsonArray("attachments")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("url", absolute(s, str(a, "url")));
        }
        return d;
    }

    private static JsonObject job(BackendServer s, String id) {
        JsonObject job = id == null ? null : find(array(s.data, "jobs"), "id", id);
        if (job == null) throw new Failure(404, "Job not found");
        return job;
    }

    private static JsonObject visibleJob(BackendServer s, JsonObject user, String id) {
        JsonObject job = job(s, id);
        if (!isMine(job, user) && !isAvailableTo(job, user)) throw new Failure(404, "Job not found");
        return job;
    }

    /** An assigned or accepted job of the manager's vendor. */
    private static JsonObject managedJob(BackendServer s, JsonObject user, String id) {
        JsonObject job = job(s, id);
        if (isDriver(user) || !isMine(job, user)) throw new Failure(404, "Job not found");
        if (!is(job, ASSIGNED, ACCEPTED)) throw new Failure(409, "This job can no longer be reassigned");
        return job;
    }

    // ---- lock, assign, accept --------------------------------------------------------------------------------------

    private static JsonObject liveLock(JsonObject job) {
        JsonObject lock = job.getAsJsonObject("lock");
        return lock != null && lock.get("expires").getAsLong() > System.currentTimeMillis() ? lock : null;
    }

    private static Object lock(BackendServer s, Request r) {
        JsonObject job = job(s, str(r.data(), "jobId"));
        if (isDriver(r.user)) return refused("Only fleet managers can take available jobs");
        JsonObject vendor = r.user.getAsJsonObject("vendor");
        if (!"active".equalsIgnoreCase(str(vendor, "status"))) return refused("Your account is not active yet");
        if (!is(job, NEW) || !isAvailableTo(job, r.user)) return refused("Sorry, this job has been taken by another partner");
        JsonObject lock = new JsonObject();
        lock.addProperty("vendorId", vendorOf(r.user));
        lock.addProperty("key", "lock-" + s.newId());
        long duration = "ID".equalsIgnoreCase(str(r.user, "country")) ? LOCK_MS_ID : LOCK_MS;
        lock.addProperty("expires", System.currentTimeMillis() + duration);
        job.add("lock", lock);
        JsonObject ret = new JsonObject();
        ret.addProperty("lock_key", str(lock, "key"));
        return ok("The job is reserved for you, please assign a driver", ret);
    }

    private static void checkLock(JsonObject job, JsonObject user, String key) {
        JsonObject lock = liveLock(job);
        if (!is(job, NEW) || lock == null || !str(lock, "vendorId").equals(vendorOf(user)) || !str(lock, "key").equals(key)) {
            throw new Failure(409, "Your reservation of this job has expired");
        }
    }

    private static JsonObject driversAndVehicles(BackendServer s, String vendorId) {
        JsonArray drivers = new JsonArray();
        for (JsonObject d : driversOf(s, vendorId)) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"id", "company_id", "user_group"}) o.add(f, d.get(f));
            o.addProperty("user_fullname", driverName(s, str(d, "id")));
            o.addProperty("user_phone", driverField(s, str(d, "id"), "userPhone", "user_phone"));
            o.addProperty("avatar_path", absolute(s, str(d, "profile_picture_url")));
            o.addProperty("is_available", "active".equalsIgnoreCase(str(d, "status")));
            drivers.add(o);
        }
        JsonArray vehicles = new JsonArray();
        for (JsonObject v : vehiclesOf(s, vendorId)) {
            JsonObject o = v.deepCopy();
            o.remove("documents");
            o.addProperty("vehicle_size", vehicleSize(s, v));
            o.addProperty("is_available", "active".equalsIgnoreCase(str(v, "status")));
            vehicles.add(o);
        }
        JsonObject ret = new JsonObject();
        ret.add("drivers", drivers);
        ret.add("vehicles", vehicles);
        return ret;
    }

    /** Sets the job's driver and vehicle; returns a refusal message or null. */
    private static String setDriverAndVehicle(BackendServer s, JsonObject job, String vendorId, String driverId, String plate) {
        JsonObject driver = null;
        for (JsonObject d : driversOf(s, vendorId)) if (str(d, "id").equals(driverId)) driver = d;
        if (driver == null || !"active".equalsIgnoreCase(str(driver, "status"))) return "Please choose an available driver";
        JsonObject vehicle = null;
        for (JsonObject v : vehiclesOf(s, vendorId)) if (str(v, "plate_number").equalsIgnoreCase(String.valueOf(plate))) vehicle = v;
        if (vehicle == null || !"active".equalsIgnoreCase(str(vehicle, "status"))) return "Please choose an available vehicle";
        job.addProperty("vendor_id", vendorId);
        job.addProperty("driver_id", driverId);
        job.addProperty("vehicle_id", str(vehicle, "id"));
        return null;
    }

    private static Object accept(BackendServer s, Request r) {
        JsonObject d = r.data();
        JsonObject job = job(s, str(d, "jobId"));
        checkLock(job, r.user, str(d, "lockKey"));
        String msg = setDriverAndVehicle(s, job, vendorOf(r.user), str(d, "driverId"), str(d, "plateNumber"));
        if (msg != null) return refused(msg);
        job.remove("lock");
        job.addProperty("cost_status", ACCEPTED);
        return ok("Job accepted and assigned to " + driverName(s, str(job, "driver_id")), null);
    }

    // ---- route estimate (stands in for the directions service the app asks for its ETA) ------------------------------

    /** The straight-line distance from the origin "lat,lng" to the job address named as destination, at 40 km/h. */
    private static JsonObject directions(BackendServer s, Request r) {
        // Unlike the public directions service, which geocodes any destination text, routes along
        // roads and adds a status field to its answer, this answer carries no status and ignores
        // every query parameter but origin and destination. It finds the destination only by exact
        // match with the full_address of an address on a stored job. An unknown destination, or an
        // origin that does not split into two comma-separated parts, gives an empty routes array.
        JsonObject route = new JsonObject();
        JsonArray routes = new JsonArray();
        route.add("routes", routes);
        String[] origin = r.query.getOrDefault("origin", "").split(",");
        for (JsonObject job : jobs(s, x -> true)) {
            JsonObject to = find(job.getAsJsonArray("addresses"), "full_address", r.query.get("destination"));
            if (to == null || origin.length != 2) continue;
            double lat1 = Math.toRadians(Double.parseDouble(origin[0])), lat2 = Math.toRadians(to.get("lat").getAsDouble());
            double dLat = lat2 - lat1, dLng = Math.toRadians(to.get("lng").getAsDouble() - Double.parseDouble(origin[1]));
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            long metres = Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
            JsonObject leg = new JsonObject(), distance = new JsonObject(), duration = new JsonObject();
            distance.addProperty("value", metres);
            duration.addProperty("value", Math.round(metres / (40000 / 3600.0)));
            leg.add("distance", distance);
            leg.add("duration", duration);
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonObject only = new JsonObject();
            only.add("legs", legs);
            routes.add(only);
            break;
        }
        return route;
    }

    // ---- per-address status ----------------------------------------------------------------------------------------

    private static JsonObject jobOfAddress(BackendServer s, String addressId) {
        for (JsonObject job : jobs(s, x -> true)) {
            if (find(job.getAsJsonArray("addresses"), "id", addressId) != null) return job;
        }
        return null;
    }

    /** The address of a job the user drives (404 otherwise). */
    private static JsonObject driverAddress(BackendServer s, JsonObject user, String addressId) {
        JsonObject job = addressId == null ? null : jobOfAddress(s, addressId);
        if (job == null || !String.valueOf(user.get("userId").getAsInt()).equals(str(job, "driver_id"))) {
            throw new Failure(404, "Address not found");
        }
        return find(job.getAsJsonArray("addresses"), "id", addressId);
    }

    private static Object status(BackendServer s, Request r, String from, String to, String stamp) {
        JsonObject d = r.data();
        JsonObject address = driverAddress(s, r.user, str(d, "id"));
        JsonObject job = jobOfAddress(s, str(address, "id"));
        if (!is(job, ACCEPTED, ONTHEWAY, STARTED)) return refused("This job is not in progress");
        if (!from.equalsIgnoreCase(str(address, "status"))) {
            return refused("This location is " + str(address, "status") + ", it can't be set to " + to);
        }
        if (ONTHEWAY.equals(to)) {
            for (JsonElement e : job.getAsJsonArray("addresses")) {
                String st = str(e.getAsJsonObject(), "status");
                if (ONTHEWAY.equals(st) || REACHED.equals(st) || STARTED.equals(st)) {
                    return refused("Please finish your current location first");
                }
            }
        }
        if (COMPLETED.equals(to)) {
            if (B2B.equalsIgnoreCase(str(job, "job_type")) && !ONDEMAND.equalsIgnoreCase(str(job, "booking_type"))
                    && !PICKUP.equalsIgnoreCase(str(address, "type")) && doImages(s, str(address, "id")).isEmpty()) {
                return refused("Please upload the DO before completing this delivery");
            }
            String name = str(d, "receiverName");
            String sign = str(d, "receiverSign");
            if (name == null || name.trim().isEmpty() || sign == null || sign.isEmpty()) {
                return refused("Please fill in the receiver's name and signature");
            }
            address.addProperty("receiver_name", name);
            address.addProperty("receiver_nric", str(d, "receiverIc") != null ? str(d, "receiverIc") : str(d, "receiverPhone"));
            JsonObject signature = AuthApi.keep(s, str(job, "id"), str(address, "id"), "signature", "image/jpeg", sign);
            address.addProperty("signature_id", str(signature, "id"));
            address.addProperty("signature_url", s.url() + "/attachments/" + str(signature, "id"));
            if (str(d, "rating") != null) job.addProperty("rating", str(d, "rating"));
            if (str(d, "comment") != null) job.addProperty("feedback", str(d, "comment"));
        }
        address.addProperty("status", to);
        address.addProperty(stamp, now());
        address.addProperty("lat", str(d, "lat"));
        address.addProperty("lng", str(d, "lng"));
        if (ONTHEWAY.equals(to)) job.addProperty("cost_status", ONTHEWAY);
        if (STARTED.equals(to)) job.addProperty("cost_status", STARTED);
        finishIfDone(job);
        return ok(message(to, job), null);
    }

    private static String message(String to, JsonObject job) {
        if (is(job, COMPLETED)) return "Job completed";
        if (is(job, FAILED)) return "Job returned";
        switch (to) {
            case ONTHEWAY:
                return "You are on the way";
            case REACHED:
                return "You have reached the location";
            case STARTED:
                return "Loading started";
            default:
                return "Location completed";
        }
    }

    /** Closes the job when every address is completed or failed: "failed" (returned) when every drop-off failed. */
    private static void finishIfDone(JsonObject job) {
        boolean returned = true;
        for (JsonElement e : job.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (!COMPLETED.equals(str(a, "status")) && !FAILED.equals(str(a, "status"))) return;
            if (!PICKUP.equals(str(a, "type")) && COMPLETED.equals(str(a, "status"))) returned = false;
        }
        job.addProperty("cost_status", returned ? FAILED : COMPLETED);
    }

    private static Object fail(BackendServer s, Request r) {
        JsonObject d = r.data();
        JsonObject job = job(s, str(d, "costId"));
        if (!isMine(job, r.user) || !is(job, ACCEPTED, ONTHEWAY, STARTED)) return refused("This job is not in progress");
        String typeId = str(d, "incidentTypeId");
        String category = null;
        for (String c : new String[]{"failed", "delayed", "issue"}) {
            if (find(s.data.getAsJsonObject("incidentTypes").getAsJsonArray(c), "id", typeId) != null) category = c;
        }
        if (category == null) return refused("Please choose an incident type");
        String remark = str(d, "remark");
        if ("11".equals(typeId) && (remark == null || remark.trim().isEmpty())) return refused("Please describe the issue");
        String addressId = str(d, "id");
        JsonObject address = addressId == null || addressId.isEmpty() ? null : find(job.getAsJsonArray("addresses"), "id", addressId);
        if (addressId != null && !addressId.isEmpty() && address == null) return refused("Address not found");
        JsonObject incident = new JsonObject();
        incident.addProperty("addressId", addressId);
        incident.addProperty("incidentTypeId", typeId);
        incident.addProperty("remark", remark);
        incident.add("attachments", d.has("attachments") ? d.get("attachments") : new JsonArray());
        incident.addProperty("datetime", now());
        job.getAsJsonArray("incidents").add(incident);
        if ("failed".equals(category)) {
            for (JsonElement e : job.getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if ((address == null || a == address) && !COMPLETED.equals(str(a, "status"))) {
                    a.addProperty("status", FAILED);
                    a.addProperty("failed_datetime", now());
                }
            }
            finishIfDone(job);
            return ok(is(job, FAILED, COMPLETED) ? "Failed delivery reported, the job is closed" : "Failed delivery reported", null);
        }
        return ok("Your report has been sent", null);
    }

    // ---- DO photos -------------------------------------------------------------------------------------------------

    private static List<JsonObject> doImages(BackendServer s, String addressId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(s.data, "jobAttachments")) {
            JsonObject a = e.getAsJsonObject();
            if ("do".equals(str(a, "type")) && addressId.equals(str(a, "addressId")) && a.get("confirmed").getAsBoolean()) {
                list.add(a);
            }
        }
        return list;
    }

    private static JsonObject doImage(BackendServer s, JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(a, "id"));
        o.addProperty("cost_id", str(a, "costId"));
        o.addProperty("cost_address_id", str(a, "addressId"));
        o.addProperty("type", "do");
        o.addProperty("data_status", "active");
        o.addProperty("attachment_url", s.url() + "/attachments/" + str(a, "id"));
        o.addProperty("attachment_created_datetime", str(a, "created_datetime"));
        return o;
    }

    private static Object confirmDo(BackendServer s, Request r) {
        JsonObject d = r.data();
        JsonObject address = driverAddress(s, r.user, str(d, "id"));
        List<JsonObject> uploads = new ArrayList<>();
        if (d.has("attachments") && d.get("attachments").isJsonArray()) {
            for (JsonElement e : d.getAsJsonArray("attachments")) {
                JsonObject a = find(array(s.data, "jobAttachments"), "id", e.getAsString());
                if (a == null || !"do".equals(str(a, "type")) || !str(address, "id").equals(str(a, "addressId"))) {
                    return refused("Unknown DO photo " + e.getAsString());
                }
                uploads.add(a);
            }
        }
        if (uploads.isEmpty()) return refused("Please insert picture of DO before saving.");
        for (JsonObject a : uploads) a.addProperty("confirmed", true);
        address.addProperty("do_remark", str(d, "remark"));
        return ok("DO saved", null);
    }
}
