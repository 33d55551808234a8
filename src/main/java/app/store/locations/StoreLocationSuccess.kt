/*
 * Holds the loaded state of the store locator (the shown list, the unfiltered original list, an
 * optional single store and the user's position) and derives the map's opening camera from these.
 */
package app.store.locations

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.dorravex.model.api.StoreLocationResponse

data class StoreLocationSuccess(
    val listOfStoreLocation: List<StoreLocationResponse>,
    val originalOfStoreLocation: List<StoreLocationResponse>,
    val displaySingleLocation: StoreLocationResponse? = null,
    val currentLocation: LatLng? = null,
) : StoreLocatorViewState() {

    /**
     * The map's first camera position: the user's location, else the first store with a location,
     * else [fallback].
     */
    fun initialCameraPosition(fallback: LatLng): CameraPosition {
        // Stores whose location is null are skipped, so an empty list or all-null locations leave
        // store null.
        val store = listOfStoreLocation.firstNotNullOfOrNull { it.location }
        val target = currentLocation ?: store?.let { LatLng(it.latitude, it.longitude) } ?: fallback
        // Zoom stays at 10 whichever target was chosen.
        return CameraPosition.fromLatLngZoom(target, 10f)
    }

    /**
     * Prints every field under the name Success instead of the class name that the data class's
     * own toString would use.
     */
    override fun toString(): String =
        "Success(listOfStoreLocation=" + listOfStoreLocation + ", originalOfStoreLocation=" + originalOfStoreLocation +
            ", displaySingleLocation=" + displaySingleLocation + ", currentLocation=" + currentLocation + ")"
}
