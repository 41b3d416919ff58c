/*
 * A UserState whose answers come from public fields the tests set directly, so geo managers can be
 * driven without a real session.
 */
package com.pelravio.managers.geo;

import com.pelravio.managers.data.UserState;
import com.pelravio.model.realm.User;

import rx.Observable;

/**
 * The user as the geo managers see it, set by each test.
 */
public class TestUserState implements UserState {

    /**
     * One flag drives three answers: isSessionValid and isLocalUser return it, and
     * isSessionCleared returns its inverse.
     */
    public boolean signedIn = true;
    public boolean teacher = false;
    public boolean onShift = false;
    public String reporterId = "1";
    public String loginToken = "token";

    /**
     * Always false, whatever the other fields hold.
     */
    @Override public boolean isUserDataLoaded() { return false; }
    @Override public boolean isSessionValid() { return signedIn; }
    @Override public boolean isSessionCleared() { return !signedIn; }
    @Override public boolean isLocalUser() { return signedIn; }
    @Override public User getUserData() { return new User(); }
    @Override public String getUserReporterID() { return reporterId; }
    @Override public String getUserLoginToken() { return loginToken; }
    /**
     * The shift flag is reported as municipal attendance.
     */
    @Override public boolean getUserMunicipalAttendance() { return onShift; }
    @Override public String getPushNotificationToken() { return null; }
    /**
     * Patrol checks answer false on both the plain and observable forms.
     */
    @Override public boolean isUserPatrol() { return false; }
    @Override public Observable<Boolean> isUserPatrolNew() { return Observable.just(false); }
    @Override public boolean isUserTeacher() { return teacher; }
}
