package storelocation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.store.locations.StoreLocatorViewModel
import com.dorravex.model.api.StoreLocationResponse
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

/**
 * A store chosen from the store list: the search field loses focus, the store becomes the shown
 * selection (in [selectedStore] and the view model) and the map moves to it at zoom 14, as the map
 * centres on the first store; a store without a location leaves the map where it is.
 */
fun selectStore(
    store: StoreLocationResponse,
    focusManager: FocusManager,
    viewModel: StoreLocatorViewModel,
    selectedStore: MutableState<StoreLocationResponse?>,
    cameraState: CameraPositionState,
) {
    focusManager.clearFocus()
    selectedStore.value = store
    viewModel.selectStore(store)
    store.location?.let { cameraState.position = CameraPosition.fromLatLngZoom(LatLng(it.latitude, it.longitude), 14f) }
}
