/*
 * Exercises the Converter helpers under Robolectric, so the platform Location, Address and
 * GradientDrawable classes behave as on a device. The tests cover distances and their text, date
 * text, object-to-map and JSON conversion, address and category joining, and the accuracy dot's
 * colour.
 */
package com.pelravio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Location;

import com.pelravio.model.ReportLocation;
import com.pelravio.model.realm.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    /**
     * Builds a Location from latitude and longitude only, under the provider name "test".
     */
    private static Location at(double latitude, double longitude) {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void distancesAreInMetersOrKilometersWithOneDecimal() {
        // one degree of latitude is about 111 km
        Location from = at(32.0, 34.8);
        Location to = at(33.0, 34.8);
        float meters = Converter.distanceBetween(from, to, Converter.DISTANCE.METER);
        // One degree of latitude near 32° comes to about 110,900 m; 500 m of tolerance absorbs the
        // model's rounding.
        assertEquals(110_900, meters, 500);
        assertEquals(meters / 1000, Converter.distanceBetween(from, to, Converter.DISTANCE.KILOMETER), 0.01);
        // The text is kilometres with one decimal and a decimal point, for example about 110.9 km
        // gives "110.9".
        assertEquals(String.format(Locale.US, "%.1f", meters / 1000), Converter.distance(from, to));
        // The overload taking a raw latitude and longitude must produce the same text as the one
        // taking a Location.
        assertEquals(Converter.distance(from, to), Converter.distance(32.0, 34.8, to));
        // the user's own location is unknown before the first fix
        assertEquals("-", Converter.distance(null, to));
    }

    @Test
    public void dateIsDayMonthYearHoursMinutes() {
        Calendar time = Calendar.getInstance();
        // Months are zero-based, so MARCH is month 3 in the text. The seconds stay at the current
        // time and do not appear in the result.
        time.set(2024, Calendar.MARCH, 5, 14, 7);
        assertEquals("05/03/2024 14:07", Converter.dateFromMilliSeconds(time.getTimeInMillis()));
    }

    @Test
    public void pojoToMapUsesJsonNamesAndLeavesNullsOut() {
        ReportLocation location = new ReportLocation();
        location.setAccuracy(12.5);
        location.setSource("gps");
        Map<String, String> params = Converter.pojoToMap(location);
        assertEquals("12.5", params.get("Accuracy"));
        assertEquals("gps", params.get("Source"));
        // RequestAccuracy was never set, so its null value is left out instead of being sent as a
        // string.
        assertFalse(params.containsKey("RequestAccuracy"));

        // the contacts list sent to the server
        assertEquals("[{\"Phone\":\"0501234567\",\"Name\":\"Dana\"}]",
                Converter.toJSON(Collections.singletonList(new Contact("0501234567", "Dana"))));
    }

    @Test
    public void geocodeJoinsTheAddressLinesAndCategoriesTheirNames() {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Dizengoff St 100");
        address.setAddressLine(1, "Tel Aviv");
        assertEquals("Dizengoff St 100, Tel Aviv", Converter.extractGeocode(address));
        // A null address gives an empty string rather than throwing.
        assertEquals("", Converter.extractGeocode(null));

        assertEquals("Fire - Smoke", Converter.extractCategoriesAsString("Fire", "Smoke"));
        // An empty second category drops the " - " separator.
        assertEquals("Fire", Converter.extractCategoriesAsString("Fire", ""));
    }

    @Test
    public void accuracyDotTellsGoodFairAndPoorApart() {
        assertNull(Converter.drawablePerAccuracy(null));
        // At the values tested, 5 and 20 share the good colour, 21 and 100 the fair colour, and
        // 101 the poor colour, so the colour changes after 20 and after 100.
        int good = colorFor(20);
        int fair = colorFor(21);
        int poor = colorFor(101);
        assertEquals(good, colorFor(5));
        assertEquals(fair, colorFor(100));
        assertNotEquals(good, fair);
        assertNotEquals(fair, poor);
    }

    private static int colorFor(double accuracy) {
        ReportLocation location = new ReportLocation();
        location.setAccuracy(accuracy);
        // The dot is expected to be a GradientDrawable; its colour state list's default colour is
        // what is compared.
        return ((GradientDrawable) Converter.drawablePerAccuracy(location)).getColor().getDefaultColor();
    }
}
