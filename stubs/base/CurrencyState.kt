// Stands in for the Usercentrics SDK's base of the second-layer mappers (not served by any
// registry): it keeps the settings and gives a service's label.
package base

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

open class CurrencyState(protected val baseSettings: UsercentricsSettings) {
    /** The label shown for a service: its label text, empty when it has none. */
    protected fun serviceLabelFor(labelSource: String?): String = labelSource.orEmpty()
}
