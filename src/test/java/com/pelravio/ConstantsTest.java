/*
 * Checks two helpers of the Constants companion: the map marker icon chosen for a place type, and
 * the phone number and name to call for a report.
 */
package com.pelravio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelravio.model.Meta;
import com.pelravio.model.Report;
import com.pelravio.model.realm.User;

import org.junit.Test;

import java.util.Collections;

import kotlin.Pair;

public class ConstantsTest {

    @Test
    public void markerIconPerPlaceTypeAndNoneForOthers() {
        assertEquals(R.drawable.map_general_red, Constants.Companion.getMarkerIcon(1));
        assertEquals(R.drawable.map_police, Constants.Companion.getMarkerIcon(2));
        assertEquals(R.drawable.map_firetruck, Constants.Companion.getMarkerIcon(3));
        // A type with no icon gives -1.
        assertEquals(-1, Constants.Companion.getMarkerIcon(99));
    }

    @Test
    public void phoneNumberOfTheCallerElseOfTheReporter() {
        User reporter = new User();
        reporter.setPhoneNumber("0501111111");
        reporter.setName("Reporter");
        Report report = new Report();
        report.setReporter(reporter);
        assertEquals(new Pair<>("0501111111", "Reporter"), Constants.Companion.getPhoneNumber(report));

        // Once the report has metadata with a caller, the caller's number and name take precedence
        // over the reporter's.
        report.setReportMetaDataItems(Collections.singletonList(new Meta("035552222", "Caller")));
        assertEquals(new Pair<>("035552222", "Caller"), Constants.Companion.getPhoneNumber(report));

        // A report with neither a reporter nor metadata gives null, and so does a null report.
        assertNull(Constants.Companion.getPhoneNumber(new Report()));
        assertNull(Constants.Companion.getPhoneNumber(null));
    }
}
