/*
 * Sorts store-stock locations nearest first by measuring each one's distance from one fixed point
 * with the platform's distance calculation.
 */
package location

import android.location.Location
import com.dorravex.model.config.StoreStockLocation
import com.google.android.gms.maps.model.LatLng

/** Orders store-stock locations by their distance from [from], nearest first. */
class LocationDistanceComparator(private val from: LatLng) : Comparator<StoreStockLocation> {
    override fun compare(a: StoreStockLocation, b: StoreStockLocation): Int =
        distanceTo(a).compareTo(distanceTo(b))

    private fun distanceTo(location: StoreStockLocation): Float {
        // distanceBetween writes the distance in metres into the first slot of the given array.
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, location.latitude, location.longitude, result)
        return result[0]
    }
}
