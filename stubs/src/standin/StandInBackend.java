/*
 * STAND-IN, not the real thing: a small local HTTP server in place of the app's four backends
 * (ApiVersion Version1, Version4, ChubSage, Tokens) and its seller-notification server, which
 * can't be had here. It keeps its state in memory, reads its stations from stubs/stations.json
 * and answers each call from what the request carries: registration adds a user, sign-in checks
 * the password and hands out tokens that later calls must carry, a charge opens and closes and
 * its figures grow while it runs, receipts come as PDF. Payment and card calls answer unpaid
 * unless a test's own call (addCard, addOtpCard, setInvoicesPaid, setTagOrderPaid) sets it.
 * Start: java -cp <classes and gson> standin.StandInBackend [port]; tests call start(0).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInBackend {

    /** One registered user and what belongs to them. */
    static final class Account {
        final JsonObject profile;
        String password;
        final JsonArray favourites = new JsonArray();
        final JsonArray rfids = new JsonArray();
        final JsonArray homeChargers = new JsonArray();
        final JsonArray cards = new JsonArray();
        final JsonArray invoices = new JsonArray();
        final JsonArray reservations = new JsonArray();
        boolean tagOrder3dSecure;
        boolean tagOrderPaid;
        String deviceToken;
        final List<JsonObject> charges = new ArrayList<>();
        JsonObject v2g = new JsonObject();
        /** The seller this account is with, and whether that seller has disabled or locked it. */
        int sellerId = SELLER_ID;
        boolean disabled;
        boolean locked;

        Account(JsonObject profile, String password) {
            this.profile = profile;
            this.password = password;
        }
    }

    /** A refused request: its status and the error body the app reads. */
    static final class Failure extends RuntimeException {
        final int status;
        final int errorCode;
        final String field;

        Failure(int status, int errorCode, String message, String field) {
            super(message);
            this.status = status;
            this.errorCode = errorCode;
            this.field = field;
        }
    }

    /** What a handler gets: the request, its path groups, its JSON body and its signed-in user. */
    static final class Call {
        String method;
        Matcher path;
        Map<String, List<String>> query = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        String bearer;
        Account account;
        Map<String, String> headersOut = new HashMap<>();

        String query(String key) {
            List<String> values = query.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        JsonObject object() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String string(String key) {
            JsonElement value = object().get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    interface Handler {
        Object handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean signedIn;
        final Handler handler;

        Route(String method, String regex, boolean signedIn, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    private static final int SELLER_ID = 1;
    private static final long ACCESS_SECONDS = 3600;

    private final HttpServer server;
    private final JsonArray stations;
    /** The home charger codes it knows, each charger's name, maximum current and status (stubs/home_chargers.json, beside the stations). */
    private final JsonArray knownChargers;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Account> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, List<Account>> redeemTokens = new ConcurrentHashMap<>();
    /** An email's accounts with sellers other than that of its first account (accounts). */
    private final Map<String, List<Account>> otherSellerAccounts = new ConcurrentHashMap<>();
    /** The sellers that accounts are registered with, by id: their names. */
    private static final Map<Integer, String> SELLER_NAMES = Map.of(SELLER_ID, "Melranex", 2, "Nordic Charge");
    private final Map<String, List<JsonObject>> guestCharges = new ConcurrentHashMap<>();
    private final Map<String, Integer> vouchers = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> otpCards = new ConcurrentHashMap<>();
    /** The card issuer's 3-D Secure pages, by id (the payment's transaction id): whether the user has passed each. */
    private final Map<String, java.util.function.BooleanSupplier> issuerPages = new ConcurrentHashMap<>();
    /** How many requests each "METHOD /path" has had. */
    private final Map<String, Integer> served = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private int nextId = 1;
    private volatile String[] sellerNotification;

    private StandInBackend(int port, String stationsFile) throws IOException {
        stations = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(stationsFile)), StandardCharsets.UTF_8)).getAsJsonArray();
        knownChargers = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(stationsFile).resolveSibling("home_chargers.json")), StandardCharsets.UTF_8)).getAsJsonArray();
        vouchers.put("WELCOME", 500);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        addRoutes();
    }

    /** Starts the server on localhost; port 0 picks a free one. */
    public static StandInBackend start(int port) throws IOException {
        StandInBackend backend = new StandInBackend(port, System.getProperty("standin.stations", "stubs/stations.json"));
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Test hook: every access token handed out so far stops being accepted, as when it expires. */
    public void expireAccessTokens() {
        accessTokens.clear();
    }

    /** Test hook: the seller [sellerId] disables or locks [email]'s account with it, as its support does. */
    public void setAccountState(String email, int sellerId, boolean disabled, boolean locked) {
        for (Account account : accountsOf(email)) {
            if (account.sellerId == sellerId) {
                account.disabled = disabled;
                account.locked = locked;
            }
        }
    }

    /** Test hook: every refresh token handed out so far is refused. */
    public void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    /** Test hook: a payment card for the user, as after a paid card-adding flow (also one that changes her card): her default, listed first. */
    public void addCard(String email, String ending) {
        addDefault(accounts.get(email).cards, newCard(ending));
    }

    /** Test hook: a payment card for the user that expires at the end of the month given as "YYYYMM". */
    public void addCard(String email, String ending, String expire) {
        JsonObject card = newCard(ending);
        card.addProperty("cardexpire", expire);
        card.addProperty("expired", expired(expire));
        addDefault(accounts.get(email).cards, card);
    }

    /** [card] first in [cards], as her default card; the others are no longer default. */
    private static void addDefault(JsonArray cards, JsonObject card) {
        for (JsonElement other : cards) other.getAsJsonObject().addProperty("defaultCard", false);
        cards.add(card);
        for (int i = cards.size() - 1; i > 0; i--) cards.set(i, cards.get(i - 1));
        cards.set(0, card);
    }

    /** Whether a card that expires at the end of the month [expire] ("YYYYMM") has expired. */
    private static boolean expired(String expire) {
        return expire.compareTo(java.time.YearMonth.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM"))) < 0;
    }

    /** A default Visa card with the given ending, as a paid card-adding flow leaves it. */
    private JsonObject newCard(String ending) {
        JsonObject card = new JsonObject();
        card.addProperty("cardId", newId());
        card.addProperty("cardending", ending);
        card.addProperty("issuer", "Visa");
        card.addProperty("cardexpire", "203012");
        card.addProperty("expired", expired("203012"));
        card.addProperty("defaultCard", true);
        return card;
    }

    /** Test hook: the user drives for a fleet, as the fleet's manager sets it outside the app. */
    public void makeFleetDriver(String email) {
        accounts.get(email).profile.addProperty("isFleetDriver", true);
    }

    /** Test hook: the user's plan ("Prepaid", "Postpaid", ...), as the seller's billing sets it. */
    public void setPlan(String email, String plan) {
        accounts.get(email).profile.addProperty("planName", plan);
    }

    /** Test hook: an open invoice of the user, as the seller's billing leaves one. */
    public void addInvoice(String email, int amount, String currency, String status) {
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", newId());
        invoice.addProperty("creationDate", java.time.LocalDate.now().toString());
        invoice.addProperty("amount", amount);
        invoice.addProperty("currency", currency);
        invoice.addProperty("status", status);
        invoice.addProperty("hasUnfinishedPayment", false);
        accounts.get(email).invoices.add(invoice);
    }

    /** Test hook: the user's open invoices are paid on the 3-D Secure page, as the card issuer settles them. */
    public void setInvoicesPaid(String email) {
        for (JsonElement invoice : accounts.get(email).invoices) invoice.getAsJsonObject().addProperty("paid", true);
    }

    /** Test hook: a guest's payment card for the device, as after a paid one-time card-adding flow. */
    public void addOtpCard(String deviceId, String ending) {
        otpCards.computeIfAbsent(deviceId, k -> new JsonArray()).add(newCard(ending));
    }

    /** Test hook: the user's reservation of a station's first EVSE, made elsewhere, running for the given minutes from now. */
    public void addReservation(String email, int stationId, int minutes) {
        Account account = accounts.get(email);
        java.time.Instant now = java.time.Instant.now();
        JsonObject reservation = new JsonObject();
        reservation.addProperty("reservationId", newId());
        // The backend's reservation names its EVSE (the charge point) as stationId, and the station as its location.
        reservation.add("stationId", station(stationId).getAsJsonArray("evses").get(0).getAsJsonObject().get("id"));
        for (String key : new String[] {"stationName", "stationAddress", "poolName", "poolCity", "poolAddress", "stationLocation"}) {
            reservation.addProperty(key, "");
        }
        reservation.addProperty("stationLocationId", stationId);
        reservation.addProperty("customerId", account.profile.get("id").getAsInt());
        reservation.addProperty("status", "Active");
        reservation.addProperty("startTime", now.toString());
        reservation.addProperty("stopTime", now.plusSeconds(minutes * 60L).toString());
        reservation.addProperty("createdAt", now.toString());
        account.reservations.add(reservation);
    }

    /** Test hook: the seller's popup (title and text) that the seller-notification server answers from now on. */
    public void publishSellerNotification(String title, String text) {
        sellerNotification = new String[] {title, text};
    }

    /** Test hook: the settings of the user's seller (its id, whether it shows the impact info), as the seller sets them. */
    public void setSeller(String email, int sellerId, boolean impactEnabled) {
        accounts.get(email).profile.add("seller", obj("sellerID", sellerId, "melranexImpactEnabled", impactEnabled));
    }

    /** Test hook: [email]'s postal address on her profile. */
    public void setAddress(String email, String street, String zipcode, String city) {
        accounts.get(email).profile.add("address", obj("street", street, "zipcode", zipcode, "city", city));
    }

    /** Test hook: whether the seller set by setSeller has moved [email]'s account from prepaid to postpaid. */
    public void setSellerPostpaidMigrated(String email, boolean migrated) {
        accounts.get(email).profile.getAsJsonObject("seller").addProperty("postpaidMigrated", migrated);
    }

    private final JsonObject sellerFlags = new JsonObject();

    /** Test hook: the seller's asset definition turns on the flag [key] (e.g. advanced_check), as the seller sets it. */
    public void setSellerFlag(String key) {
        sellerFlags.addProperty(key, "true");
    }

    /** Test hook: the seller set by setSeller lets [email] order charging tags. */
    public void setSellerOrdersTags(String email) {
        accounts.get(email).profile.getAsJsonObject("seller").addProperty("rfidOrderEnabled", true);
    }

    /** Test hook: the user's seller charges [price] (in cents, as the app reads it) for a tag, and her card's issuer asks for 3-D Secure on the charge. */
    public void setTagOrder3dSecure(String email, double price) {
        Account account = accounts.get(email);
        if (!account.profile.has("seller")) account.profile.add("seller", new JsonObject());
        account.profile.getAsJsonObject("seller").addProperty("rfidOrderPrice", price);
        account.tagOrder3dSecure = true;
    }

    /** Test hook: the user passes her card issuer's 3-D Secure step, so the issuer's page returns with success. */
    public void setTagOrderPaid(String email) {
        accounts.get(email).tagOrderPaid = true;
    }

    private volatile int operatorBillingType = 0;

    /** Test hook: the operator's billing type (0 prepaid, 1 none, 2 invoice, 3 card); an invoiced one's overview offers a voucher. */
    public void setOperatorBillingType(int billingType) {
        operatorBillingType = billingType;
    }

    private static String xml(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /** The address that the receipt of [email]'s last charge was sent to, or null. */
    public String receiptEmail(String email) {
        List<JsonObject> list = accounts.get(email).charges;
        JsonElement sent = list.isEmpty() ? null : list.get(list.size() - 1).get("receiptEmail");
        return sent == null ? null : sent.getAsString();
    }

    /** How many requests [request] ("GET /me/payments/receipts") has had. */
    public int served(String request) {
        return served.getOrDefault(request, 0);
    }

    /** Each request's count so far, by method and path. */
    public Map<String, Integer> served() {
        return new HashMap<>(served);
    }

    /** The push token that [email]'s device last sent, or null. */
    public String deviceToken(String email) {
        return accounts.get(email).deviceToken;
    }

    /** The odometer reading noted on [email]'s last charge, or null. */
    public Double chargeOdometer(String email) {
        List<JsonObject> list = accounts.get(email).charges;
        JsonElement noted = list.isEmpty() ? null : list.get(list.size() - 1).get("odometer");
        return noted == null ? null : noted.getAsDouble();
    }

    public static void main(String[] args) throws IOException {
        StandInBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in backend on http://localhost:" + backend.port());
    }

    private synchronized int newId() {
        return nextId++;
    }

    // ---- routing ----

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        served.merge(call.method + " " + path, 1, Integer::sum);
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                call.query.computeIfAbsent(URLDecoder.decode(kv[0], "UTF-8"), k -> new ArrayList<>())
                        .add(kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            call.bearer = authorization.substring(7).trim();
        }
        int status = 200;
        Object result;
        try (InputStream in = exchange.getRequestBody()) {
            byte[] raw = in.readAllBytes();
            if (raw.length > 0) {
                call.body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            }
            result = dispatch(call, path);
        } catch (Failure failure) {
            status = failure.status;
            result = errorBody(failure);
            if (failure.status == 401) {
                call.headersOut.put("WWW-Authenticate", "Bearer realm=\"melranex\"");
            }
        } catch (RuntimeException e) {
            status = 400;
            result = errorBody(new Failure(400, 400, "Bad request: " + e.getMessage(), null));
        }
        byte[] bytes;
        if (result instanceof byte[]) {
            bytes = (byte[]) result;
        } else {
            bytes = (result == null ? "{}" : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        if (call.headersOut.containsKey("Location")) status = 302;
        call.headersOut.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Call call, String path) throws IOException {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(path);
            if (!matcher.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(call.method)) continue;
            call.path = matcher;
            if (call.bearer != null) call.account = accessTokens.get(call.bearer);
            if (route.signedIn && call.account == null) {
                throw new Failure(401, 401, "Unauthorized", null);
            }
            return route.handler.handle(call);
        }
        throw pathKnown ? new Failure(405, 405, "Method not allowed", null) : new Failure(404, 404, "Not found", null);
    }

    private static JsonObject errorBody(Failure failure) {
        JsonObject body = new JsonObject();
        body.addProperty("status_code", failure.status);
        body.addProperty("error_code", failure.errorCode);
        body.addProperty("message", failure.getMessage());
        JsonObject errors = new JsonObject();
        if (failure.field != null) {
            JsonArray messages = new JsonArray();
            messages.add(failure.getMessage());
            errors.add(failure.field, messages);
        }
        body.add("errors", errors);
        return body;
    }

    private void on(String method, String regex, boolean signedIn, Handler handler) {
        routes.add(new Route(method, regex, signedIn, handler));
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            String k = (String) keysAndValues[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v == null) o.add(k, JsonNull.INSTANCE);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonObject generic(String message) {
        return obj("status", "ok", "message", message);
    }

    // ---- the endpoints ----

    private void addRoutes() {
        // Sign-in (Tokens backend)
        on("POST", "/ev-driver/login/init", false, c -> {
            // Every account of that email whose password this is, one with each seller.
            List<Account> signedIn = new ArrayList<>();
            for (Account account : accountsOf(String.valueOf(c.string("email")))) {
                if (account.password.equals(c.string("password"))) signedIn.add(account);
            }
            if (signedIn.isEmpty()) throw new Failure(401, 1001, "Wrong email or password", "password");
            String redeem = UUID.randomUUID().toString();
            redeemTokens.put(redeem, signedIn);
            JsonArray emps = new JsonArray();
            for (Account account : signedIn) {
                emps.add(obj("customerId", account.profile.get("id"), "name", SELLER_NAMES.get(account.sellerId), "pmac", "",
                        "isDisabled", account.disabled, "isEmailConfirmed", true, "isLocked", account.locked, "sellerId", account.sellerId));
            }
            return obj("accessToken", token(redeem, 300), "availableEMPs", emps);
        });
        on("POST", "/ev-driver/login/redeem", false, c -> {
            List<Account> signedIn = c.bearer == null ? null : redeemTokens.remove(c.bearer);
            if (signedIn == null) throw new Failure(401, 401, "Unauthorized", null);
            int sellerId = c.object().get("empSellerId").getAsInt();
            Account account = signedIn.stream().filter(a -> a.sellerId == sellerId).findFirst().orElse(null);
            if (account == null) throw new Failure(400, 1002, "Unknown account", "empSellerId");
            return issueTokens(account);
        });
        on("POST", "/refresh", false, c -> {
            Account account = c.bearer == null ? null : refreshTokens.remove(c.bearer);
            if (account == null) throw new Failure(401, 401, "Refresh token refused", null);
            return issueTokens(account);
        });
        on("POST", "/logout", false, c -> {
            Account account = c.bearer == null ? null : accessTokens.get(c.bearer);
            if (account == null && c.bearer != null) account = refreshTokens.get(c.bearer);
            if (account != null) {
                Account signedOut = account;
                accessTokens.values().removeIf(a -> a == signedOut);
                refreshTokens.values().removeIf(a -> a == signedOut);
            }
            return null;
        });

        // Account and profile
        on("POST", "/customers/register", false, c -> {
            String email = c.string("email");
            if (email == null || !email.contains("@")) throw new Failure(422, 2001, "Invalid email", "email");
            email = email.toLowerCase(Locale.ROOT);
            int sellerId = c.object().has("sellerId") && c.object().get("sellerId").getAsInt() != 0 ? c.object().get("sellerId").getAsInt() : SELLER_ID;
            if (!SELLER_NAMES.containsKey(sellerId)) throw new Failure(422, 2007, "Unknown seller", "sellerId");
            if (accountsOf(email).stream().anyMatch(a -> a.sellerId == sellerId)) throw new Failure(422, 2002, "Email already registered", "email");
            String password = c.string("password");
            if (password == null || password.length() < 8) throw new Failure(422, 2003, "Password too short", "password");
            JsonObject profile = obj("id", newId(), "email", email, "nameFirst", c.string("nameFirst"), "nameLast", c.string("nameLast"),
                    "mobile", c.string("mobile"), "company", c.string("company"), "currency", "EUR", "balanceCents", 0,
                    "hasCard", false, "hasRfidTag", false, "canStartChargingSession", true);
            Account account = new Account(profile, password);
            account.sellerId = sellerId;
            if (accounts.putIfAbsent(email, account) != null) otherSellerAccounts.computeIfAbsent(email, e -> new ArrayList<>()).add(account);
            String token = UUID.randomUUID().toString();
            accessTokens.put(token, account);
            return obj("status", "ok", "token", token);
        });
        on("GET", "/me", true, c -> profile(c.account));
        on("PATCH", "/?customers/info", true, c -> {
            String email = c.string("email");
            if (email != null) {
                if (!email.contains("@")) throw new Failure(422, 2001, "Invalid email", "email");
                accounts.values().remove(c.account);
                accounts.put(email.toLowerCase(Locale.ROOT), c.account);
            }
            for (Map.Entry<String, JsonElement> e : c.object().entrySet()) {
                if (e.getKey().equals("ralnoNor") && c.account.profile.has("ralnoNor")) {
                    // Acceptances ({id, isAccepted}) mark the user's legal documents of those ids.
                    for (JsonElement given : e.getValue().getAsJsonArray()) {
                        for (JsonElement doc : c.account.profile.getAsJsonArray("ralnoNor")) {
                            if (doc.getAsJsonObject().get("id").equals(given.getAsJsonObject().get("id"))) {
                                doc.getAsJsonObject().add("isAccepted", given.getAsJsonObject().get("isAccepted"));
                            }
                        }
                    }
                } else if (!e.getKey().equals("id") && !e.getKey().equals("code")) c.account.profile.add(e.getKey(), e.getValue());
            }
            return profile(c.account);
        });
        on("PATCH", "/me/password", true, c -> {
            if (!c.account.password.equals(c.string("oldPassword"))) throw new Failure(422, 2004, "Wrong password", "oldPassword");
            String next = c.string("newPassword");
            if (next == null || next.length() < 8) throw new Failure(422, 2003, "Password too short", "newPassword");
            c.account.password = next;
            return generic("Password changed");
        });
        on("POST", "/password/reset|/?passreset", false, c -> generic("If the address is registered, a reset link was sent"));
        on("POST", "/me/cancel-account/start", true, c -> {
            // The contract ends: the account can no longer sign in; the session in hand lasts until it signs out.
            accounts.values().remove(c.account);
            return obj("status", "ok", "hasOpenPayments", false, "message", "Account cancellation started");
        });
        on("POST", "/me/cancel-account/payment", true, c -> obj("status", "unpaid", "paymentUrl", null));
        on("GET", "/?me/products/info", true, c -> obj("products", new JsonArray()));
        on("GET", "/featureflag/([^/]+)", false, c -> obj("name", c.path.group(1), "enabled", false));
        // The fallback help pages, as the seller's asset definition names them, and a page of its own for each other key
        // the app opens (app.resourcestring.ResourceStringKeys).
        on("POST", "/resource/strings", false, c -> {
            String help = "http://localhost:" + port() + "/help/";
            return obj("Entries", obj("UrlFAQ", help + "faq", "UrlChargingFAQ", help + "support", "UrlFeedbackPositive", help + "feedback",
                    "UrlImpactLearnMore", help + "impact", "UrlImprint", help + "imprint", "UrlPrivacyPolicy", help + "privacy",
                    "UrlPrivateProInstalledHelp", help + "home-charger-installed", "UrlPrivateSetupLearnMore", help + "home-charger-setup",
                    "UrlRegister", help + "register", "UrlTermsAndConditions", help + "terms", "UrlV2gSetupLearnMore", help + "v2g-setup"));
        });
        on("POST", "/me/device-token", true, c -> { c.account.deviceToken = c.string("deviceToken"); return null; });
        on("DELETE", "/me/device-token", true, c -> { c.account.deviceToken = null; return null; });
        // The seller's splash logo is stubs/logo_launch.png, beside the stations file, served at the path its definition lists.
        on("GET", "/asset/definition", false, c -> obj("meta", obj("name", "Melranex"), "data", obj("app", obj(
                "colors", obj("primary", "#00A651", "highlight", "#FFD600"), "images", obj("logo_launch-hires", "logo_launch.png"),
                "links", obj("faq", "http://localhost:" + port() + "/help/faq", "support", "http://localhost:" + port() + "/help/support"),
                "account", obj("isAccountCancellationEnabled", "true"), "flags", sellerFlags))));
        on("GET", "/logo_launch\\.png", false, c -> {
            c.headersOut.put("Content-Type", "image/png");
            return Files.readAllBytes(Paths.get(System.getProperty("standin.stations", "stubs/stations.json")).resolveSibling("logo_launch.png"));
        });
        // The help pages that the resource strings and the asset definition name: each a plain page that names it.
        on("GET", "/help/(faq|support|feedback|impact|imprint|privacy|home-charger-installed|home-charger-setup|register|terms|v2g-setup)", false,
                c -> ("<h1>" + c.path.group(1) + "</h1>The stand-in's " + c.path.group(1) + " page.").getBytes(StandardCharsets.UTF_8));

        // Registration
        on("GET", "/application/registration/brand/operators", false, c -> {
            JsonArray data = new JsonArray();
            data.add(obj("seller_ID", SELLER_ID, "country_code", "FI", "name", "Melranex"));
            return obj("meta", new JsonObject(), "data", data);
        });
        on("GET", "/application/registration/brand/operator/(\\d+)", false, c -> {
            if (Integer.parseInt(c.path.group(1)) != SELLER_ID) throw new Failure(404, 404, "Unknown operator", null);
            return obj("id", SELLER_ID, "company_name", "Melranex", "brand", "melranex", "language", "en", "currency", "EUR",
                    "country_code", "FI", "billing_type", operatorBillingType, "min_balance", 0, "topup_cents", 0, "flags", new JsonObject());
        });
        on("POST", "/application/registration/brand/validation", false, c -> {
            JsonArray validated = new JsonArray();
            String email = c.string("email");
            String password = c.string("password");
            if (email != null && email.contains("@") && !accounts.containsKey(email.toLowerCase(Locale.ROOT))) validated.add("email");
            if (password != null && password.length() >= 8) validated.add("password");
            // A mobile is asked with its country: it is validated while no customer has that number (an empty one, where the
            // seller asks for none, always), and never refused.
            String mobile = c.string("mobile");
            if (mobile != null) {
                if (mobile.isEmpty() || accounts.values().stream().noneMatch(a -> a.profile.has("mobile") && mobile.equals(a.profile.get("mobile").isJsonNull() ? null : a.profile.get("mobile").getAsString()))) validated.add("mobile");
                return obj("message", "ok", "validated", validated);
            }
            if (validated.size() == 0) throw new Failure(422, 2005, "Not valid", email != null ? "email" : "password");
            return obj("message", "ok", "validated", validated);
        });
        on("POST", "/voucher/validate", false, c -> {
            Integer cents = vouchers.get(String.valueOf(c.string("voucher")));
            if (cents == null) throw new Failure(404, 2006, "Unknown voucher", "voucher");
            return obj("cents", cents);
        });

        // Stations and map (ChubSage backend)
        on("POST", "/stations/around", false, c -> {
            // The stations of the filter's connector types within rangeLimitInMeters of the key's tile, nearest first, targetN at most.
            JsonObject key = c.object().getAsJsonObject("mapBlockKey");
            double level = 22 - key.get("ZoomLevel").getAsDouble();
            double lat = 90 - (key.get("IndexLatitude").getAsLong() + 0.5) * 180 / Math.pow(2, level - 1);
            double lon = (key.get("IndexLongitude").getAsLong() + 0.5) * 360 / Math.pow(2, level) - 180;
            JsonArray found = new JsonArray();
            for (JsonElement s : near(lat, lon, c.object().get("rangeLimitInMeters").getAsDouble() / 1000)) {
                if (found.size() < c.object().get("targetN").getAsInt() && ofTypes(s.getAsJsonObject(), c.object().get("filters"))) found.add(s);
            }
            return obj("Stations", found);
        });
        on("POST", "/stations/Search", false, c -> {
            // The stations whose name, address or city holds the phrase, nearest to SortByDistanceTo first, TargetN at most.
            JsonObject body = c.object();
            JsonObject at = body.has("SortByDistanceTo") && body.get("SortByDistanceTo").isJsonObject() ? body.getAsJsonObject("SortByDistanceTo") : null;
            String phrase = c.string("SearchPhrase") == null ? "" : c.string("SearchPhrase").toLowerCase(Locale.ROOT);
            int limit = body.has("TargetN") ? body.get("TargetN").getAsInt() : 15;
            JsonArray found = new JsonArray();
            for (JsonElement s : near(at == null ? null : at.get("Latitude").getAsDouble(), at == null ? null : at.get("Longitude").getAsDouble(), 0)) {
                JsonObject station = s.getAsJsonObject();
                String text = (station.get("name").getAsString() + " " + station.get("address").getAsString() + " " + station.get("city").getAsString()).toLowerCase(Locale.ROOT);
                if (found.size() < limit && text.contains(phrase)) found.add(station);
            }
            return obj("Stations", found);
        });
        on("POST", "/map/blocks", false, c -> {
            // For each key range asked, a block for each of its tiles that holds a station, with those of the filter's connector
            // types (none left by the filter still answers, so a cached block of that tile empties).
            JsonArray blocks = new JsonArray();
            JsonArray ranges = c.object().has("KeyRanges") ? c.object().getAsJsonArray("KeyRanges") : new JsonArray();
            for (JsonElement r : ranges) {
                JsonObject range = r.getAsJsonObject();
                double level = 22 - range.get("ZoomLevel").getAsDouble();
                Map<String, JsonObject> tiles = new LinkedHashMap<>();
                for (JsonElement s : near(null, null, 0)) {
                    JsonObject station = s.getAsJsonObject();
                    long row = (long) Math.floor(Math.pow(2, level - 1) * (90 - station.get("latitude").getAsDouble()) / 180);
                    long column = (long) Math.floor(Math.pow(2, level) * (station.get("longitude").getAsDouble() + 180) / 360);
                    if (row < range.get("IndexLatMin").getAsLong() || row > range.get("IndexLatMax").getAsLong()
                            || column < range.get("IndexLngMin").getAsLong() || column > range.get("IndexLngMax").getAsLong()) continue;
                    JsonObject block = tiles.computeIfAbsent(row + "/" + column, k -> obj("BlockKey", obj("IndexLatitude", row,
                            "IndexLongitude", column, "ZoomLevel", range.get("ZoomLevel"), "LastHash", ""), "Clusters", new JsonArray(), "Stations", new JsonArray()));
                    if (ofTypes(station, c.object().get("Filters"))) block.getAsJsonArray("Stations").add(station);
                }
                tiles.values().forEach(blocks::add);
            }
            return obj("MapBlocks", blocks);
        });
        on("GET", "/stations/(\\d+)", false, c -> details(station(Integer.parseInt(c.path.group(1)))));
        on("POST", "/stations/status", false, c -> {
            JsonArray out = new JsonArray();
            for (JsonElement id : c.body.getAsJsonArray()) {
                JsonObject s = station(id.getAsInt());
                out.add(obj("id", s.get("id"), "lat", s.get("latitude"), "lon", s.get("longitude"), "evses", details(s).get("evses")));
            }
            return out;
        });
        on("POST", "/stations/evses", false, c -> details(stationOfEvse(c.string("evseId"))));

        // Favourites
        on("GET", "/me/favourites", true, c -> {
            JsonArray data = new JsonArray();
            for (JsonElement f : c.account.favourites) data.add(details(station(f.getAsJsonObject().get("id").getAsInt())));
            return obj("data", data);
        });
        on("POST", "/me/favourites", true, c -> {
            station(c.object().get("id").getAsInt());
            removeById(c.account.favourites, "id", c.string("id"));
            c.account.favourites.add(obj("id", c.object().get("id"), "provider", c.string("provider")));
            return null;
        });
        on("DELETE", "/me/favourites/(\\d+)", true, c -> {
            if (!removeById(c.account.favourites, "id", c.path.group(1))) throw new Failure(404, 404, "Not a favourite", null);
            return null;
        });

        // Charging
        on("POST", "/station/start", false, c -> {
            String owner = owner(c);
            // A guest pays with a one-time card that the device holds.
            if (c.account == null && find(otpCards.getOrDefault(owner.substring(7), new JsonArray()), "cardId", c.string("cardId")) == null) {
                throw new Failure(402, 402, "No payment card", null);
            }
            JsonObject home = c.account == null ? null : find(c.account.homeChargers, "stationId", c.string("id"));
            JsonObject station = home == null ? stationOfEvse(c.string("id")) : homeStation(home);
            JsonObject evse = evse(station, c.string("id"));
            if (runningOn(evse.get("id").getAsInt()) != null) throw new Failure(409, 3001, "Charger is in use", null);
            JsonObject charge = obj("id", newId(), "stationId", station.get("id"), "evseId", evse.get("id"),
                    "connectorId", c.object().has("connectorId") ? c.object().get("connectorId") : evse.get("id"),
                    "currency", station.get("currency"), "stationName", station.get("name"), "city", station.get("city"),
                    "startMillis", System.currentTimeMillis(), "maxKw", evse.get("maxKw"),
                    "pricePerKwhCents", station.get("pricePerKwhCents"), "inProgress", true);
            charges(owner).add(charge);
            return null;
        });
        on("PATCH", "/station/start", true, c -> null);
        on("POST", "/station/stop", false, c -> {
            String evseId = c.string("evseId");
            // As the start: her home charger's id stands for its one charger.
            boolean home = c.account != null && evseId != null && find(c.account.homeChargers, "stationId", evseId) != null;
            String id = evseId == null || home ? evseId : evse(stationOfEvse(evseId), evseId).get("id").getAsString();
            for (JsonObject charge : charges(owner(c))) {
                if (charge.get("inProgress").getAsBoolean() && (id == null || id.equals(charge.get("evseId").getAsString()))) {
                    charge.addProperty("stopMillis", System.currentTimeMillis());
                    charge.addProperty("inProgress", false);
                    return null;
                }
            }
            throw new Failure(404, 3002, "No charge in progress", null);
        });
        on("GET", "/me/charges/latest", false, c -> {
            List<JsonObject> list = charges(owner(c));
            if (list.isEmpty()) throw new Failure(404, 404, "No previous charge", null);
            return figures(list.get(list.size() - 1));
        });
        on("POST", "/charges/notes", true, c -> {
            String id = c.string("chargeId");
            for (JsonObject charge : c.account.charges) {
                if (charge.get("id").getAsString().equals(id)) {
                    charge.add("odometer", c.object().get("value"));
                    return null;
                }
            }
            throw new Failure(404, 404, "No such charge", null);
        });
        on("GET", "/me/reservations", true, c -> {
            // A reservation holds until its stop time; one that ran out is no longer hers.
            for (java.util.Iterator<JsonElement> i = c.account.reservations.iterator(); i.hasNext(); ) {
                if (!java.time.Instant.parse(i.next().getAsJsonObject().get("stopTime").getAsString()).isAfter(java.time.Instant.now())) i.remove();
            }
            return c.account.reservations;
        });
        on("GET", "/customers/settings/v2g", true, c -> c.account.v2g);
        on("PATCH", "/customers/settings/v2g", true, c -> {
            c.account.v2g = c.object();
            return null;
        });

        // Payments: unpaid unless a test added a card
        on("GET", "/me/payments/prepaid", true, c -> obj("id", c.account.profile.get("id"), "sellerId", SELLER_ID,
                "deviceId", null, "cards", c.account.cards, "pspNotification", cardNotice(c.account.cards)));
        on("POST", "/me/payments/prepaid", true, c -> unpaid(c.account.profile.get("id").getAsString()));
        on("DELETE", "/me/payments/prepaid/(\\d+)", true, c -> {
            if (!removeById(c.account.cards, "cardId", c.path.group(1))) throw new Failure(404, 404, "No such card", null);
            return null;
        });
        on("DELETE", "/payments/cards/(\\d+)/deviceId/([^/]+)", false, c -> {
            if (!removeById(otpCards.getOrDefault(c.path.group(2), new JsonArray()), "cardId", c.path.group(1))) throw new Failure(404, 404, "No such card", null);
            return null;
        });
        on("GET", "/payments/cards/otp", false, c -> obj("deviceId", c.query("deviceId"), "cards", otpCards.getOrDefault(c.query("deviceId"), new JsonArray())));
        on("POST", "/payments/initialize", false, c -> obj("paymentUrl", "http://localhost:" + port() + "/payment/unpaid", "deviceId", c.string("deviceId")));
        on("POST", "/payments/status", false, c -> obj("deviceId", c.string("deviceId"), "cards", otpCards.getOrDefault(c.string("deviceId"), new JsonArray())));
        on("POST", "/customers/deviceId", false, c -> obj("deviceId", UUID.randomUUID().toString(), "cards", new JsonArray()));
        on("GET", "/me/payments/payment-metric", true, c -> {
            // Her account's payment checks: a card present, none expired, no invoice in early debt collection.
            boolean expired = false, inDebt = false;
            for (JsonElement card : c.account.cards) expired |= card.getAsJsonObject().get("expired").getAsBoolean();
            for (JsonElement invoice : c.account.invoices) inDebt |= "early_debt_collection".equals(invoice.getAsJsonObject().get("status").getAsString());
            JsonArray metrics = new JsonArray();
            metrics.add(obj("type", "credit_card_present", "failed", c.account.cards.size() == 0));
            metrics.add(obj("type", "credit_card_expired", "failed", expired));
            metrics.add(obj("type", "invoice_in_early_debt_collection", "failed", inDebt));
            return obj("hasMetricFailures", c.account.cards.size() == 0 || expired || inDebt, "metrics", metrics);
        });
        on("GET", "/me/payments/invoices", true, c -> obj("data", c.account.invoices));
        on("POST", "/me/payments/invoices/([^/]+)/payment", true, c -> {
            JsonObject invoice = find(c.account.invoices, "id", c.path.group(1));
            if (invoice == null) throw new Failure(404, 404, "No such invoice", null);
            // The payment waits on the issuer's 3-D Secure page, which returns with its transaction id.
            String paymentId = String.valueOf(newId());
            invoice.addProperty("paymentId", paymentId);
            return obj("status", "pending", "paymentUrl", issuerPage(paymentId, () -> invoice.has("paid")), "paymentId", paymentId);
        });
        on("PATCH", "/me/payments/invoices/([^/]+)/payment", true, c -> {
            JsonObject invoice = find(c.account.invoices, "id", c.path.group(1));
            if (invoice == null) throw new Failure(404, 404, "No such invoice", null);
            // Unpaid unless a test's own call paid it, and only its payment's transaction verifies it; a paid invoice is
            // settled and leaves the open ones.
            if (!invoice.has("paid") || !invoice.get("paymentId").getAsString().equals(c.string("paymentId"))) return obj("result", "failure");
            c.account.invoices.remove(invoice);
            return obj("result", "success");
        });
        on("GET", "/me/payments/receipts", true, c -> receipts(c, c.account.charges));
        on("GET", "/me/payments/receipts/([^/]+)/([^/]+)", true, c -> pdf(c, c.account.charges, c.path.group(1) + "/" + c.path.group(2)));
        on("GET", "/payments/receipts/([^/]+)", false, c -> receipts(c, charges("device:" + c.path.group(1))));
        on("GET", "/payments/receipts/([^/]+)/([^/]+)", false, c -> pdf(c, charges("device:" + c.path.group(1)), null));
        on("POST", "/payments/receipt", false, c -> {
            // The receipt of the caller's charge goes to the address given; the charge keeps it.
            String id = c.string("chargeId");
            JsonObject charge = charges(owner(c)).stream().filter(it -> it.get("id").getAsString().equals(id)).findFirst()
                    .orElseThrow(() -> new Failure(404, 404, "No such charge", null));
            charge.addProperty("receiptEmail", c.string("email"));
            return null;
        });
        on("GET", "/payment/unpaid", false, c -> "Payment not completed (stand-in)".getBytes(StandardCharsets.UTF_8));
        // The issuer's 3-D Secure page returns to the shop with its outcome, as the payment provider marks it.
        on("GET", "/payment/3ds/(\\d+)", false, c -> {
            java.util.function.BooleanSupplier paid = issuerPages.get(c.path.group(1));
            if (paid == null) throw new Failure(404, 404, "No such payment", null);
            c.headersOut.put("Location", "http://localhost:" + port() + "/payment/return?"
                    + (paid.getAsBoolean() ? "sph-success=OK" : "sph-failure=FAILURE") + "&sph-transaction-id=" + c.path.group(1));
            return new byte[0];
        });
        on("GET", "/payment/return", false, c -> "Payment returned (stand-in)".getBytes(StandardCharsets.UTF_8));

        // Charging tags
        on("GET", "/me/rfids", true, c -> c.account.rfids);
        on("POST", "/me/rfids", true, c -> {
            String rfid = c.string("rfid");
            if (rfid == null || rfid.isEmpty()) throw new Failure(422, 4001, "Tag id missing", "rfid");
            if (find(c.account.rfids, "rfid", rfid) != null) throw new Failure(409, 4002, "Tag already added", "rfid");
            c.account.rfids.add(obj("rfid", rfid, "label", c.string("label"), "type", c.string("type") == null ? "rfid" : c.string("type")));
            return null;
        });
        on("PATCH", "/me/rfids/([^/]+)", true, c -> {
            JsonObject tag = find(c.account.rfids, "rfid", c.path.group(1));
            if (tag == null) throw new Failure(404, 404, "No such tag", null);
            tag.addProperty("label", c.string("label"));
            return null;
        });
        on("DELETE", "/me/rfids/([^/]+)", true, c -> {
            if (!removeById(c.account.rfids, "rfid", c.path.group(1))) throw new Failure(404, 404, "No such tag", null);
            return null;
        });
        // A tag order is placed (no message, as the app reads a message as the refusal's); a priced tag is charged
        // to the user's card, so without one the order is refused.
        on("POST", "/me/rfids/order", true, c -> {
            JsonObject seller = c.account.profile.getAsJsonObject("seller");
            boolean priced = seller != null && seller.has("rfidOrderPrice") && seller.get("rfidOrderPrice").getAsDouble() > 0;
            if (priced && c.account.cards.size() == 0) throw new Failure(402, 4003, "No payment card", null);
            // The charge waits on the issuer's 3-D Secure page when a test's own call asks for it; unpaid unless setTagOrderPaid.
            Account account = c.account;
            if (priced && account.tagOrder3dSecure) return obj("data", obj("rfidOrderId", String.valueOf(newId())), "status", "pending",
                    "paymentAuthenticationUrl", issuerPage(String.valueOf(newId()), () -> account.tagOrderPaid));
            return obj("data", obj("rfidOrderId", String.valueOf(newId())), "status", "ok");
        });

        // Home chargers
        on("GET", "/smart/home", true, c -> {
            // Each charger's state: charging while a charge runs on its one charger, else free.
            for (JsonElement charger : c.account.homeChargers) {
                charger.getAsJsonObject().add("meta", obj("status", runningOn(charger.getAsJsonObject().get("stationId").getAsInt()) != null ? "charging" : "free"));
            }
            return obj("data", c.account.homeChargers);
        });
        on("POST", "/smart/home", true, c -> {
            String hash = c.string("hash");
            if (hash == null || hash.isEmpty()) throw new Failure(422, 5001, "Code missing", "hash");
            for (Account other : accounts.values()) {
                if (find(other.homeChargers, "hash", hash) != null) throw new Failure(409, 5002, "Charger already added", "hash");
            }
            JsonObject known = find(knownChargers, "hash", hash);
            if (known == null) throw new Failure(404, 5004, "Unidentified code", "hash");
            int id = newId();
            c.account.homeChargers.add(obj("id", id, "stationId", id, "hash", hash, "name", known.get("name"), "vendor", known.get("vendor"), "type", known.get("type"), "maxCurrent", known.get("maxCurrent"), "isPlugAndChargeEnabled", false,
                    "added", System.currentTimeMillis() / 1000, "ownedSince", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()));
            return obj("stationId", id);
        });
        on("DELETE", "/smart/home/(\\d+)", true, c -> {
            if (!removeById(c.account.homeChargers, "id", c.path.group(1))) throw new Failure(404, 404, "No such charger", null);
            return null;
        });
        on("POST", "/smart/home/(\\d+)/reboot", true, c -> {
            homeCharger(c);
            return null;
        });
        on("PATCH", "/smart/home/(\\d+)/update", true, c -> {
            // The update's fields, kept under the names that the charger is listed by.
            JsonObject charger = homeCharger(c);
            for (Map.Entry<String, JsonElement> e : c.object().entrySet()) {
                if (e.getKey().equals("current_power_limit")) charger.add("currentPowerLimit", e.getValue());
                else if (e.getKey().equals("max_current")) charger.add("maxCurrent", e.getValue());
                else if (e.getKey().equals("location") && e.getValue().isJsonObject()) {
                    // Its place: street and city as listed, and its coordinates.
                    JsonObject place = e.getValue().getAsJsonObject();
                    for (String key : new String[] {"address", "city"}) if (place.has(key)) charger.add(key, place.get(key));
                    JsonObject at = place.has("coordinates") && place.get("coordinates").isJsonObject() ? place.getAsJsonObject("coordinates") : new JsonObject();
                    if (at.has("lat")) charger.add("latitude", at.get("lat"));
                    if (at.has("lng")) charger.add("longitude", at.get("lng"));
                }
                else charger.add(e.getKey(), e.getValue());
            }
            return null;
        });
        on("PUT", "/smart/home/(\\d+)/fleet", true, c -> {
            if (c.string("iban") == null || c.string("iban").length() < 15) throw new Failure(422, 5003, "Invalid IBAN", "iban");
            homeCharger(c).add("fleet", c.object());
            return generic("Reimbursement details saved");
        });
        on("GET", "/smart/home/stationidentityhashes/([^/]+)", true, c -> {
            String hash = c.path.group(1);
            boolean used = false;
            for (Account other : accounts.values()) used |= find(other.homeChargers, "hash", hash) != null;
            JsonObject known = find(knownChargers, "hash", hash);
            if (known == null) return obj("status", "invalid");
            return obj("status", used ? "used" : "valid", "maxCurrent", known.get("maxCurrent"), "stationStatus", known.get("status"));
        });
        on("GET", "/smart/home/notifications/(\\d+)", true, c -> {
            // The chargers added since the given time (seconds, as the app keeps it) are new to the app: one added within the
            // second of its last look is too.
            JsonArray added = new JsonArray();
            for (JsonElement charger : c.account.homeChargers) {
                JsonObject o = charger.getAsJsonObject();
                if (o.get("added").getAsLong() >= Long.parseLong(c.path.group(1))) added.add(o.get("stationId"));
            }
            // The charges on her home chargers that ended after that time have new receipts.
            JsonArray receipts = new JsonArray();
            for (JsonObject charge : c.account.charges) {
                if (charge.has("stopMillis") && charge.get("stopMillis").getAsLong() / 1000 > Long.parseLong(c.path.group(1))
                        && find(c.account.homeChargers, "stationId", charge.get("stationId").getAsString()) != null) receipts.add(charge.get("id"));
            }
            return obj("data", obj("newChargers", added, "receiptNotifications", receipts));
        });
        on("POST", "/?smart/plug-and-charge/(\\d+)/(enable|disable)", true, c -> {
            homeCharger(c).addProperty("isPlugAndChargeEnabled", c.path.group(2).equals("enable"));
            return null;
        });
        on("GET", "/smart/stats", true, c -> {
            // The charges that started between startTime and stopTime (seconds), either bound optional.
            double wattHour = 0;
            JsonArray history = new JsonArray();
            for (JsonObject charge : c.account.charges) {
                JsonObject f = figures(charge);
                wattHour += f.get("wattHour").getAsDouble();
                long start = charge.get("startMillis").getAsLong() / 1000;
                if (c.query("startTime") != null && start < Long.parseLong(c.query("startTime"))) continue;
                if (c.query("stopTime") != null && start > Long.parseLong(c.query("stopTime"))) continue;
                history.add(obj("watt_hour", f.get("wattHour"), "cost", f.get("priceCents").getAsDouble() / 100,
                        "currency", charge.get("currency"), "start_timestamp", f.get("startTime"), "stop_timestamp", f.get("stopTime"),
                        "station", obj("station_id", charge.get("stationId"), "name", charge.get("stationName"), "home_station", false)));
            }
            return obj("sessions", c.account.charges.size(), "wattHour", wattHour, "chargeHistory", history);
        });
        on("GET", "/smart/stats/monthly", true, c -> {
            // One entry a month (UTC) in which the account charged, oldest first (totalCost in cents, as the app formats it); months keeps the latest ones.
            java.util.TreeMap<String, JsonObject> byMonth = new java.util.TreeMap<>();
            for (JsonObject charge : c.account.charges) {
                JsonObject f = figures(charge);
                String month = f.get("startTime").getAsString().substring(0, 7);
                JsonObject stat = byMonth.computeIfAbsent(month, m -> obj("startTime", m + "-01T00:00:00Z",
                        "endTime", java.time.YearMonth.parse(m).atEndOfMonth() + "T23:59:59Z",
                        "currency", charge.get("currency"), "wattHour", 0, "totalCost", 0, "loadTime", 0, "nbrOfChargeEvents", 0));
                stat.addProperty("wattHour", stat.get("wattHour").getAsDouble() + f.get("wattHour").getAsDouble());
                stat.addProperty("totalCost", stat.get("totalCost").getAsDouble() + f.get("priceCents").getAsDouble());
                stat.addProperty("loadTime", stat.get("loadTime").getAsInt() + f.get("durationSeconds").getAsInt());
                stat.addProperty("nbrOfChargeEvents", stat.get("nbrOfChargeEvents").getAsInt() + 1);
            }
            List<JsonObject> list = new ArrayList<>(byMonth.values());
            String months = c.query("months");
            if (months != null) list = list.subList(Math.max(0, list.size() - Integer.parseInt(months)), list.size());
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            return out;
        });

        // Seller notifications
        // The Eon server's popup, in the XML that its client reads; none until a test publishes one.
        on("GET", "/forms/popup/index.php", false, c -> {
            String[] popup = sellerNotification;
            if (popup == null) throw new Failure(404, 404, "No popup", null);
            c.headersOut.put("Content-Type", "application/xml");
            return ("<popUp><title>" + xml(popup[0]) + "</title><status>1</status><displayFrequency times=\"1\" period=\"week\"/>"
                    + "<paragraph message=\"" + xml(popup[1]) + "\"/><button label=\"Read\" href=\"http://localhost:" + port()
                    + "/forms/popup/index.php?lang=" + xml(c.query("lang")) + "\"/></popUp>").getBytes(StandardCharsets.UTF_8);
        });
    }

    // ---- helpers of the endpoints ----

    private JsonObject token(String value, long seconds) {
        long now = System.currentTimeMillis() / 1000;
        return obj("value", value, "exp", now + seconds, "expiresAt", now + seconds, "expiresIn", seconds);
    }

    private JsonObject issueTokens(Account account) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, account);
        refreshTokens.put(refresh, account);
        return obj("accessToken", token(access, ACCESS_SECONDS), "refreshToken", token(refresh, 30 * 24 * 3600));
    }

    /** Every account registered under [email], its first seller's first. */
    private List<Account> accountsOf(String email) {
        List<Account> all = new ArrayList<>();
        Account first = accounts.get(email.toLowerCase(Locale.ROOT));
        if (first != null) all.add(first);
        all.addAll(otherSellerAccounts.getOrDefault(email.toLowerCase(Locale.ROOT), new ArrayList<>()));
        return all;
    }

    private JsonObject profile(Account account) {
        JsonObject p = account.profile.deepCopy();
        p.addProperty("hasCard", account.cards.size() > 0);
        p.addProperty("hasRfidTag", account.rfids.size() > 0);
        if (p.has("planName") && "Prepaid".equals(p.get("planName").getAsString())) {
            // Her seller's prepaid terms (minor units): her balance is topped up by 20.00 when it falls below 5.00.
            JsonObject seller = p.has("seller") ? p.getAsJsonObject("seller") : new JsonObject();
            seller.addProperty("autoTopup", true);
            seller.add("topUpCurrency", p.get("currency"));
            seller.addProperty("topUpThreshold", 500);
            seller.addProperty("defaultTopUpAmount", 2000);
            p.add("seller", seller);
        }
        // Her seller's country, as its operator lists it: the app takes the seller's currency from it.
        if (p.has("seller")) p.getAsJsonObject("seller").addProperty("countryCode", "FI");
        return p;
    }

    /** A new issuer's 3-D Secure page for the payment [id], which the user has passed once [paid] holds; its address. */
    private String issuerPage(String id, java.util.function.BooleanSupplier paid) {
        issuerPages.put(id, paid);
        return "http://localhost:" + port() + "/payment/3ds/" + id;
    }

    /** The payment provider's notice on her cards: once her default card has expired, she is asked to enter a card again, by its last day. */
    private static JsonObject cardNotice(JsonArray cards) {
        JsonObject card = cards.size() == 0 ? null : cards.get(0).getAsJsonObject();
        String deadline = card == null ? null : java.time.YearMonth.parse(card.get("cardexpire").getAsString(),
                java.time.format.DateTimeFormatter.ofPattern("yyyyMM")).atEndOfMonth() + " 23:59:59";
        return obj("cardChangeDeadline", deadline, "showCardChangeNotification", card != null && card.get("expired").getAsBoolean());
    }

    private JsonObject unpaid(String customerId) {
        return obj("customerId", customerId, "paymentUrl", "http://localhost:" + port() + "/payment/unpaid", "deviceId", customerId);
    }

    private JsonObject station(int id) {
        for (JsonElement s : stations) {
            if (s.getAsJsonObject().get("id").getAsInt() == id) return s.getAsJsonObject();
        }
        throw new Failure(404, 404, "No such station", null);
    }

    private JsonObject stationOfEvse(String evseId) {
        for (JsonElement s : stations) {
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("evses")) {
                JsonObject evse = e.getAsJsonObject();
                if (evse.get("id").getAsString().equals(evseId) || evse.get("evseId").getAsString().equals(evseId)) return s.getAsJsonObject();
            }
        }
        throw new Failure(404, 404, "No such charger", "evseId");
    }

    private static JsonObject evse(JsonObject station, String evseId) {
        for (JsonElement e : station.getAsJsonArray("evses")) {
            JsonObject evse = e.getAsJsonObject();
            if (evse.get("id").getAsString().equals(evseId) || evse.get("evseId").getAsString().equals(evseId)) return evse;
        }
        throw new Failure(404, 404, "No such charger", "evseId");
    }

    /** The caller's home charger as the start sees a station: one charger under the home charger's id, free of charge. */
    private static JsonObject homeStation(JsonObject home) {
        JsonArray evses = new JsonArray();
        evses.add(obj("id", home.get("stationId"), "evseId", home.get("stationId"), "maxKw", 11));
        return obj("id", home.get("stationId"), "name", home.get("name"), "city", home.get("city"), "currency", "EUR",
                "pricePerKwhCents", 0, "evses", evses);
    }

    private JsonObject runningOn(int evseId) {
        List<List<JsonObject>> all = new ArrayList<>(guestCharges.values());
        for (Account a : accounts.values()) all.add(a.charges);
        for (List<JsonObject> list : all) {
            for (JsonObject charge : list) {
                if (charge.get("inProgress").getAsBoolean() && charge.get("evseId").getAsInt() == evseId) return charge;
            }
        }
        return null;
    }

    /** The station as the details call gives it, each charger free or occupied by a running charge. */
    private JsonObject details(JsonObject station) {
        JsonArray evses = new JsonArray();
        for (JsonElement e : station.getAsJsonArray("evses")) {
            JsonObject evse = e.getAsJsonObject();
            boolean occupied = runningOn(evse.get("id").getAsInt()) != null;
            JsonArray connectors = new JsonArray();
            connectors.add(obj("connectorID", 1, "type", evse.get("type"), "maxKw", evse.get("maxKw"), "currentType", evse.get("currentType")));
            JsonArray pricing = new JsonArray();
            pricing.add(obj("name", "price_per_kwh", "priceCents", station.get("pricePerKwhCents"), "currency", station.get("currency"), "unit", "kWh"));
            evses.add(obj("id", evse.get("id"), "evseId", evse.get("evseId"), "available", !occupied, "occupied", occupied, "status", occupied ? 2 : 1,
                    "currency", station.get("currency"), "pricing", pricing, "connectors", connectors, "groupName", evse.get("type"),
                    "oneTimePayment", evse.get("oneTimePayment"), "oneTimePaymentInAppEnabled", evse.get("oneTimePaymentInAppEnabled"),
                    "oneTimeMinimum", evse.get("oneTimeMinimum")));
        }
        return obj("id", station.get("id"), "name", station.get("name"), "latitude", station.get("latitude"),
                "longitude", station.get("longitude"), "address", station.get("address"), "city", station.get("city"),
                "openHours", station.get("openHours"), "providers", station.get("provider"), "provider", station.get("provider"),
                "evses", evses, "pictures", station.get("pictures"), "operatorName", station.get("operatorName"),
                "supportPhoneNumber", station.get("supportPhoneNumber"));
    }

    /** Stations nearest first; within radiusKm of the point when one is given. */
    private JsonArray near(Double lat, Double lon, double radiusKm) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement s : stations) {
            JsonObject station = s.getAsJsonObject();
            if (lat == null || radiusKm <= 0 || distanceKm(lat, lon, station) <= radiusKm) list.add(station);
        }
        if (lat != null) list.sort((a, b) -> Double.compare(distanceKm(lat, lon, a), distanceKm(lat, lon, b)));
        JsonArray out = new JsonArray();
        for (JsonObject station : list) out.add(details(station));
        return out;
    }

    /** Whether a station has an EVSE of one of the filter's EvseConnectorTypes (any station, where it names none). */
    private static boolean ofTypes(JsonObject station, JsonElement filters) {
        JsonElement types = filters == null || filters.isJsonNull() ? null : filters.getAsJsonObject().get("EvseConnectorTypes");
        if (types == null || types.isJsonNull()) return true;
        for (JsonElement evse : station.getAsJsonArray("evses")) {
            for (JsonElement connector : evse.getAsJsonObject().getAsJsonArray("connectors")) {
                if (types.getAsJsonArray().contains(connector.getAsJsonObject().get("type"))) return true;
            }
        }
        return false;
    }

    private static double distanceKm(double lat, double lon, JsonObject station) {
        double dLat = Math.toRadians(station.get("latitude").getAsDouble() - lat);
        double dLon = Math.toRadians(station.get("longitude").getAsDouble() - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(station.get("latitude").getAsDouble())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private String owner(Call c) {
        if (c.account != null) return "user:" + c.account.profile.get("email").getAsString();
        String device = c.query("deviceId") != null ? c.query("deviceId") : c.string("deviceId");
        if (device == null) throw new Failure(401, 401, "Unauthorized", null);
        return "device:" + device;
    }

    private List<JsonObject> charges(String owner) {
        if (owner.startsWith("user:")) return accounts.get(owner.substring(5)).charges;
        return guestCharges.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    /** A charge's figures: they grow with the time it has run, at the charger's power and the station's price. */
    private static JsonObject figures(JsonObject charge) {
        long end = charge.has("stopMillis") ? charge.get("stopMillis").getAsLong() : System.currentTimeMillis();
        long start = charge.get("startMillis").getAsLong();
        double seconds = (end - start) / 1000.0;
        double wattHour = charge.get("maxKw").getAsDouble() * 1000 * seconds / 3600;
        JsonObject out = charge.deepCopy();
        out.addProperty("durationSeconds", (int) seconds);
        out.addProperty("wattHour", wattHour);
        out.addProperty("priceCents", wattHour / 1000 * charge.get("pricePerKwhCents").getAsDouble());
        // Its price breakdown: the energy so far at the station's price a kWh.
        JsonArray pricing = new JsonArray();
        pricing.add(obj("name", "Energy", "currency", charge.get("currency"), "priceCents", charge.get("pricePerKwhCents"),
                "costCents", out.get("priceCents")));
        out.add("pricingDetails", pricing);
        out.addProperty("startTime", iso(start));
        if (charge.has("stopMillis")) out.addProperty("stopTime", iso(end));
        return out;
    }

    private static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private JsonObject receipts(Call c, List<JsonObject> charges) {
        String from = c.query("dateFrom");
        String to = c.query("dateTo");
        JsonArray list = new JsonArray();
        for (JsonObject charge : charges) {
            if (charge.get("inProgress").getAsBoolean()) continue;
            JsonObject f = figures(charge);
            String day = f.get("stopTime").getAsString().substring(0, 10);
            if ((from != null && !from.isEmpty() && day.compareTo(from) < 0) || (to != null && !to.isEmpty() && day.compareTo(to) > 0)) continue;
            list.add(obj("id", charge.get("id"), "number", "R-" + charge.get("id").getAsInt(), "type", c.account == null ? "otp" : "charging",
                    "amount", Math.round(f.get("priceCents").getAsDouble()), "currency", charge.get("currency"), "date", f.get("stopTime")));
        }
        return obj("message", "ok", "data", obj("receipts", list));
    }

    /** A one-page PDF of the receipt that a path segment names by id or number, named by the last segment. */
    private byte[] pdf(Call c, List<JsonObject> charges, String receipt) {
        JsonObject charge = null;
        for (JsonObject candidate : charges) {
            String id = candidate.get("id").getAsString();
            boolean named = receipt == null || ("/" + receipt + "/").contains("/" + id + "/") || ("/" + receipt + "/").contains("/R-" + id + "/");
            if (!candidate.get("inProgress").getAsBoolean() && named) charge = candidate;
        }
        if (charge == null) throw new Failure(404, 404, "No such receipt", null);
        JsonObject f = figures(charge);
        String name = c.path.group(c.path.groupCount());
        String text = String.format(Locale.ROOT, "Receipt R-%d  %s  %.2f kWh  %.2f %s", charge.get("id").getAsInt(),
                charge.get("stationName").getAsString(), f.get("wattHour").getAsDouble() / 1000,
                f.get("priceCents").getAsDouble() / 100, charge.get("currency").getAsString());
        String stream = "BT /F1 12 Tf 40 780 Td (" + text.replace("(", "[").replace(")", "]") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        c.headersOut.put("Content-Type", "application/pdf");
        c.headersOut.put("Content-Disposition", "attachment; filename=\"" + name + ".pdf\"");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private JsonObject homeCharger(Call c) {
        JsonObject charger = find(c.account.homeChargers, "id", c.path.group(1));
        if (charger == null) throw new Failure(404, 404, "No such charger", null);
        return charger;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean removeById(JsonArray array, String key, String value) {
        JsonObject found = find(array, key, value);
        return found != null && array.remove(found);
    }
}
