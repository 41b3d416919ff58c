/*
 * Declares the HTTP client contract the app uses to reach its backend: phone registration and
 * login, lookup lists, reports and their media, contracts and invitations, geofences, municipal
 * shift flags, chat and call notifications, and a Wi-Fi scanner. Each method maps to one request
 * through Retrofit annotations, and each result comes back as an RxJava Observable. Most methods
 * post form-encoded fields; a few send a serialized body or multipart parts. Many calls under
 * /app/ws send the same ReporterID and loginToken pair as form fields, so the caller needs both
 * before using them. Paths with a leading slash resolve from the host root, while paths without
 * one resolve against the base URL's own path.
 */
package com.pelravio.rest.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelravio.model.CallCenterPost;
import com.pelravio.model.Contract;
import com.pelravio.model.Country;
import com.pelravio.model.Geofences;
import com.pelravio.model.InvitationWrapper;
import com.pelravio.model.JoinCallNotificationBody;
import com.pelravio.model.KenyaCustomerSubscriptionValidation;
import com.pelravio.model.KeyValueData;
import com.pelravio.model.KeyValueList;
import com.pelravio.model.MunicipalReport;
import com.pelravio.model.NotificationHistory;
import com.pelravio.model.POI;
import com.pelravio.model.Patrol;
import com.pelravio.model.Registration;
import com.pelravio.model.Report;
import com.pelravio.model.ResponseCloudObserver;
import com.pelravio.model.Role;
import com.pelravio.model.WifiClassificationBody;
import com.pelravio.model.realm.Contact;
import com.pelravio.model.realm.EmergencyCategory;
import com.pelravio.model.realm.Gender;
import com.pelravio.model.realm.Language;
import com.pelravio.model.realm.ReportStatus;
import com.pelravio.model.realm.User;
import com.pelravio.model.realm.UserCountry;
import com.pelravio.scanner.model.Building;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit.create generates the implementation. Calling a method only builds an Observable: the
 * request starts on subscription, runs again for each new subscription, and non-2xx replies or
 * network failures reach the subscriber through onError.
 */
public interface ApiServiceV2 {

    /**
     * Interface fields are implicitly public static final. The multipart methods take an unnamed
     * MultipartBody.Part, so the form-data name travels inside the part itself; these two strings
     * are names for the recording and image parts.
     */
    String RECORDING_FIELD_NAME = "voice";
    String IMAGE_FIELD_NAME = "image";

    @FormUrlEncoded
    @POST("/app/register/phone")
    Observable<Registration> registerPhone(
            @Field("Phone") String phone,
            @Field("CountryID") String countryId,
            @Field("CountryCode") String countryCode,
            @Field("CountryDial") String countryDial,
            @Field("TypeSource") String typeSource);

    /**
     * Posts the phone and CountryID again together with Code, and the reply is parsed straight
     * into a User.
     */
    @FormUrlEncoded
    @POST("/app/register/login")
    Observable<User> registerPhoneAndCode(@Field("Phone") String phone,
                                     @Field("CountryID") String countryId,
                                     @Field("Code") String code);

    @FormUrlEncoded
    @POST("/app/register/reporter")
    Observable<User> registerUserProfile(
            @Field("Code") String code,
            @FieldMap Map<String, String> userFields);

    /**
     * The ReporterID and loginToken pair used here recurs across the /app/ws endpoints as the
     * identity of the caller.
     */
    @FormUrlEncoded
    @POST("/app/ws/user/contacts")
    Observable<List<Contact>> getContacts(@Field("ReporterID") String userId,
                                                    @Field("loginToken") String userToken);

    /**
     * This lookup and its neighbours under /app/data, /app/languages and /app/countries send only
     * LanguageID and carry no ReporterID or loginToken.
     */
    @FormUrlEncoded
    @POST("/app/data/roles")
    Observable<List<Role>> getRoles(@Field("LanguageID") String languageId);

