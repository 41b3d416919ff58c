package com.pelravio.firebase;

import android.location.Location;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each user's last known position under /locations/<reporterId> ("l" = [lat, lng]), where
 * the call center looks users up by place.
 */
public class FireGeo {

    private final DatabaseReference mLocations = FirebaseDatabase.getInstance().getReference("locations");

    public void setLocation(String key, Location location) {
        Map<String, Object> value = new HashMap<>();
        value.put("l", java.util.Arrays.asList(location.getLatitude(), location.getLongitude()));
        value.put("time", ServerValue.TIMESTAMP);
        mLocations.child(key).setValue(value);
    }
}
