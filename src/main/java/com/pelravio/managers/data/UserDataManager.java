package com.pelravio.managers.data;

import com.google.gson.JsonObject;
import com.pelravio.model.realm.Contact;
import com.pelravio.model.realm.User;
import com.pelravio.realm.model.UserDataModel;
import com.pelravio.rest.RestClient;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;
import com.pelravio.rx.events.success.UserEvent;
import com.pelravio.util.GsonHelper;
import com.snappydb.SnappydbException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The signed-in user: sign-in and registration against the server, the stored user and its
 * contacts. Loading a stored user broadcasts 1001 with it.
 */
public class UserDataManager extends EventBroadcaster<UserEvent, ErrorEvent> {

    private static final String TYPE_SOURCE = "android";
    private static final String LEGACY_USER_KEY = "User";

    private final UserDataModel mUserDataModel;
    private User mUser;
    // the phone and country of the pending sign-in, kept for the code confirmation
    private String mPhone;
    private String mCountryId;

    public UserDataManager(UserDataModel userDataModel) {
        mUserDataModel = userDataModel;
    }

    //region User

    public boolean isUserLoaded() {
        return mUser != null;
    }

    /**
     * True when a user is stored, loaded or not.
     */
    public boolean hasStoredUser() {
        return mUser != null || mUserDataModel.getUser() != null;
    }

    public User getUserData() {
        return mUser;
    }

    public String getReporterId() {
        return mUser == null ? null : mUser.getReporterId();
    }

    public String getLoginToken() {
        return mUser == null ? null : mUser.getLoginToken();
    }

    public String getCurrentLanguageID() {
        return mUser == null ? null : mUser.getLanguageId();
    }

    /**
     * Moves a user that an older version kept in SnappyDB into Realm. Emits once in any case.
     */
    public Observable<Boolean> optMigrateUserData() {
        return Observable.fromCallable(() -> {
            try {
                User legacyUser = SnappyManager.getData(LEGACY_USER_KEY, User.class);
                if (legacyUser != null) {
                    mUserDataModel.saveUser(legacyUser);
                    SnappyManager.setData(LEGACY_USER_KEY, null);
                }
            } catch (SnappydbException e) {
                broadcastError(new ErrorEvent(-1, e));
            }
            return true;
        });
    }

    /**
     * Loads the stored user, or null when none is stored.
     */
    public User loadUserData() {
        mUser = mUserDataModel.getUser();
        if (mUser != null) {
            broadcastEvent(new UserEvent(1001, mUser));
        }
        return mUser;
    }

    private void saveUser(User user) {
        mUserDataModel.saveUser(user);
        mUser = user;
    }

    /**
     * Stores a copy of the user with the given fields (JSON names) changed.
     */
    private void updateUser(Map<String, Object> fields) {
        if (mUser == null) {
            return;
        }
        JsonObject json = GsonHelper.gson.toJsonTree(mUser).getAsJsonObject();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            json.add(field.getKey(), GsonHelper.gson.toJsonTree(field.getValue()));
        }
        saveUser(GsonHelper.gson.fromJson(json, User.class));
    }

    private void updateUser(String field, Object value) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(field, value);
        updateUser(fields);
    }

    public void updateUserPhoto(String filePath) {
        updateUser("PhotoPath", filePath);
    }

    public void updateAttendance(boolean attendance) {
        updateUser("Attendance", attendance);
    }

    public void updateReporterType(String reporterType) {
        updateUser("ReporterType", reporterType);
    }

    public void updateCallCenterID(String callCenterId) {
        updateUser("CallCenterID", callCenterId);
    }

    /**
     * Sends the changed profile and stores the server's user.
     */
    public Observable<User> updateProfile(String fName, String lName, String email, String phone, String skinId) {
        JsonObject json = GsonHelper.gson.toJsonTree(mUser).getAsJsonObject();
        json.addProperty("Name", lName == null || lName.isEmpty() ? fName : fName + " " + lName);
        json.addProperty("Email", email);
        json.addProperty("PhoneNumber", phone);
        json.addProperty("SkinID", skinId);
        return RestClient.getAPI().updateUserProfile(GsonHelper.gson.fromJson(json, User.class))
                .doOnNext(this::saveUser);
    }

    //endregion

    //region Sign-in and registration

    /**
     * Asks the server to send a code to the phone. The arguments after the country are sent as the
     * country code and dial fields.
     */
    public Observable<Boolean> registerUserPhone(String phone, String countryId, String countryCode, String countryDial) {
        mPhone = phone;
        mCountryId = countryId;
        return RestClient.getAPI().registerPhone(phone, countryId, countryCode, countryDial, TYPE_SOURCE)
                .map(registration -> registration != null);
    }

    /**
     * Confirms the code sent to the phone. An existing user is stored at once; a new one is stored
     * once the profile is registered.
     */
    public Observable<User> confirmCode(String code) {
        return RestClient.getAPI().registerPhoneAndCode(mPhone, mCountryId, code)
                .doOnNext(user -> {
                    if (user.isExistingUser()) {
                        saveUser(user);
                    }
                });
    }

    /**
     * Registers the new user's profile with the confirmed code and stores the user. Empty fields
     * are left out.
     */
    public Observable<Boolean> attemptRegistration(String code, String firstName, String lastName, String gender,
                                                   String birthDate, String email, String contractId) {
        Map<String, String> fields = new HashMap<>();
        putIfSet(fields, "Name", lastName == null || lastName.isEmpty() ? firstName : firstName + " " + lastName);
        putIfSet(fields, "GenderID", gender);
        putIfSet(fields, "BirthDate", birthDate);
        putIfSet(fields, "Email", email);
        putIfSet(fields, "ContractID", contractId);
        return RestClient.getAPI().registerUserProfile(code, fields)
                .map(user -> {
                    saveUser(user);
                    return true;
                });
    }

    private static void putIfSet(Map<String, String> fields, String key, String value) {
        if (value != null && !value.isEmpty()) {
            fields.put(key, value);
        }
    }

    //endregion

    //region Contacts

    public Observable<List<Contact>> retrieveContactsApi(String reporterId, String loginToken) {
        return RestClient.getAPI().getContacts(reporterId, loginToken);
    }

    /**
     * Replaces the stored contacts.
     */
    public void addContacts(List<Contact> contacts) {
        mUserDataModel.saveContacts(contacts);
    }

    public List<Contact> getContacts() {
        return mUserDataModel.getContacts();
    }

    public Observable<List<Contact>> getContactsAsync() {
        return Observable.fromCallable(mUserDataModel::getContacts);
    }

    public Observable<Integer> getContactsCount() {
        return getContactsAsync().map(List::size);
    }

    //endregion
}
