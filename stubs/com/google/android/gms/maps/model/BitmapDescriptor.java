// Stand-in for Google Maps' BitmapDescriptor (play-services-maps is not served): the drawable
// resource or bitmap that a marker is drawn with.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import java.util.Objects;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapDescriptor && ((BitmapDescriptor) o).resourceId == resourceId
                && ((BitmapDescriptor) o).bitmap == bitmap;
    }

    @Override
    public int hashCode() {
        return Objects.hash(resourceId, bitmap);
    }
}
