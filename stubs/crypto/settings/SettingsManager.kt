// Stands in for the Usercentrics SDK's holder of the current legacy settings (not served by any
// registry): the settings mapped from the last loaded configuration, with the user's consents.
package crypto.settings

import app.attentive.AttentiveConfigBuilder
import app.settings.ConsentSettings
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

class SettingsManager {
    var settings: ConsentSettings = ConsentSettings()

    /** Whether Google's Additional Consent Mode is switched on for these settings. */
    var additionalConsentModeEnabled: Boolean = false

    fun isFlagEnabled(): Boolean = additionalConsentModeEnabled

    /** The settings model these settings were mapped from (null until a load has succeeded). */
    var settingsData: UsercentricsSettings? = null

    /** The current state: its payload holds the settings model. */
    val state: SettingsState get() = SettingsState(SettingsPayload(AttentiveConfigBuilder(settingsData)))
}

class SettingsState(val current: SettingsPayload?)

class SettingsPayload(val payload: Any?)
