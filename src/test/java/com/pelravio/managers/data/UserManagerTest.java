package com.pelravio.managers.data;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;

import com.pelravio.PelraVioApplication;
import com.pelravio.managers.state.ConnectivityManager;
import com.pelravio.model.realm.Contact;
import com.pelravio.model.realm.User;
import com.pelravio.realm.RealmManager;
import com.pelravio.rest.RestClient;
import com.pelravio.rest.ServerErrorException;
import com.pelravio.rx.events.error.ErrorEvent;
import com.pelravio.rx.events.success.UserEvent;
import com.pelravio.ui.login.LoginActivity;
import com.pelravio.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;
import server.PelravioServer;

import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user jobs of UserManager against the replacement server: sign-in, emergency contacts and
 * session upkeep.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    private static final String PHONE = "0541234567";

    private PelravioServer server;
    private UserManager userManager;

    @Before
    public void setUp() throws Exception {
        // Requests run on the subscribing thread, so answers reach the main looper in the order they
        // were asked: sign-in's contact fetch is stored before a test adds contacts (the stored
        // contacts outlive a test, and a late fetch would replace the ones a test just added).
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        userManager = PelraVioApplication.getAppComponent().userManager();
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        RestClient.setBaseUrl(server.getBaseUrl());
        server.stop();
    }

    /**
     * Runs the main looper until the observable has emitted, and returns its item.
     */
    private static <T> T await(Observable<T> observable) throws Throwable {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.subscribe(result::set, error::set);
        waitFor(() -> result.get() != null || error.get() != null);
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    private void signIn(String name) throws Throwable {
        assertTrue(await(userManager.registerUserPhone(PHONE, "IL", "device", "push")));
        String code = server.getCode(PHONE);
        User user = await(userManager.confirmCode(code));
        assertFalse(user.isExistingUser());
        assertTrue(await(userManager.attemptRegistration(code, name, null, null, null, "dana@example.com", null)));
        assertTrue(await(userManager.finalizeUserRegistration()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInRegistersANewUserAndLoadsTheAppDataInItsLanguage() throws Throwable {
        signIn("Dana");

        assertTrue(userManager.isUserDataLoaded());
        assertEquals("Dana", userManager.getUserData().getName());
        assertNotNull(userManager.getUserLoginToken());
        // the server's language differs from the device's: the lookup data came in that language
        assertEquals("Fire", RealmManager.getGlobalData().getCategoryValue("2"));
        // sub-categories come within their categories; roles by the numbers the map's markers use
        assertEquals(Arrays.asList("Injury", "Unconscious"), await(RealmManager.getGlobalData().getSubCategoriesByCategoryIDAsync("1")));
        assertEquals("Police", await(RealmManager.getGlobalData().getRoleByKey("2")));
    }

    @Test
    public void aWrongCodeIsAServerErrorWithTheServersMessage() throws Throwable {
        await(userManager.registerUserPhone(PHONE, "IL", "device", "push"));
        try {
            await(userManager.confirmCode("wrong"));
            throw new AssertionError("accepted a wrong code");
        } catch (ServerErrorException e) {
            assertTrue(e.isHttpError());
            assertEquals("Wrong code", e.getError());
        }
        assertFalse(userManager.isUserDataLoaded());
    }

    @Test
    public void contactsAreAddedAndRemovedAtTheServer() throws Throwable {
        signIn("Dana");

        assertEquals(1, await(userManager.addContact("0501111111", "Avi")).size());
        assertEquals(2, await(userManager.addContact("0502222222", "Noa")).size());

        // another object with the same phone, as the contacts screen passes it
        List<Contact> left = await(userManager.removeContact(new Contact("0501111111", "Avi")));
        assertEquals(1, left.size());
        assertEquals("0502222222", left.get(0).getPhone());

        List<Contact> atServer = await(userManager.mUserDataManager.retrieveContactsApi(userManager.getUserReporterID(), userManager.getUserLoginToken()));
        assertEquals(1, atServer.size());
        assertEquals("0502222222", atServer.get(0).getPhone());
        assertEquals(1, userManager.getContacts().size());
    }

    @Test
    public void removingAnUnknownContactUploadsNothing() throws Throwable {
        signIn("Dana");
        await(userManager.addContact("0501111111", "Avi"));
        try {
            await(userManager.removeContact(new Contact("0509999999", "Nobody")));
            throw new AssertionError("removed an unknown contact");
        } catch (Exception expected) {
        }
        assertEquals(1, userManager.getContacts().size());
    }

    @Test
    public void sessionUpkeepValidatesTheSessionAndReportsARejectedOne() throws Throwable {
        signIn("Dana");
        List<Integer> events = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();
        userManager.getEventBus().map(UserEvent::getCode).subscribe(events::add);
        userManager.getErrorBus().map(ErrorEvent::getCode).subscribe(errors::add);

        // the push token goes to the server (1442), then the session is validated, bringing the server's settings
        server.setSetting(null, "ReportVideoMode", "1");
        userManager.validateSessionAndGCMToken();
        waitFor(() -> events.contains(4500));
        assertTrue(events.contains(1442));
        assertTrue(userManager.isSessionValid());
        assertTrue(GlobalData.getInstance().isReportVideoModeMode());
        assertFalse(events.contains(4504));

        // the server made the user a patroller: the next validation tells of it and the user is stored so
        events.clear();
        server.setSetting(userManager.getUserReporterID(), "ReporterType", "2");
        userManager.mUserSessionManager.validateSession(userManager.getUserReporterID(), userManager.getUserLoginToken());
        waitFor(() -> events.contains(4500));
        assertEquals(Arrays.asList(4504, 4500), events);
        assertEquals("2", userManager.getUserData().getReporterType());
        assertTrue(userManager.isUserPatrol());

        // signing in again elsewhere gives the user a new token: the stored one is refused
        await(RestClient.getAPI().registerPhone(PHONE, "IL", null, null, null));
        await(RestClient.getAPI().registerPhoneAndCode(PHONE, "IL", server.getCode(PHONE)));
        userManager.mUserSessionManager.validateSession(userManager.getUserReporterID(), userManager.getUserLoginToken());
        waitFor(() -> errors.contains(4502));
        assertFalse(userManager.isSessionValid());
        // no screen is up, so a notification tells the user
        android.app.NotificationManager notifications = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).getNotification(1337) != null);

        // its tap starts the app, which sends the user to the login (the refused push token's
        // registration is retried with growing waits first, on the computation scheduler)
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(shadowOf(notifications).getNotification(1337).contentIntent).getSavedIntent()).setup().get();
        waitFor(() -> {
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            return splash.isFinishing();
        });
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acceptingTheMunicipalAssignmentReloadsTheUsersCategoriesAndThenTheSession() throws Throwable {
        signIn("Dana");
        List<Integer> events = new ArrayList<>();
        userManager.getEventBus().map(UserEvent::getCode).subscribe(events::add);

        userManager.confirmMunicipalAssignment("Tel Aviv");
        waitFor(() -> events.contains(4500));
        assertEquals(Arrays.asList(1441, 4500), events);
    }

    @Test
    public void aConnectionComingUpIsAnnouncedOnce() throws Throwable {
        ConnectivityManager connectivityManager = PelraVioApplication.getAppComponent().connectivityManager();
        List<Integer> events = new ArrayList<>();
        connectivityManager.getEventBus().subscribe(event -> events.add(event.getCode()));
        android.net.ConnectivityManager system = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(system);
        NetworkInfo connected = system.getActiveNetworkInfo();

        network.setActiveNetworkInfo(null);
        networkChanged();
        assertFalse(connectivityManager.isConnectionAvailable());
        network.setActiveNetworkInfo(connected);
        networkChanged();
        networkChanged();

        assertTrue(connectivityManager.isConnectionAvailable());
        assertEquals(Collections.singletonList(5000), events);
    }

    @SuppressWarnings("deprecation")
    private static void networkChanged() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
