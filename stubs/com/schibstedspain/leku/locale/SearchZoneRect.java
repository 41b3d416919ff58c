// Stands in for com.schibstedspain.leku.locale.SearchZoneRect (Leku location picker, not served): the
// south-west and north-east corners of the area a place search is limited to.
package com.schibstedspain.leku.locale;

import com.google.android.gms.maps.model.LatLng;

public class SearchZoneRect {
    final LatLng lowerLeft;
    final LatLng upperRight;

    public SearchZoneRect(LatLng lowerLeft, LatLng upperRight) {
        this.lowerLeft = lowerLeft;
        this.upperRight = upperRight;
    }
}