    @FormUrlEncoded
    @POST("/app/data/statuses")
    Observable<List<ReportStatus>> getReportStatuses(@Field("LanguageID") String languageId);

    @FormUrlEncoded
    @POST("/app/languages")
    Observable<List<Language>> getLanguages(@Field("LanguageID") String languageId);

    @POST("/app/ws/user/update/reporter")
    Observable<User> updateUserProfile(@Body User user);

    @FormUrlEncoded
    @POST("/app/countries")
    Observable<List<UserCountry>> getCountries(@Field("LanguageID") String languageId);

    /**
     * Returns KeyValueData, while the sibling "syncp" endpoint below returns a User.
     */
    @FormUrlEncoded
    @POST("/app/ws/user/sync")
    Observable<KeyValueData> sync(@Field("ReporterID") String id,
                                         @Field("loginToken") String loginToken);

    /**
     * Sends the same identity pair as sync, plus GCMID.
     */
    @FormUrlEncoded
    @POST("/app/ws/user/syncp")
    Observable<User> registerGCMToken(@Field("ReporterID") String userId,
                                              @Field("loginToken") String userToken,
                                              @Field("GCMID") String gcmId);

    /**
     * Every field, identity included, comes only from the map, so the caller must put ReporterID
     * and loginToken in it if the endpoint needs them.
     */
    @FormUrlEncoded
    @POST("/app/ws/report/new/report")
    Observable<Report> sendReportWithCategory(@FieldMap Map<String, String> reportFields);

    @Multipart
    @POST("/app/ws/report/new/media/audio")
    Observable<Report> sendReportWithRecording(@PartMap Map<String, RequestBody> report,
                                                       @Part MultipartBody.Part recording);

    @FormUrlEncoded
    @POST("") // use @Url instead
    Observable<KenyaCustomerSubscriptionValidation> getKenyaCustomerSubscriptionValidation(
            @Url String url,
            @Field("Msisdn") String msisdn,
            @Field("contractID") String contractId
    );

    /**
     * Named fields and the map are sent together. If the map also holds ReporterID, loginToken or
     * images, both copies go out, because form encoding allows repeated keys. All images travel as
     * one string field that the caller encodes.
     */
    @FormUrlEncoded
    @POST("/app/ws/municipalReport")
    Observable<MunicipalReport> sendMunicipalReport(
            @Field("ReporterID") String userId,
            @Field("loginToken") String userToken,
            @FieldMap Map<String, String> reportFields,
            @Field("images") String images);

    /**
     * Shares its Java name with the three-argument overload below. With one argument the call goes
     * to /app/data/categories; with three it goes to /app/ws/user/categories.
     */
    @FormUrlEncoded
    @POST("/app/data/categories")
    Observable<List<EmergencyCategory>> getCategories(@Field("LanguageID") String languageId);

    @FormUrlEncoded
    @POST("/app/data/genders")
    Observable<List<Gender>> getGenders(@Field("LanguageID") String languageId);

    @FormUrlEncoded
    @POST("/app/ws/user/categories")
    Observable<List<EmergencyCategory>> getCategories(@Field("LanguageID") String languageId,
                                                      @Field("ReporterID") String userId,
                                                      @Field("loginToken") String userToken);

    /**
     * Posts to the same path as getRegisteredContracts. This one returns the unmapped Gson
     * JsonArray tree, while the other converts the reply into Contract objects, so a path change
     * must be made in both.
     */
    @FormUrlEncoded
    @POST("/app/ws/user/contracts")
    Observable<JsonArray> getContractsJson(@Field("ReporterID") String userId,
                                           @Field("loginToken") String userToken);
    @FormUrlEncoded
    @POST("/app/ws/user/contracts")
    Observable<List<Contract>> getRegisteredContracts(@Field("ReporterID") String userId,
                                           @Field("loginToken") String userToken);

