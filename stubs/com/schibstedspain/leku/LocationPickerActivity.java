// Stands in for com.schibstedspain.leku.LocationPickerActivity (Leku, a Google Maps/Places location picker;
// not served): with no map here, the location is typed as latitude and longitude and returned to the caller.
package com.schibstedspain.leku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.LatLng;
import com.schibstedspain.leku.locale.SearchZoneRect;

/**
 * Two signed decimal fields start at the intent's latitude and longitude, or 0.0 when those are
 * absent. Pressing OK, or back when the builder set the flag, parses the fields and finishes with
 * RESULT_OK.
 */
public class LocationPickerActivity extends Activity {
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String LOCATION_ADDRESS = "location_address";
    private static final String BACK_PRESSED_RETURN_OK = "back_pressed_return_ok";

    private EditText latitude;
    private EditText longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        latitude = coordinate(getIntent().getDoubleExtra(LATITUDE, 0));
        longitude = coordinate(getIntent().getDoubleExtra(LONGITUDE, 0));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> returnLocation());
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(latitude);
        content.addView(longitude);
        content.addView(ok);
        setContentView(content);
    }

    private EditText coordinate(double value) {
        EditText field = new EditText(this);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        field.setText(String.valueOf(value));
        return field;
    }

    private void returnLocation() {
        double lat = parse(latitude, getIntent().getDoubleExtra(LATITUDE, 0));
        double lng = parse(longitude, getIntent().getDoubleExtra(LONGITUDE, 0));
        Intent result = new Intent();
        result.putExtra(LATITUDE, lat);
        result.putExtra(LONGITUDE, lng);
        // The address extra is only the two numbers joined by a comma, not a looked-up street
        // address as in Leku.
        result.putExtra(LOCATION_ADDRESS, lat + ", " + lng);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Text that does not parse falls back to the starting coordinate instead of being refused.
     */
    private static double parse(EditText field, double fallback) {
        try {
            return Double.parseDouble(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra(BACK_PRESSED_RETURN_OK, false)) {
            returnLocation();
        } else {
            super.onBackPressed();
        }
    }

    /** Builds the picker's intent; the options for the map and place search it lacks are accepted and unused. */
    public static class Builder {
        private LatLng location;
        private boolean shouldReturnOkOnBackPressed;

        public Builder withLocation(LatLng location) {
            this.location = location;
            return this;
        }

        public Builder shouldReturnOkOnBackPressed() {
            shouldReturnOkOnBackPressed = true;
            return this;
        }

        public Builder withLegacyLayout() {
            return this;
        }

        public Builder withGooglePlacesApiKey(String apiKey) {
            return this;
        }

        public Builder withSearchZone(SearchZoneRect searchZoneRect) {
            return this;
        }

        public Builder withDefaultLocaleSearchZone() {
            return this;
        }

        public Builder withCityHidden() {
            return this;
        }

        public Builder withGoogleTimeZoneEnabled() {
            return this;
        }

        public Builder withUnnamedRoadHidden() {
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, LocationPickerActivity.class);
            if (location != null) {
                intent.putExtra(LATITUDE, location.latitude);
                intent.putExtra(LONGITUDE, location.longitude);
            }
            intent.putExtra(BACK_PRESSED_RETURN_OK, shouldReturnOkOnBackPressed);
            return intent;
        }
    }
}
