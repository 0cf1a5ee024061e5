/*
 * A connection state that carries a search coordinate; equality, hashing and the text form all
 * delegate to that coordinate.
 */
package app.alravia

import com.google.android.gms.maps.model.LatLng

public class Search(public val latLng: LatLng) : ConnectionState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Search) return false
        if (latLng != other.latLng) return false
        return true
    }

    override fun hashCode(): Int {
        return latLng.hashCode()
    }

    override fun toString(): String {
        return "Search(latLng=$latLng)"
    }
}