    /**
     * Same endpoint as getCityData, but this one returns the raw, unparsed ResponseBody, which the
     * consumer must read or close. Coordinates go out through Double.toString, and a null
     * coordinate is omitted.
     */
    @FormUrlEncoded
    @POST("/app/ws/muni/cities")
    Observable<ResponseBody> getCityDataBody(@Field("ReporterID") String userId,
                                                                  @Field("loginToken") String userToken,
                                                                  @Field("LocationX") Double locationX,
                                                                  @Field("LocationY") Double locationY);


    @FormUrlEncoded
    @POST("/app/ws/muni/cities")
    Observable<Country> getCityData(@Field("ReporterID") String userId,
                                                       @Field("loginToken") String userToken,
                                                       @Field("LocationX") Double locationX,
                                                       @Field("LocationY") Double locationY);

    /**
     * The city key is sent as cityCode, in lower camel case, unlike the capitalized identity
     * fields.
     */
    @FormUrlEncoded
    @POST("/app/ws/muni/streets")
    Observable<List<String>> getStreetList(@Field("ReporterID") String userId,
                                                      @Field("loginToken") String userToken,
                                                      @Field("cityCode") String cityCode);

    /**
     * No leading slash, so this path resolves under any path segment of the base URL instead of
     * from the host root.
     */
    @FormUrlEncoded
    @POST("app/ws/report/places")
    Observable<ArrayList<POI>> getPOI(@Field("ReporterID") String userId,
                                                        @Field("loginToken") String userToken);

    /**
     * A Void result tells Retrofit to discard the body, so the Observable emits null on success.
     * Active is sent as "true" or "false".
     */
    @FormUrlEncoded
    @POST("app/ws/report/update/state")
    Observable<Void> sendActiveStateUpdate(@Field("ReporterID") String userId,
                                           @Field("loginToken") String userToken,
                                           @Field("ReportID") String reportID,
                                           @Field("Active") boolean active);

    /**
     * Sends both ReportID and shortLink. When one is null, Retrofit omits it, and only the other
     * reaches the server.
     */
    @FormUrlEncoded
    @POST("/app/ws/report/data/report")
    Observable<Report> getFullReport(@Field("ReporterID") String userId,
                                     @Field("loginToken") String userToken,
                                     @Field("ReportID") String reportId,
                                     @Field("shortLink") String shortLink);

    /**
     * Relative path like getPOI. The reply is parsed as a Boolean.
     */
    @FormUrlEncoded
    @POST("app/ws/report/data/arrive")
    Observable<Boolean> arriveToReportAssignment(@Field("ReporterID") String userId,
                                             @Field("loginToken") String userToken,
                                             @Field("ReportID") String reportId);


    /**
     * Shares its path with acceptExternalReportWithLocation. Passing null for both coordinates to
     * that method produces the same request as this one, because null fields are dropped.
     */
    @FormUrlEncoded
    @POST("/app/ws/report/data/accept")
    Observable<Report> acceptExternalReport(@Field("ReporterID") String userId,
                                            @Field("loginToken") String userToken,
                                            @Field("ReportID") String reportId);

    @FormUrlEncoded
    @POST("/app/ws/report/data/accept")
    Observable<Report> acceptExternalReportWithLocation(@Field("ReporterID") String userId,
                                                    @Field("loginToken") String userToken,
                                                    @Field("ReportID") String reportId,
                                                    @Field("LocationX") Double locationX,
                                                    @Field("LocationY") Double locationY);

    /**
     * Unlike the accept calls, which return a Report, rejecting yields only a Boolean.
     */
    @FormUrlEncoded
    @POST("/app/ws/report/data/reject")
    Observable<Boolean> rejectExternalReportWithLocation(@Field("ReporterID") String userId,
                                                     @Field("loginToken") String userToken,
                                                     @Field("ReportID") String reportId,
                                                     @Field("LocationX") Double locationX,
                                                     @Field("LocationY") Double locationY);

