/*
 * Bundles the consent settings, customization and labels for a consent layer, and sets LEFT as the
 * default alignment.
 */
package consent.ui

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import app.consent6.AttentiveConfigBuilder
import consent.data.BasketInfoBarLayout as Alignment
import preferences.PreferencesHolder

internal class ConsentLayerConfig(
    val settings: UsercentricsSettings,
    val customization: PreferencesHolder,
    val labels: AttentiveConfigBuilder
) {
    companion object {
        internal val DEFAULT_ALIGNMENT = Alignment.LEFT
    }
}
