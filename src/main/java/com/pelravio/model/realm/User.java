/*
 * Holds one user's identity, tokens, settings and contact details as a Realm object that can also
 * be serialized. Values arrive from Realm or the server, and only the name and phone number can be
 * changed through its methods.
 */
package com.pelravio.model.realm;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in user (or a report's reporter) as the server sends it and as it is stored in
 * Realm. Field names are the JSON names.
 */
public class User extends RealmObject implements Serializable {

    /**
     * The Realm primary key, so at most one stored User has a given ReporterID; copyToRealm with
     * an ID already stored fails, which is why UserDataModel.saveUser deletes before it copies.
     */
    @PrimaryKey
    private String ReporterID;
    private String loginToken;
    private String FirebaseToken;
    private String ReporterType;
    private boolean Attendance;
    private String SkinID;
    private String LanguageID;
    private String Name;
    private String PhoneNumber;
    private String CallCenterID;
    private boolean ExistingUser;
    private String Email;
    private String PhotoPath;

    public String getReporterId() {
        return ReporterID;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getFirebaseToken() {
        return FirebaseToken;
    }

    public String getReporterType() {
        return ReporterType;
    }

    public boolean isAttendance() {
        return Attendance;
    }

    public String getSkinId() {
        return SkinID;
    }

    public String getLanguageId() {
        return LanguageID;
    }

    public String getName() {
        return Name;
    }

    /**
     * On an object Realm still manages this must run inside a write transaction; on a copy, such
     * as UserDataModel.getUser returns, it changes only the copy until saveUser stores it.
     */
    public void setName(String name) {
        Name = name;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getCallCenterID() {
        return CallCenterID;
    }

    public boolean isExistingUser() {
        return ExistingUser;
    }
}
