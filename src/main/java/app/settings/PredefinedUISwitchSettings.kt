/*
 * Describes the state of one on/off switch, which can be built directly or from a service.
 */
package app.settings

data class PredefinedUISwitchSettings(val id: String, val label: String?, val disabled: Boolean, val currentValue: Boolean) {
    /**
     * Defaults the id to "consent" and the label to null.
     */
    constructor(disabled: Boolean, currentValue: Boolean) : this("consent", null, disabled, currentValue)
    /**
     * An essential service gets a disabled switch that shows its consent status.
     */
    constructor(service: ConsentService) : this(service.isEssential, service.consent.status)

    override fun toString(): String =
        "PredefinedUISwitchSettingsUI(id=$id, label=$label, disabled=$disabled, currentValue=$currentValue)"
}