    /**
     * Carries no location, only the identity pair and ReportID.
     */
    @FormUrlEncoded
    @POST("/app/ws/report/data/receive")
    Observable<Boolean> receivedExternalReport(@Field("ReporterID") String userId,
                                                       @Field("loginToken") String userToken,
                                                       @Field("ReportID") String reportId);

    /**
     * Same field set as the accept and reject calls with location, under the observe path.
     */
    @FormUrlEncoded
    @POST("/app/ws/report/data/observe")
    Observable<Report> observeExternalReportWithLocation(@Field("ReporterID") String userId,
                                                            @Field("loginToken") String userToken,
                                                            @Field("ReportID") String reportId,
                                                            @Field("LocationX") Double locationX,
                                                            @Field("LocationY") Double locationY);

    /**
     * No path annotation: the caller builds the complete URL, query string included, and the reply
     * is parsed as a Gson JsonObject.
     */
    @GET
    Observable<JsonObject> getDirections(@Url String url);

    /**
     * Returns a Report list, like getReportHistory but without a limit field.
     */
    @FormUrlEncoded
    @POST("/app/ws/report/assigned")
    Observable<List<Report>> getAssignedReports(@Field("ReporterID") String userId,
                                                     @Field("loginToken") String userToken);


    /**
     * As with sendReportWithCategory, the map supplies every field, including identity and
     * ReportID.
     */
    @FormUrlEncoded
    @POST("/app/ws/report/update/report")
    Observable<Report> updateReport(@FieldMap Map<String, String> fields);

    /**
     * Same map-only shape as updateReport, posted to the location path.
     */
    @FormUrlEncoded
    @POST("/app/ws/report/update/location")
    Observable<Report> updateReportLocation(@FieldMap Map<String, String> fields);

    /**
     * Same part layout as sendReportWithRecording, posted to the update path.
     */
    @Multipart
    @POST("/app/ws/report/update/media/audio")
    Observable<Report> updateReportWithRecording(@PartMap Map<String, RequestBody> report,
                                                 @Part MultipartBody.Part recording);

    /**
     * The image part, like the recording, carries its form-data name inside the
     * MultipartBody.Part.
     */
    @Multipart
    @POST("/app/ws/report/update/media/image")
    Observable<Report> updateReportWithImage(@PartMap Map<String, RequestBody> report,
                                                 @Part MultipartBody.Part image);

    /**
     * ReportsLimit is a boxed Integer, so passing null drops the field entirely rather than
     * sending zero.
     */
    @FormUrlEncoded
    @POST("/app/ws/report/history")
    Observable<List<Report>> getReportHistory(@Field("ReporterID") String userId,
                                              @Field("loginToken") String userToken,
                                              @Field("ReportsLimit") Integer limit);

    /**
     * The reply is wrapped in an InvitationWrapper, not returned as a bare list.
     */
    @FormUrlEncoded
    @POST("/app/ws/user/contracts/invitations")
    Observable<InvitationWrapper> getInvitations(
            @Field("ReporterID") String userId,
            @Field("loginToken") String userToken);

    /**
     * Needs both ContractID and ContractInvitationID, and returns the raw body for the caller to
     * interpret.
     */
    @FormUrlEncoded
    @POST("/app/ws/user/contracts/invitations/confirm")
    Observable<ResponseBody> confirmContract(
            @Field("ReporterID") String userId,
            @Field("loginToken") String userToken,
            @Field("ContractID") String contractId,
            @Field("ContractInvitationID") Integer invitationId
    );

    /**
     * Raw ResponseBody again; the caller must consume or close it.
     */
    @FormUrlEncoded
    @POST("/app/ws/user/contracts/remove")
    Observable<ResponseBody> removeContract(
            @Field("ReporterID") String userId,
            @Field("loginToken") String userToken,
            @Field("ContractID") String contractId
    );

    /**
     * Same fields and raw result as removeContract, on the add path.
     */
    @FormUrlEncoded
    @POST("/app/ws/user/contracts/add")
    Observable<ResponseBody> addContract(
            @Field("ReporterID") String userId,
            @Field("loginToken") String userToken,
            @Field("ContractID") String contractId
    );

