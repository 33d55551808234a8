/*
 * Holds a fixed snapshot of a switch's value, locked state, label and consent status, read once at
 * construction.
 */
package app.ui4

import app.consent.model.ConsentStatus
import app.settings.PredefinedUISwitchSettings

class SwitchState(
    switchSettings: PredefinedUISwitchSettings,
    consentState: ConsentStatus?,
) {
    val isActive: Boolean = switchSettings.currentValue
    val isLocked: Boolean = switchSettings.disabled
    val consentState: ConsentStatus? = consentState
    val title: String = switchSettings.label
}
