/*
 * Drives the patrol's side of two reports assigned to it, under Robolectric. Each assignment is
 * pushed into the messaging service, and the notification it posts is found by report id and type.
 * That notification's content intent is passed through the splash into a new home screen, which
 * starts the assignment prompt. The prompt's dialog is answered with accept or observe, and the
 * report screen that the prompt starts is built. Results are read back from the server through the
 * report coordinator taken from the app component after sign-in. Teardown closes any report still
 * active before stopping the server.
 */
package com.pelravio.ui.main;

import static com.pelravio.Screen.tap;
import static com.pelravio.Screen.throughSplash;
import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.firebase.FireMessageService;
import com.pelravio.managers.report.ReportCoordinator;
import com.pelravio.model.Participant;
import com.pelravio.model.realm.User;
import com.pelravio.ui.report.ReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.PelravioServer;

/**
 * The prompt of a report assigned to a patrol, opened from its push message's notification.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolAssignReportActivityTest {

    /**
     * Started by the sign-in helper in setup and stopped in teardown, after any active report is
     * closed.
     */
    private PelravioServer server;
    private ReportCoordinator coordinator;

    @Before
    public void start() throws Exception {
        server = Screen.signIn();
        coordinator = PelraVioApplication.getAppComponent().reportCoordinator();
    }

    /**
     * The report is closed only while the coordinator still holds one active; the server is
     * stopped in every case.
     */
    @After
    public void stop() {
        if (coordinator.isActiveReport()) {
            coordinator.closeReport();
        }
        server.stop();
    }

    @Test
    public void thePatrolTakesOverOneAssignmentAndObservesAnotherFromTheirNotifications() throws Exception {
        // The home screen is built once from the launcher intent before any push arrives; each
        // answer later builds its own home screen from the notification it taps.
        Robolectric.buildActivity(MainActivity.class, Screen.launch()).setup();
        User reporter = Screen.anotherUser(server, "Omer");
        String first = Screen.reportOf(reporter, 32.0903);
        String second = Screen.reportOf(reporter, 32.0903);

        // Accepting the first assignment turns the patrol's participant entry accepted, and the
        // full report's status id then reads "2".
        ReportActivity taken = answer(first, "6502", R.id.tv_accept);
        waitFor(() -> Boolean.TRUE.equals(me(first).getAccepted()));
        assertEquals("2", coordinator.getReportFullReport(null, first).toBlocking().first().getReportStatusID());
        // the patrol leaves the report it took before the next one
        taken.onBackPressed();
        // The back confirmation is added as a fragment after the back press, so the test waits for
        // its tag before reaching into its view for the yes button.
        waitFor(() -> taken.getSupportFragmentManager().findFragmentByTag("onBackPressed") != null);
        tap(((DialogFragment) taken.getSupportFragmentManager().findFragmentByTag("onBackPressed")).requireView()
                .findViewById(R.id.yes_btn));

        // Observing the second assignment sets its observe flag while its accepted flag stays
        // false, both read through the same participant lookup.
        answer(second, "6508", R.id.tv_observe);
        waitFor(() -> Boolean.TRUE.equals(me(second).getObserve()));
        assertEquals(Boolean.FALSE, me(second).getAccepted());
    }

    /** The assignment pushed to the patrol, its notification tapped and the prompt answered: the report screen it opens. */
    private ReportActivity answer(String reportId, String type, int button) throws Exception {
        push(reportId, type);
        // The notification is looked up with the report id as its tag and the numeric push type as
        // its id, so "6502" becomes id 6502; a type that isn't numeric throws here.
        Notification shown = shadowOf(PelraVioApplication.getAppContext().getSystemService(NotificationManager.class))
                .getNotification(reportId, Integer.parseInt(type));
        // The saved content intent goes through the splash helper into a new home screen, whose
        // next started activity is the assignment prompt.
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                throughSplash(shadowOf(shown.contentIntent).getSavedIntent())).setup().get();
        PatrolAssignReportActivity prompt = Robolectric.buildActivity(PatrolAssignReportActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits until the latest dialog is both showing and holds the accept view, so the tap
        // below lands on the prompt's own dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_accept) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(button));
        // Either answer finishes the prompt, and the activity it started next is built and
        // returned as the report screen.
        assertTrue(prompt.isFinishing());
        return Robolectric.buildActivity(ReportActivity.class, shadowOf(prompt).getNextStartedActivity()).setup().get();
    }

    /** The server's push message of a report assigned to the signed-in user, as the app gets it. */
    public static void push(String reportId, String type) {
        // Every extra is a string, as the service receives a message's data; the location pair
        // matches the latitude the test reports are made at.
        Intent push = new Intent().putExtra("type", type).putExtra("ReportID", reportId).putExtra("category", "1")
                .putExtra("LocationX", "32.0903").putExtra("LocationY", "34.7818").putExtra("title", "New report");
        // Creating the service and starting it with flags 0 and start id 1 delivers the intent as
        // one incoming message.
        Robolectric.buildService(FireMessageService.class, push).create().startCommand(0, 1);
    }

    /** The patrol's entry among the report's participants at the server. */
    public static Participant me(String reportId) {
        // Matches on the signed-in user's reporter id; with no match a new Participant is
        // returned, so callers test its flags with Boolean.TRUE.equals rather than unboxing them.
        String myId = PelraVioApplication.getAppComponent().userManager().getUserReporterID();
        for (Participant p : PelraVioApplication.getAppComponent().reportCoordinator().getReportFullReport(null, reportId).toBlocking().first().getParticipants()) {
            if (myId.equals(p.getReporterID())) return p;
        }
        return new Participant();
    }
}
