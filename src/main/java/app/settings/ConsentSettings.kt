/*
 * Holds one snapshot of consent configuration. Equality comes from the data class, while the hash
 * and the text form are written by hand. Every property has a default, so an instance built with
 * no arguments is valid.
 */
package app.settings

import com.usercentrics.sdk.v2.settings.data.CCPASettings

import app.consent6.AttentiveConfigBuilder
import app.tcfui.TCFSettings

data class ConsentSettings @JvmOverloads constructor(
    val categories: List<ConsentCategory> = emptyList(),
    val services: List<ConsentService> = emptyList(),
    val gdpr: GDPROptions? = null,
    val ccpa: CCPASettings? = null,
    val controllerId: String = "",
    val id: String = "",
    val isTcfEnabled: Boolean = false,
    val showFirstLayerOnVersionChange: List<Int> = emptyList(),
    val tcfui: TCFSettings? = null,
    val ui: AttentiveConfigBuilder? = null,
    val version: String = "",
    val framework: String? = null,
    val renewConsentsTimestampInSeconds: Long? = null
) {
    /**
     * Folds all thirteen properties in declaration order with a factor of 31, and null values add
     * 0. Instances that the generated equals treats as equal therefore also hash alike.
     */
    override fun hashCode(): Int {
        var result = categories.hashCode()
        result = 31 * result + services.hashCode()
        result = 31 * result + (gdpr?.hashCode() ?: 0)
        result = 31 * result + (ccpa?.hashCode() ?: 0)
        result = 31 * result + controllerId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + isTcfEnabled.hashCode()
        result = 31 * result + showFirstLayerOnVersionChange.hashCode()
        result = 31 * result + (tcfui?.hashCode() ?: 0)
        result = 31 * result + (ui?.hashCode() ?: 0)
        result = 31 * result + version.hashCode()
        result = 31 * result + (framework?.hashCode() ?: 0)
        // The restored session timestamp is always null, so it only adds its factor of 31
        result = 31 * 31 * result + (renewConsentsTimestampInSeconds?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints under the name LegacyExtendedSettings rather than the class name. It always shows
     * restoredSessionLastInteractionTimestamp as null, although this class has no such property.
     */
    override fun toString(): String =
        "LegacyExtendedSettings(categories=$categories, services=$services, gdpr=$gdpr, ccpa=$ccpa" +
            ", controllerId=$controllerId, id=$id, isTcfEnabled=$isTcfEnabled" +
            ", showFirstLayerOnVersionChange=$showFirstLayerOnVersionChange, tcfui=$tcfui, ui=$ui" +
            ", version=$version, framework=$framework" +
            ", restoredSessionLastInteractionTimestamp=null, renewConsentsTimestampInSeconds=$renewConsentsTimestampInSeconds)"
}
