// Stands in for the app's backend (REST API, chat uploads, cloud functions, Kenya billing), which can't be had:
// a small in-memory server on the JDK's HTTP server with Gson, listening on 127.0.0.1 (default port 8089).
package server;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The app's backend, kept in memory. Every path of ApiServiceV2 that a job calls is served under
 * the host root, so the app's base URL (and the cloud-functions base URL) is
 * "http://127.0.0.1:PORT/"; the chat uploads are "/chat/mobile/image" and "/chat/mobile/audio",
 * and the billing host's paths "/api/Billing/...", "/api/Mpesa/..." and "/api/Payment/Sid" are served here too.
 * Requests are form-encoded, multipart or JSON bodies; replies are JSON.
 *
 * Errors: an HTTP error status (400 bad request or unknown code, 401 bad ReporterID/loginToken,
 * 404 unknown path or object) with the body {"error": "message"}.
 *
 * Start: {@code mvn -B -q compile exec:java -Dexec.mainClass=server.PelravioServer -Dpelravio.port=8089}.
 * Tests: {@code PelravioServer.start(0)} on a free port, {@link #getBaseUrl()}, {@link #getCode(String)}
 * (the SMS code last sent to a phone, also printed to the log) and {@link #stop()}.
 */
public class PelravioServer {

    public static final int DEFAULT_PORT = 8089;

    static class Request {
        String path;
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json = new JsonObject();

        String get(String name) {
            String value = form.get(name);
            if (value == null && json.has(name) && !json.get(name).isJsonNull()) value = json.get(name).getAsString();
            return value;
        }
    }

    static class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        Object handle(Request request) throws Failure;
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;

    // sign-in: phone -> code sent, code -> reporter it confirmed
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> confirmedCodes = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonArray> contacts = new HashMap<>();
    private final Map<String, JsonObject> reports = new LinkedHashMap<>();
    private final Map<String, JsonArray> assigned = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, JsonObject> contracts = new LinkedHashMap<>();
    private final Map<String, JsonArray> userContracts = new HashMap<>();
    private final Map<String, JsonArray> invitations = new HashMap<>();
    private final JsonArray geofences = new JsonArray();
    private final JsonArray geofenceTriggers = new JsonArray();
    private final JsonArray pois = new JsonArray();
    private final JsonArray wifiEntries = new JsonArray();
    private final JsonArray callNotifications = new JsonArray();
    // the call center's classifications by ID: the category and sub-category they give a report
    private final Map<String, JsonObject> classifications = new HashMap<>();
    // session settings for every user (a user's own value for a key wins), answered by /app/ws/user/connect
    private final Map<String, String> settings = new LinkedHashMap<>();
    // billing: msisdn -> subscription active; nothing here ever sets it active
    private final Map<String, Boolean> subscriptions = new HashMap<>();
    private int nextReportId = 1000;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("pelravio.port", DEFAULT_PORT);
        PelravioServer server = start(port);
        System.out.println("Pelravio server listening on " + server.getBaseUrl());
    }

    public static PelravioServer start(int port) throws IOException {
        PelravioServer server = new PelravioServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::exchange);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The code last sent by SMS to the phone, or null. */
    public synchronized String getCode(String phone) {
        return codes.get(phone);
    }

    /** Sets a session setting for one user, or for all when reporterId is null, as the backend's staff would. */
    public synchronized void setSetting(String reporterId, String key, String value) {
        if (reporterId == null) settings.put(key, value);
        else users.get(reporterId).addProperty(key, value);
    }

    /** The join notices of video calls (reportId, callerId, callerName, reporterId, observers) that went out. */
    public synchronized JsonArray getCallNotifications() {
        return callNotifications.deepCopy();
    }

    /** The call center classifies a report; the ID it answers goes to the user in the 3750 push message. */
    public synchronized String classify(String categoryId, String subCategoryId) {
        JsonObject classification = new JsonObject();
        classification.addProperty("EmergencyCatID", categoryId);
        classification.addProperty("EmergencySubCatID", subCategoryId);
        classifications.put(String.valueOf(classifications.size() + 1), classification);
        return String.valueOf(classifications.size());
    }

    /** The push token (GCMID) the user's device registered, empty when none. */
    public synchronized String getPushToken(String reporterId) {
        return text(users.get(reporterId), "GCMID");
    }

    /** The danger-zone entries and exits the app reported, as JSON. */
    public synchronized String getGeofenceTriggers() {
        return geofenceTriggers.toString();
    }

    PelravioServer() {
        seed();
        // sign-in and profile
        handlers.put("/app/register/phone", r -> {
            String phone = required(r, "Phone");
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(phone, code);
            // No SMS goes out from this stub: the four-digit code is only printed to standard
            // output and kept in codes for getCode, whereas the sign-in it stands in for texts the
            // code to the phone.
            System.out.println("SMS to " + phone + ": your Pelravio code is " + code);
            JsonObject registration = new JsonObject();
            registration.addProperty("Phone", phone);
            registration.addProperty("CountryID", r.get("CountryID"));
            registration.addProperty("Success", true);
            return registration;
        });
        handlers.put("/app/register/login", r -> {
            String phone = required(r, "Phone");
            String code = required(r, "Code");
            if (!code.equals(codes.get(phone))) throw new Failure(400, "Wrong code");
            codes.remove(phone);
            JsonObject user = null;
            for (JsonObject u : users.values()) {
                if (phone.equals(text(u, "PhoneNumber"))) user = u;
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("ReporterID", String.valueOf(users.size() + 1));
                user.addProperty("PhoneNumber", phone);
                user.addProperty("CountryID", r.get("CountryID"));
                user.addProperty("LanguageID", "1");
                user.addProperty("ReporterType", "3");
                user.addProperty("SkinID", "1");
                user.addProperty("CallCenterID", "1");
                user.addProperty("Attendance", false);
                user.addProperty("ExistingUser", false);
                users.put(text(user, "ReporterID"), user);
                contacts.put(text(user, "ReporterID"), new JsonArray());
                userContracts.put(text(user, "ReporterID"), new JsonArray());
                assigned.put(text(user, "ReporterID"), new JsonArray());
                invitations.put(text(user, "ReporterID"), seedInvitations());
            }
            user.addProperty("loginToken", UUID.randomUUID().toString());
            user.addProperty("FirebaseToken", UUID.randomUUID().toString());
            confirmedCodes.put(code, text(user, "ReporterID"));
            return user;
        });
        handlers.put("/app/register/reporter", r -> {
            String reporterId = confirmedCodes.get(required(r, "Code"));
            if (reporterId == null) throw new Failure(400, "Unknown code");
            JsonObject user = users.get(reporterId);
            for (Map.Entry<String, String> field : r.form.entrySet()) {
                if (!field.getKey().equals("Code")) user.addProperty(field.getKey(), field.getValue());
            }
            user.addProperty("ExistingUser", true);
            return user;
        });
        handlers.put("/app/ws/user/syncp", r -> {
            JsonObject user = user(r);
            user.addProperty("GCMID", r.get("GCMID"));
            return user;
        });
        handlers.put("/app/ws/user/connect", r -> {
            JsonObject user = user(r);
            for (String device : new String[]{"version", "androidID", "UDID", "osVersion", "deviceModel", "audioPerm"}) {
                if (r.get(device) != null) user.addProperty(device, r.get(device));
            }
            JsonArray list = new JsonArray();
            Map<String, String> values = new LinkedHashMap<>(settings);
            for (String key : new String[]{"ReporterType", "CallCenterID", "SkinID", "LanguageID"}) values.put(key, "");
            for (Map.Entry<String, String> value : values.entrySet()) {
                list.add(keyValue(value.getKey(), user.has(value.getKey()) ? text(user, value.getKey()) : value.getValue()));
            }
            JsonObject session = new JsonObject();
            session.add("Data", list);
            return session;
        });
        handlers.put("/app/ws/user/contacts", r -> contacts.get(text(user(r), "ReporterID")));
        handlers.put("/app/ws/user/update/contacts", r -> {
            JsonArray list = parse(required(r, "contacts")).getAsJsonArray();
            contacts.put(text(user(r), "ReporterID"), list);
            return list;
        });

        // lookup data (one seed set for every LanguageID)
        handlers.put("/app/data/categories", r -> categories);
        handlers.put("/app/ws/user/categories", r -> {
            user(r);
            return categories;
        });
        handlers.put("/app/data/statuses", r -> statuses);
        handlers.put("/app/languages", r -> languages);
        handlers.put("/app/data/genders", r -> genders);
        handlers.put("/app/data/roles", r -> roles);

        // attendance and patrol status
        handlers.put("/app/ws/muni/shift", r -> flag(r, "Attendance"));
        handlers.put("/app/ws/muni/patrol", r -> flag(r, "Patrol"));
        handlers.put("/app/ws/muni/accept", r -> {
            user(r).addProperty("MunicipalAssignment", true);
            return true;
        });
        handlers.put("/app/ws/situation/patrols", r -> {
            JsonObject self = user(r);
            JsonArray patrols = new JsonArray();
            for (JsonObject u : users.values()) {
                if (u != self && u.has("Patrol") && u.get("Patrol").getAsBoolean()) {
                    JsonObject patrol = new JsonObject();
                    patrol.add("ReporterID", u.get("ReporterID"));
                    patrol.add("Name", u.get("Name"));
                    patrol.add("Phone", u.get("PhoneNumber"));
                    patrol.add("Role", u.get("ReporterType"));
                    patrol.addProperty("Active", true);
                    patrol.add("LocationX", u.get("LocationX"));
                    patrol.add("LocationY", u.get("LocationY"));
                    patrols.add(patrol);
                }
            }
            return patrols;
        });

        // geofences and places
        handlers.put("/app/ws/user/geofences", r -> {
            user(r);
            JsonObject wrapper = new JsonObject();
            wrapper.add("Data", geofences);
            return wrapper;
        });
        handlers.put("/app/ws/user/trigger", r -> {
            JsonObject trigger = new JsonObject();
            trigger.addProperty("ReporterID", text(user(r), "ReporterID"));
            trigger.addProperty("GeofenceID", find(geofences, "GeofenceID", required(r, "GeofenceID")).get("GeofenceID").getAsString());
            trigger.addProperty("Event", Boolean.parseBoolean(r.get("Event")));
            geofenceTriggers.add(trigger);
            return true;
        });
        handlers.put("/app/ws/report/places", r -> {
            user(r);
            return pois;
        });

        // reports
        handlers.put("/app/ws/report/new/report", r -> newReport(r));
        handlers.put("/app/ws/report/update/report", r -> merge(report(r, true), r));
        handlers.put("/app/ws/report/update/location", r -> merge(report(r, true), r));
        handlers.put("/app/ws/report/update/media/audio", r -> addMedia(report(r, true), "ReportAudios", r.files.get("voice"), r));
        handlers.put("/app/ws/report/update/media/image", r -> addMedia(report(r, true), "ReportImages", r.files.get("image"), r));
        handlers.put("/app/ws/report/update/classification", r -> {
            JsonObject report = report(r, true);
            report.addProperty("ClassificationAccepted", Boolean.parseBoolean(r.get("accepted")));
            report.addProperty("ClassificationID", r.get("classificationID"));
            // an accepted classification becomes the report's category
            if (Boolean.parseBoolean(r.get("accepted")) && classifications.containsKey(r.get("classificationID"))) {
                for (Map.Entry<String, JsonElement> field : classifications.get(r.get("classificationID")).entrySet()) report.add(field.getKey(), field.getValue());
            }
            return report;
        });
        handlers.put("/app/ws/report/update/state", r -> {
            report(r, true).addProperty("Active", Boolean.parseBoolean(required(r, "Active")));
            return true;
        });
        handlers.put("/app/ws/report/data/report", r -> {
            JsonObject user = user(r);
            String shortLink = r.get("shortLink");
            if (r.get("ReportID") == null && shortLink != null) {
                for (JsonObject report : reports.values()) {
                    if (text(report, "Link").endsWith("/" + shortLink)) return arrival(report, user);
                }
                throw new Failure(404, "No such report");
            }
            return arrival(report(r, false), user);
        });
        handlers.put("/app/ws/report/assigned", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : assigned.get(text(user(r), "ReporterID"))) list.add(reports.get(id.getAsString()));
            return list;
        });
        handlers.put("/app/ws/report/data/accept", r -> participate(r, "Accepted"));
        handlers.put("/app/ws/report/data/observe", r -> participate(r, "Observe"));
        handlers.put("/app/ws/report/data/reject", r -> {
            participate(r, "Rejected");
            remove(assigned.get(text(user(r), "ReporterID")), required(r, "ReportID"));
            return true;
        });
        handlers.put("/app/ws/report/data/receive", r -> {
            participate(r, "Received");
            return true;
        });
        handlers.put("/app/ws/report/data/arrive", r -> {
            participate(r, "Arrival");
            return true;
        });

        // chat
        handlers.put("/chat/mobile/join", r -> {
            participant(report(r, false), user(r)).addProperty("Joined", true);
            return true;
        });
        handlers.put("/chat/mobile/image", r -> chatMedia(r, "image"));
        handlers.put("/chat/mobile/audio", r -> chatMedia(r, "audio"));

        // contracts and invitations
        handlers.put("/app/ws/user/contracts", r -> userContracts.get(text(user(r), "ReporterID")));
        handlers.put("/app/ws/user/contracts/invitations", r -> {
            JsonObject wrapper = new JsonObject();
            wrapper.add("Invitations", invitations.get(text(user(r), "ReporterID")));
            return wrapper;
        });
        handlers.put("/app/ws/user/contracts/invitations/confirm", r -> {
            String reporterId = text(user(r), "ReporterID");
            JsonObject invitation = find(invitations.get(reporterId), "ContractInvitationID", required(r, "ContractInvitationID"));
            if (!text(invitation.getAsJsonObject("Contract"), "ContractID").equals(required(r, "ContractID"))) {
                throw new Failure(400, "Invitation is for another contract");
            }
            invitation.addProperty("ReporterConfirmed", true);
            return signIn(reporterId, r.get("ContractID"));
        });
        handlers.put("/app/ws/user/contracts/add", r -> {
            String contractId = required(r, "ContractID");
            if (!contracts.containsKey(contractId) || !contracts.get(contractId).get("PublicContract").getAsBoolean()) {
                throw new Failure(404, "No such public contract");
            }
            return signIn(text(user(r), "ReporterID"), contractId);
        });
        handlers.put("/app/ws/user/contracts/remove", r -> {
            JsonArray list = userContracts.get(text(user(r), "ReporterID"));
            find(list, "ContractID", required(r, "ContractID"));
            remove(list, r.get("ContractID"));
            return list;
        });

        // Wi-Fi scanner and controller: buildings with rooms, scans stored per room ({BuildingID, RoomID,
        // Scans: [{BSSID, level}]}), and per building the room being collected and whether collection is on
        handlers.put("/scanner/buildings", r -> buildings);
        handlers.put("/scanner/entries", r -> {
            JsonObject building = find(buildings, "ID", text(r.json, "BuildingID"));
            find(building.getAsJsonArray("Rooms"), "ID", text(r.json, "RoomID"));
            if (r.json.getAsJsonArray("Scans") == null) throw new Failure(400, "Missing Scans");
            wifiEntries.add(r.json);
            return state(building);
        });
        handlers.put("/scanner/state", r -> state(find(buildings, "ID", required(r, "buildingId"))));
        handlers.put("/scanner/state/update", r -> {
            JsonObject building = find(buildings, "ID", required(r, "buildingId"));
            JsonArray rooms = building.getAsJsonArray("Rooms");
            building.addProperty("Room", indexOf(rooms, find(rooms, "Name", required(r, "room"))));
            building.addProperty("State", Boolean.parseBoolean(required(r, "state")));
            return state(building);
        });
        // a report's scans are classified to the room whose stored scans are nearest
        handlers.put("/app/ws/report/location/classify", r -> {
            JsonArray scans = r.json.getAsJsonArray("Scans");
            if (scans == null) throw new Failure(400, "Missing Scans");
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement entry : wifiEntries) {
                double distance = distance(scans, entry.getAsJsonObject().getAsJsonArray("Scans"));
                if (distance < best) {
                    best = distance;
                    nearest = entry.getAsJsonObject();
                }
            }
            if (nearest == null) throw new Failure(404, "No stored rooms");
            JsonObject building = find(buildings, "ID", text(nearest, "BuildingID"));
            JsonObject room = new JsonObject();
            room.addProperty("Name", text(find(building.getAsJsonArray("Rooms"), "ID", text(nearest, "RoomID")), "Name"));
            room.addProperty("AreaName", text(building, "Name"));
            if (reports.containsKey(text(r.json, "ReportID"))) reports.get(text(r.json, "ReportID")).add("ClassifiedLocation", room);
            return room;
        });

        // cloud functions
        handlers.put("/notificationCaller-api", r -> {
            if (!reports.containsKey(r.get("reportId"))) throw new Failure(404, "No such report");
            callNotifications.add(r.json);
            JsonObject response = new JsonObject();
            response.addProperty("success", true);
            return response;
        });

        // billing: answers as an unpaid billing service would
        handlers.put("/api/Billing/CustomerSubscriptionValidation", r -> {
            String msisdn = required(r, "Msisdn");
            JsonObject validation = new JsonObject();
            validation.addProperty("Msisdn", msisdn);
            validation.addProperty("ContractID", r.get("contractID"));
            validation.addProperty("NewCustomer", !subscriptions.containsKey(msisdn));
            subscriptions.putIfAbsent(msisdn, false);
            validation.addProperty("SubscriptionActive", subscriptions.get(msisdn));
            return validation;
        });
        handlers.put("/api/Mpesa/LipaNaMpesa", r -> {
            required(r, "PhoneNumber");
            JsonObject response = new JsonObject();
            response.addProperty("ResponseCode", "1");
            response.addProperty("ResponseDescription", "Payment not completed");
            return response;
        });
        // the payment channels' session request (Airtel, BongaPoint, Eazzypay): no session, no payment
        handlers.put("/api/Payment/Sid", r -> {
            if (!r.json.has("data") || !r.json.get("data").isJsonArray()) throw new Failure(400, "Missing data");
            JsonObject response = new JsonObject();
            response.add("Data", r.json.get("data"));
            response.addProperty("Paid", false);
            response.addProperty("ResponseCode", "1");
            response.addProperty("ResponseDescription", "Payment not completed");
            return response;
        });
    }

    // ---------------------------------------------------------------- reports

    private JsonObject newReport(Request r) throws Failure {
        JsonObject reporter = user(r);
        JsonObject report = new JsonObject();
        String id = String.valueOf(nextReportId++);
        merge(report, r);
        report.addProperty("ReportID", id);
        report.addProperty("ReporterID", text(reporter, "ReporterID"));
        report.addProperty("ReportStatusID", "1");
        report.addProperty("Active", true);
        report.addProperty("AddedTimeMilliseconds", System.currentTimeMillis());
        report.addProperty("AddedTime", Instant.ofEpochMilli(System.currentTimeMillis()).toString());
        report.addProperty("Link", getBaseUrl() + "r/" + Long.toString(Long.parseLong(id) * 7919, 36));
        report.addProperty("Name", text(reporter, "Name"));
        report.addProperty("PhoneNumber", text(reporter, "PhoneNumber"));
        JsonObject publicUser = new JsonObject();
        for (String key : new String[]{"ReporterID", "Name", "PhoneNumber", "ReporterType"}) publicUser.add(key, reporter.get(key));
        report.add("Reporter", publicUser);
        report.add("Participants", new JsonArray());
        if (!report.has("ReportLocations")) report.add("ReportLocations", new JsonArray());
        report.add("ReportImages", new JsonArray());
        report.add("ReportAudios", new JsonArray());
        // quick dispatch: a response team can be sent from each known place
        JsonArray teams = new JsonArray();
        for (JsonElement place : pois) {
            JsonObject team = new JsonObject();
            team.addProperty("ResponseTeamID", teams.size() + 2);
            team.add("Place", place);
            teams.add(team);
        }
        JsonObject quickDispatch = new JsonObject();
        quickDispatch.add("ResponseTeams", teams);
        JsonArray quickDispatches = new JsonArray();
        quickDispatches.add(quickDispatch);
        report.add("QuickDispatches", quickDispatches);
        reports.put(id, report);
        // the report's video call, ready at once: a channel of its own and a token, where the app reads them
        Map<String, Object> video = new HashMap<>();
        video.put("channelName", "report-" + id + "-" + UUID.randomUUID());
        video.put("token", UUID.randomUUID().toString());
        FirebaseDatabase.getInstance().getReference("video").child(id).setValue(video);
        // dispatch: the report is assigned to every other user on shift
        for (JsonObject u : users.values()) {
            if (u != reporter && u.get("Attendance").getAsBoolean()) assigned.get(text(u, "ReporterID")).add(id);
        }
        return report;
    }

    /** The report named by ReportID, which the caller must own or take part in when owned is set. */
    private JsonObject report(Request r, boolean owned) throws Failure {
        JsonObject user = user(r);
        JsonObject report = reports.get(required(r, "ReportID"));
        if (report == null) throw new Failure(404, "No such report");
        String reporterId = text(user, "ReporterID");
        if (owned && !reporterId.equals(text(report, "ReporterID")) && !contains(assigned.get(reporterId), text(report, "ReportID"))) {
            throw new Failure(401, "Not your report");
        }
        return report;
    }

    /** Copies the request's fields onto the report; the "location" JSON becomes its last and newest location. */
    private JsonObject merge(JsonObject report, Request r) throws Failure {
        for (Map.Entry<String, String> field : r.form.entrySet()) {
            if (!field.getKey().equals("loginToken") && !field.getKey().equals("ReportID") && !field.getKey().equals("location")) {
                report.addProperty(field.getKey(), field.getValue());
            }
        }
        if (r.get("location") != null) {
            JsonObject location = parse(r.get("location")).getAsJsonObject();
            if (!report.has("ReportLocations")) report.add("ReportLocations", new JsonArray());
            report.getAsJsonArray("ReportLocations").add(location);
            report.add("LocationX", location.get("LocationX"));
            report.add("LocationY", location.get("LocationY"));
        }
        return report;
    }

    /** Stores the file and lists it on the report; an image gets a Meta with its uploader and the location it was taken at. */
    private JsonObject addMedia(JsonObject report, String list, byte[] file, Request r) throws Failure {
        JsonObject item = new JsonObject();
        if (list.equals("ReportImages")) {
            JsonObject user = user(r);
            JsonObject meta = new JsonObject();
            meta.addProperty("Name", text(user, "Name"));
            meta.addProperty("Phone", text(user, "PhoneNumber"));
            if (r.get("LocationX") != null) meta.addProperty("Lat", r.get("LocationX"));
            if (r.get("LocationY") != null) meta.addProperty("Lng", r.get("LocationY"));
            if (r.get("HeadingTrue") != null) meta.addProperty("Heading", r.get("HeadingTrue"));
            item.add("Meta", meta);
        }
        item.addProperty("Path", store(file));
        if (r.get("RequestID") != null) item.addProperty("RequestID", r.get("RequestID"));
        item.addProperty("AddedTime", Instant.ofEpochMilli(System.currentTimeMillis()).toString());
        report.getAsJsonArray(list).add(item);
        return report;
    }

    private String store(byte[] file) throws Failure {
        if (file == null) throw new Failure(400, "Missing file");
        String id = UUID.randomUUID().toString();
        media.put(id, file);
        return getBaseUrl() + "media/" + id;
    }

    private JsonObject participant(JsonObject report, JsonObject user) {
        JsonArray participants = report.getAsJsonArray("Participants");
        for (JsonElement p : participants) {
            if (text(p.getAsJsonObject(), "ReporterID").equals(text(user, "ReporterID"))) return p.getAsJsonObject();
        }
        JsonObject participant = new JsonObject();
        for (String key : new String[]{"ReporterID", "Name", "PhoneNumber"}) {
            if (user.has(key)) participant.add(key, user.get(key));
        }
        participant.addProperty("Role", Integer.parseInt(text(user, "ReporterType")));
        participant.addProperty("ShowInMap", true);
        // the user's answer to the report, false until given
        for (String answer : new String[]{"Observe", "Accepted", "Rejected"}) participant.addProperty(answer, false);
        participants.add(participant);
        return participant;
    }

    /** The report as the user sees it: the copy of a user it is assigned to or who takes part (not the reporter) tells by Arrival whether they have arrived at it. */
    private JsonObject arrival(JsonObject report, JsonObject user) {
        String id = text(user, "ReporterID");
        if (id.equals(text(report, "ReporterID"))) return report;
        boolean involved = contains(assigned.get(id), text(report, "ReportID")), arrived = false;
        for (JsonElement p : report.getAsJsonArray("Participants")) {
            if (!text(p.getAsJsonObject(), "ReporterID").equals(id)) continue;
            involved = true;
            arrived = p.getAsJsonObject().has("Arrival");
        }
        if (!involved) return report;
        JsonObject copy = report.deepCopy();
        copy.addProperty("Arrival", arrived);
        return copy;
    }

    private JsonObject participate(Request r, String state) throws Failure {
        JsonObject user = user(r);
        JsonObject report = report(r, false);
        JsonObject participant = participant(report, user);
        participant.addProperty(state, true);
        if (r.get("LocationX") != null && r.get("LocationY") != null) {
            double x = Double.parseDouble(r.get("LocationX"));
            double y = Double.parseDouble(r.get("LocationY"));
            participant.addProperty("Lat", x);
            participant.addProperty("Lng", y);
            user.addProperty("LocationX", x);
            user.addProperty("LocationY", y);
        }
        if (state.equals("Accepted")) report.addProperty("ReportStatusID", "2");
        return report;
    }

    private JsonObject chatMedia(Request r, String part) throws Failure {
        JsonObject report = reports.get(required(r, "ReportID"));
        if (report == null) throw new Failure(404, "No such report");
        JsonObject message = new JsonObject();
        message.addProperty("ReportID", text(report, "ReportID"));
        message.addProperty("ReporterID", required(r, "ReporterID"));
        message.addProperty("timestamp", r.get("timestamp"));
        message.addProperty("url", store(r.files.get(part)));
        return message;
    }

    /** The building's collection state: the room index, whether collection is on, and the scans stored for that room. */
    private JsonObject state(JsonObject building) {
        JsonObject state = new JsonObject();
        int room = building.get("Room").getAsInt();
        String roomId = text(building.getAsJsonArray("Rooms").get(room).getAsJsonObject(), "ID");
        int count = 0;
        for (JsonElement entry : wifiEntries) {
            JsonObject e = entry.getAsJsonObject();
            if (text(e, "BuildingID").equals(text(building, "ID")) && text(e, "RoomID").equals(roomId)) count++;
        }
        state.addProperty("Room", room);
        state.add("State", building.get("State"));
        state.addProperty("Count", count);
        return state;
    }

    private JsonArray signIn(String reporterId, String contractId) throws Failure {
        JsonObject contract = contracts.get(contractId);
        if (contract == null) throw new Failure(404, "No such contract");
        JsonArray list = userContracts.get(reporterId);
        if (!contains(list, contractId)) list.add(contract);
        return list;
    }

    // ---------------------------------------------------------------- users and helpers

    /** The user whose ReporterID and loginToken the request carries. */
    private JsonObject user(Request r) throws Failure {
        JsonObject user = users.get(r.get("ReporterID"));
        if (user == null || r.get("loginToken") == null || !r.get("loginToken").equals(text(user, "loginToken"))) {
            throw new Failure(401, "Invalid session");
        }
        return user;
    }

    private Object flag(Request r, String name) throws Failure {
        user(r).addProperty(name, Boolean.parseBoolean(required(r, "status")));
        return true;
    }

    private static String required(Request r, String name) throws Failure {
        String value = r.get(name);
        if (value == null || value.isEmpty()) throw new Failure(400, "Missing " + name);
        return value;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject keyValue(String key, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("Key", key);
        pair.addProperty("Value", value);
        return pair;
    }

    private static JsonObject find(JsonArray list, String key, String value) throws Failure {
        for (JsonElement e : list) {
            if (text(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        throw new Failure(404, "No such " + key);
    }

    /** Ids, or objects with a ContractID, equal to id. */
    private static boolean contains(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.isJsonPrimitive() ? e.getAsString().equals(id) : text(e.getAsJsonObject(), "ContractID").equals(id)) return true;
        }
        return false;
    }

    private static int indexOf(JsonArray list, JsonElement element) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == element) return i;
        }
        return -1;
    }

    private static void remove(JsonArray list, String id) {
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonElement e = list.get(i);
            if (e.isJsonPrimitive() ? e.getAsString().equals(id) : text(e.getAsJsonObject(), "ContractID").equals(id)) list.remove(i);
        }
    }

    /** Root of the mean squared level difference over the BSSIDs that either scan saw (-100 dBm when unseen). */
    private static double distance(JsonArray a, JsonArray b) {
        Map<String, double[]> levels = new HashMap<>();
        for (JsonElement s : a) levels.computeIfAbsent(text(s.getAsJsonObject(), "BSSID"), k -> new double[]{-100, -100})[0] = s.getAsJsonObject().get("level").getAsDouble();
        for (JsonElement s : b) levels.computeIfAbsent(text(s.getAsJsonObject(), "BSSID"), k -> new double[]{-100, -100})[1] = s.getAsJsonObject().get("level").getAsDouble();
        double sum = 0;
        for (double[] pair : levels.values()) sum += (pair[0] - pair[1]) * (pair[0] - pair[1]);
        return Math.sqrt(sum / Math.max(1, levels.size()));
    }

    private static JsonElement parse(String json) throws Failure {
        try {
            return new JsonParser().parse(json);
        } catch (RuntimeException e) {
            throw new Failure(400, "Malformed JSON");
        }
    }

    // ---------------------------------------------------------------- seed data

    private JsonArray categories, statuses, languages, genders, roles, buildings;

    private void seed() {
        categories = table("ID", "Value", "1", "Medical", "2", "Fire", "3", "Violence", "4", "Accident", "5", "Suspicious object", "7", "General");
        for (JsonElement c : categories) c.getAsJsonObject().addProperty("Pic", "button_cat_" + text(c.getAsJsonObject(), "ID"));
        JsonArray subCategories = table("ID", "Value", "11", "Injury", "12", "Unconscious", "31", "Fight", "32", "Threat");
        for (JsonElement sub : subCategories) {
            JsonObject s = sub.getAsJsonObject();
            String categoryId = text(s, "ID").substring(0, 1);
            s.addProperty("CategoryID", categoryId);
            JsonObject category = findOrNull(categories, categoryId);
            if (!category.has("SubCategories")) category.add("SubCategories", new JsonArray());
            category.getAsJsonArray("SubCategories").add(s);
        }
        for (String key : new String[]{"TrialMode", "ReportVideoMode", "WifiClassificationMode", "DefaultControlView"}) settings.put(key, "0");
        statuses = table("ID", "Value", "1", "New", "2", "In treatment", "3", "Closed");
        languages = table("ID", "Value", "1", "English", "2", "Hebrew", "3", "Spanish", "4", "German", "5", "Portuguese");
        genders = table("ID", "Value", "1", "Male", "2", "Female");
        roles = table("ID", "Value", "1", "Teacher", "2", "Police", "3", "Reporter", "4", "Employee", "5", "Technician", "6", "Fire truck", "7", "Firefighter", "8", "Security", "9", "Observer");

        geofences.add(geofence("1", "Market square", "Crowded area, take care", 32.0809, 34.7806, 150, 1));
        geofences.add(geofence("2", "Central school", "Attendance area", 32.0853, 34.7818, 200, 2));
        geofences.add(geofence("3", "North shift zone", "Shift area", 32.0950, 34.7750, 400, 3));

        pois.add(poi("1", "1", "City hospital", "Emergency room open day and night", "+97235550100", 32.0800, 34.7890, "Weizmann St 6"));
        pois.add(poi("2", "2", "Police station", "Front desk", "+97235550200", 32.0780, 34.7740, "Dizengoff St 100"));

        buildings = table("ID", "Name", "20", "Main building", "21", "Annex");
        for (JsonElement b : buildings) {
            JsonObject building = b.getAsJsonObject();
            building.add("Rooms", table("ID", "Name", "1", "Lobby", "2", "Office", "3", "Hall"));
            building.addProperty("Room", 0);
            building.addProperty("State", false);
        }

        contracts.put("1", contract("1", "City Watch", true, 32.0700, 34.7700, 32.0950, 34.7950));
        contracts.put("2", contract("2", "Campus Security", false, 32.1100, 34.8000, 32.1150, 34.8080));
    }

    private JsonArray seedInvitations() {
        JsonArray list = new JsonArray();
        int n = 1;
        for (JsonObject contract : contracts.values()) {
            JsonObject invitation = new JsonObject();
            invitation.addProperty("ContractInvitationID", n++);
            invitation.add("Contract", contract);
            invitation.addProperty("ReporterConfirmed", false);
            invitation.add("PublicContract", contract.get("PublicContract"));
            invitation.addProperty("Code", contract.get("PublicContract").getAsBoolean() ? "" : String.format("%04d", random.nextInt(10000)));
            invitation.addProperty("CallCenterConfirm", false);
            invitation.addProperty("CallCenterConfirmed", false);
            list.add(invitation);
        }
        return list;
    }

    private static JsonArray table(String idKey, String valueKey, String... pairs) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2) {
            JsonObject row = new JsonObject();
            row.addProperty(idKey, pairs[i]);
            row.addProperty(valueKey, pairs[i + 1]);
            list.add(row);
        }
        return list;
    }

    private static JsonObject findOrNull(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (text(e.getAsJsonObject(), "ID").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject geofence(String id, String name, String description, double x, double y, int radius, int type) {
        JsonObject fence = new JsonObject();
        fence.addProperty("GeofenceID", id);
        fence.addProperty("Name", name);
        fence.addProperty("Description", description);
        fence.addProperty("PointX", x);
        fence.addProperty("PointY", y);
        fence.addProperty("Radius", radius);
        fence.addProperty("Type", type);
        return fence;
    }

    private static JsonObject poi(String id, String type, String name, String description, String phone, double x, double y, String street) {
        JsonObject poi = new JsonObject();
        poi.addProperty("PlaceID", id);
        poi.addProperty("PlaceTypeID", type);
        poi.addProperty("Name", name);
        poi.addProperty("Description", description);
        poi.addProperty("Phone", phone);
        JsonObject address = new JsonObject();
        address.addProperty("LocationX", x);
        address.addProperty("LocationY", y);
        address.addProperty("Address", street);
        poi.add("Address", address);
        return poi;
    }

    /** A contract with one rectangular area, given as a GeoJSON polygon ([lon, lat] positions). */
    private static JsonObject contract(String id, String name, boolean isPublic, double lat1, double lon1, double lat2, double lon2) {
        JsonObject contract = new JsonObject();
        contract.addProperty("ContractID", id);
        contract.addProperty("ContractName", name);
        contract.addProperty("PublicContract", isPublic);
        JsonArray ring = new JsonArray();
        double[][] corners = {{lon1, lat1}, {lon2, lat1}, {lon2, lat2}, {lon1, lat2}, {lon1, lat1}};
        for (double[] corner : corners) {
            JsonArray position = new JsonArray();
            position.add(corner[0]);
            position.add(corner[1]);
            ring.add(position);
        }
        JsonArray rings = new JsonArray();
        rings.add(ring);
        JsonObject polygon = new JsonObject();
        polygon.addProperty("type", "Polygon");
        polygon.add("coordinates", rings);
        JsonObject area = new JsonObject();
        area.addProperty("Name", name + " area");
        area.add("Area", polygon);
        JsonArray areas = new JsonArray();
        areas.add(area);
        contract.add("Areas", areas);
        return contract;
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Request request = read(exchange);
            Object result;
            synchronized (this) {
                if (request.path.startsWith("/media/") && media.containsKey(request.path.substring(7))) {
                    result = media.get(request.path.substring(7));
                } else {
                    Handler handler = handlers.get(request.path);
                    if (handler == null) throw new Failure(404, "Unknown path " + request.path);
                    result = handler.handle(request);
                }
            }
            if (result instanceof byte[]) {
                body = (byte[]) result;
                type = "application/octet-stream";
            } else {
                body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Failure failure) {
            status = failure.status;
            JsonObject error = new JsonObject();
            error.addProperty("error", failure.getMessage());
            body = error.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e));
            body = error.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException, Failure {
        Request request = new Request();
        request.path = exchange.getRequestURI().getPath();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] bytes = readAll(exchange.getRequestBody());
        if (exchange.getRequestURI().getRawQuery() != null) decodeForm(exchange.getRequestURI().getRawQuery(), request.form);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(bytes, StandardCharsets.UTF_8), request.form);
        } else if (contentType.startsWith("multipart/form-data")) {
            decodeMultipart(bytes, contentType.substring(contentType.indexOf("boundary=") + 9), request);
        } else if (contentType.startsWith("application/json") && bytes.length > 0) {
            JsonElement json = parse(new String(bytes, StandardCharsets.UTF_8));
            if (json.isJsonObject()) request.json = json.getAsJsonObject();
        }
        return request;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void decodeForm(String text, Map<String, String> form) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts go to the form, parts with a filename to the files; ISO-8859-1 keeps the bytes as they are. */
    private static void decodeMultipart(byte[] bytes, String boundary, Request request) {
        String body = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + boundary.replace("\"", ""))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            int nameAt = headers.indexOf("; name=\"");
            if (nameAt < 0) continue;
            String name = headers.substring(nameAt + 8, headers.indexOf('"', nameAt + 8));
            if (headers.contains("filename=")) {
                request.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
