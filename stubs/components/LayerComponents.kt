// Stands in for the Usercentrics SDK's layer components (not served by any registry): the
// powered-by note and the storage information section of a vendor's or service's details.
package components

import storage.StorageDetails
import uimodel.DetailSection
import uimodel.TextValue

data class PoweredByModel(val label: String, val weight: Int)

class StorageSectionBuilder(private val details: StorageDetails, private val isService: Boolean) {
    /** The storage section: one line per known fact, or null when nothing is known. */
    fun build(): DetailSection? {
        val labels = details.labels
        val lines = ArrayList<String>()
        details.maxAgeSeconds?.let { lines.add("${labels.maximumAge}: $it") }
        if (details.cookieRefresh == true) lines.add(labels.cookieRefresh)
        details.usesNonCookieAccess?.let { if (it) lines.add(labels.nonCookieStorage) }
        val url = details.deviceStorageDisclosureUrl ?: (details.disclosureUrl as? String).takeIf { isService }
        if (!url.isNullOrBlank()) lines.add("${labels.storedInformation}: $url")
        if (lines.isEmpty()) return null
        return DetailSection(labels.title, TextValue(lines.joinToString("\n")))
    }
}
