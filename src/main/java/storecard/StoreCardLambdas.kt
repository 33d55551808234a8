package storecard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.call
import app.store.locations.StoreLocatorViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState

/**
 * Store locator map content shown with AnimatedVisibility, chosen by [kind]. Kind 17 is the row
 * above the store card: with location enabled, a button that moves the map to the customer's
 * current location (once a fix is known).
 */
class StoreCardLambdas(
    private val kind: Int,
    private val viewModel: StoreLocatorViewModel?,
    private val cameraPositionState: CameraPositionState?,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        when (kind) {
            17 -> composer.call { CurrentLocationButton(viewModel!!, cameraPositionState!!) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

@Composable
private fun CurrentLocationButton(viewModel: StoreLocatorViewModel, cameraPositionState: CameraPositionState) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        if (viewModel.locationEnabled.value == true) {
            IconButton(onClick = {
                viewModel.getCurrentLatLng()?.let { cameraPositionState.move(CameraUpdateFactory.newLatLng(it)) }
            }) {
                Icon(Icons.Default.LocationOn, contentDescription = null)
            }
        }
    }
}
