package com.pelravio.ui.situation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import com.pelravio.PelraVioApplication;
import com.pelravio.databinding.ActivitySituationBinding;
import com.pelravio.local.LocalHelper;
import com.pelravio.managers.data.UserManager;
import com.pelravio.managers.geo.LocationManager;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.splash.SplashActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import server.PelravioServer;

/**
 * The situation screen's shift button, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class SituationActivityTest {

    private static final String PHONE = "0521234567";

    private PelravioServer server;

    @Before
    public void startServer() throws Exception {
        SplashActivityTest.forgetUser();
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theShiftButtonLeavesAShiftThatIsOn() throws InterruptedException {
        UserManager user = PelraVioApplication.getAppComponent().userManager();
        user.registerUserPhone(PHONE, "1", "IL", "+972").toBlocking().first();
        String code = server.getCode(PHONE);
        user.confirmCode(code).toBlocking().first();
        user.attemptRegistration(code, "Dana", null, null, null, null, null).toBlocking().first();
        Location here = new Location("gps");
        here.setLatitude(32.0853);
        here.setLongitude(34.7818);
        LocationManager.updateCurrentLocation(here);
        user.updateUserAttendance(true);
        waitFor(user::getUserMunicipalAttendance);
        new LocalHelper(PelraVioApplication.getAppContext()).setShownShiftPermissionDialogAlert(true);

        ActivityController<SituationActivity> controller = Robolectric.buildActivity(SituationActivity.class).setup();
        ActivitySituationBinding binding = (ActivitySituationBinding) controller.get().viewBinding();
        binding.fabShift.performClick();
        waitFor(() -> !user.getUserMunicipalAttendance());
        waitFor(() -> !binding.fabShift.isActivated());
        controller.pause().stop().destroy();
    }
}
