package com.pelravio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.model.realm.User;
import com.pelravio.rest.RestClient;
import com.pelravio.rest.service.ApiServiceV2;
import com.pelravio.ui.splash.SplashActivity;
import com.pelravio.ui.splash.SplashActivityTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.PelravioServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a user signed in at a replacement server started for the test, another user
 * there and their reports, the app's start through the splash, waiting for the app's background work,
 * the display's frames, and a user's tap, which reaches only a view that is shown, lies inside its
 * 1080x1920 window (robolectric.properties) and shows a word or an image.
 */
public final class Screen {

    /** The phone Dana signs in with. */
    public static final String PHONE = "0521234567";

    private Screen() {
    }

    /** Dana signed in at a replacement server started for the test (the test stops it), at a fix on the reports' street. */
    public static PelravioServer signIn() throws IOException {
        return signIn(PHONE, "Dana");
    }

    /** The user signed in under the phone and name at a replacement server started for the test, at a fix on the reports' street. */
    public static PelravioServer signIn(String phone, String name) throws IOException {
        SplashActivityTest.forgetUser();
        PelravioServer server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        register(PelraVioApplication.getAppComponent().userManager(), server, phone, name);
        LocationManager.updateCurrentLocation(fix(32.0853, 34.7818, 12));
        return server;
    }

    /** The user's phone confirmed with the code the server sent it, and the name registered. */
    public static void register(UserManager user, PelravioServer server, String phone, String name) {
        user.registerUserPhone(phone, "1", "IL", "+972").toBlocking().first();
        String code = server.getCode(phone);
        user.confirmCode(code).toBlocking().first();
        user.attemptRegistration(code, name, null, null, null, null, null).toBlocking().first();
    }

    /** A fix of the device's location, taken now. */
    public static Location fix(double latitude, double longitude, float accuracy) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Another user (phone 0529999999), signed in at the server under the name. */
    public static User anotherUser(PelravioServer server, String name) {
        ApiServiceV2 api = RestClient.getAPI();
        api.registerPhone("0529999999", "1", "IL", "+972", "1").toBlocking().first();
        String code = server.getCode("0529999999");
        api.registerPhoneAndCode("0529999999", "1", code).toBlocking().first();
        return api.registerUserProfile(code, Collections.singletonMap("Name", name)).toBlocking().first();
    }

    /** A report that the user makes at the server, at the latitude on the reports' street. */
    public static String reportOf(User user, double latitude) {
        Map<String, String> report = new HashMap<>();
        report.put("ReporterID", user.getReporterId());
        report.put("loginToken", user.getLoginToken());
        report.put("EmergencyCatID", "2");
        report.put("location", "{\"LocationX\":" + latitude + ",\"LocationY\":34.7818}");
        return RestClient.getAPI().sendReportWithCategory(report).toBlocking().first().getReportID();
    }

    /** The screen the launcher's intent opens through the splash. */
    public static Intent launch() {
        return throughSplash(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** The screen the splash opens for the intent; the splash is done with then. */
    public static Intent throughSplash(Intent intent) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        waitFor(() -> splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        splash.pause().stop().destroy();
        return next;
    }

    /** The display's frames for a second: each draws the window, which moves a page or drawer that is sliding into view. */
    public static void settle(View shown) {
        View root = shown.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A user's tap on the view, and the main looper's turn after it. */
    public static void tap(View view) {
        assertOnScreen(view);
        // a check box, radio button or switch takes the tap itself, whether or not it has a click listener
        assertTrue("nothing takes the tap: " + name(view), view.performClick() || view instanceof CompoundButton);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails unless a user sees the view: shown, inside its window, with a word or an image. */
    public static void assertOnScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue("not shown: " + name(view), view.isShown() && view.getGlobalVisibleRect(shown));
        View root = view.getRootView();
        assertTrue("outside the window: " + name(view) + " at " + shown, shown.left >= 0 && shown.top >= 0
                && shown.right <= Math.min(root.getWidth(), 1080) && shown.bottom <= Math.min(root.getHeight(), 1920));
        assertTrue("shows no word or image: " + name(view), showsSomething(view) || showsOver(view));
    }

    /** A word or an image that a later sibling draws over the view and lets the touch through to it (a menu button's icon). */
    private static boolean showsOver(View view) {
        if (!(view.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        Rect bounds = new Rect();
        Rect over = new Rect();
        view.getHitRect(bounds);
        for (int i = parent.indexOfChild(view) + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            child.getHitRect(over);
            if (child.isShown() && !child.isClickable() && Rect.intersects(bounds, over) && showsSomething(child)) {
                return true;
            }
        }
        return false;
    }

    private static boolean showsSomething(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            return true;
        }
        // an icon beside a text that is empty (an app bar action)
        if (view instanceof TextView) {
            for (android.graphics.drawable.Drawable icon : ((TextView) view).getCompoundDrawables()) {
                if (icon != null) {
                    return true;
                }
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && showsSomething(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }
}
