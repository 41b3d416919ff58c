package com.pelravio.managers.muni;

import com.google.gson.JsonObject;
import com.pelravio.model.realm.User;
import com.pelravio.rest.RestClient;
import com.pelravio.rx.EventBroadcaster;
import com.pelravio.rx.events.error.ErrorEvent;
import com.pelravio.rx.events.success.UserEvent;
import com.pelravio.util.GsonHelper;
import com.pelravio.util.LogHelper;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * The user's municipal role and shift attendance. A shift change broadcasts 4750 and a confirmed
 * municipal assignment 1441, each with the user; their failures are errors 314 and 315.
 */
public class AttendanceManager extends EventBroadcaster<UserEvent, ErrorEvent> {

    private static final String LOG_TAG = "AttendanceManager";
    private static final String TEACHER_TYPE = "1";
    /**
     * The responder roles that patrol and keep shifts (the role keys of the map's patrol icons,
     * teacher aside).
     */
    private static final List<String> PATROL_TYPES = Arrays.asList("2", "4", "5", "6", "7", "8", "9");

    private String mUserType;
    private boolean mAttendance;

    public void setUserType(String userType) {
        mUserType = userType;
    }

    public void setUserAttendance(boolean attendance) {
        mAttendance = attendance;
    }

    public boolean getUserMunicipalAttendance() {
        return mAttendance;
    }

    public boolean isUserPatrol() {
        return PATROL_TYPES.contains(mUserType);
    }

    public Observable<Boolean> isUserPatrolNew() {
        return Observable.fromCallable(this::isUserPatrol);
    }

    public boolean isUserTeacher() {
        return TEACHER_TYPE.equals(mUserType);
    }

    /**
     * Starts or ends the user's shift at the server.
     */
    public void updateAttendance(User user, boolean attendance) {
        RestClient.getAPI().updateShiftStatus(user.getReporterId(), user.getLoginToken(), attendance)
                .subscribe(result -> {
                    mAttendance = attendance;
                    JsonObject json = GsonHelper.gson.toJsonTree(user).getAsJsonObject();
                    json.addProperty("Attendance", attendance);
                    broadcastEvent(new UserEvent(4750, GsonHelper.gson.fromJson(json, User.class)));
                }, e -> broadcastError(new ErrorEvent(314, e)));
    }

    /**
     * Accepts the municipal assignment that the call center offered (a role such as a job name).
     */
    public void confirmMunicipalAssignment(User user, String municipality) {
        LogHelper.log('i', LOG_TAG, "Confirming municipal assignment: " + municipality);
        RestClient.getAPI().acceptMunicipalAssignment(user.getReporterId(), user.getLoginToken())
                .subscribe(result -> broadcastEvent(new UserEvent(1441, user)),
                        e -> broadcastError(new ErrorEvent(315, e)));
    }
}
