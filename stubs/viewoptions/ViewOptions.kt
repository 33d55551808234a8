// Stands in for the Usercentrics SDK's inputs of the start view decision, one a banner variant
// (not served by any registry).
package viewoptions

import app.settings.GDPROptions
import com.usercentrics.sdk.v2.settings.data.CCPASettings

data class GdprViewOptions(
    val settingsGDPR: GDPROptions?,
    val isUserInEu: Boolean,
    val sharedOptions: SharedInitialViewOptions,
)

data class CcpaViewOptions(
    val ccpaSettings: CCPASettings?,
    val framework: String?,
    val sharedOptions: SharedInitialViewOptions,
)

data class TcfViewOptions(
    val vendorsChanged: Boolean,
    val newVendor: Boolean,
    val firstTimeVisitor: Boolean,
    val resurfaceUi: Boolean,
    val tcModelVersion: Int,
    val additionalConsentModeChange: Boolean,
    val sharedOptions: SharedInitialViewOptions,
)
