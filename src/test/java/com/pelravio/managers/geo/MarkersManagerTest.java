/*
 * Checks MarkersManager on a real Robolectric MapView. Report and patrol markers are drawn from
 * location maps, and a click comes back through the observable from setupMapWithPatrols as a
 * PatrolReportIndicator carrying type and id. The callbacks for map readiness and clicks only run
 * after the main looper is idled, which is why the test idles before reading results. It also
 * checks that a new report set replaces the old report markers and leaves the patrol marker alone.
 */
package com.pelravio.managers.geo;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.pelravio.model.PatrolReportIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The situation map's layer: report and patrol markers, and a click on one told as what it stands
 * for once the camera has reached it.
 */
@RunWith(RobolectricTestRunner.class)
public class MarkersManagerTest {

    /**
     * Sets only latitude and longitude on the location; the provider name "test" plays no part in
     * the checks.
     */
    private static Location at(double latitude, double longitude) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Matches on latitude alone. Every location here shares longitude 34.8 and has a distinct
     * latitude, so this finds one marker. It throws an AssertionError rather than returning null.
     */
    private static Marker markerAt(GoogleMap map, Location location) {
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition().latitude == location.getLatitude()) return marker;
        }
        throw new AssertionError("no marker at " + location);
    }

    @Test
    public void aClickedMarkerIsToldAsTheReportOrPatrolItShows() {
        MapView mapView = new MapView(RuntimeEnvironment.getApplication());
        mapView.onCreate(null);
        AtomicReference<GoogleMap> ready = new AtomicReference<>();
        mapView.getMapAsync(ready::set);
        // getMapAsync hands over the map through the main looper, so ready stays empty until this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap map = ready.get();

        MarkersManager markers = new MarkersManager();
        List<String> clicks = new ArrayList<>();
        // Each click is recorded as "TYPE id", so the assertion checks both the marker type and
        // the report or patrol id.
        markers.setupMapWithPatrols(map, null).subscribe(
                (PatrolReportIndicator indicator) -> clicks.add(indicator.getMarkerType() + " " + indicator.getReportId()));

        HashMap<String, Location> reports = new HashMap<>();
        reports.put("r1", at(32.01, 34.8));
        markers.updateReportMarkers(reports, new HashMap<>());
        HashMap<String, Location> patrols = new HashMap<>();
        patrols.put("p1", at(32.02, 34.8));
        HashMap<String, Integer> roles = new HashMap<>();
        // Roles are keyed by the same id as the patrol locations.
        roles.put("p1", 8);
        markers.updatePatrolMarkers(patrols, roles);

        map.performMarkerClick(markerAt(map, reports.get("r1")));
        map.performMarkerClick(markerAt(map, patrols.get("p1")));
        // Click results are only delivered after this idle, so the list is read afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("REPORT r1", "PATROL p1"), clicks);

        // a new set of reports replaces the old markers
        reports.clear();
        reports.put("r2", at(32.03, 34.8));
        markers.updateReportMarkers(reports, new HashMap<>());
        // Two markers remain: r2 and the unchanged patrol p1. The replaced report marker r1 is
        // gone.
        assertEquals(2, map.getMarkers().size());
        map.performMarkerClick(markerAt(map, reports.get("r2")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("REPORT r2", clicks.get(2));
    }
}
