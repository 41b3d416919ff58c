/*
 * Shows the user's registered contracts and invitation contracts in two swipe-refreshable lists,
 * plus an overview page whose map draws the areas of a selected contract. The main pager switches
 * between the lists page (0) and the map overview (1). Tapping a list card builds
 * mCurrentContractOverViewDisplay, asks the presenter to draw the areas and moves to page 1.
 * Arriving on page 1 opens a bottom sheet where the user registers, unregisters or zooms to an
 * area. Loading, confirming and map drawing go through ContractsPresenter; the package-private
 * methods update the lists or show errors when results come back.
 */
package com.pelravio.ui.contracts;

import android.Manifest;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.pelravio.R;
import com.pelravio.databinding.ActivityContractsBinding;
import com.pelravio.interfaces.BooleanInterface;
import com.pelravio.model.Contract;
import com.pelravio.model.Invitation;
import com.pelravio.model.PolygonWrapper;
import com.pelravio.model.display.ContractOverViewDisplay;
import com.pelravio.ui.base.BaseNavigationActivity;
import com.pelravio.ui.view.adapter.InvitationsContractsListAdapter;
import com.pelravio.ui.view.adapter.RegisteredContractsListAdapter;
import com.pelravio.ui.view.dialogs.new_dialogs.ContractBottomSheetDialog;
import com.pelravio.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The presenter named here is the one getPresenter() returns. The activity itself also serves as
 * the map, page-change and tab callback.
 */
