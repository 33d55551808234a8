// Stands in for Google Maps' map composable (a renderer: Google Play services draws the map, and
// this host has none): the map's area as a plain light panel under the store locator's search bar
// and store card. The markers (the map's content) and the camera position aren't drawn; a tap on
// the panel is a tap on the map.
package maps

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapUiSettings

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState,
    uiSettings: MapUiSettings,
    onMapClick: (LatLng) -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier.background(Color(0xFFDDE4E8)).clickable { onMapClick(cameraPositionState.position.target) })
}
