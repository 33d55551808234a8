package app.store.locations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.dorravex.android.R
import app.ui.theme.ApiClient
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker as MapMarker
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberMarkerState

@Composable
fun StoreLocationMarkersContent(
  state: StoreLocationSuccess,
  viewModel: StoreLocatorViewModel,
  userLocation: MutableState<MapMarker?>,
  mapState: MarkerState,
  resourceProvider: ApiClient,
) {
  // Stores without a location are skipped, so no marker is drawn for them.
  for (index in state.listOfStoreLocation) {
    val location = index.location ?: continue
    val latLng = LatLng(location.latitude, location.longitude)
    // Each marker's state is remembered at its position in the composition, so its position is
    // set again on every composition to follow the store now at that place in the list.
    val markerState = rememberMarkerState(position = latLng)
    markerState.position = latLng
    // The marker of the currently selected store gets the highlighted icon.
    val icon =
      BitmapDescriptorFactory.fromResource(
        if (userLocation.value?.position == latLng) R.drawable.dordatec_ic_current_marker
        else R.drawable.dordatec_ic_store_marker,
      )
    // Keyed on the view model and the store, the click handler is rebuilt only when either
    // changes.
    val onClick =
      remember(viewModel, index) {
        { marker: MapMarker ->
          userLocation.value = marker
          viewModel.selectStore(index)
          // Returning false leaves the click unconsumed, so the map's default marker behaviour
          // still runs.
          false
        }
      }
    Marker(
      state = markerState,
      icon = icon,
      onClick = onClick,
    )
  }
  // The current-position marker is drawn only once the view model reports a position.
  val currentLatLng = viewModel.getCurrentLatLng()
  if (currentLatLng != null) {
    mapState.position = currentLatLng
    // With no icon resource, a null icon gives the default marker.
    val icon = resourceProvider.getPlaceholderResId()?.let { BitmapDescriptorFactory.fromResource(it) }
    Marker(
      state = mapState,
      icon = icon,
    )
  }
}
