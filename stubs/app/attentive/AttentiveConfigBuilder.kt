// Stands in for the Usercentrics SDK's settings payload and disclosure mapper, which the minifier
// gave one name (not served by any registry): the payload holds the loaded settings; the mapper
// turns a service's cookie disclosures into storage entries, each with the names of its purposes.
package app.attentive

import app.settings.SettingsData
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosure
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject
import com.usercentrics.tcf.core.model.gvl.Purpose

/** One stored item of a service, with the names of the purposes it serves. */
data class DisclosureEntry(val disclosure: ConsentDisclosure, val purposes: List<String>)

class AttentiveConfigBuilder(val settings: SettingsData?) {
    private var cookies: ConsentDisclosureObject? = null
    private var purposes: Map<*, *> = emptyMap<Any, Any>()

    constructor(cookies: ConsentDisclosureObject, settings: SettingsData, purposes: Map<*, *>) : this(settings) {
        this.cookies = cookies
        this.purposes = purposes
    }

    /** The disclosures in order; a purpose id the map doesn't name is left out. */
    fun build(): List<DisclosureEntry> = cookies?.a.orEmpty().map { disclosure ->
        DisclosureEntry(disclosure, disclosure.purposes.mapNotNull { (purposes[it.toString()] as? Purpose)?.c })
    }
}
