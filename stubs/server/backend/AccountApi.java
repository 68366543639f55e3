package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.array;
import static backend.BackendServer.find;
import static backend.BackendServer.ok;
import static backend.BackendServer.refused;
import static backend.BackendServer.str;

/**
 * Part of the backend stand-in: the account tab (profile, documents, company, vehicles and drivers, bank), help
 * (tutorials, FAQs on the admin host) and credits (balance, top-ups, payments, cash-out, history and statements).
 * Payments stay unpaid until a test pays the newest one (POST /test/payments/last/paid, {@link #markPaid(String)}).
 */
public final class AccountApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:\\s+(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?");
    private static final Map<String, byte[]> files = new HashMap<>();
    private static BackendServer server;

    static void register(BackendServer s) {
        server = s;
        JsonObject d = s.data;
        d.getAsJsonObject("files").entrySet().forEach(e -> files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString())));
        d.remove("files");
        files.put("partner-handbook.pdf", pdf("The Lorry Partner handbook", List.of("1. Keep your documents up to date.",
                "2. Accept only the jobs your vehicle fits.", "3. Update the job status at every stop.")));
        files.put("tutorial-accept-job.mp4", video("isom"));
        files.put("tutorial-assign-driver.mov", video("qt  "));
        for (JsonElement r : array(d, "credit_records")) {
            for (JsonElement t : r.getAsJsonObject().getAsJsonArray("transactions")) dated(t.getAsJsonObject(), "transaction_datetime");
        }
        for (JsonElement p : array(d, "b2b_payments")) dated(p.getAsJsonObject(), "payment_datetime");

        s.open("GET", "/files/([^/]+)", r -> {
            byte[] bytes = files.get(r.group(1));
            if (bytes == null) throw new BackendServer.Failure(404, "File not found");
            return bytes;
        });

        // ---- profile, documents, company ----
        s.secured("GET", "/users/profile", r -> {
            if (r.user.remove("outage") != null) throw new BackendServer.Failure(503, "The service is busy, please try again");
            JsonObject driver = driverOf(r.user), vendor = vendorOf(r.user), person = person(driver);
            JsonObject o = new JsonObject();
            o.addProperty("user_name", str(person, "user_fullname"));
            o.addProperty("role", "1".equals(str(driver, "user_group")) ? "Manager" : "Driver");
            o.addProperty("company_name", str(vendor, "company_name") == null ? "" : str(vendor, "company_name"));
            o.addProperty("contact", str(person, "user_phone"));
            o.addProperty("driver_rating", num(driver, "rating"));
            o.addProperty("credit", money(num(vendor, "cash_credit") + num(vendor, "bonus_credit")));
            o.addProperty("avatar_path", str(person, "profile_picture_url"));
            o.addProperty("status", str(driver, "status"));
            JsonObject ic = document(driver, "ic");
            o.addProperty("ic_num", ic == null ? null : str(ic, "doc_number"));
            o.addProperty("bank_name", str(vendor, "bank_name"));
            o.addProperty("bank_account_num", str(vendor, "account_number"));
            o.addProperty("bank_account_holder", str(vendor, "account_name"));
            o.add("vendor", withoutDocuments(vendor));
            return ok("Success", o);
        });
        s.secured("GET", "/users/details", r -> ok("Success", driverDetail(driverOf(r.user))));
        s.secured("GET", "/partner/v3/driver/profile/([^/]+)", r -> {
            JsonObject driver = ownDriver(r.user, r.group(1));
            return driver == null ? refused("Problem with driver data") : ok("Success", driverDetail(driver));
        });
        s.secured("GET", "/vendors/profile", r -> {
            JsonObject vendor = vendorOf(r.user), o = new JsonObject();
            o.add("vendor", withoutDocuments(vendor));
            o.add("documents", documents(vendor));
            return ok("Success", o);
        });
        s.secured("POST", "/users/profile/update", r -> {
            JsonObject driver = ownDriver(r.user, str(r.data(), "driverId"));
            String shortName = str(r.data(), "shortName");
            if (driver == null) return refused("Problem with driver data");
            if (shortName == null || shortName.trim().isEmpty()) return refused("Please enter a short name.");
            driver.addProperty("user_shortname", shortName.trim());
            return ok("Short name updated.", null);
        });
        s.secured("POST", "/users/password/update", r -> {
            JsonObject record = find(users(), "userId", str(r.user, "userId"));
            String oldPassword = str(r.data(), "oldPassword"), newPassword = str(r.data(), "newPassword");
            if (record == null) record = r.user;
            if (oldPassword == null || !oldPassword.equals(str(record, "password"))) return refused("Your current password is incorrect.");
            if (newPassword == null || newPassword.isEmpty()) return refused("Please enter a new password.");
            record.addProperty("password", newPassword);
            r.user.addProperty("password", newPassword);
            return ok("Your password has been changed.", null);
        });
        s.secured("POST", "/partner/v3/document/driver", r -> {
            JsonObject body = r.data(), driver = ownDriver(r.user, str(body, "driverId"));
            String type = lower(str(body, "documentType"));
            if (driver == null) return refused("Problem with driver data");
            if (!List.of("ic", "license", "gdl").contains(type)) return refused("Unknown document type.");
            if (type.equals("ic") && empty(str(body, "documentNumber"))) return refused("Please enter the NRIC number.");
            if (!type.equals("ic") && empty(str(body, "documentValidityDate"))) return refused("Please select the expiry date.");
            putDocument(driver, "driver_id", body);
            return ok("Document uploaded.", null);
        });
        s.secured("POST", "/partner/v3/document/vehicle", r -> {
            JsonObject body = r.data(), vehicle = ownVehicle(r.user, str(body, "vehicleId"));
            String type = lower(str(body, "documentType"));
            if (vehicle == null) return refused("Problem with vehicle data");
            if (!List.of("grant", "insurance", "puspakom").contains(type)) return refused("Unknown document type.");
            if (!type.equals("grant") && empty(str(body, "documentValidityDate"))) return refused("Please select the expiry date.");
            putDocument(vehicle, "vehicle_id", body);
            return ok("Document uploaded.", null);
        });
        s.secured("POST", "/partner/v3/document/vendor", r -> {
            JsonObject body = r.data(), vendor = vendorOf(r.user);
            String type = lower(str(body, "documentType"));
            if (!List.of("ssm", "bankheader").contains(type)) return refused("Unknown document type.");
            if (type.equals("ssm") && (empty(str(body, "documentNumber")) || empty(str(body, "documentValidityDate")))) {
                return refused("Please fill all the information before submit.");
            }
            JsonObject doc = putDocument(vendor, "vendor_id", body);
            if (type.equals("ssm")) {
                vendor.addProperty("ssm_number", str(doc, "doc_number"));
                vendor.addProperty("ssm_validity", str(doc, "doc_validity"));
            }
            return ok("Document uploaded.", null);
        });

        // ---- bank ----
        s.secured("GET", "/partner/v3/bank/list", r -> {
            JsonObject o = new JsonObject();
            o.add("banks", banks(str(vendorOf(r.user), "country")));
            return ok("Success", o);
        });
        s.secured("POST", "/partner/v3/vendor/bank/update", r -> {
            JsonObject body = r.data(), vendor = vendorOf(r.user);
            String bank = str(body, "bank"), holder = str(body, "accountHolder"), number = str(body, "accountNumber");
            if (empty(bank) || empty(holder) || empty(number)) return refused("Please complete the bank account details.");
            if (find(banks(str(vendor, "country")), "bank", bank) == null) return refused("Unknown bank: " + bank);
            vendor.addProperty("bank_name", bank);
            vendor.addProperty("account_name", holder.trim());
            vendor.addProperty("account_number", number.trim());
            return ok("Bank account information updated.", null);
        });

        // ---- drivers and vehicles ----
        s.secured("GET", "/users/drivers", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : array(server.data, "drivers")) {
                JsonObject driver = e.getAsJsonObject();
                if (!sameVendor(r.user, driver)) continue;
                JsonObject person = person(driver), o = new JsonObject();
                for (String f : new String[]{"id", "user_fullname", "user_shortname", "user_group", "user_phone", "driver_number", "status"}) {
                    o.add(f, person.get(f));
                }
                o.addProperty("avatar_path", str(person, "profile_picture_url"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("drivers", list);
            return ok("Success", o);
        });
        s.secured("POST", "/partner/v3/driver/add", r -> {
            JsonObject body = r.data(), vendor = vendorOf(r.user);
            String email = str(body, "email");
            if (empty(str(body, "fullName")) || empty(str(body, "phoneNumber")) || empty(email)) return refused("Please complete all the details.");
            if (find(array(server.data, "drivers"), "user_email", email.trim()) != null || find(users(), "userEmail", email.trim()) != null) {
                return refused("The email " + email.trim() + " is already registered.");
            }
            int id = server.newId();
            JsonObject driver = new JsonObject();
            driver.addProperty("id", String.valueOf(id));
            driver.addProperty("company_id", str(vendor, "id"));
            driver.addProperty("user_fullname", str(body, "fullName").trim());
            driver.addProperty("user_shortname", str(body, "shortName"));
            driver.addProperty("user_group", empty(str(body, "role")) ? "2" : str(body, "role"));
            driver.addProperty("user_phone", str(body, "phoneNumber").trim());
            driver.addProperty("user_email", email.trim());
            driver.addProperty("username", email.trim());
            driver.addProperty("country", str(vendor, "country"));
            driver.addProperty("driver_number", "TLP-" + str(vendor, "country") + "-" + id);
            driver.addProperty("status", "pending");
            driver.addProperty("rating", "0");
            driver.addProperty("created_datetime", now());
            driver.addProperty("profile_picture_url", empty(str(body, "profilePic")) ? null : keep(str(body, "profilePic"), "avatar"));
            driver.add("documents", new JsonArray());
            array(server.data, "drivers").add(driver);
            JsonObject o = new JsonObject();
            o.addProperty("driverId", id);
            return ok("Driver added.", o);
        });
        s.secured("GET", "/users/tranports", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : array(server.data, "vehicles")) {
                if (sameVendor(r.user, e.getAsJsonObject())) list.add(withoutDocuments(e.getAsJsonObject()));
            }
            JsonObject o = new JsonObject();
            o.add("vehicles", list);
            return ok("Success", o);
        });
        s.secured("GET", "/partner/v3/vehicle/profile/([^/]+)", r -> {
            JsonObject vehicle = ownVehicle(r.user, r.group(1)), o = new JsonObject();
            if (vehicle == null) return refused("Problem with vehicle data");
            o.add("vehicle", withoutDocuments(vehicle));
            o.add("documents", documents(vehicle));
            return ok("Success", o);
        });
        s.secured("GET", "/partner/v3/vehicle/type", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : array(server.data, "vehicle_types")) {
                JsonObject type = e.getAsJsonObject().deepCopy();
                type.remove("specs");
                list.add(type);
            }
            JsonObject o = new JsonObject();
            o.add("vehicle_types", list);
            return ok("Success", o);
        });
        s.secured("GET", "/partner/v3/vehicle/type/([^/]+)/specs", r -> {
            JsonObject type = find(array(server.data, "vehicle_types"), "id", r.group(1)), o = new JsonObject();
            if (type == null) return refused("Unknown vehicle type.");
            o.add("vehicle_specs", type.get("specs"));
            return ok("Success", o);
        });
        s.secured("GET", "/partner/v3/vehicle/brands", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : array(server.data, "vehicle_brands")) {
                JsonObject brand = e.getAsJsonObject().deepCopy();
                brand.remove("models");
                list.add(brand);
            }
            JsonObject o = new JsonObject();
            o.add("vehicle_brands", list);
            return ok("Success", o);
        });
        s.secured("GET", "/partner/v3/vehicle/brand/([^/]+)/models", r -> {
            JsonObject brand = find(array(server.data, "vehicle_brands"), "id", r.group(1)), o = new JsonObject();
            if (brand == null) return refused("Unknown vehicle brand.");
            o.add("vehicle_models", brand.get("models"));
            return ok("Success", o);
        });
        s.secured("POST", "/partner/v3/vehicle/add", r -> {
            JsonObject body = r.data(), vendor = vendorOf(r.user);
            String plate = str(body, "plateNumber");
            JsonObject type = find(array(server.data, "vehicle_types"), "id", str(body, "vehicleType"));
            if (empty(plate) || empty(str(body, "color")) || empty(str(body, "yearMade"))) return refused("Please complete all the details.");
            if (type == null) return refused("Unknown vehicle type.");
            plate = plate.trim().toUpperCase(Locale.ROOT);
            for (JsonElement e : array(server.data, "vehicles")) {
                if (plate.replace(" ", "").equalsIgnoreCase(str(e.getAsJsonObject(), "plate_number").replace(" ", ""))) {
                    return refused("The vehicle " + plate + " is already registered.");
                }
            }
            JsonObject spec = find(type.getAsJsonArray("specs"), "id", str(body, "vehicleSpecId")), brand = null, model = null;
            for (JsonElement e : array(server.data, "vehicle_brands")) {
                JsonObject m = find(e.getAsJsonObject().getAsJsonArray("models"), "id", str(body, "modelId"));
                if (m != null) {
                    brand = e.getAsJsonObject();
                    model = m;
                }
            }
            int id = server.newId();
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("id", String.valueOf(id));
            vehicle.addProperty("company_id", str(vendor, "id"));
            vehicle.addProperty("plate_number", plate);
            vehicle.addProperty("lorry_size", str(type, "id"));
            vehicle.addProperty("vehicle_spec_id", spec == null ? null : str(spec, "id"));
            vehicle.addProperty("vehicle_spec", spec == null ? null : str(spec, "name"));
            vehicle.addProperty("brand_id", brand == null ? null : str(brand, "id"));
            vehicle.addProperty("brand", brand == null ? null : str(brand, "brand"));
            vehicle.addProperty("model_id", model == null ? null : str(model, "id"));
            vehicle.addProperty("model_name", model == null ? null : str(model, "model"));
            vehicle.addProperty("vehicle_model", model == null ? null : str(model, "model"));
            vehicle.addProperty("color", str(body, "color").trim());
            vehicle.addProperty("vehicle_year_made", str(body, "yearMade").trim());
            vehicle.addProperty("status", "pending");
            vehicle.addProperty("account_status", "active");
            vehicle.addProperty("data_status", "active");
            vehicle.addProperty("created_datetime", now());
            vehicle.add("documents", new JsonArray());
            array(server.data, "vehicles").add(vehicle);
            JsonObject o = new JsonObject();
            o.addProperty("vehicleId", id);
            return ok("Vehicle added.", o);
        });

        // ---- help ----
        s.secured("GET", "/partner/v3/tutorial/getAllTutorials", r -> {
            boolean driver = !"1".equals(str(driverOf(r.user), "user_group"));
            JsonArray categories = new JsonArray();
            for (JsonElement e : array(server.data, "tutorial_categories")) {
                JsonObject category = e.getAsJsonObject().deepCopy();
                JsonArray tutorials = new JsonArray();
                for (JsonElement t : category.getAsJsonArray("tutorials")) {
                    JsonObject tutorial = t.getAsJsonObject();
                    if (driver && !tutorial.get("driver_permission").getAsBoolean()) continue;
                    tutorial.addProperty("file_url", abs(str(tutorial, "file_url")));
                    tutorials.add(tutorial);
                }
                category.add("tutorials", tutorials);
                categories.add(category);
            }
            JsonObject o = new JsonObject();
            o.add("categories", categories);
            return ok("Success", o);
        });
        s.open("GET", "/api/faq", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : array(server.data, "faqs")) {
                JsonObject category = e.getAsJsonObject().deepCopy();
                for (JsonElement item : category.getAsJsonArray("faq_items")) item.getAsJsonObject().remove("faq_item_components");
                list.add(category);
            }
            return ok("Success", list);
        });
        s.open("GET", "/api/faq/item/([^/]+)", r -> {
            for (JsonElement e : array(server.data, "faqs")) {
                JsonObject item = find(e.getAsJsonObject().getAsJsonArray("faq_items"), "id", r.group(1));
                if (item == null) continue;
                JsonObject o = new JsonObject();
                JsonArray components = item.getAsJsonArray("faq_item_components").deepCopy();
                for (JsonElement c : components) {
                    JsonObject component = c.getAsJsonObject();
                    if ("picture".equals(str(component, "faq_component_type"))) component.addProperty("content", abs(str(component, "content")));
                }
                o.addProperty("title", str(item, "title"));
                o.add("faq_item_components", components);
                return ok("Success", o);
            }
            throw new BackendServer.Failure(404, "FAQ not found");
        });

        // ---- credits ----
        s.secured("GET", "/credits/balance", r -> {
            JsonObject vendor = vendorOf(r.user), o = new JsonObject();
            o.addProperty("total_credit", money(num(vendor, "cash_credit") + num(vendor, "bonus_credit")));
            o.addProperty("available_cash", money(num(vendor, "cash_credit")));
            o.addProperty("available_bonus", money(num(vendor, "bonus_credit")));
            return ok("Success", o);
        });
        s.secured("POST", "/credits/topup/online", r -> {
            JsonObject payment = newPayment(r.user, "eghl", str(r.data(), "amount"), null), person = person(driverOf(r.user));
            String id = str(payment, "id"), page = abs("/pay/" + id);
            JsonObject ret = new JsonObject();
            ret.addProperty("paymentUrl", page);
            ret.addProperty("paymentId", id);
            ret.addProperty("serviceId", "TLP");
            // This hash is the hex of Java's String.hashCode over the id and amount, with no
            // merchant key. It is not a digest that a real payment gateway could verify.
            ret.addProperty("hashValue", Integer.toHexString((id + str(payment, "amount")).hashCode()));
            ret.addProperty("amount", str(payment, "amount"));
            ret.addProperty("currencyCode", str(payment, "currency"));
            ret.addProperty("transactionType", "SALE");
            ret.addProperty("paymentMethod", "ANY");
            ret.addProperty("paymentDesc", "Credit top-up " + id);
            ret.addProperty("merchantName", "The Lorry Partner");
            ret.addProperty("merchantReturnUrl", page + "/return");
            ret.addProperty("merchantApprovalUrl", page + "/approved");
            ret.addProperty("merchantUnApprovalUrl", page + "/unapproved");
            ret.addProperty("merchantCallBackUrl", page + "/callback");
            ret.addProperty("custName", str(person, "user_fullname"));
            ret.addProperty("custEmail", str(person, "user_email"));
            ret.addProperty("custPhone", str(person, "user_phone"));
            ret.addProperty("custIp", "127.0.0.1");
            ret.addProperty("languageCode", "EN");
            return ok("Success", ret);
        });
        s.secured("POST", "/partner/credit/topup/asiapay", r -> {
            JsonObject payment = newPayment(r.user, "asiapay", str(r.data(), "amount"), null), person = person(driverOf(r.user));
            String id = str(payment, "id"), page = abs("/pay/" + id);
            JsonObject ret = new JsonObject();
            ret.addProperty("payment_url", page);
            ret.addProperty("merchant_id", "TLP" + str(payment, "vendor_id"));
            ret.addProperty("merchant_name", "The Lorry Partner");
            ret.addProperty("order_ref", id);
            ret.addProperty("payment_details_id", id);
            ret.addProperty("amount", str(payment, "amount"));
            ret.addProperty("curr_code", Map.of("MY", "458", "SG", "702", "TH", "764", "ID", "360").getOrDefault(str(payment, "country"), "458"));
            ret.addProperty("pay_type", "N");
            ret.addProperty("pay_method", "ALL");
            ret.addProperty("lang", "E");
            ret.addProperty("mps_mode", "NIL");
            ret.addProperty("payment_desc", "Credit top-up " + id);
            // As with hashValue above, this secure hash is the hex of String.hashCode over the id
            // and amount, with no merchant secret. It is not a signature a real gateway would
            // check.
            ret.addProperty("secure_hash", Integer.toHexString((id + str(payment, "amount")).hashCode()));
            ret.addProperty("success_url", page + "/success");
            ret.addProperty("fail_url", page + "/fail");
            ret.addProperty("cancel_url", page + "/cancel");
            ret.addProperty("remark", "vendor " + str(payment, "vendor_id"));
            ret.addProperty("cust_name", str(person, "user_fullname"));
            ret.addProperty("cust_email", str(person, "user_email"));
            ret.addProperty("cust_phone", str(person, "user_phone"));
            ret.addProperty("cust_ip", "127.0.0.1");
            return ok("Success", ret);
        });
        s.secured("POST", "/partner/credit/topup/gopay", r -> {
            JsonObject payment = newPayment(r.user, "gopay", str(r.data(), "amount"), null);
            String id = str(payment, "id");
            JsonObject gopay = new JsonObject(), ret = new JsonObject();
            gopay.addProperty("redirect_url", abs("/pay/" + id));
            gopay.addProperty("token", "gopay-" + id);
            ret.addProperty("redirect_url", abs("/pay/" + id));
            ret.addProperty("token", "gopay-" + id);
            ret.addProperty("payment_details_id", id);
            ret.add("gopay_response", gopay);
            return ok("Success", ret);
        });
        s.secured("POST", "/credits/topup/manual", r -> {
            String image = str(r.data(), "image");
            if (empty(image)) return refused("Please attach the bank transfer receipt.");
            newPayment(r.user, "receipt", str(r.data(), "amount"), keep(image, "receipt"));
            return ok("Your receipt was submitted and will be verified shortly.", null);
        });
        // Any suffix, such as /return, /success or /callback, gives the same JSON status answer
        // here. Nothing is charged, and the payment only turns paid through markPaid.
        s.open("GET", "/pay/([^/]+)(?:/[^/]+)?", r -> {
            JsonObject payment = find(array(server.data, "payments"), "id", r.group(1));
            if (payment == null) throw new BackendServer.Failure(404, "Payment not found");
            JsonObject o = "paid".equals(str(payment, "status")) ? ok("Payment successful", null) : refused("Payment processing");
            o.add("return", payment.deepCopy());
            return o;
        });
        s.secured("POST", "/credits/checking", r -> {
            JsonObject payment = find(array(server.data, "payments"), "id", str(r.data(), "id"));
            if (payment == null || !str(payment, "vendor_id").equals(str(vendorOf(r.user), "id"))) return refused("Payment not found.");
            return "paid".equals(str(payment, "status")) ? ok("Payment successful", null) : refused("Payment processing");
        });
        s.secured("POST", "/credits/cashout", r -> {
            JsonObject vendor = vendorOf(r.user);
            if (empty(str(vendor, "bank_name")) || empty(str(vendor, "account_number"))) return refused("Please add your bank account information first.");
            return cashOut(vendor, str(r.data(), "amount"), "bank", str(vendor, "bank_name") + " " + str(vendor, "account_number"));
        });
        s.secured("POST", "/credits/cashout/gopay", r -> {
            JsonObject body = r.data();
            if (empty(str(body, "beneficiaryName")) || empty(str(body, "phoneNumber"))) return refused("Please enter the GoPay account name and phone number.");
            return cashOut(vendorOf(r.user), str(body, "amount"), "gopay", "GoPay " + str(body, "beneficiaryName") + " " + str(body, "phoneNumber"));
        });
        s.secured("GET", "/credits/history/(\\d{1,2})/(\\d{4})/0/1000", r -> {
            JsonObject vendor = vendorOf(r.user), o = new JsonObject();
            YearMonth month = YearMonth.of(Integer.parseInt(r.group(2)), Integer.parseInt(r.group(1)));
            JsonArray records = new JsonArray();
            for (JsonObject record : records(vendor, month.atDay(1).atStartOfDay(), month.atEndOfMonth().atTime(LocalTime.MAX))) {
                records.add(recordView(record));
            }
            o.add("records", records);
            o.addProperty("total_records", records.size());
            o.addProperty("total_credit", money(num(vendor, "cash_credit") + num(vendor, "bonus_credit")));
            o.addProperty("available_cash", money(num(vendor, "cash_credit")));
            o.addProperty("available_bonus", money(num(vendor, "bonus_credit")));
            return ok("Success", o);
        });
        s.secured("GET", "/partner/v3/credit/downloadTransactionHistory", r -> {
            JsonObject vendor = vendorOf(r.user);
            List<String> lines = new ArrayList<>();
            for (JsonObject record : records(vendor, date(r.query.get("startDate")), date(r.query.get("endDate")))) {
                JsonObject view = recordView(record);
                JsonObject last = last(record.getAsJsonArray("transactions"));
                lines.add(str(first(record), "transaction_datetime") + "   " + str(view, "name") + "   " + str(last, "method")
                        + "   " + str(last, "status") + "   " + str(view, "total_amount"));
            }
            return pdf(str(vendor, "company_name") + " - credit statement " + r.query.get("startDate") + " to " + r.query.get("endDate"), lines);
        });
        s.secured("GET", "/jobs/payment/history", r -> {
            JsonObject o = new JsonObject();
            JsonArray jobs = new JsonArray();
            b2bPayments(r).forEach(jobs::add);
            o.add("jobs", jobs);
            return ok("Success", o);
        });
        s.secured("GET", "/jobs/payment/history/download", r -> {
            List<String> lines = new ArrayList<>();
            for (JsonObject p : b2bPayments(r)) {
                lines.add(str(p, "payment_datetime") + "   " + str(p, "job_number") + "   " + str(p, "price_with_gst") + "   " + str(p, "payment_status"));
            }
            return pdf(str(vendorOf(r.user), "company_name") + " - B2B payments " + r.query.get("startDate") + " to " + r.query.get("endDate"), lines);
        });

        // ---- Braintree ----
        s.secured("POST", "/partner/braintree/getToken", r -> braintree("true", "Success", token(BraintreeGatewayApi.clientToken(str(r.user, "userId")))));
        s.secured("POST", "/partner/braintree/getCardInfo", r -> {
            JsonObject card = cards().getAsJsonObject(str(r.user, "userId"));
            return card == null ? braintree("new", "No card linked yet.", null) : braintree("true", "Success", card.deepCopy());
        });
        s.secured("POST", "/partner/braintree/createCustomer", r -> saveCard(r, false));
        s.secured("POST", "/partner/braintree/editCreditCard", r -> saveCard(r, true));
        s.secured("POST", "/partner/braintree/deleteToken", r -> {
            if (cards().remove(str(r.user, "userId")) == null) return braintree("false", "No card linked.", null);
            return braintree("true", "Card unlinked.", null);
        });
        s.secured("POST", "/partner/braintree", r -> {
            if (!cards().has(str(r.user, "userId"))) return braintree("false", "Please add a card first.", null);
            newPayment(r.user, "braintree", str(r.data(), "amount"), null);
            return braintree("true", "Your card payment is being processed.", null);
        });
        // test-only: a test's own call that pays the newest payment (the app never calls it)
        s.open("POST", "/test/payments/last/paid", r -> {
            markPaid(lastPaymentId());
            return ok("Payment successful", null);
        });
    }

    /** Marks a payment paid: its amount is added to the vendor's cash credit and its history record shows success. */
    public static void markPaid(String id) {
        BackendServer s = BackendServer.get();
        synchronized (s) {
            JsonObject payment = find(array(s.data, "payments"), "id", id);
            if (payment == null) throw new IllegalArgumentException("No payment " + id);
            if ("paid".equals(str(payment, "status"))) return;
            payment.addProperty("status", "paid");
            JsonObject vendor = find(array(s.data, "vendors"), "id", str(payment, "vendor_id"));
            vendor.addProperty("cash_credit", money(num(vendor, "cash_credit") + num(payment, "amount")));
            JsonObject record = find(array(s.data, "credit_records"), "id", str(payment, "record_id"));
            record.getAsJsonArray("transactions").add(transaction(str(payment, "method"), "success", num(payment, "amount"), null));
        }
    }

    /** The id of the newest payment (top-up of any kind), or null. */
    public static String lastPaymentId() {
        BackendServer s = BackendServer.get();
        synchronized (s) {
            JsonArray payments = array(s.data, "payments");
            return payments.size() == 0 ? null : str(last(payments), "id");
        }
    }

    // ---- people and companies ----

    private static JsonArray users() {
        return array(server.data, "users");
    }

    /** The driver record of a logged-in user (sign-up adds one for the new user). */
    private static JsonObject driverOf(JsonObject user) {
        JsonObject driver = find(array(server.data, "drivers"), "user_id", str(user, "userId"));
        if (driver == null) throw new BackendServer.Failure(404, "Account not found");
        return driver;
    }

    private static JsonObject vendorOf(JsonObject user) {
        JsonObject vendor = find(array(server.data, "vendors"), "id", str(driverOf(user), "company_id"));
        if (vendor == null) throw new BackendServer.Failure(404, "Company not found");
        return vendor;
    }

    private static boolean sameVendor(JsonObject user, JsonObject owner) {
        return str(vendorOf(user), "id").equals(str(owner, "company_id"));
    }

    private static JsonObject ownDriver(JsonObject user, String driverId) {
        JsonObject driver = find(array(server.data, "drivers"), "id", driverId);
        return driver != null && sameVendor(user, driver) ? driver : null;
    }

    private static JsonObject ownVehicle(JsonObject user, String vehicleId) {
        JsonObject vehicle = find(array(server.data, "vehicles"), "id", vehicleId);
        return vehicle != null && sameVendor(user, vehicle) ? vehicle : null;
    }

    /** A driver record as the app reads it: name, phone and e-mail of a driver who logs in come from the user record. */
    private static JsonObject person(JsonObject driver) {
        JsonObject o = withoutDocuments(driver);
        JsonObject user = find(users(), "userId", str(driver, "user_id"));
        if (user != null) {
            String[][] names = {{"userFullname", "user_fullname"}, {"userPhone", "user_phone"}, {"userEmail", "user_email"}};
            for (String[] n : names) if (str(user, n[0]) != null) o.addProperty(n[1], str(user, n[0]));
        }
        o.addProperty("profile_picture_url", abs(str(driver, "profile_picture_url")));
        return o;
    }

    private static JsonObject driverDetail(JsonObject driver) {
        JsonObject o = new JsonObject();
        o.add("driver", person(driver));
        o.add("documents", documents(driver));
        return o;
    }

    private static JsonObject withoutDocuments(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.remove("documents");
        return copy;
    }

    private static JsonArray banks(String country) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(server.data, "banks")) if (e.getAsJsonObject().get("country").getAsString().equals(country)) list.add(e);
        return list;
    }

    // ---- documents and files ----

    private static JsonArray documents(JsonObject owner) {
        JsonArray list = new JsonArray();
        for (JsonElement e : owner.getAsJsonArray("documents")) {
            JsonObject doc = e.getAsJsonObject().deepCopy();
            doc.addProperty("attachment_url", abs(str(doc, "attachment_url")));
            list.add(doc);
        }
        return list;
    }

    private static JsonObject document(JsonObject owner, String type) {
        return find(owner.getAsJsonArray("documents"), "type", type);
    }

    /** Adds an uploaded document (replacing one of the same type); an incomplete owner then waits for review. */
    private static JsonObject putDocument(JsonObject owner, String ownerField, JsonObject body) {
        String type = lower(str(body, "documentType")), validity = str(body, "documentValidityDate");
        JsonArray docs = owner.getAsJsonArray("documents");
        JsonObject old = document(owner, type);
        if (old != null) docs.remove(old);
        JsonObject doc = new JsonObject();
        doc.addProperty("id", String.valueOf(server.newId()));
        doc.addProperty(ownerField, str(owner, "id"));
        doc.addProperty("type", type);
        doc.addProperty("doc_number", str(body, "documentNumber"));
        doc.addProperty("doc_validity", empty(validity) ? null : format(date(validity)));
        doc.addProperty("attachment_url", keep(str(body, "attachment"), type));
        doc.addProperty("attachment_type", str(doc, "attachment_url").endsWith(".pdf") ? "application/pdf" : "image/jpeg");
        doc.addProperty("data_status", "active");
        doc.addProperty("created_datetime", now());
        docs.add(doc);
        if ("incomplete".equals(str(owner, "status"))) owner.addProperty("status", "pending");
        return doc;
    }

    private static String format(LocalDateTime time) {
        return time.format(TIME);
    }

    /** Keeps an upload (base64) and answers its path on the stand-in. */
    private static String keep(String base64, String name) {
        if (empty(base64)) throw new BackendServer.Failure(400, "Please select a document before submit.");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new BackendServer.Failure(400, "The attachment could not be read.");
        }
        boolean pdf = bytes.length > 4 && new String(bytes, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF");
        String file = name + "-" + server.newId() + (pdf ? ".pdf" : ".jpg");
        files.put(file, bytes);
        return "/files/" + file;
    }

    private static String abs(String path) {
        return path != null && path.startsWith("/") ? server.url() + path : path;
    }

    // ---- credits ----

    private static JsonObject cashOut(JsonObject vendor, String amountText, String method, String remarks) {
        double amount = amount(amountText), cash = num(vendor, "cash_credit");
        if (amount > cash) return refused("The amount is more than your cash credit (" + money(cash) + ").");
        vendor.addProperty("cash_credit", money(cash - amount));
        addRecord(vendor, "Cash out", transaction(method, "pending", -amount, remarks));
        return ok("Your cash out request was submitted.", null);
    }

    private static JsonObject newPayment(JsonObject user, String method, String amountText, String receipt) {
        double amount = amount(amountText);
        JsonObject vendor = vendorOf(user), payment = new JsonObject();
        JsonObject record = addRecord(vendor, "Top up", transaction(method, "pending", amount, receipt));
        String country = str(vendor, "country");
        payment.addProperty("id", String.valueOf(server.newId()));
        payment.addProperty("vendor_id", str(vendor, "id"));
        payment.addProperty("user_id", str(user, "userId"));
        payment.addProperty("method", method);
        payment.addProperty("amount", money(amount));
        payment.addProperty("country", country);
        payment.addProperty("currency", Map.of("MY", "MYR", "SG", "SGD", "TH", "THB", "ID", "IDR").getOrDefault(country, "MYR"));
        payment.addProperty("status", "pending");
        payment.addProperty("record_id", str(record, "id"));
        payment.addProperty("receipt_url", abs(receipt));
        payment.addProperty("created_datetime", now());
        array(server.data, "payments").add(payment);
        return payment;
    }

    private static double amount(String text) {
        try {
            double amount = Double.parseDouble(text.trim());
            if (amount > 0) return amount;
        } catch (RuntimeException ignored) {
        }
        throw new BackendServer.Failure(400, "Please enter a valid amount.");
    }

    private static JsonObject addRecord(JsonObject vendor, String name, JsonObject transaction) {
        JsonObject record = new JsonObject();
        JsonArray transactions = new JsonArray();
        transactions.add(transaction);
        record.addProperty("id", String.valueOf(server.newId()));
        record.addProperty("vendor_id", str(vendor, "id"));
        record.addProperty("name", name);
        record.add("transactions", transactions);
        array(server.data, "credit_records").add(record);
        return record;
    }

    private static JsonObject transaction(String method, String status, double cash, String remarks) {
        JsonObject t = new JsonObject();
        int id = server.newId();
        t.addProperty("id", String.valueOf(id));
        t.addProperty("transaction_number", "TX-" + id);
        t.addProperty("transaction_datetime", now());
        t.addProperty("cash_amount", money(cash));
        t.addProperty("bonus_amount", money(0));
        t.addProperty("method", method);
        t.addProperty("status", status);
        t.addProperty("remarks", remarks);
        return t;
    }

    /** The vendor's records whose first transaction falls in [from, to], newest first. */
    private static List<JsonObject> records(JsonObject vendor, LocalDateTime from, LocalDateTime to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(server.data, "credit_records")) {
            JsonObject record = e.getAsJsonObject();
            LocalDateTime time = date(str(first(record), "transaction_datetime"));
            if (str(vendor, "id").equals(str(record, "vendor_id")) && !time.isBefore(from) && !time.isAfter(to)) list.add(record);
        }
        list.sort((a, b) -> str(first(b), "transaction_datetime").compareTo(str(first(a), "transaction_datetime")));
        return list;
    }

    /** A record as the app reads it: its total is the amount of its latest transaction. */
    private static JsonObject recordView(JsonObject record) {
        JsonObject o = new JsonObject(), last = last(record.getAsJsonArray("transactions"));
        o.addProperty("name", str(record, "name"));
        o.addProperty("total_amount", money(num(last, "cash_amount") + num(last, "bonus_amount")));
        o.add("transactions", record.get("transactions").deepCopy());
        return o;
    }

    private static List<JsonObject> b2bPayments(BackendServer.Request r) {
        LocalDateTime from = date(r.query.get("startDate")), to = date(r.query.get("endDate"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(server.data, "b2b_payments")) {
            JsonObject p = e.getAsJsonObject();
            LocalDateTime time = date(str(p, "payment_datetime"));
            if (str(vendorOf(r.user), "id").equals(str(p, "vendor_id")) && !time.isBefore(from) && !time.isAfter(to)) list.add(p.deepCopy());
        }
        list.sort((a, b) -> str(b, "payment_datetime").compareTo(str(a, "payment_datetime")));
        return list;
    }

    // ---- Braintree ----

    private static JsonObject cards() {
        return server.data.getAsJsonObject("bank_cards");
    }

    private static JsonObject braintree(String status, String msg, JsonObject value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        if (value != null) o.add("return", value);
        return o;
    }

    private static JsonObject token(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    /** Stores the card that a nonce of the gateway stand-in ({@link BraintreeGatewayApi}) stands for. */
    private static JsonObject saveCard(BackendServer.Request r, boolean edit) {
        String userId = str(r.user, "userId");
        JsonObject tokenized = BraintreeGatewayApi.card(str(r.data(), "nonce"));
        if (tokenized == null) return braintree("false", "The card could not be read.", null);
        if (edit && !cards().has(userId)) return braintree("false", "No card linked.", null);
        JsonObject card = new JsonObject();
        card.addProperty("cardType", str(tokenized, "cardType"));
        card.addProperty("last4", str(tokenized, "lastFour"));
        card.addProperty("maskedNumber", str(tokenized, "bin") + "******" + str(tokenized, "lastFour"));
        card.addProperty("expirationMonth", str(tokenized, "expirationMonth"));
        card.addProperty("expirationYear", str(tokenized, "expirationYear"));
        card.addProperty("expirationDate", str(tokenized, "expirationMonth") + "/" + str(tokenized, "expirationYear"));
        card.addProperty("expired", false);
        card.addProperty("customerId", "bt-customer-" + userId);
        card.addProperty("token", "bt-card-" + server.newId());
        cards().add(userId, card);
        return braintree("true", edit ? "Card updated." : "Card added.", null);
    }

    // ---- small helpers ----

    private static JsonObject first(JsonObject record) {
        return record.getAsJsonArray("transactions").get(0).getAsJsonObject();
    }

    private static JsonObject last(JsonArray array) {
        return array.get(array.size() - 1).getAsJsonObject();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static double num(JsonObject o, String name) {
        try {
            return Double.parseDouble(str(o, name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String now() {
        return format(LocalDateTime.now());
    }

    /** Reads "yyyy-M-d[ H:m[:s]]"; a day past the month's end (the app asks for day 31 of every month) is its last day. */
    private static LocalDateTime date(String text) {
        Matcher m = text == null ? null : DATE.matcher(text.trim());
        if (m == null || !m.matches()) throw new BackendServer.Failure(400, "Invalid date: " + text);
        YearMonth month = YearMonth.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        LocalDateTime day = month.atDay(Math.min(Integer.parseInt(m.group(3)), month.lengthOfMonth())).atStartOfDay();
        if (m.group(4) == null) return day;
        return day.withHour(Integer.parseInt(m.group(4))).withMinute(Integer.parseInt(m.group(5)))
                .withSecond(m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
    }

    /** Turns the starting data's month_offset/day/time into a date in this or an earlier month (not after today). */
    private static void dated(JsonObject o, String field) {
        YearMonth month = YearMonth.now().minusMonths(o.get("month_offset").getAsInt());
        int day = Math.min(o.get("day").getAsInt(), month.equals(YearMonth.now()) ? LocalDate.now().getDayOfMonth() : month.lengthOfMonth());
        o.addProperty(field, format(month.atDay(day).atTime(LocalTime.parse(o.get("time").getAsString()))));
        o.remove("month_offset");
        o.remove("day");
        o.remove("time");
    }

    /** A one-page PDF with a title and one line per entry. */
    private static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL (" + pdfText(title) + ") Tj T*");
        if (lines.isEmpty()) text.append(" T* (No records.) Tj");
        for (int i = 0; i < lines.size() && i < 52; i++) text.append(" T* (").append(pdfText(lines.get(i))).append(") Tj");
        if (lines.size() > 52) text.append(" T* (... ").append(lines.size() - 52).append(" more) Tj");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A placeholder video, no frames: a file-type box of {@code brand} ("isom" MP4, "qt  " QuickTime), then a free box saying so. */
    private static byte[] video(String brand) {
        String free = "Placeholder tutorial video of the backend stand-in";
        return ("\0\0\0\24ftyp" + brand + "\0\0\0\0" + brand + "\0\0\0" + (char) (8 + free.length()) + "free" + free).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }
}
