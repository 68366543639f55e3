package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.str;

/**
 * Part of the backend stand-in: a plain stand-in of Braintree's client gateway, a billing service that can't be had
 * here. It answers the two calls the Braintree Android library makes for a card: its configuration (the client token
 * that partner/braintree/getToken hands out points there) and the card tokenize call, which gives a nonce. The backend
 * reads the card behind a nonce through {@link #card(String)}.
 */
final class BraintreeGatewayApi {

    private static final Set<String> fingerprints = new HashSet<>();
    private static final Map<String, JsonObject> nonces = new HashMap<>();
    private static BackendServer server;

    private BraintreeGatewayApi() {
    }

    static void register(BackendServer s) {
        server = s;
        s.open("GET", "/braintree/v1/configuration", r -> {
            authorize(r.query.get("authorizationFingerprint"));
            JsonObject o = new JsonObject(), cards = new JsonObject();
            JsonArray types = new JsonArray();
            for (String type : new String[]{"Visa", "MasterCard", "American Express"}) types.add(type);
            cards.add("supportedCardTypes", types);
            o.addProperty("clientApiUrl", s.url() + "/braintree");
            // The environment is always "sandbox" and the merchant id and card types are fixed
            // here, whereas Braintree's configuration call reports the settings of the merchant
            // account behind the client token.
            o.addProperty("environment", "sandbox");
            o.addProperty("merchantId", "thelorry-partner");
            o.add("challenges", new JsonArray());
            o.add("creditCards", cards);
            return o;
        });
        s.open("POST", "/braintree/v1/payment_methods/credit_cards", r -> {
            authorize(str(r.json(), "authorizationFingerprint"));
            JsonObject card = r.json().getAsJsonObject("creditCard");
            String number = card == null || str(card, "number") == null ? "" : str(card, "number").replaceAll("\\s", "");
            if (!number.matches("\\d{12,19}") || !luhn(number)) throw new BackendServer.Failure(422, "Credit card number is invalid");
            if (!unexpired(str(card, "expirationMonth"), str(card, "expirationYear"))) throw new BackendServer.Failure(422, "Expiration date is invalid");
            // Only Visa, MasterCard and American Express are recognised by their leading digits,
            // and any other number gives "Unknown"; Braintree also recognises further brands, such
            // as Discover and JCB.
            String type = number.startsWith("4") ? "Visa" : number.matches("(5[1-5]|2[2-7]).*") ? "MasterCard"
                    : number.matches("3[47].*") ? "American Express" : "Unknown";
            String nonce = "tokencc_" + s.newId(), last4 = number.substring(number.length() - 4);
            JsonObject details = new JsonObject(), o = new JsonObject(), answer = new JsonObject();
            details.addProperty("cardType", type);
            details.addProperty("lastTwo", last4.substring(2));
            details.addProperty("lastFour", last4);
            details.addProperty("bin", number.substring(0, 6));
            details.addProperty("expirationMonth", String.format("%02d", Integer.parseInt(str(card, "expirationMonth"))));
            details.addProperty("expirationYear", year(str(card, "expirationYear")));
            nonces.put(nonce, details);
            o.addProperty("type", "CreditCard");
            o.addProperty("nonce", nonce);
            o.addProperty("description", "ending in " + last4.substring(2));
            o.addProperty("consumed", false);
            o.add("details", details);
            JsonArray list = new JsonArray();
            list.add(o);
            answer.add("creditCards", list);
            return answer;
        });
    }

    /** A client token for a user: base64 JSON whose configUrl points at this stand-in. */
    static synchronized String clientToken(String userId) {
        String fingerprint = "fp" + server.newId() + "&customer_id=bt-customer-" + userId;
        fingerprints.add(fingerprint);
        JsonObject o = new JsonObject();
        o.addProperty("version", 2);
        o.addProperty("configUrl", server.url() + "/braintree/v1/configuration");
        o.addProperty("authorizationFingerprint", fingerprint);
        return Base64.getEncoder().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The card a nonce of this gateway stands for (cardType, lastFour, expirationMonth, expirationYear), or null. */
    static synchronized JsonObject card(String nonce) {
        return nonce == null ? null : nonces.remove(nonce);
    }

    private static synchronized void authorize(String fingerprint) {
        if (fingerprint == null || !fingerprints.contains(fingerprint)) throw new BackendServer.Failure(401, "Authorization fingerprint is invalid");
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? d : d * 2 > 9 ? d * 2 - 9 : d * 2;
        }
        return sum % 10 == 0;
    }

    private static String year(String year) {
        return year != null && year.length() == 2 ? "20" + year : year;
    }

    private static boolean unexpired(String month, String year) {
        try {
            return !YearMonth.of(Integer.parseInt(year(year)), Integer.parseInt(month)).isBefore(YearMonth.now());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
