/*
 * Writes the user's location, attendance and shift tracking to the database, and hands out
 * references for report tracking, video and status. updateUserIdentifier must be called first:
 * until it is, setAttendanceState, setLocationData and clearShiftTracking write nothing. Report
 * ids added by subscribeReportUpdates decide which tracking nodes each fix is pushed to. The set
 * and each fan-out are guarded by the instance lock.
 */
package com.pelravio.firebase;

import android.location.Location;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's Firebase Realtime Database paths: the user's live tracking (per followed report under
 * /tracking/<reportId>/<reporterId>, and during a shift under /trackingShift/<reporterId>), the
 * attendance flag, a report's video call (/video/<reportId>) and status (/reportStatus/CC<callCenterId>/<reportId>).
 */
public class FireBase {

    private final FirebaseDatabase mDatabase = FirebaseDatabase.getInstance();
    private final FireGeo mFireGeo;
    /**
     * Ids of the reports being followed; because this is a set, subscribing twice keeps one entry
     * and gives one push per fix.
     */
    private final Set<String> mTrackedReports = new HashSet<>();

    private String mUserIdentifier;
    private String mCallCenterId;
    /**
     * Mirrors the last value given to setAttendanceState and switches shift tracking on or off.
     */
    private boolean mAttendance;

    public FireBase(FireGeo fireGeo) {
        mFireGeo = fireGeo;
    }

    public void updateUserIdentifier(String reporterId) {
        mUserIdentifier = reporterId;
    }

    public void updateCallCenterId(String callCenterId) {
        mCallCenterId = callCenterId;
    }

    public void setAttendanceState(boolean attendance) {
        // The flag is stored even with no user id, so shift tracking follows it once the id
        // arrives; only the database write waits for the id.
        mAttendance = attendance;
        if (mUserIdentifier != null) {
            mDatabase.getReference("attendance").child(mUserIdentifier).setValue(attendance);
        }
    }

    /**
     * Publishes a location fix of the user: the last position, each followed report's tracking and,
     * while on shift, the shift's tracking.
     */
    public synchronized void setLocationData(Location location) {
        if (mUserIdentifier == null) {
            return;
        }
        mFireGeo.setLocation(mUserIdentifier, location);
        // One map is built per fix and written to every target.
        Map<String, Object> sample = new HashMap<>();
        sample.put("lat", location.getLatitude());
        sample.put("lng", location.getLongitude());
        sample.put("accuracy", (double) location.getAccuracy());
        sample.put("time", location.getTime());
        for (String reportId : mTrackedReports) {
            // push() adds a child under a new key, so samples accumulate. Example: two followed
            // reports while on shift give one position write plus three pushed samples.
            getTrackingReferenceForReport(reportId).child(mUserIdentifier).push().setValue(sample);
        }
        if (mAttendance) {
            getShiftTrackingReference().push().setValue(sample);
        }
    }

    /**
     * The user's locations are published to the report's tracking from now on.
     */
    public synchronized void subscribeReportUpdates(String reportId) {
        mTrackedReports.add(reportId);
    }

    public synchronized void unSubscribeReportUpdates(String reportId) {
        mTrackedReports.remove(reportId);
    }

    public void clearShiftTracking() {
        if (mUserIdentifier != null) {
            // Removes the user's whole shift history in one write.
            getShiftTrackingReference().removeValue();
        }
    }

    public DatabaseReference getTrackingReferenceForReport(String reportId) {
        return mDatabase.getReference("tracking").child(reportId);
    }

    public DatabaseReference getVideoReference(String reportId) {
        return mDatabase.getReference("video").child(reportId);
    }

    public DatabaseReference getReportStatusReference(String reportId) {
        return mDatabase.getReference("/reportStatus/CC" + mCallCenterId + "/" + reportId);
    }

    /**
     * Returns a reference to whatever path is given; callers attach their own listeners.
     */
    public DatabaseReference setListenerForTrackingShift(String path) {
        return mDatabase.getReference(path);
    }

    public DatabaseReference setListenerForCategoryChange(String path) {
        return mDatabase.getReference(path);
    }

    private DatabaseReference getShiftTrackingReference() {
        return mDatabase.getReference("trackingShift").child(mUserIdentifier);
    }
}
