/*
 * Checks the login presenter's rules on their own and its handling of each billing answer. Before
 * each test, a local server is started for the REST calls and a small JDK HTTP server is started
 * on loopback as the billing host, whose address goes into the pelravio.billing property. The
 * billing host answers every request with whatever billingAnswer holds at that moment, so a test
 * sets the field before it triggers a request. Teardown destroys any activity built, stops both
 * servers and resets the property and the locale.
 */
package com.pelravio.ui.login;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.splash.SplashActivityTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import server.PelravioServer;

import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The login's rules: the phone's preprocessing, the name and country checks, and how each answer
 * of the billing service is handled (a stand-in billing host here answers what each test sets).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private PelravioServer server;
    private HttpServer billing;
    /**
     * The handler reads this field on each request, so every test that reaches the billing host
     * sets it before the request is made.
     */
    private String billingAnswer;
    private ActivityController<LoginActivity> controller;

    @Before
    public void start() throws Exception {
        SplashActivityTest.forgetUser();
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        billing.createContext("/", exchange -> {
            byte[] body = billingAnswer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The exact body length is sent in the headers because the whole body is known before
            // it is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        billing.start();
        System.setProperty("pelravio.billing", "http://127.0.0.1:" + billing.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        billing.stop(0);
        server.stop();
        System.clearProperty("pelravio.billing");
        Locale.setDefault(Locale.US);
    }

    @Test
    public void mexicanTenDigitNumbersGetALeadingOne() {
        LoginPresenter presenter = new LoginPresenter();
        // A 10-digit Mexican number gets a leading 1, so "5512345678" becomes "15512345678". A
        // 10-digit number that already starts with 1 is left as it is, and so is a 9-digit number.
        // The same 10 digits under "US" are also unchanged.
        assertEquals("15512345678", presenter.preProcessPhone("5512345678", "MX"));
        assertEquals("1551234567", presenter.preProcessPhone("1551234567", "MX"));
        assertEquals("551234567", presenter.preProcessPhone("551234567", "MX"));
        assertEquals("5512345678", presenter.preProcessPhone("5512345678", "US"));
    }

    @Test
    public void aNameMustBeThereAndLongerThanOneLetter() {
        LoginPresenter presenter = new LoginPresenter();
        // The method returns a string resource ID for the error, or 0 when the name passes. "a "
        // gets the too-short error, so the trailing space does not count toward the length.
        assertEquals(R.string.ProfileActivity_nameError, presenter.checkNameValidation(""));
        assertEquals(R.string.ProfileActivity_nameError_short, presenter.checkNameValidation("a "));
        assertEquals(0, presenter.checkNameValidation("Al"));
    }

    @Test
    public void kenyaAndMexicoNeedAContract() {
        LoginPresenter presenter = new LoginPresenter();
        assertTrue(presenter.validateCountry("US"));
        assertFalse(presenter.validateCountry("KE"));
        assertFalse(presenter.validateCountry("MX"));
        // The contract ID is a field the test can set directly, and once it is set, "KE" passes
        // the country check.
        presenter.contractID = "7";
        assertTrue(presenter.validateCountry("KE"));
    }

    private LoginActivity login() {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        return controller.get();
    }

    private static String snackbarText(LoginActivity login) throws Exception {
        TextView[] text = new TextView[1];
        // The lookup sits inside the wait because the snackbar appears only after the request
        // returns, and the one-element array carries the found view out of the lambda.
        waitFor(() -> (text[0] = login.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text)) != null);
        return text[0].getText().toString();
    }

    @Test
    public void aBillingRequestSentIsNoted() throws Exception {
        LoginActivity login = login();
        // A ResponseCode of "0" counts as a request sent: the presenter shows the snackbar, marks
        // the request as started and opens no dialog.
        billingAnswer = "{\"ResponseCode\": \"0\"}";
        login.getPresenter().sendKenyaBillingRequest("0712345678", 1, "Nairobi");
        assertEquals("Payment Request Sent.", snackbarText(login));
        assertTrue(login.getPresenter().kenyaBillingRequestInitiated);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anInvalidOrFailedBillingRequestOffersTheManualPayment() throws Exception {
        LoginActivity login = login();
        // Any other code, such as "500", is reported as invalid and opens the manual-payment
        // dialog, and the request is not marked as started.
        billingAnswer = "{\"ResponseCode\": \"500\"}";
        login.getPresenter().sendKenyaBillingRequest("0712345678", 1, "Nairobi");
        assertEquals("Payment request invalid.", snackbarText(login));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage));
        assertFalse(login.getPresenter().kenyaBillingRequestInitiated);
    }

    @Test
    public void aBillingAnswerWithoutACodeOnlyTellsOfTheFailure() throws Exception {
        LoginActivity login = login();
        // An answer with no ResponseCode only shows the failure, with no dialog.
        billingAnswer = "{}";
        login.getPresenter().sendKenyaBillingRequest("0712345678", 1, "Nairobi");
        assertEquals("Payment request failed, please try again.", snackbarText(login));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedDataLoadShowsTheErrorDialog() throws Exception {
        LoginActivity login = login();
        // Stopping the server makes the data reload fail, and that failure is what shows the error
        // dialog checked below.
        server.stop();
        PelraVioApplication.getAppComponent().dataManager().reloadAppDataWithLanguage("1").subscribe(done -> {
        }, error -> {
        });
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("error-dialogue") != null);
        // A new server is started so that teardown's stop has a running server to stop.
        server = PelravioServer.start(0);
    }

    @Test
    public void anActiveSubscriptionLetsTheKenyanNumberGetItsCode() throws Exception {
        Locale.setDefault(new Locale("en", "KE"));
        LoginActivity login = login();
        // The billing answer reports an active subscription, and the contract ID lets the Kenyan
        // number pass the country check, so the send goes on to page 1 and the server issues a
        // code.
        billingAnswer = "{\"Msisdn\": \"0712345678\", \"NewCustomer\": false, \"SubscriptionActive\": true}";
        login.getPresenter().contractID = "7";
        ((TextView) login.findViewById(R.id.et_phone)).setText("0712345678");
        LoginActivityTest.click(login, R.id.btn_phone_send);
        waitFor(() -> ((ViewPager) login.findViewById(R.id.pager)).getCurrentItem() == 1);
        assertNotNull(server.getCode("0712345678"));
    }
}
