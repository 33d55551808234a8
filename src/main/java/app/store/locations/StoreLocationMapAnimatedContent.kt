/*
 * Fills a constraint-layout slot with a full-size Google map that uses the caller's camera state
 * and draws store and user markers through StoreLocationMarkersContent. A tap on the map surface
 * and a click on the composable both call selectStore(null), so tapping away from a marker
 * deselects the store.
 */
package app.store.locations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.theme.ApiClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker as MapMarker
import com.google.maps.android.compose.CameraPositionState
import maps.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerState

@Composable
fun AnimatedVisibilityScope.StoreLocationMapAnimatedContent(
  constraintBlock: ConstraintLayoutScope,
  layoutScope: ConstrainedLayoutReference,
  viewModel: StoreLocatorViewModel,
  mapState: CameraPositionState,
  state: StoreLocationSuccess,
  scrollState: MutableState<MapMarker?>,
  currentMarker: MarkerState,
  resourceProvider: ApiClient,
) {
  val maxHeight = Modifier.fillMaxSize()
  // The empty constraint block adds no constraints, so the reference keeps the full-size modifier
  // at the layout's default placement.
  val baseline = with(constraintBlock) { maxHeight.constrainAs(layoutScope) {} }
  val userIcon = baseline.clickable { viewModel.selectStore(null) }
  GoogleMap(
    modifier = userIcon,
    cameraPositionState = mapState,
    uiSettings = MapUiSettings(mapToolbarEnabled = false, zoomControlsEnabled = false),
    onMapClick = { _: LatLng -> viewModel.selectStore(null) },
  ) {
    // scrollState is shared with the markers: clicking a marker stores that marker here, and the
    // marker at the same position gets the current-store icon.
    StoreLocationMarkersContent(state, viewModel, scrollState, currentMarker, resourceProvider)
  }
}
