/*
 * Renders one numbered entry of a store list as a Compose column with its index, an optional
 * distance from the user, the store name, a formatted address and a directions control. The
 * distance row reads the view model's location flag and state, measures meters with the platform
 * Location helper and rounds them up to two decimals. The directions control starts a map view
 * intent for the store's coordinates from the navigator's activity.
 */
package app.store.locations

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.VennNavigator
import com.google.android.gms.maps.model.LatLng
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import android.location.Location
import app.ui.label.ThemedLabel
import app.ui.strings.StringResources.formatWith
import com.dorravex.android.R
import spacing.padding
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * A store whose location is null gets neither a distance row nor a working directions action, and
 * the number is shown as plain text.
 */
internal class StoreLocationItem(
    private val number: Int,
    private val theme: StoreLocationsTheme,
    private val viewModel: StoreLocatorViewModel,
    private val store: StoreLocationResponse,
    private val onDirectionsClick: VennNavigator
) {


    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            ThemedLabel(
                modifier = Modifier.height(50.dp),
                text = "$number",
                theme = theme.numberLabel
            )

            // Comparing with true treats a null flag the same as a disabled one.
            if (viewModel.locationEnabled.value == true) {
                store.location?.let { latLong ->
                    val lat = LatLng(latLong.latitude, latLong.longitude)

                    // The state is expected to be Success whenever location is enabled
                    val distance =
                        (viewModel.state.value as StoreLocationSuccess).currentLocation?.let {
                            // The distance between the two points is in meters, and a missing
                            // current location yields the text "0" instead.
                            val result = distanceBetween(it, lat)
                            // Rounding up to at most two decimals turns 152.301 into "152.31",
                            // drops trailing zeros so 12.0 becomes "12", and the pattern adds no
                            // grouping separators.
                            DecimalFormat("#.##").apply {
                                roundingMode = RoundingMode.UP
                            }.format(result)
                        } ?: "0"

                    ThemedLabel(
                        text = theme.distanceLabel?.text?.formatWith(distance)
                            ?: "Distance($distance" + "M)",
                        theme = theme.distanceLabel
                    )
                }
            }

            ThemedLabel(
                text = store.name,
                theme = theme.nameLabel,
            )

            ThemedLabel(text = stringResource(
                R.string.store_addres_2, store.address?.addressLine1 ?: "",
                (if (!store.address?.addressLine2.isNullOrEmpty()) {
                    ", " + store.address?.addressLine2
                } else {
                    ""
                }),
                store.address?.city ?: "", store.address?.zip ?: "",
                store.address?.state ?: "", store.address?.country ?: ""
            ), theme = theme.addressLabel)

            // Tapping does nothing when the store has no location.
            ThemedLabel(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        theme.directionsButton?.padding
                    )
                    .clickable(
                        // The directions open the store's position in a maps viewer.
                        onClick = {
                            store.location?.let { location ->
                                onDirectionsClick.activity.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=${location.latitude},${location.longitude}"))
                                )
                            }
                        }
                    ),
                text = theme.directionsButton?.text ?: "Get Directions",
                theme = theme.directionsButton
            )
        }
    }

    private fun distanceBetween(from: LatLng, to: LatLng): Float {
        // A one-element array is enough because only the distance is read and no bearings are
        // needed.
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0]
    }
}
