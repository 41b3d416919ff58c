/*
 * Checks the contracts screen, opened from the home screen's drawer, against the replacement
 * server, which starts with two contracts in its full list. Each test signs in, opens the screen
 * and waits until both contracts are listed. The helpers count a list's items, open a list's tab
 * and tap a card by its text, find the bottom sheet a tapped contract shows, and fetch the map.
 * Registration is checked twice: on screen through the my-contracts list, and on the server
 * through a direct blocking API call. Setup must finish before any helper is used, because each
 * helper reads the activity it creates.
 */
package com.pelravio.ui.contracts;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelravio.PelraVioApplication;
import com.pelravio.R;
import com.pelravio.Screen;
import com.pelravio.managers.data.UserManager;
import com.pelravio.model.Contract;
import com.pelravio.rest.RestClient;
import com.pelravio.ui.main.MainActivity;
import com.pelravio.ui.main.MainActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import server.PelravioServer;

import static com.pelravio.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contracts screen, opened from the home screen's drawer, against the replacement server: its
 * contracts and invitations, search, an invitation's code, signing in and out, and the areas.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractsActivityTest {

    private PelravioServer server;
    private UserManager user;
    private ContractsActivity activity;

    @Before
    public void setUp() throws Exception {
        // Signs in as this phone number and name; the returned server is stopped after each test.
        server = Screen.signIn("0541234567", "Noa");
        user = PelraVioApplication.getAppComponent().userManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Screen.launch()).setup().get();
        MainActivityTest.tapInDrawer(main, main.getString(R.string.contracts));
        activity = Robolectric.buildActivity(ContractsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The full list loads from the server asynchronously, so every test starts only once both
        // contracts are shown.
        waitFor(() -> count(R.id.rv_all_contracts) == 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int count(int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private List<Contract> serverRegistered() {
        // This asks the server directly, blocking until its first answer, which lets a test
        // confirm a sign-in or sign-out reached the server and not only the screen.
        return RestClient.getAPI().getRegisteredContracts(user.getUserReporterID(), user.getUserLoginToken()).toBlocking().first();
    }

    /** Opens the list's tab and taps the card of its item that shows the name. */
    private void tap(int list, String name) {
        // The tab's label comes from the list ID: the my-contracts list opens its own tab, and any
        // other ID opens the all-contracts tab.
        MainActivityTest.tapText(activity.findViewById(R.id.tab_view_contract_lists),
                activity.getString(list == R.id.rv_my_contracts ? R.string.contracts_my_contracts : R.string.contracts_all_contracts));
        Screen.settle(activity.findViewById(list));
        Screen.tap(MainActivityTest.withText(activity.findViewById(list), name));
    }

    private View sheet(int id) {
        BottomSheetDialogFragment sheet = null;
        // This keeps the last bottom sheet among the screen's fragments. If no sheet is showing,
        // it stays null and the next line throws.
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetDialogFragment) sheet = (BottomSheetDialogFragment) fragment;
        }
        return sheet.getDialog().findViewById(id);
    }

    private GoogleMap map() {
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void swipingRefreshesTheListsFromTheServer() throws Exception {
        assertEquals(0, count(R.id.rv_my_contracts));
        // This registers the user to contract "1" on the server only, so the screen's my-contracts
        // list stays at zero until it is refreshed.
        RestClient.getAPI().addContract(user.getUserReporterID(), user.getUserLoginToken(), "1").toBlocking().first();
        // The refresh listener is read from the layout's private mListener field and called
        // directly, which takes the place of a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refresh_my_contracts))).onRefresh();
        waitFor(() -> count(R.id.rv_my_contracts) == 1);
    }

    @Test
    public void searchNarrowsTheLists() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_include);
        Screen.tap(toolbar.findViewById(R.id.action_search));
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // After the looper runs, the query "campus" leaves one of the two contracts listed.
        search.setQuery("campus", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(R.id.rv_all_contracts));
    }

    @Test
    public void aWrongInvitationCodeIsToldAndKeepsTheList() throws Exception {
        tap(R.id.rv_all_contracts, "Campus Security");
        View codeDialog = ShadowDialog.getLatestDialog().findViewById(R.id.contracts_code_dialog_confirm_btn).getRootView();
        ((EditText) codeDialog.findViewById(R.id.contracts_code_dialog_pass_et)).setText("wrong");
        // A wrong code brings up the wrong-code message in a snackbar on the activity's window,
        // and the pager stays on its first page.
        Screen.tap(codeDialog.findViewById(R.id.contracts_code_dialog_confirm_btn));
        waitFor(() -> activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.contracts_wrong_code), message.getText().toString());
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.vp_contracts_main);
        assertEquals(0, pager.getCurrentItem());

        // swiped to by hand, the overview offers no sign-in to the contract
        pager.setCurrentItem(1);
        Screen.settle(pager);
        Screen.tap(activity.findViewById(R.id.btn_open_contract_poly_list));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BottomSheetDialogFragment));
    }

    @Test
    public void signingInToAnInvitedContractAndOutChangesTheServersRegistration() throws Exception {
        tap(R.id.rv_all_contracts, "City Watch");
        // A contract the user is not registered to shows "Sign in" on the sheet. Tapping it adds
        // the contract to the my-contracts list and to the server's registration.
        Button signIn = (Button) sheet(R.id.sign_in_sign_out_btn);
        assertEquals("Sign in", signIn.getText().toString());
        Screen.tap(signIn);
        waitFor(() -> count(R.id.rv_my_contracts) == 1);
        assertEquals("City Watch", serverRegistered().get(0).getContractName());

        tap(R.id.rv_my_contracts, "City Watch");
        // The same sheet opened from my contracts shows "Sign out". Tapping it empties the
        // my-contracts list and the server's registration.
        Button signOut = (Button) sheet(R.id.sign_in_sign_out_btn);
        assertEquals("Sign out", signOut.getText().toString());
        Screen.tap(signOut);
        waitFor(() -> count(R.id.rv_my_contracts) == 0);
        assertTrue(serverRegistered().isEmpty());
    }

    @Test
    public void aContractsAreasAreDrawnAndATappedAreaIsZoomedTo() throws Exception {
        tap(R.id.rv_all_contracts, "City Watch");
        GoogleMap map = map();
        // City Watch has one area, drawn as one polygon.
        assertEquals(1, map.getPolygons().size());
        // The camera is moved away to 0,0 first, so centring it again can only come from the tap
        // on the area.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(0, 0)));
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(((RecyclerView) sheet(R.id.areas_list)).getChildAt(0));
        LatLng center = map.getCameraPosition().target;
        // The camera's centre has to fall inside a box around 32.08 latitude and 34.78 longitude,
        // the region of the tapped area.
        assertTrue(center.latitude > 32.07 && center.latitude < 32.095 && center.longitude > 34.77 && center.longitude < 34.795);
    }
}
