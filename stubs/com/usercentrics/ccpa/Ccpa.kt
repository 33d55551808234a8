// Stands in for the Usercentrics SDK's CCPA (US privacy) data and its storage (not served by any
// registry): the four-character IAB US Privacy string, read from and written to the app's
// default preferences.
package com.usercentrics.ccpa

import app.adapters.TypeTaggedHolder
import app.storage2.PreferenceStore

/** Version, notice given, opted out of sale, and LSPA covered; a null flag is not applicable. */
data class CCPAData(
    val a: Int,
    val b: Boolean?,
    val c: Boolean?,
    val d: Boolean?,
) {
    /** The IAB US Privacy string, e.g. "1YNN". */
    fun toUSPString(): String = "$a${flag(b)}${flag(c)}${flag(d)}"

    private fun flag(value: Boolean?) = when (value) {
        true -> 'Y'
        false -> 'N'
        null -> '-'
    }
}

/** The CCPA storage: the preferences it writes to, and where it reports problems. */
class a_2(val a: TypeTaggedHolder, val b: (String) -> Unit) {
    fun saveData(data: CCPAData) {
        (a.value as PreferenceStore).putString("IABUSPrivacy_String", data.toUSPString())
    }
}
