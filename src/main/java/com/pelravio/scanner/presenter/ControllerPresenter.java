/*
 * Three nucleus restartables share the presenter's fields. The buildings request starts in
 * onCreate and stores the list, and onBuildingSelected picks mBuilding from it. The state requests
 * read mBuilding, mRoomName and mState at the moment they start. So a building must be chosen
 * before state is loaded or changed, and results go to ControllerActivity's callbacks on the main
 * thread.
 */
package com.pelravio.scanner.presenter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.pelravio.rest.RestClient;
import com.pelravio.scanner.model.Building;
import com.pelravio.scanner.model.State;

import java.util.List;

import nucleus.presenter.RxPresenter;
import rx.android.schedulers.AndroidSchedulers;
import ui.controller.ControllerActivity;

/**
 * Lists the buildings, and for the chosen one loads and changes on the server which room is
 * collected and whether collection is on.
 */
public class ControllerPresenter extends RxPresenter<ControllerActivity> {

    private static final int RESTARTABLE_BUILDINGS = 1;
    private static final int RESTARTABLE_STATE = 2;
    private static final int RESTARTABLE_UPDATE_STATE = 3;

    private List<Building> mBuildings;
    private Building mBuilding;
    private String mRoomName;
    private boolean mState;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The list is stored so that onBuildingSelected can find the chosen building by id.
        restartableFirst(RESTARTABLE_BUILDINGS,
                () -> RestClient.getAPI().getBuildings().observeOn(AndroidSchedulers.mainThread()),
                (view, buildings) -> {
                    mBuildings = buildings;
                    view.populateBuildings(buildings);
                },
                (view, throwable) -> view.errorOnRetrieval());
        // The response's "Room" is read as the int id of the room being collected, and the rest is
        // parsed into State. The chosen building's rooms go along so the view can match that id.
        restartableFirst(RESTARTABLE_STATE,
                () -> RestClient.getAPI().getState(mBuilding.getId()).observeOn(AndroidSchedulers.mainThread()),
                (view, state) -> view.onStateLoaded(mBuilding.getRooms(), state.get("Room").getAsInt(),
                        new Gson().fromJson(state, State.class)),
                (view, throwable) -> view.errorOnRetrieval());
        // The response body is not read, so onStateUpdated receives mState, the value that was
        // asked for.
        restartableFirst(RESTARTABLE_UPDATE_STATE,
                () -> RestClient.getAPI().updateState(mBuilding.getId(), mRoomName, mState)
                        .observeOn(AndroidSchedulers.mainThread()),
                (view, state) -> view.onStateUpdated(mState),
                (view, throwable) -> view.onStateUpdatedFailed());
        start(RESTARTABLE_BUILDINGS);
    }

    public void onBuildingSelected(int id) {
        // The loop has no break, so with duplicate ids the last match wins. An id that matches
        // nothing keeps the previous building.
        for (Building building : mBuildings) {
            if (building.getId() == id) {
                mBuilding = building;
            }
        }
        refreshState();
    }

    /** Nothing to load until a building is chosen. */
    public void refreshState() {
        if (mBuilding != null) {
            start(RESTARTABLE_STATE);
        }
    }

    public void updateState(boolean state, String roomName) {
        // Both values are stored even with no building chosen, but they are only sent once a
        // building exists and updateState is called again.
        mState = state;
        mRoomName = roomName;
        if (mBuilding != null) {
            start(RESTARTABLE_UPDATE_STATE);
        }
    }
}
