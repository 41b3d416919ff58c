/*
 * Defines the read-only user queries that UserManager implements by delegating to its data,
 * session and attendance managers, so callers can depend on them alone.
 */
package com.pelravio.managers.data;

import com.pelravio.model.realm.User;

import rx.Observable;

public interface UserState {

    boolean isUserDataLoaded();

    boolean isSessionValid();

    boolean isSessionCleared();

    boolean isLocalUser();

    User getUserData();

    String getUserReporterID();

    String getUserLoginToken();

    boolean getUserMunicipalAttendance();

    String getPushNotificationToken();

    boolean isUserPatrol();

    Observable<Boolean> isUserPatrolNew();

    boolean isUserTeacher();


}
