/*
 * Immutable latitude and longitude pair with value equality. copy always builds a new instance.
 * copy$default takes each unset coordinate from an existing point, as picked by a bitmask, and
 * then calls copy.
 */
package eu.solratec.schwarz.emobility.maps.model;

public final class SchwarzEmobLatLng {
    private final double latitude;
    private final double longitude;

    public SchwarzEmobLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Bit 1 of mask keeps the source latitude and bit 2 keeps the source longitude, so the passed
     * value is ignored. For example, mask 1 with longitude 5.0 yields the source latitude and 5.0.
     */
    public static SchwarzEmobLatLng copy$default(SchwarzEmobLatLng schwarzEmobLatLng, double latitude, double longitude, int mask, Object handler) {
        if ((mask & 1) != 0) {
            latitude = schwarzEmobLatLng.latitude;
        }
        if ((mask & 2) != 0) {
            longitude = schwarzEmobLatLng.longitude;
        }
        return schwarzEmobLatLng.copy(latitude, longitude);
    }

    public final SchwarzEmobLatLng copy(double latitude, double longitude) {
        return new SchwarzEmobLatLng(latitude, longitude);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SchwarzEmobLatLng)) {
            return false;
        }
        SchwarzEmobLatLng schwarzEmobLatLng = (SchwarzEmobLatLng) obj;
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which differs
        // from ==.
        return Double.compare(this.latitude, schwarzEmobLatLng.latitude) == 0 && Double.compare(this.longitude, schwarzEmobLatLng.longitude) == 0;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, because both rest on the same bit-level comparison of the two
        // doubles.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public String toString() {
        return "SchwarzEmobLatLng(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
