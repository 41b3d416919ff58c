/*
 * Backs the contracts screen. Each time the view is attached, it fetches the registered contracts
 * and the invitations from the municipal data manager and hands each list to the activity on the
 * main thread. Signing in to a contract or out of it goes through the same manager. On success it
 * sets the activity's registered flag, reloads both lists and switches tab. The Google map and the
 * last area list are kept together, so areas given before the map is ready are drawn once it
 * arrives, and clearMap forgets them.
 */
package com.pelravio.ui.contracts;

import android.graphics.Color;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.pelravio.dagger.components.PresenterComponent;
import com.pelravio.geogson.model.Point;
import com.pelravio.managers.muni.MunicipalDataManager;
import com.pelravio.model.PolygonWrapper;
import com.pelravio.model.display.ContractOverViewDisplay;
import com.pelravio.ui.base.BaseNavigationPresenter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the user's contracts and invitations, signs the user in to a contract and out of it, and
 * draws a contract's areas on the map.
 */
public class ContractsPresenter extends BaseNavigationPresenter<ContractsActivity> {

    /**
     * Space in pixels left between the drawn areas and the map edge when the camera is fitted.
     */
    private static final int AREA_PADDING = 50;

    /**
     * Set by the members injector during injectPresenter.
     */
    @Inject
    MunicipalDataManager mMunicipalDataManager;

    private GoogleMap mMap;
    /**
     * The last list passed to drawPolygons, kept so that onMapReady can draw it; null after
     * clearMap.
     */
    private List<PolygonWrapper> mAreas;

    @Override
    public void injectPresenter(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    protected void onTakeView(ContractsActivity activity) {
        super.onTakeView(activity);
        loadContracts();
    }

    public void loadContracts() {
        // The two requests run independently. A failure in either one only logs and stops that
        // list's spinner, leaving the other list untouched.
        ContractsActivity activity = getView();
        addSubscription(mMunicipalDataManager.getRegisteredContracts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity::onRegisteredContractLoaded, error -> {
                    log('e', "Loading the contracts failed: " + error.getMessage());
                    activity.hideRegisteredRefreshSpinner();
                }));
        addSubscription(mMunicipalDataManager.getInvitations()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(activity::onInvitationsContractLoaded, error -> {
                    log('e', "Loading the invitations failed: " + error.getMessage());
                    activity.hideInvitationsRefreshSpinner();
                }));
    }

    /**
     * Called when the map is ready; it replays areas that arrived before.
     */
    public void onMapReady(GoogleMap map) {
        mMap = map;
        if (mAreas != null) {
            drawPolygons(mAreas);
        }
    }

    /**
     * Shows only these areas and fits the camera to them; before the map is ready they wait for it.
     */
    public void drawPolygons(List<PolygonWrapper> areas) {
        mAreas = areas;
        if (mMap == null) {
            return;
        }
        // The map is cleared before the empty check, so a null or empty list wipes the drawn areas
        // without moving the camera.
        mMap.clear();
        if (areas == null || areas.isEmpty()) {
            return;
        }
        for (PolygonWrapper area : areas) {
            PolygonOptions polygon = new PolygonOptions().strokeColor(Color.BLUE).fillColor(0x330000FF);
            for (Point point : area.getArea().perimeter().points()) {
                polygon.add(new LatLng(point.lat(), point.lon()));
            }
            mMap.addPolygon(polygon);
        }
        // Reached only with at least one area, because LatLngBounds.Builder.build refuses an empty
        // set of points.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsOf(areas), AREA_PADDING));
    }

    /**
     * Animates to one area's bounds; does nothing before the map is ready.
     */
    public void centerOnArea(PolygonWrapper area) {
        if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsOf(Collections.singletonList(area)), AREA_PADDING));
        }
    }

    public void clearMap() {
        mAreas = null;
        if (mMap != null) {
            mMap.clear();
        }
    }

    /**
     * The box covers every perimeter point of every given area.
     */
    private LatLngBounds boundsOf(List<PolygonWrapper> areas) {
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (PolygonWrapper area : areas) {
            for (Point point : area.getArea().perimeter().points()) {
                bounds.include(new LatLng(point.lat(), point.lon()));
            }
        }
        return bounds.build();
    }

    /**
     * Signs in; a contract that waits for the call centre's confirmation can't be signed in to.
     */
    public void confirmContract(ContractOverViewDisplay display) {
        ContractsActivity activity = getView();
        // Only an explicit FALSE blocks. A null flag is treated like TRUE and the request is sent.
        if (Boolean.FALSE.equals(display.getCallCenterConfirmed())) {
            activity.showSnackBarError(ContractsActivity.CONTRACT_ERROR.CC_CONFIRM_REQUIRED);
            return;
        }
        addSubscription(mMunicipalDataManager.confirmContract(display.getContract())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Both lists are reloaded so that both tabs reflect the new registration
                    // before the registered tab is shown.
                    activity.setContractRegistered(true);
                    loadContracts();
                    activity.showMyContracts();
                }, error -> {
                    log('e', "Signing in to the contract failed: " + error.getMessage());
                    activity.showSnackBarError(ContractsActivity.CONTRACT_ERROR.ERROR_ADD);
                }));
    }

    public void removeContract(ContractOverViewDisplay display) {
        ContractsActivity activity = getView();
        addSubscription(mMunicipalDataManager.removeContract(display.getContract())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Mirrors the sign-in path: the flag is cleared, both lists reload, and the
                    // invitations tab is shown.
                    activity.setContractRegistered(false);
                    loadContracts();
                    activity.showMyInvitations();
                }, error -> {
                    log('e', "Signing out of the contract failed: " + error.getMessage());
                    activity.showSnackBarError(ContractsActivity.CONTRACT_ERROR.ERROR_REMOVE);
                }));
    }
}
