// Stands in for the Usercentrics SDK's TCF part of a consent-mediation request (not served by any
// registry): the TCF purposes and vendors as decided, and whether the user is in the EEA.
package app.consent

import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

data class TcfConsentPayload(val purposes: List<TCFPurpose>, val vendors: List<TCFVendor>, val inEea: Boolean)
