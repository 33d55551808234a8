// Stands in for the Usercentrics SDK's holder of the current legacy settings (not served by any
// registry): the settings mapped from the last loaded configuration, with the user's consents.
package crypto.settings

import app.settings.ConsentSettings

class SettingsManager {
    var settings: ConsentSettings = ConsentSettings()

    /** Whether Google's Additional Consent Mode is switched on for these settings. */
    var additionalConsentModeEnabled: Boolean = false

    fun isFlagEnabled(): Boolean = additionalConsentModeEnabled
}
