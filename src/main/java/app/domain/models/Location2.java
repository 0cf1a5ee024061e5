/*
 * Immutable latitude and longitude pair with value equality. The second constructor fills each
 * field from a bit mask that records which values were present.
 */
package app.domain.models;

@kotlinx.serialization.Serializable
public final class Location2 {
    public final static LocationCompanion Companion = new LocationCompanion();
    public final double lat;
    public final double lng;

    public Location2(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Bit 1 keeps lat and bit 2 keeps lng, and a clear bit yields 0.0, so seen = 1 gives (lat,
     * 0.0).
     */
    public Location2(int seen, double lat, double lng) {
        if ((seen & 1) == 0) {
            this.lat = 0.0;
        } else {
            this.lat = lat;
        }
        if ((seen & 2) == 0) {
            this.lng = 0.0;
        } else {
            this.lng = lng;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Location2)) return false;

        Location2 that = (Location2) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode below.
        if (Double.compare(this.lat, that.lat) != 0) return false;
        return Double.compare(this.lng, that.lng) == 0;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(lat);
        return (result * 31) + Double.hashCode(lng);
    }

    @Override
    public String toString() {
        return "Location(lat=" + this.lat + ", lng=" + this.lng + ")";
    }
}
