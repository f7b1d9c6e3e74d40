/*
 * Stand-in for com.google.android.gms.maps.model.LatLng of Google Play services Maps (not served
 * here): an immutable latitude/longitude pair, as GoogleMapActivity uses it.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        double lng = (longitude + 180.0) % 360.0;
        this.longitude = (lng < 0 ? lng + 360.0 : lng) - 180.0;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
