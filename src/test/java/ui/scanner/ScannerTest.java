/*
 * Drives the scanner menu that opens from the home screen's drawer, its per-building Wi-Fi
 * collection, and the building controller, against a server signed in before each test and stopped
 * after it. Each activity is built from the intent that the previous screen started, so the extras
 * it receives are the real ones. Simulated scan results stand in for Wi-Fi, and toasts and the
 * server's state confirm each result.
 */
package ui.scanner;

import static com.pelravio.Screen.tap;
import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.main.MainActivityTest;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PelravioServer;
import ui.controller.ControllerActivity;

/**
 * The scanner menu, opened from the home screen's drawer, the Wi-Fi collection and the building
 * controller against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    private PelravioServer server;

    @Before
    public void signIn() throws Exception {
        server = Screen.signIn();
    }

    /** Launcher, splash, the home screen, and its drawer's scanner entry. */
    private static ScannerActivity openScannerMenu() {
        // A signed-in start must lead to the home screen, or the drawer step below is meaningless.
        Intent home = Screen.launch();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        MainActivityTest.tapInDrawer(main, main.getString(R.string.wifi_scanner));
        // Builds the scanner menu from the intent the drawer entry started.
        return Robolectric.buildActivity(ScannerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The scanner for the building chosen from the menu's list. */
    private static ScannerActivityMVP collectFor(ScannerActivity menu, int building) {
        // The building list arrives in a dialog after loading, so the test waits for its list view
        // to exist.
        tap(menu.findViewById(R.id.tv_collect));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_buildings) != null);
        RecyclerView buildings = ShadowDialog.getLatestDialog().findViewById(R.id.rv_buildings);
        tap(item(buildings, building));
        Intent collect = shadowOf(menu).getNextStartedActivity();
        // Built from the menu's started intent, so the chosen building is whatever the menu put in
        // it.
        return Robolectric.buildActivity(ScannerActivityMVP.class, collect).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void collectsScansForARoomSendsThemAndIsClassifiedThere() {
        ScannerActivity menu = openScannerMenu();
        ScannerActivityMVP scanner = collectFor(menu, 0);
        // The presenter's first room being "Lobby" signals that the building's rooms have loaded.
        waitFor(() -> "Lobby".equals(scanner.getPresenter().getRoomName()));
        showsTitle(scanner, "Building - Main building");

        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Two access points with strengths of -40 and -70 dBm are the results the scan will read.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("aa:bb:cc:00:00:01", -40), scan("aa:bb:cc:00:00:02", -70)));
        click(scanner, R.id.fab_scan_toggle);
        showsTitle(scanner, "Scan In progress - Lobby");
        // Advancing the looper clock by 5 seconds runs the scan's scheduled work between starting
        // and stopping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(scanner, R.id.fab_scan_toggle);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The counter reads 2 with the two results set above.
        assertEquals("2", ((TextView) scanner.findViewById(R.id.scans_counter)).getText().toString());

        click(scanner, R.id.fab_send_data);
        // Sending asks for confirmation first; the positive button confirms it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "Data sent".equals(ShadowToast.getTextOfLatestToast()));
        // The server's count is read back through the API, confirming that the two scans arrived.
        JsonObject state = RestClient.getAPI().getState(20).toBlocking().first();
        assertEquals(2, state.get("Count").getAsInt());
        // The presenter's data is cleared after a successful send.
        assertTrue(scanner.getPresenter().isDataEmpty());

        // Close but different strengths, as a new reading in the same room, are classified as the
        // Lobby.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("aa:bb:cc:00:00:01", -45), scan("aa:bb:cc:00:00:02", -72)));
        tap(menu.findViewById(R.id.tv_classify));
        waitFor(() -> "Location is Lobby, in Main building".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sendingNothingOnlyTellsSo() {
        ScannerActivityMVP scanner = collectFor(openScannerMenu(), 1);
        waitFor(() -> scanner.getPresenter().getRoomName() != null);
        click(scanner, R.id.fab_send_data);
        // Checked without waiting, because the empty-data toast shows on the click itself, before
        // any request.
        assertEquals("No data to send, run a scan first", ShadowToast.getTextOfLatestToast());
        // Nothing reached the server for this building.
        assertEquals(0, RestClient.getAPI().getState(21).toBlocking().first().get("Count").getAsInt());
    }

    @Test
    public void nonRootControllerActivatesARoomOfItsBuilding() {
        ScannerActivity menu = openScannerMenu();
        tap(menu.findViewById(R.id.tv_manage));
        ControllerActivity controller = Robolectric.buildActivity(ControllerActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        RecyclerView buildings = controller.findViewById(R.id.rv_buildings);
        waitFor(() -> buildings.getAdapter() != null);
        // The non-root controller lists only its own building.
        assertEquals(1, buildings.getAdapter().getItemCount());
        tap(item(buildings, 0));
        Spinner rooms = controller.findViewById(R.id.rooms_list_spinner);
        waitFor(() -> rooms.getAdapter() != null);
        TextView state = controller.findViewById(R.id.state);
        assertEquals("Activate", state.getText().toString());

        // The spinner must be laid out and visible before a selection on it can be trusted.
        Screen.settle(rooms);
        Screen.assertOnScreen(rooms);
        // the chosen room is sent with the state it shows (the looper's turn hands the choice to the screen), then the tap activates it
        rooms.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> "State updated".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so that the next wait sees the toast from the tap and not the one from the
        // selection.
        ShadowToast.reset();
        tap(state);
        waitFor(() -> "State updated".equals(ShadowToast.getTextOfLatestToast()));
        // The server now holds an active state for room 1, the room chosen above.
        JsonObject serverState = RestClient.getAPI().getState(20).toBlocking().first();
        assertTrue(serverState.get("State").getAsBoolean());
        assertEquals(1, serverState.get("Room").getAsInt());
        assertEquals("Deactivate", state.getText().toString());

        // The state is changed on the server behind the screen, so only the refresh can bring
        // "Activate" back.
        RestClient.getAPI().updateState(20, "Office", false).toBlocking().first();
        tap(controller.findViewById(R.id.refresh));
        waitFor(() -> "Activate".equals(state.getText().toString()));
    }

    @Test
    public void aRoomChosenInTheSearchOrTheSpinnerIsTheOneCollectedFor() {
        ScannerActivityMVP scanner = collectFor(openScannerMenu(), 0);
        waitFor(() -> scanner.getPresenter().getRoomName() != null);
        click(scanner, R.id.choose_room_btn);
        View search = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Typing "ha" filters the search list down so that its first row is Hall.
        find(search, EditText.class).setText("ha");
        // a list row takes the tap through its list
        ListView found = find(search, ListView.class);
        Screen.assertOnScreen(found.getChildAt(0));
        // The row is clicked through its ListView with position 0, as a real tap would be.
        found.performItemClick(found.getChildAt(0), 0, 0);
        assertEquals("Hall", scanner.getPresenter().getRoomName());
        assertEquals("Hall", ((TextView) scanner.findViewById(R.id.choose_room_btn)).getText().toString());

        Spinner rooms = scanner.findViewById(R.id.rooms_list_spinner);
        Screen.assertOnScreen(rooms);
        // Position 1 of the spinner is Office; the idle delivers the selection to the listener.
        rooms.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Office", scanner.getPresenter().getRoomName());
    }

    /** The title the screen sets shows in its app bar. */
    private static void showsTitle(ScannerActivityMVP scanner, String title) {
        View shown = MainActivityTest.withText(scanner.getWindow().getDecorView(), title);
        assertTrue(title, shown != null);
        Screen.assertOnScreen(shown);
    }

    /**
     * Searches depth first with the view itself checked first, and returns the first match, or
     * null if none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static View item(RecyclerView list, int position) {
        // Idling first lets the RecyclerView lay out its rows. A child index equals the adapter
        // position only while the list starts at the top.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position);
    }

    private static ScanResult scan(String bssid, int level) {
        // Only BSSID and level are set; every other field keeps its default.
        ScanResult result = new ScanResult();
        result.BSSID = bssid;
        result.level = level;
        return result;
    }

    private static void click(android.app.Activity activity, int id) {
        // Looks up the view by id in the activity and taps it.
        tap(activity.findViewById(id));
    }
}
