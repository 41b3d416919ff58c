/*
 * Runs the sign-in flow from the launcher, as a real start does: splash, then login, then back
 * through the splash to the first screen. Each test begins with no stored user and a fresh local
 * server. That server also serves as the billing host, through a system property. The helpers
 * follow the login pager's pages: page 0 takes the phone, page 1 takes the SMS code and page 2
 * takes the profile. landsOn checks the handover to the first screen named by the server's
 * settings. The Kenyan test, which changes the default locale, goes through the contract and
 * subscription dialogs instead of getting a code.
 */
package com.pelravio.ui.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.situation.SituationActivity;
import com.pelravio.ui.splash.SplashActivity;
import com.pelravio.ui.splash.SplashActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import server.PelravioServer;

import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in from the app's start: the launcher intent opens the splash, which opens the login, and
 * the login talks to the replacement server (and its billing service) as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private PelravioServer server;
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void startServer() throws Exception {
        // The stored user is cleared first, so the splash sends the launch to the login screen.
        SplashActivityTest.forgetUser();
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        // The billing address is read from this system property, so it is set before the login
        // starts and cleared after the test so later tests do not inherit it.
        System.setProperty("pelravio.billing", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        // controller stays null when a test fails before startApp builds the login, and the null
        // check keeps teardown from failing a second time.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty("pelravio.billing");
        // The default locale is put back to US because the Kenyan test changes it for the whole
        // JVM.
        Locale.setDefault(Locale.US);
    }

    /** The launcher intent, the splash, and the login it opens. */
    private void startApp() throws Exception {
        Intent next = Screen.launch();
        // Screen.launch returns the intent the splash started, and the check makes sure an
        // unsigned start leads to the login.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(LoginActivity.class, next).setup();
        login = controller.get();
    }

    private int page() {
        return ((ViewPager) login.findViewById(R.id.pager)).getCurrentItem();
    }

    /** A user's tap on the view once the page shows (Screen.tap runs the main looper after it: ButterKnife takes no click until then). */
    static void click(android.app.Activity activity, int id) {
        // The view is settled before the tap and looked up again for it, so the click lands on a
        // laid-out view that can take clicks.
        Screen.settle(activity.findViewById(id));
        Screen.tap(activity.findViewById(id));
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void requestCode(String phone) throws Exception {
        type(R.id.et_phone, phone);
        click(login, R.id.btn_phone_send);
        // Sending the phone is asynchronous, and the pager moves to page 1, the code page, only
        // once the server accepts it.
        waitFor(() -> page() == 1);
    }

    private void enterCode(String code) {
        type(R.id.et_sms_code, code);
        click(login, R.id.btn_register_code);
    }

    /** The login hands over to the splash, which opens the first screen that the server's settings name. */
    private void landsOn(Class<?> firstScreen) throws Exception {
        // The login finishes only after its background work completes, so the check waits for that
        // before reading which activity it started.
        waitFor(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Screen.throughSplash runs the splash on that intent and returns the activity the splash
        // opens next, which the server's settings decide.
        assertEquals(firstScreen.getName(), Screen.throughSplash(next).getComponent().getClassName());
    }

    @Test
    public void aNewUserGetsTheCodeFillsTheProfileAndLandsOnTheFirstScreen() throws Exception {
        startApp();
        requestCode("0501234567");
        // The server records the code it issues for each number, so the test can type the code a
        // user would receive.
        enterCode(server.getCode("0501234567"));
        waitFor(() -> page() == 2);
        type(R.id.et_login_user_name, "Dana Levi");
        type(R.id.et_email, "dana@example.com");
        click(login, R.id.btn_profile_must_next);
        landsOn(MainActivity.class);
        assertEquals("Dana Levi", PelraVioApplication.getAppComponent().userManager().getUserData().getName());
    }

    @Test
    public void anExistingUserSkipsTheProfile() throws Exception {
        // These three blocking calls register the number, confirm its code and save a profile
        // before the app starts, so the login then sees a user the server already knows.
        RestClient.getAPI().registerPhone("0507654321", "1", null, null, "1").toBlocking().first();
        String code = server.getCode("0507654321");
        RestClient.getAPI().registerPhoneAndCode("0507654321", "1", code).toBlocking().first();
        RestClient.getAPI().registerUserProfile(code, java.util.Collections.singletonMap("Name", "Noa")).toBlocking().first();

        // This setting is given with no reporter ID and is what makes the splash open the
        // situation screen instead of the home screen, as landsOn checks below.
        server.setSetting(null, "DefaultControlView", "1");
        startApp();
        requestCode("0507654321");
        enterCode(server.getCode("0507654321"));
        landsOn(SituationActivity.class);
        assertEquals("Noa", PelraVioApplication.getAppComponent().userManager().getUserData().getName());
    }

    @Test
    public void aWrongCodeAndAnEmptyNameEachShowTheirError() throws Exception {
        startApp();
        requestCode("0501112222");
        enterCode("99999");
        EditText code = login.findViewById(R.id.et_sms_code);
        // The error appears only after the server rejects the code, and the pager stays on page 1
        // so the user can try again.
        waitFor(() -> code.getError() != null);
        assertEquals(login.getString(R.string.login_code_error), code.getError().toString());
        assertEquals(1, page());

        enterCode(server.getCode("0501112222"));
        waitFor(() -> page() == 2);
        // Tapping next with the name left empty sets the error on the name's layout, and the pager
        // does not move past page 2.
        click(login, R.id.btn_profile_must_next);
        TextInputLayout name = login.findViewById(R.id.input_layout_user_name);
        assertEquals(login.getString(R.string.ProfileActivity_nameError), name.getError().toString());
        assertEquals(2, page());
    }

    @Test
    public void aKenyanUserWithoutASubscriptionIsHeldAtTheGate() throws Exception {
        // The Kenyan default locale makes the country check ask for a contract before any code is
        // requested.
        Locale.setDefault(new Locale("en", "KE"));
        startApp();
        type(R.id.et_phone, "0712345678");
        click(login, R.id.btn_phone_send);
        // the contract first
        AlertDialog contract = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) contract.findViewById(android.R.id.edit)).setText("7");
        Screen.tap(contract.getButton(DialogInterface.BUTTON_POSITIVE));
        // no active subscription: the subscription dialog, and its M-Pesa request is refused
        waitFor(() -> ShadowDialog.getLatestDialog() != contract);
        AlertDialog subscription = (AlertDialog) ShadowDialog.getLatestDialog();
        // The subscription dialog shows the typed phone in its chosen_report_time view.
        assertEquals("0712345678", ((TextView) subscription.findViewById(R.id.chosen_report_time)).getText().toString());
        Screen.tap(subscription.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> ShadowDialog.getLatestDialog() != subscription);
        Dialog manual = ShadowDialog.getLatestDialog();
        // The manual-payment dialog is recognised by its txtMessage view.
        assertTrue(manual.findViewById(R.id.txtMessage) != null);

        // asking again gets the subscription dialog again, and never a code
        click(login, R.id.btn_phone_send);
        waitFor(() -> ShadowDialog.getLatestDialog() != manual);
        // A second send opens the subscription dialog again, recognised here by its
        // chosen_location view.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.chosen_location) != null);
        // A null result means the server never issued a code for this number, and the pager is
        // still on the phone page.
        assertNull(server.getCode("0712345678"));
        assertEquals(0, page());
    }
}