    /**
     * Returns a single Geofences object for the caller.
     */
    @FormUrlEncoded
    @POST("/app/ws/user/geofences")
    Observable<Geofences> getGeofences(
            @Field("ReporterID") String userId,
            @Field("loginToken") String userToken);

    /**
     * The GeofenceID and the Event flag are sent as text, with the flag as "true" or "false".
     */
    @FormUrlEncoded
    @POST("/app/ws/user/trigger")
    Observable<Boolean> reportDangerZoneGeofenceTrigger(
            @Field("ReporterID") String userId,
            @Field("loginToken") String userToken,
            @Field("GeofenceID") String id,
            @Field("Event") boolean status);

    /**
     * The timestamp goes out as decimal digits. Unless a converter factory supplies a string
     * converter, the JSONArray is sent as its toString() output, which is its JSON text.
     */
    @FormUrlEncoded
    @POST("/app/ws/activityRecognition")
    Observable<Report> sendActivityRecognition(@Field("ReporterID") String userId,
                                          @Field("loginToken") String userToken,
                                          @Field("timestamp") long timestamp,
                                          @Field("data") JSONArray activity);
    /**
     * Takes only the identity pair; no report or assignment id is sent.
     */
    @FormUrlEncoded
    @POST("/app/ws/muni/accept")
    Observable<Boolean> acceptMunicipalAssignment(
            @Field("ReporterID") String userId,
            @Field("loginToken") String userToken);

    /**
     * The contacts go out as one pre-encoded string field, and the reply is the updated Contact
     * list.
     */
    @FormUrlEncoded
    @POST("/app/ws/user/update/contacts")
    Observable<List<Contact>> updateContacts(
            @Field("ReporterID") String userId,
            @Field("loginToken") String userToken,
            @Field("contacts") String contacts);


    /**
     * This and the two calls below differ only in path. Each posts a primitive boolean status, so
     * the flag is always present.
     */
    @FormUrlEncoded
    @POST("/app/ws/muni/shift")
    Observable<Boolean> updateShiftStatus(@Field("ReporterID") String userId,
                                              @Field("loginToken") String userToken,
                                              @Field("status") boolean status);

    /**
     * Same shape as updateShiftStatus, on the patrol path.
     */
    @FormUrlEncoded
    @POST("/app/ws/muni/patrol")
    Observable<Boolean> updatePatrolStatus(
            @Field("ReporterID") String userId,
            @Field("loginToken") String userToken,
            @Field("status") boolean status);

    /**
     * Same shape again, on the place path.
     */
    @FormUrlEncoded
    @POST("/app/ws/muni/place")
    Observable<Boolean> updatePlaceStatus(@Field("ReporterID") String userId,
                                              @Field("loginToken") String userToken,
                                              @Field("status") boolean status);

    /**
     * Several parameters are boxed or String, so any null device detail is silently left out of
     * the form. The primitive-free signature means no field is guaranteed present.
     */
    @FormUrlEncoded
    @POST("/app/ws/user/connect")
    Observable<KeyValueList> isUserConnectedNew(@Field("ReporterID") String userId,
                                                @Field("loginToken") String userToken,
                                                @Field("version") Integer version,
                                                @Field("androidID") String androidId,
                                                @Field("UDID") String uuid,
                                                @Field("osVersion") Integer osVersion,
                                                @Field("deviceManufacturer") String deviceManufacturer,
                                                @Field("deviceModel") String deviceModel,
                                                @Field("osVersionName") String osVersionName,
                                                @Field("device") String device,
                                                @Field("audioPerm") Boolean isAudioPermissionActive);


    @POST("app/ws/report/location/classify")
    Observable<JsonObject> sendWifiMetaOnReport(@Body WifiClassificationBody model);

