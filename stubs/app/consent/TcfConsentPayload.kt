// Stands in for the Usercentrics SDK's TCF part of a consent-mediation request (not served by any
// registry): the TCF purposes and vendors as decided, and whether the user is in the EEA.
package app.consent

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

/** A vendor's TCF decision as mediation reads it. */
data class TcfConsentValue(val vendor: TCFVendor)

data class TcfConsentPayload(val purposes: List<TCFPurpose>, val vendors: List<TCFVendor>, val inEea: Boolean) {
    /** The vendors' decisions by vendor id (the id an applier names for its granular signals). */
    val purposesById: Map<Int, TcfConsentValue> get() = vendors.associate { it.d to TcfConsentValue(it) }

    /** Whether the vendor has consent and each of [purposeIds] is a consented purpose. */
    fun hasConsent(value: TcfConsentValue, vararg purposeIds: Int): Boolean =
        value.vendor.a == true && purposeIds.all { id -> purposes.any { it.c == id && it.e == true } }
}
