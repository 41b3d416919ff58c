/*
 * Coordinates the signed-in user's state by forwarding reads and writes to UserDataManager,
 * AttendanceManager and SessionManager and relaying their events. In the constructor it subscribes
 * to the buses of those managers and of ConnectivityManager. On the main thread it reacts to each
 * event by updating the other managers and Firebase, then rebroadcasts its own UserEvent or
 * ErrorEvent with the same code. It also runs Observable chains for registration, profile edits,
 * push-token upload, contacts and SMS. Most calls read the reporter id and login token from the
 * stored user, so they assume user data is loaded.
 */
package com.pelravio.managers.data;

import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.pelravio.R;
import com.pelravio.PelraVioApplication;
import com.pelravio.firebase.FireAuth;
import com.pelravio.firebase.FireBase;
import com.pelravio.managers.muni.AttendanceManager;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.managers.state.IntentManager;
import com.pelravio.managers.state.SessionManager;
import com.pelravio.model.Report;
import com.pelravio.model.realm.Contact;
import com.pelravio.model.realm.User;
import com.pelravio.rest.RestClient;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;
import com.pelravio.rx.events.success.UserEvent;
import com.pelravio.util.Converter;
import com.pelravio.util.LanguageManager;
import com.pelravio.util.LogHelper;
import com.pelravio.util.RxUtils;
import com.pelravio.util.PelravioNotificationManager;
import com.pelravio.util.SmsManager;
import com.pelravio.util.ThemeManager;
import com.pelravio.util.VisibilityManager;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UserManager extends EventBroadcaster<UserEvent, ErrorEvent> implements UserState {

    private static final String LOG_TAG = "UserManager";
    /**
     * Read-once flag that is set by session event 4505 and cleared by isSkinChanged.
     */
    private final AtomicBoolean mSkinChanged = new AtomicBoolean(false);

    public final UserDataManager mUserDataManager;
    public final AttendanceManager mAttendanceManager;
    public final SessionManager mUserSessionManager;
    private final DataManager mDataManager;
    private final FireAuth mFireAuth;
    public final FireBase mFireBase;
    private final ConnectivityManager mConnectivityManager;
    private final SmsManager mSmsManager;

    @Inject
    public UserManager(UserDataManager userDataManager, AttendanceManager attendanceManager,
                       SessionManager userSessionManager, DataManager dataManager,
                       FireAuth fireAuth, FireBase fireBase,
                       ConnectivityManager connectivityManager, SmsManager smsManager) {
        mUserDataManager = userDataManager;
        mAttendanceManager = attendanceManager;
        mUserSessionManager = userSessionManager;
        mDataManager = dataManager;
        mFireAuth = fireAuth;
        mFireBase = fireBase;
        mConnectivityManager = connectivityManager;
        mSmsManager = smsManager;
        // Called last so that every field the subscriber lambdas use is already assigned.
        registerEventBus();
    }

    //region Getters

    @Override
    public boolean isLocalUser() {
        return mUserDataManager.hasStoredUser();
    }

    @Override
    public boolean isUserDataLoaded() {
        return mUserDataManager.isUserLoaded();
    }


    @Override
    public boolean isSessionValid() {
        return mUserSessionManager.isSessionValid();
    }

    @Override
    public boolean isSessionCleared() {
        return mUserSessionManager.isSessionCleared();
    }

    @Override
    public User getUserData() {
        return mUserDataManager.getUserData();
    }

    @Override
    public String getUserReporterID() {
        return mUserDataManager.getReporterId();
    }

    @Override
    public String getUserLoginToken() {
        return mUserDataManager.getLoginToken();
    }

    @Override
    public boolean getUserMunicipalAttendance() {
        return mAttendanceManager.getUserMunicipalAttendance();
    }

    //endregion

    //region Attendance

    @Override
    public boolean isUserPatrol() {
        return mAttendanceManager.isUserPatrol();
    }

    @Override
    public Observable<Boolean> isUserPatrolNew() {
        return mAttendanceManager.isUserPatrolNew();
    }

    @Override
    public boolean isUserTeacher() {
        return mAttendanceManager.isUserTeacher();
    }

    //endregion

    //region Services

    public Observable<User> bootUserData() {
        // Migration runs first; loadUserData is called inside flatMap, so loading happens only
        // after the migration Observable emits, and once for each value it emits.
        return mUserDataManager.optMigrateUserData().flatMap(request -> Observable.just(mUserDataManager.loadUserData()));
    }

    public String getCurrentLanguageID() {
        return mUserDataManager.getCurrentLanguageID();
    }

    public void updateUserPhotoPath(String filePath) {
        mUserDataManager.updateUserPhoto(filePath);
    }

    /*** ATTENDANCE *******************************/

    public boolean getAttendance() {
        // Returns the same value as getUserMunicipalAttendance.
        return mAttendanceManager.getUserMunicipalAttendance();
    }

    public void updateUserAttendance(boolean attendance) {
        mAttendanceManager.updateAttendance(mUserDataManager.getUserData(), attendance);
    }

    public void confirmMunicipalAssignment(String municipality) {
        mAttendanceManager.confirmMunicipalAssignment(getUserData(), municipality);
    }

    //endregion

    public void validateSessionAndGCMToken() {
        // Only uploads the push token; the session is checked through syncSession in that upload's
        // success and error callbacks.
        updateGCMToken();
    }

    private void syncSession() {
        // Does nothing when no user is stored, so it is safe to call before login data exists.
        User user = mUserDataManager.getUserData();
        if (user != null)
            mUserSessionManager.validateSession(user.getReporterId(), user.getLoginToken());
    }

    private void registerEventBus() {

        // Every subscription here uses observeOn(mainThread), so all handlers below run on the
        // main thread.
        mUserDataManager.getEventBus().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            LogHelper.log('i', LOG_TAG, "User data event received: " + event.getCode());

            switch (event.getCode()) {
                case 1001:

                    // Firebase auth uses the reporter id and token of the stored user, while the
                    // Firebase identifier and attendance come from the event's user. Both must be
                    // set before 1001 is rebroadcast to listeners.
                    mFireAuth.validateFireAuth(getUserReporterID(), getUserLoginToken());
                    //update firebase reporter id
                    mFireBase.updateUserIdentifier(event.getData().getReporterId());
                    //update attendance manager type and attendance
                    mAttendanceManager.setUserType(event.getData().getReporterType());
                    mAttendanceManager.setUserAttendance(event.getData().isAttendance());
                    mFireBase.setAttendanceState(event.getData().isAttendance());
                    broadcastEvent(new UserEvent(1001, event.getData()));

                    break;
            }

        });

        mUserDataManager.getErrorBus().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            LogHelper.log('e', LOG_TAG, "User data event error: " + event.getCode());
        });

        mAttendanceManager.getEventBus().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            LogHelper.log('i', LOG_TAG, "Municipal event received: " + event.getCode());

            switch (event.getCode()) {

                // Attendance change: it is stored on the local user and in Firebase, then
                // rebroadcast under the same code.
                case 4750:
                    mUserDataManager.updateAttendance(event.getData().isAttendance());
                    mFireBase.setAttendanceState(event.getData().isAttendance());
                    broadcastEvent(new UserEvent(4750, event.getData()));
                    break;

                // Reporter type change: it is stored locally and announced before custom
                // categories are fetched again.
                case 1441:
                    mUserDataManager.updateReporterType(event.getData().getReporterType());
                    broadcastEvent(new UserEvent(1441));
                    retrieveCustomCategories();
                    break;

            }

        }, e -> {
            Log.d("update failll", "update failll");
        });

        mAttendanceManager.getErrorBus().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {

            switch (event.getCode()) {

                case 314:
                    broadcastError(new ErrorEvent(314, event.getData()));
                    break;

                case 315:
                    broadcastError(new ErrorEvent(315, event.getData()));
                    break;

            }
        });

        // onBackpressureBuffer queues session events when the main-thread consumer falls behind,
        // instead of failing with a backpressure error.
        mUserSessionManager.getEventBus().observeOn(AndroidSchedulers.mainThread()).onBackpressureBuffer().subscribe(event -> {
            LogHelper.log('i', LOG_TAG, "Session event received: " + event.getCode());

            switch (event.getCode()) {

                // No break here, so 4500 closes the auth notification and then falls into 4503,
                // which broadcasts the event.
                case 4500:
                    onAuthSuccess();
                case 4503:
                    broadcastEvent(new UserEvent(event.getCode()));
                    break;

                case 4505:
                    broadcastEvent(new UserEvent(event.getCode()));
                    setSkinChanged();
                    break;

                case 4506:
                    // The call-center id from the event is written to both the local user and
                    // Firebase.
                    mUserDataManager.updateCallCenterID(event.getData());
                    mFireBase.updateCallCenterId(event.getData());
                    break;

                case 4504:
                    String newReporterType = event.getData();
                    //update attendance manager type
                    mAttendanceManager.setUserType(newReporterType);
                    mUserDataManager.updateReporterType(newReporterType);
                    broadcastEvent(new UserEvent(event.getCode()));
                    break;

            }

        });

        mUserSessionManager.getErrorBus().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            LogHelper.log('e', LOG_TAG, "Session error event received: " + event.getCode());

            switch (event.getCode()) {

                // No break here, so 4502 may post a notification and then falls into 4501, which
                // rebroadcasts the error with its data.
                case 4502:
                    onAuthError();
                case 4501:
                    broadcastError(new ErrorEvent(event.getCode(), event.getData()));
                    break;
            }
        });

        mConnectivityManager.getEventBus().observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            LogHelper.log('i', LOG_TAG, "Connectivity event received: " + event.getCode());

            switch (event.getCode()) {

                // When connectivity code 5000 arrives, the token upload is retried only if a user
                // is loaded; updateGCMToken repeats that check itself.
                case 5000:
                    if (mUserDataManager.isUserLoaded()) {
                        validateSessionAndGCMToken();
                    }
                    break;
            }
        });

    }

    private void onAuthError() {
        // The notification is shown only when the app is not visible, and it uses id 1337, the
        // same id onAuthSuccess closes.
        if (!VisibilityManager.isVisible()) {
            PelravioNotificationManager.createNewNotification(R.string.session_not_validated_notification_title,
                    R.string.session_not_validated_notification_text, R.drawable.reportmarker,
                    false, 2, IntentManager.createPendingIntentByAppState(PelraVioApplication.getAppContext(), IntentManager.createIntentByAppState(PelraVioApplication.getAppContext())), 1337);
        }
    }

    private void onAuthSuccess() {
        PelravioNotificationManager.closeNotification(1337);
    }


    //region Methods

    public Observable<Boolean> registerUserPhone(String remotePostPath,
                                                 String userCountryCode, String userPhone, String localPhone) {

        return mUserDataManager.registerUserPhone(remotePostPath, userCountryCode, userPhone, localPhone);
    }


    public Observable<User> confirmCode(String passcode) {

        return mUserDataManager.confirmCode(passcode);

    }


    public Observable<Boolean> attemptRegistration(String code, String fName, String lName, String gender, String birthDate, String email, String contractId) {

        return mUserDataManager.attemptRegistration(code, fName, lName, gender, birthDate, email, contractId);
    }


    public Observable<Boolean> finalizeUserRegistration() {

        // Precondition: a user must already be stored, for example after confirmCode; otherwise
        // the calls on remoteUser below throw.
        User remoteUser = mUserDataManager.getUserData();

        // Repeats the sequence that user-data event 1001 runs, but logs in with the Firebase token
        // instead of validating, then broadcasts 1001 itself.
        mFireAuth.loginToFirebase(remoteUser.getReporterId(), remoteUser.getLoginToken(), remoteUser.getFirebaseToken());

        //update attendance manager type and attendance
        mAttendanceManager.setUserType(remoteUser.getReporterType());
        mAttendanceManager.setUserAttendance(remoteUser.isAttendance());
        mFireBase.setAttendanceState(remoteUser.isAttendance());
        //update firebase reporter id
        mFireBase.updateUserIdentifier(remoteUser.getReporterId());
        broadcastEvent(new UserEvent(1001, remoteUser));

        // Fire-and-forget contact download: its result and errors do not affect the Observable
        // this method returns.
        mUserDataManager.retrieveContactsApi(remoteUser.getReporterId(), remoteUser.getLoginToken()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                safeSubscribe(contacts -> {
                    LogHelper.log('i', LOG_TAG, "Remote contacts retrieved");
                    addContacts(contacts);
                }, new ErrorEvent(-1))
        );

        ThemeManager.updateTheme(remoteUser.getSkinId());

        // The returned Observable finishes only after app data reloads in the user's language. The
        // language switch and event 1005 happen only when a caller subscribes. If the languages
        // already match, it emits true at once.
        if (!LanguageManager.getUserLanguage().equalsIgnoreCase(remoteUser.getLanguageId())) {
            return mDataManager.reloadAppDataWithLanguage(remoteUser.getLanguageId()).observeOn(AndroidSchedulers.mainThread()).flatMap(data -> {

                LanguageManager.updateLanguage(remoteUser.getLanguageId());
                LanguageManager.forceLanguage();
                broadcastEvent(new UserEvent(1005));
                return Observable.just(true);
            });
        }

        return Observable.just(true);
    }


    public void updateGCMToken() {

        LogHelper.log('i', LOG_TAG, "Sending GCM token to server");

        // Without loaded user data there is no reporter id or token to send, so the upload is
        // skipped.
        if (!mUserDataManager.isUserLoaded()) {
            LogHelper.log('e', LOG_TAG, "Unable to update GCM token - User data was not loaded");
            return;
        }

        // Failed requests are retried through RxUtils.exponentialBackoff with the arguments 5, 1.0
        // and seconds before the error callback runs.
        RestClient.getAPI().registerGCMToken(mUserDataManager.getReporterId(), mUserDataManager.getLoginToken(), getPushNotificationToken())
                .retryWhen(RxUtils.exponentialBackoff(5, 1.0F, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(user -> {
            LogHelper.log('i', LOG_TAG, "GCM token updated at server, updating cache.");
            // Both outcomes call syncSession, so the session is validated even when the token
            // upload fails; only success broadcasts 1442.
            syncSession();
            broadcastEvent(new UserEvent(1442));
        }, e -> {
            LogHelper.log('e', LOG_TAG, "GCM token update at server - ERROR");
            trackGCMRegistrationError(e);
            syncSession();
        });
    }

    @Override
    public final String getPushNotificationToken() {
        // Reads the current token from FirebaseInstanceId at call time; it is not cached here.
        return FirebaseInstanceId.getInstance().getToken();
    }


    private void trackGCMRegistrationError(Throwable e) {

        LogHelper.log('e', LOG_TAG, "GCM registration error: " + e.getMessage());
        PelraVioApplication.LogCrashlyticsException(e);

    }

    public Observable<User> updateUserProfile(String fName, String lName, String email, String phone, String skinId) {

        // Captured before the update so the language can be compared with the data stored
        // afterwards.
        User currentData = mUserDataManager.getUserData();

        return mUserDataManager.updateProfile(fName, lName, email, phone, skinId).observeOn(AndroidSchedulers.mainThread())
                .flatMap(userData -> {

                    User newData = mUserDataManager.getUserData();

                    // For example, if the language id was "en" before and "de" after, app data is
                    // reloaded in "de", the app language is forced, and 1005 is broadcast before
                    // newData is emitted.
                    if (!newData.getLanguageId().equals(currentData.getLanguageId())) {
                        return mDataManager.reloadAppDataWithLanguage(newData.getLanguageId()).observeOn(AndroidSchedulers.mainThread()).flatMap(data -> {

                            LanguageManager.updateLanguage(newData.getLanguageId());
                            LanguageManager.forceLanguage();
                            broadcastEvent(new UserEvent(1005));
                            return Observable.just(newData);
                        });

                    } else {
                        return Observable.just(newData);
                    }

                });

    }

    //endregion

    //region Contacts

    public Observable<List<Contact>> getContactsAsync() {
        return mUserDataManager.getContactsAsync();
    }

    public List<Contact> getContacts() {
        return mUserDataManager.getContacts();
    }


    public Observable<Boolean> isContactsEmpty() {
        // The first all() gives true only if every emitted count is 0. The flatMap pairs that
        // result with the inverse of the "contactsDontAskAgain" preference, which defaults to
        // false. The second all() emits true only when both values are true. So zero contacts and
        // an unset preference give true, while three contacts, or the preference set to true, give
        // false.
        return mUserDataManager.getContactsCount().all(count -> count == 0).flatMap(
                result -> Observable.just(result,
                        !PreferenceManager.getDefaultSharedPreferences(PelraVioApplication.getAppContext())
                                .getBoolean("contactsDontAskAgain", false))).all(result -> result);
    }

    private void addContacts(List<Contact> contacts) {
        mUserDataManager.addContacts(contacts);
    }

    public Observable<List<Contact>> addContact(String phone, String name) {

        // just emits a single contact, so zip pairs it with the first contact list and emits at
        // most one combined list.
        return Observable.zip(Observable.just(new Contact(phone, name)), getContactsAsync(), (newContact, contactsList) -> {
            contactsList.add(newContact);
            return contactsList;
        }).flatMap(contactList -> RestClient.getAPI().updateContacts(mUserDataManager.getReporterId(), mUserDataManager.getLoginToken(), Converter.toJSON(contactList))).observeOn(AndroidSchedulers.mainThread()).flatMap(list -> {
            addContacts(list);
            return Observable.just(list);
        }).doOnError(e -> LogHelper.logException(e, LOG_TAG, e.getMessage()));
    }

    public Observable<List<Contact>> removeContact(Contact contact) {

        return getContactsAsync().flatMap(list -> {

                    // removeIf changes the fetched list in place, so the list sent below already
                    // lacks the contact.
                    boolean found = removeIf(list, contact);

                    return Observable.just(found).flatMap(result -> {

                        if (result) {
                            return RestClient.getAPI().updateContacts(mUserDataManager.getReporterId(), mUserDataManager.getLoginToken(), Converter.toJSON(list));
                        }
                        // When no phone matches, the chain fails instead of uploading an unchanged
                        // list.
                        return Observable.error(new Exception("Error while removing existing contact"));
                    }).observeOn(AndroidSchedulers.mainThread()).flatMap(list2 -> {
                        // The list returned by the server, not the locally edited one, is saved as
                        // the stored contacts.
                        addContacts(list2);
                        return Observable.just(list2);
                    }).doOnError(e -> LogHelper.logException(e, LOG_TAG, e.getMessage()));

                }
        );

    }


    /**
     * Returns true on the first entry whose phone matches, ignoring case, and removes that entry.
     * Returning right after remove means the for-each loop never continues over the changed list.
     */
    private boolean removeIf(List<Contact> list, Contact contact) {

        for (Contact contactItem : list) {
            if (contactItem.getPhone().equalsIgnoreCase(contact.getPhone())) {
                list.remove(contactItem);
                return true;
            }
        }

        return false;
    }

    public void sendNewReportSms(Report report) {

        // Fire-and-forget: contacts are loaded and sent by SMS with the update flag false;
        // failures go to safeSubscribe with code -10.
        getContactsAsync().observeOn(AndroidSchedulers.mainThread()).subscribe(
                safeSubscribe(list -> SmsManager.sendSMSMessage(list, report, false), new ErrorEvent(-10))
        );
    }

    public void sendUpdateReportSms(Report report) {

        // Same as sendNewReportSms except that the flag passed to SmsManager is true.
        getContactsAsync().observeOn(AndroidSchedulers.mainThread()).subscribe(
                safeSubscribe(list -> SmsManager.sendSMSMessage(list, report, true), new ErrorEvent(-10))
        );
    }

    public void sendReportLinkSms(String link) {

        // Sends the link to every loaded contact; errors share code -10 with the report SMS
        // methods.
        getContactsAsync().observeOn(AndroidSchedulers.mainThread()).subscribe(
                safeSubscribe(list -> SmsManager.sendLinkSMS(list, link), new ErrorEvent(-10))
        );
    }

    public Observable<Integer> sendImOkSms() {

        return getContactsAsync().observeOn(AndroidSchedulers.mainThread()).flatMap(list -> {
            // The send call runs even for an empty list; the emitted value is only a string
            // resource id, chosen by whether any contacts existed.
            mSmsManager.sendSMSImOkNew(list);

            if (!list.isEmpty())
                return Observable.just(R.string.sms_confirm_crouton);
            else
                return Observable.just(R.string.no_sms_confirm_crouton);
        });
    }
    //endregion

    //region Skin

    public boolean isSkinChanged() {
        // getAndSet returns the current flag and clears it, so after one 4505 event only the first
        // call returns true.
        return mSkinChanged.getAndSet(false);
    }

    private void setSkinChanged() {
        mSkinChanged.set(true);
    }

    //endregion

    //region Categories

    public void retrieveCustomCategories() {
        // syncSession runs after each emitted category result; errors go to safeSubscribe with
        // code -11.
        mDataManager.retrieveUserCategories(mUserDataManager.getCurrentLanguageID(), mUserDataManager.getReporterId(),
                mUserDataManager.getLoginToken()).doOnNext(b -> syncSession()).subscribe(safeSubscribe(new ErrorEvent(-11)));
    }

    public void retrieveLanguages() {
        // Requests the language list for the current language id; errors go to safeSubscribe with
        // code -12.
        mDataManager.retrieveLanguageList(mUserDataManager.getCurrentLanguageID()).subscribe(safeSubscribe(new ErrorEvent(-12)));
    }

    //endregion

}
