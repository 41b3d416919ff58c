package com.pelravio.ui.contracts;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.managers.data.UserManager;
import com.pelravio.rest.RestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Observable;
import server.PelravioServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contracts screen of a signed-in user against the replacement server: its contracts and
 * invitations, signing in to a contract and out of it with its areas on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractsActivityTest {

    private static final String PHONE = "0541234567";

    private PelravioServer server;
    private ContractsActivity activity;

    @Before
    public void setUp() throws Exception {
        server = PelravioServer.start(0);
        RestClient.setBaseUrl(server.getBaseUrl());
        UserManager userManager = PelraVioApplication.getAppComponent().userManager();
        await(userManager.registerUserPhone(PHONE, "IL", "device", "push"));
        String code = server.getCode(PHONE);
        await(userManager.confirmCode(code));
        await(userManager.attemptRegistration(code, "Noa", null, null, null, "noa@example.com", null));
        await(userManager.finalizeUserRegistration());
        activity = Robolectric.buildActivity(ContractsActivity.class).setup().get();
        waitFor(() -> count(R.id.rv_all_contracts) == 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T> void await(Observable<T> observable) throws Exception {
        AtomicReference<Object> done = new AtomicReference<>();
        observable.subscribe(done::set, done::set);
        waitFor(() -> done.get() != null);
        if (done.get() instanceof Throwable) throw new Exception((Throwable) done.get());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private int count(int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /** Taps the card of the list's item that shows the name. */
    private void tap(int list, String name) {
        RecyclerView recycler = activity.findViewById(list);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 480, 800);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (((TextView) recycler.getChildAt(i)).getText().toString().equals(name)) {
                recycler.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name);
    }

    private Button signInSignOut() {
        BottomSheetDialogFragment sheet = null;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetDialogFragment) sheet = (BottomSheetDialogFragment) fragment;
        }
        return sheet.getDialog().findViewById(R.id.sign_in_sign_out_btn);
    }

    private GoogleMap map() {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        shadowOf(Looper.getMainLooper()).idle();
        return map.get();
    }

    @Test
    public void signingInToAnInvitedContractAndOutWithItsAreasOnTheMap() throws Exception {
        assertEquals(0, count(R.id.rv_my_contracts));
        tap(R.id.rv_all_contracts, "City Watch");
        assertEquals(1, map().getPolygons().size());
        Button signIn = signInSignOut();
        assertEquals("Sign in", signIn.getText().toString());
        signIn.performClick();
        waitFor(() -> count(R.id.rv_my_contracts) == 1);

        tap(R.id.rv_my_contracts, "City Watch");
        Button signOut = signInSignOut();
        assertEquals("Sign out", signOut.getText().toString());
        signOut.performClick();
        waitFor(() -> count(R.id.rv_my_contracts) == 0);
    }
}