@RequiresPresenter(ContractsPresenter.class)
public class ContractsActivity extends BaseNavigationActivity<ContractsPresenter>
        implements  OnMapReadyCallback, GoogleMap.OnPolylineClickListener,
        GoogleMap.OnPolygonClickListener, ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    public static final String LOG_TAG = ContractsActivity.class.getSimpleName();

    /**
     * Set in onCreate from the base class's viewBinding(); its drawer is the anchor for every
     * error snackbar in showSnackBarError.
     */
    private ActivityContractsBinding binding;

    // The two scroll-able pages of the activity
    @BindView(R.id.vp_contracts_main) ViewPager mainPager;
    /**
     * The inner pager sits inside the lists page of mainPager and holds the two swipe-refresh
     * lists, kept in step with listsTabLayout.
     */
    @BindView(R.id.vp_contract_list) ViewPager listsPager;
    @BindView(R.id.tab_view_contract_lists) TabLayout listsTabLayout;

    @BindView(R.id.rv_my_contracts) RecyclerView mMyContractsList;
    @BindView(R.id.swipe_refresh_my_contracts) SwipeRefreshLayout swipeRefreshRegisteredContracts;
    @BindView(R.id.rv_all_contracts) RecyclerView mAllContractsList;
    /**
     * Wraps the all-contracts (invitations) list, not a separate invitations screen.
     */
    @BindView(R.id.swipe_refresh_all_contracts) SwipeRefreshLayout swipeRefreshInviationsContracts;

    /**
     * Each value maps to exactly one snackbar message in showSnackBarError.
     */
    enum CONTRACT_ERROR {
        ERROR_REMOVE,
        ERROR_ADD,
        CC_CONFIRM_REQUIRED
    }
    // these adapters contain list with the invitations and contracs
    // in order to show them in their recycler views
    private RegisteredContractsListAdapter registeredContractsAdapter;
    private InvitationsContractsListAdapter invitationsContractsAdapter;
    /**
     * Created in showAreasClick. showMyContracts, showMyInvitations and setContractRegistered use
     * it without a null check, so they expect the sheet to have been shown first.
     */
    private ContractBottomSheetDialog contractBottomSheet;

    // the popup listing the areas of a contract
    private PopupWindow popupWindow;
    /**
     * Used with popupWindow by ContractAreasAdapter rows, which dismiss the popup and clear this
     * view on click.
     */
    private View popupView;

    // the current contract
    private ContractOverViewDisplay mCurrentContractOverViewDisplay;

    /**
     * Updated in onPageSelected; onBackPressed reads it to decide between leaving the activity and
     * returning to the lists.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are already in use by the next call, so they must be bound by the
        // time super.onCreate returns.
        binding = (ActivityContractsBinding) viewBinding();
        initViews();
    }

    /**
     * The lists get their adapters before the pagers expose them. The map comes last because it
     * loads asynchronously and reports back through onMapReady.
     */
    private void initViews() {
        initLists();
        initPagers();
        initTabs();
        initMap();
    }

    private void initLists() {
        // Fixed size lets the RecyclerView skip relayout of itself when items change; the item
        // count does not resize the list.
        mMyContractsList.setHasFixedSize(true);
        mMyContractsList.setLayoutManager(new LinearLayoutManager(this));

        mAllContractsList.setHasFixedSize(true);
        mAllContractsList.setLayoutManager(new LinearLayoutManager(this));

        // Both pull gestures reload both lists, since one presenter call fetches registered
        // contracts and invitations together.
        swipeRefreshRegisteredContracts.setOnRefreshListener(this::refreshContracts);
        swipeRefreshInviationsContracts.setOnRefreshListener(this::refreshContracts);

        // Both adapters start empty; data arrives through updateValueList in the loaded callbacks.
        registeredContractsAdapter = new RegisteredContractsListAdapter(
                new ArrayList<>(), new MyContractDetailsOnClickListener());
        invitationsContractsAdapter = new InvitationsContractsListAdapter(
                new ArrayList<>(), new AllContractDetailsOnClickListener());

        mMyContractsList.setAdapter(registeredContractsAdapter);
        mAllContractsList.setAdapter(invitationsContractsAdapter);
    }

    private void initPagers() {
        // Pages are existing views from the activity layout, looked up by id in the adapter, not
        // inflated per page.
        mainPager.setAdapter(new ContractsPagerAdapter(this));
        mainPager.setOffscreenPageLimit(0);
        mainPager.addOnPageChangeListener(this);

        listsPager.setAdapter(new ContractsListsAdapter(this));
        // Swiping keeps the selected tab in step with the pager; onTabSelected covers the opposite
        // direction.
        listsPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(listsTabLayout));
        listsPager.setOffscreenPageLimit(1);
    }

    private void initTabs() {
        listsTabLayout.addTab(listsTabLayout.newTab().setText(R.string.contracts_my_contracts));
        listsTabLayout.addTab(listsTabLayout.newTab().setText(R.string.contracts_all_contracts));
        listsTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Tab order must match ContractsListsAdapter positions: the first tab is MY_CONTRACTS (0),
        // the second ALL_CONTRACTS (1).
        listsTabLayout.setOnTabSelectedListener(this);
    }

    private void initMap() {
        // The map is a platform MapFragment, so it is found through getFragmentManager() rather
        // than the support fragment manager.
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Starts the load and then shows both spinners. Each spinner is stopped on its own by the
     * matching loaded or hide method, so one list can finish while the other still spins.
     */
    private void refreshContracts() {
        getPresenter().loadContracts();
        swipeRefreshRegisteredContracts.setRefreshing(true);
        swipeRefreshInviationsContracts.setRefreshing(true);
        swipeRefreshRegisteredContracts.setVisibility(View.VISIBLE);
        swipeRefreshInviationsContracts.setVisibility(View.VISIBLE);
    }


    /**
     * Replaces the whole registered list and redraws every row, then stops only this list's
     * spinner.
     */
    void onRegisteredContractLoaded(List<Contract> contracts) {
        registeredContractsAdapter.updateValueList(contracts);
        registeredContractsAdapter.notifyDataSetChanged();
        if (swipeRefreshRegisteredContracts.isRefreshing())
            swipeRefreshRegisteredContracts.setRefreshing(false);
    }

    /**
     * Called on a failed load: shows a connection-error toast, and the list keeps its previous
     * data.
     */
    void hideRegisteredRefreshSpinner() {
        Toast.makeText(this, R.string.connection_error, Toast.LENGTH_SHORT).show();
        if (swipeRefreshRegisteredContracts.isRefreshing())
            swipeRefreshRegisteredContracts.setRefreshing(false);
    }

    /**
     * Same flow as onRegisteredContractLoaded, but for the invitations adapter and its spinner.
     */
    void onInvitationsContractLoaded(List<Invitation> invitations) {
        invitationsContractsAdapter.updateValueList(invitations);
        invitationsContractsAdapter.notifyDataSetChanged();
        if (swipeRefreshInviationsContracts.isRefreshing())
            swipeRefreshInviationsContracts.setRefreshing(false);
    }

    void hideInvitationsRefreshSpinner() {
        Toast.makeText(this, R.string.connection_error, Toast.LENGTH_SHORT).show();
        if (swipeRefreshInviationsContracts.isRefreshing())
            swipeRefreshInviationsContracts.setRefreshing(false);
    }

    /**
     * Registered contracts open straight away, with no code check; the display is marked
     * registered so the bottom sheet offers unregistering.
     */
    private void setupOverviewScreen(Contract contract) {
        mCurrentContractOverViewDisplay = new ContractOverViewDisplay();
        mCurrentContractOverViewDisplay.setContract(contract);
        mCurrentContractOverViewDisplay.setRegistered(true);
        getPresenter().drawPolygons(contract.getAreas());
        mainPager.setCurrentItem(1);
    }

    /**
     * Copies the invitation's fields into a fresh display marked as not registered. The areas are
     * drawn before any code check.
     */
    private void setupOverviewScreenInvitation(Invitation invitation) {
        mCurrentContractOverViewDisplay = new ContractOverViewDisplay();
        mCurrentContractOverViewDisplay.setRegistered(false);
        mCurrentContractOverViewDisplay.setContract(invitation.getContract());
        mCurrentContractOverViewDisplay.setContractInvitationID(invitation.getContractInvitationID());
        mCurrentContractOverViewDisplay.setReporterConfirmed(invitation.isReporterConfirmed());
        mCurrentContractOverViewDisplay.setPublicContract(invitation.isPublicContract());
        mCurrentContractOverViewDisplay.setCode(invitation.getCode());
        mCurrentContractOverViewDisplay.setCallCenterConfirm(invitation.isCallCenterConfirm());
        // The call-center-confirmed flag is only copied when the invitation requires call-center
        // confirmation; otherwise it keeps the display's default.
        if (invitation.isCallCenterConfirm()) mCurrentContractOverViewDisplay
                .setCallCenterConfirmed(invitation.isCallCenterConfirmed());
        getPresenter().drawPolygons(invitation.getContract().getAreas());

        // A code is asked for only when it is non-empty and the reporter has not confirmed yet.
        // For example, a null or empty code, or isReporterConfirmed() true, goes straight to page
        // 1.
        if (invitation.getCode() != null && !invitation.getCode().isEmpty() && !invitation.isReporterConfirmed()) {
            confirmCodeDialog(confirmed -> {
                if (confirmed)
                    mainPager.setCurrentItem(1);
                else {
                    // Clearing the display means showAreasClick shows its "not possible" snackbar
                    // until another card is tapped.
                    mCurrentContractOverViewDisplay = null;
                    Snackbar.make(mainPager, R.string.contracts_wrong_code, Snackbar.LENGTH_LONG).show();
                }
            });
        } else mainPager.setCurrentItem(1);
    }

    /**
     * Shows a custom dialog that asks for the invitation code and reports the comparison result
     * through callback. The callback runs only when the confirm button is pressed; closing the
     * dialog any other way reports nothing.
     */
    private void confirmCodeDialog(BooleanInterface callback) {
        MaterialDialog confirmCodeDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.contacts_code_dialog, true)
                .show();

        View codeView = confirmCodeDialog.getCustomView();
        TextView desc = codeView.findViewById(R.id.contracts_code_dialog_desc_tv);
        EditText code = codeView.findViewById(R.id.contracts_code_dialog_pass_et);
        Button confirm = codeView.findViewById(R.id.contracts_code_dialog_confirm_btn);

        // Inserts the contract name into the formatted description text; this needs
        // mCurrentContractOverViewDisplay to be set already.
        desc.setText(String.format(getString(R.string.contracts_pass_desc), mCurrentContractOverViewDisplay.getContract().getContractName()));
        confirm.setOnClickListener(view -> {
            // Exact, case-sensitive string comparison with the invitation's code; the dialog
            // closes whatever the result.
            if (code.getEditableText().toString().equals(mCurrentContractOverViewDisplay.getCode()))
                callback.confirm(true);
            else callback.confirm(false);
            confirmCodeDialog.dismiss();
        });
    }

    /**
     * Reached from the areas button and from onPageSelected(1) with a null view; the view argument
     * is never read.
     */
    @OnClick(R.id.btn_open_contract_poly_list)
    public void showAreasClick (View view) {
        if (mCurrentContractOverViewDisplay == null) {
            Snackbar.make(mainPager, "Not possible at the moment", Snackbar.LENGTH_SHORT).show();
            return;
        }

        // The sheet gets the current display. Its register, unregister and zoom actions are routed
        // to the presenter or the map.
        contractBottomSheet = ContractBottomSheetDialog.newInstance(mCurrentContractOverViewDisplay, new ContractBottomSheetDialog.RegistrationCallback() {
            @Override
            public void register() {
                // Copies the invitation ID onto the contract so that confirmContract receives it
                // inside the contract itself.
                if (mCurrentContractOverViewDisplay != null)
                    mCurrentContractOverViewDisplay.getContract().setContractInvitationId(mCurrentContractOverViewDisplay.getContractInvitationID());
                getPresenter().confirmContract(mCurrentContractOverViewDisplay);
            }

            @Override
            public void unregister() {
                getPresenter().removeContract(mCurrentContractOverViewDisplay);
            }

            @Override
            public void areaZoom(int areaPosition) {
                // Centers the map on the chosen area, then closes the sheet so the map is visible.
                centerOnArea(areaPosition);
                contractBottomSheet.dismiss();

            }
        });
        contractBottomSheet.show(getSupportFragmentManager(), contractBottomSheet.getTag());
    }

    private void centerOnArea(int areaPosition) {
        // areaPosition indexes the current contract's areas directly, so it must come from the
        // same list the sheet displayed.
        PolygonWrapper wrapper = mCurrentContractOverViewDisplay.getContract().areas.get(areaPosition);

        getPresenter().centerOnArea(wrapper);
    }

    /**
     * Overload that takes the wrapper itself; used by ContractAreasAdapter rows.
     */
    private void centerOnArea(PolygonWrapper areaWrapper) {
        getPresenter().centerOnArea(areaWrapper);
    }

    /*
     * This method is fired when map is loaded and ready for use.
     * It accepts a GoogleMap instance as an argument.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        LogHelper.log('i', LOG_TAG, "Contract map ready.");

        // Keep the location layer off
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION))
            map.setMyLocationEnabled(false);

        // The presenter gets the map before the click listeners are attached, so its drawing is in
        // place before clicks are handled.
        getPresenter().onMapReady(map);

        map.setOnPolylineClickListener(this);
        map.setOnPolygonClickListener(this);
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
    }

    @Override
    public void onBackPressed() {
        // On the overview page, Back returns to the lists and removes the drawn areas instead of
        // leaving the activity.
        if (currentPage == 1) {
            mainPager.setCurrentItem(0);
            getPresenter().clearMap();
        } else
            super.onBackPressed();
    }


    /**
     * Shows the message for the given error kind on the drawer, so it appears whichever page is
     * showing.
     */
    public void showSnackBarError(CONTRACT_ERROR error) {
        switch (error) {
            case ERROR_REMOVE:    Snackbar.make(binding.drawer, R.string.contracts_remove_contract_fail, Snackbar.LENGTH_LONG).show(); break;
            case ERROR_ADD:       Snackbar.make(binding.drawer, R.string.contracts_add_contract_fail, Snackbar.LENGTH_LONG).show(); break;
            case CC_CONFIRM_REQUIRED: Snackbar.make(binding.drawer, R.string.call_center_confirmation_required, Snackbar.LENGTH_LONG).show(); break;
            default: break;
        }
    }

    @Override
    public int activityName() {
        return R.string.contracts;
    }

    @Override
    public int defineLayoutId() {
        return R.layout.activity_contracts;
    }

    /**
     * Returns to the lists page, selects the my-contracts tab and closes the bottom sheet.
     */
    public void showMyContracts () {
        mainPager.setCurrentItem(0);
        listsPager.setCurrentItem(ContractsListsAdapter.MY_CONTRACTS);
        contractBottomSheet.dismiss();
    }

    /**
     * Same as showMyContracts, but selects the all-contracts (invitations) tab.
     */
    public void showMyInvitations () {
        mainPager.setCurrentItem(0);
        listsPager.setCurrentItem(ContractsListsAdapter.ALL_CONTRACTS);
        contractBottomSheet.dismiss();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the inner pager to the tab's position; this relies on tab order matching the pager
        // positions.
        listsPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every arrival on page 1, including the setCurrentItem(1) calls in the setup methods,
        // opens the bottom sheet.
        currentPage = position;
        if (position == 1) {
            showAreasClick(null);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Updates the registration state shown by the already open bottom sheet.
     */
    public void setContractRegistered(boolean registered){
        contractBottomSheet.setRegistered(registered);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contracts, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();

        Drawable icon = searchItem.getIcon();

        // mutate() gives this item its own drawable state, so the white tint does not spread to
        // other users of the same icon resource.
        icon.mutate().setColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_IN);

        searchItem.setIcon(icon);
        // The keyboard shows a Done action instead of search; submitting does nothing more here.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to SearchView's default behavior.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Each keystroke filters both lists with the same text, so switching tabs keeps
                // the filter.
                invitationsContractsAdapter.getFilter().filter(newText);
                registeredContractsAdapter.getFilter().filter(newText);

                return false;
            }
        });

        return true;
    }

    /**
     * An adapter for the lists that contain all contracts and all my contacts.
     * There aren't too many of them, two which are ViewPager pages.
     */
    private class ContractsListsAdapter extends PagerAdapter {
        /**
         * Page positions of the inner pager; showMyContracts and showMyInvitations pass them to
         * setCurrentItem.
         */
        public static final int MY_CONTRACTS = 0;
        public static final int ALL_CONTRACTS = 1;

        private static final int VIEW_COUNT = 2;
        private Activity mActivity;

        public ContractsListsAdapter(Activity activity) {
            mActivity = activity;
        }

        /**
         * Returns an existing view from the activity layout, found by id, instead of adding a new
         * view to the container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int viewId = 0;
            switch (position) {
                case MY_CONTRACTS:
                    viewId = R.id.swipe_refresh_my_contracts;
                    break;
                case ALL_CONTRACTS:
                    viewId = R.id.swipe_refresh_all_contracts;
                    break;
            }

            return mActivity.findViewById(viewId);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view from the container when the pager releases that position.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return VIEW_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Object identity works here because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }
    }

    /**
     * An adapter for the pager that contains all the pages of the contracts activity.
     * <p>
     * There aren't too many of them, two only.
     */
    private class ContractsPagerAdapter extends PagerAdapter {
        /**
         * Position 1 is the overview page checked by onPageSelected and onBackPressed.
         */
        public static final int CONTRACTS_LIST = 0;
        public static final int CONTRACT_OVERVIEW = 1;
        private static final int VIEW_COUNT = 2;

        private Activity mActivity;

        public ContractsPagerAdapter(Activity act) {
            mActivity = act;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int viewId = 0;
            switch (position) {
                case CONTRACTS_LIST:
                    viewId = R.id.contract_lists_tab;
                    break;
                case CONTRACT_OVERVIEW:
                    viewId = R.id.contract_map_tab;
                    break;
            }
            return mActivity.findViewById(viewId);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return VIEW_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Handles clicks on rows of the all-contracts (invitations) list.
     */
    private class AllContractDetailsOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            /*
            * This method invokes when the view of a RecyclerView item is clicked.
            * We check the id of that view in order to react only to clicks on cards.
  */
            int viewId = view.getId();
            if (viewId == R.id.contract_item_card) {
                // In order to fire the correct even we should get the adapter position
                // of the item.
                int adapterPosition = mAllContractsList.getChildAdapterPosition(view);
                // The adapter position of the clicked card selects the matching invitation in the
                // possibly filtered adapter.
                Invitation invitation = invitationsContractsAdapter.getContractAtPosition(adapterPosition);
                setupOverviewScreenInvitation(invitation);
            }
        }
    }


    /**
     * Handles clicks on rows of the registered contracts list.
     */
    private class MyContractDetailsOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            /*
             * This method invokes when the view of a RecyclerView item is clicked.
             * We check the id of that view in order to react only to clicks on cards.
  */
            int viewId = view.getId();
            if (viewId == R.id.contract_item_card) {
                // In order to fire the correct even we should get the adapter position
                // of the item.
                int adapterPosition = mMyContractsList.getChildAdapterPosition(view);
                // The adapter position of the clicked card selects the matching contract in the
                // registered adapter.
                Contract contract = registeredContractsAdapter.getContractAtPosition(adapterPosition);

                setupOverviewScreen(contract);
            }
        }
    }

    /**
     * Lists a contract's areas by name; tapping a row centers the map on that area and closes
     * popupWindow.
     */
    private class ContractAreasAdapter extends ArrayAdapter<PolygonWrapper> {
        List<PolygonWrapper> mValueList;
        public ContractAreasAdapter(List<PolygonWrapper> valueList) {
            // The layout passed to super is not used for rows, because getView inflates its own
            // layout.
            super(ContractsActivity.this, R.layout.item_chat_user, valueList);
            mValueList = valueList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call, ignoring convertView, so no row view is reused.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.contract_area_item,null,false);
            
            PolygonWrapper wrapper = mValueList.get(position);
            ((TextView) (view.findViewById(R.id.tv_area_name))).setText(wrapper.getName());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured for this row picks the area to center on.
                    centerOnArea(mValueList.get(position));
                    popupWindow.dismiss();
                    popupView = null;
                }
            });

            return view;
        }
    }
}
