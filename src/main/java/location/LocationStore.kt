/*
 * Keeps a location in memory and persists it in the cache's key-value storage as a JSON-encoded
 * LocationDataResponse. Until loadLocation finds a stored value, location stays an empty default.
 */
package location

import app.json2.JsonUtils
import app.location.LocationCacheHolder
import com.usercentrics.sdk.v2.location.data.LocationData
import com.usercentrics.sdk.v2.location.data.LocationDataResponse
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

class LocationStore(val locationRepository: LocationCacheHolder) {

    var location = UsercentricsLocation()

    /**
     * Returns true only when a non-empty location was found. Because it goes through saveLocation,
     * an injected location is also written under the location key.
     */
    fun loadLocation(): Boolean {
        // An injected location takes precedence over the stored one
        var loaded = locationRepository.locationCache.keyValueStorage.getString("injected_location", null)?.let {
            JsonUtils.json.decodeFromString(LocationDataResponse.serializer(), it).data
        }?.location
        if (loaded == null || loaded.isEmpty()) {
            loaded = locationRepository.locationCache.keyValueStorage.getString("location", null)?.let {
                JsonUtils.json.decodeFromString(LocationDataResponse.serializer(), it).data
            }?.location
        }
        if (loaded != null && !loaded.isEmpty()) {
            saveLocation(loaded)
            return true
        }
        return false
    }

    fun saveLocation(location: UsercentricsLocation) {
        // Empty locations are ignored, leaving both the in-memory and stored values unchanged.
        if (location.isEmpty()) return

        this.location = location
        val response = LocationDataResponse(LocationData(location))
        val encoded = JsonUtils.json.encodeToString(LocationDataResponse.serializer(), response)
        locationRepository.locationCache.keyValueStorage.putString("location", encoded)
    }
}
