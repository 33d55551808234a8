// Stands in for the Usercentrics SDK's choice of a vendor's URLs (not served by any registry).
package helpers

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.tcf.core.model.gvl.VendorUrl
import settingsmodel.LayerSettings

/**
 * The vendor's URLs in the settings' language (else English, else the first given); with none
 * given, its policy URL. Null when the vendor names no URL at all.
 */
fun vendorUrl(vendor: TCFVendor, settings: LayerSettings): VendorUrl? {
    val urls = vendor.w.filterIsInstance<VendorUrl>()
    val language = settings.d.lowercase()
    return urls.firstOrNull { it.a.lowercase() == language }
        ?: urls.firstOrNull { it.a.lowercase() == "en" }
        ?: urls.firstOrNull()
        ?: vendor.h.takeIf { it.isNotBlank() }?.let { VendorUrl("", it, null) }
}