    /**
     * Sends the accepted flag together with the classificationID it refers to.
     */
    @FormUrlEncoded
    @POST("/app/ws/report/update/classification")
    Observable<Report> updateClassification(@Field("ReporterID") String userId,
                                               @Field("loginToken") String userToken,
                                               @Field("ReportID") String reportId,
                                               @Field("accepted") boolean accepted,
                                               @Field("classificationID") String classificationId);

    /**
     * Fetches the user's notification history between the given start and end times.
     * @param userId
     * @param userToken
     * @return list of past notifications
     */
    @FormUrlEncoded
    @POST("app/ws/user/messages")
    Observable<List<NotificationHistory>> getNotificationHistory(@Field("ReporterID") String userId,
                                                                 @Field("loginToken") String userToken,
                                                                 @Field("Start") long start,
                                                                 @Field("End") long end);

    /**
     * Lives under /app/ws/situation rather than the muni or report paths.
     */
    @FormUrlEncoded
    @POST("/app/ws/situation/patrols")
    Observable<List<Patrol>> getAssignedPatrols(@Field("ReporterID") String userId,
                                                      @Field("loginToken") String userToken);

    /**
     * Relative path outside /app. Here timestamp is a String, while sendActivityRecognition sends
     * a long.
     */
    @FormUrlEncoded
    @POST("chat/mobile/join")
    Observable<Boolean> joinToChat(@Field("ReporterID") String userId,
                                                 @Field("loginToken") String userToken,
                                                 @Field("ReportID") String reportID,
                                                 @Field("timestamp") String timestamp);

    /**
     * Returns CallCenterPost items for the identity pair.
     */
    @FormUrlEncoded
    @POST("/app/ws/muni/messages")
    Observable<List<CallCenterPost>> getContentMessages(
            @Field("ReporterID") String userId,
            @Field("loginToken") String userToken);

    /**
     * Full URL supplied by the caller, as in getKenyaCustomerSubscriptionValidation.
     * BillingCycleId is a primitive int, so it is always sent.
     */
    @FormUrlEncoded
    @POST
    Observable<JsonObject> sendKenyaBillingRequest(
            @Url String url,
            @Field("PhoneNumber") String phoneNumber,
            @Field("BillingCycleId") int billingCycleId,
            @Field("County") String county);

    /**
     * Relative path with no leading slash, so it resolves under the base URL's path. The body is
     * the serialized JoinCallNotificationBody.
     */
    @POST("notificationCaller-api")
    Observable<ResponseCloudObserver> notifyObserverJoinCall(@Body JoinCallNotificationBody body);

    /**
     * Same target style as the call above, but sends form fields, with status as free text.
     */
    @FormUrlEncoded
    @POST("locationHandler-api")
    Observable<ResponseCloudObserver> notifyObserverCloudLocation(
            @Field("ReporterID") String userId,
            @Field("loginToken") String userToken,
            @Field("status") String status);

    // Wi-Fi scanner and controller: the buildings with their rooms, a room's collected scans, and
    // per building the room being collected ("Room", an index), whether collection is on ("State")
    // and that room's sample count ("Count").

    @GET("/scanner/buildings")
    Observable<List<Building>> getBuildings();

    /**
     * The caller assembles the Gson JsonObject, and it is sent unchanged as the JSON body.
     */
    @POST("/scanner/entries")
    Observable<JsonObject> sendEntries(@Body JsonObject entries);

    /**
     * buildingId is appended as a query parameter. Because it is a primitive int, it is never
     * omitted.
     */
    @GET("/scanner/state")
    Observable<JsonObject> getState(@Query("buildingId") int buildingId);

    /**
     * Posts the building, the room string and the on/off flag, and returns the server's JsonObject
     * reply.
     */
    @FormUrlEncoded
    @POST("/scanner/state/update")
    Observable<JsonObject> updateState(@Field("buildingId") int buildingId,
                                       @Field("room") String room,
                                       @Field("state") boolean state);
}
