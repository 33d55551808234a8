// Stands in for the Usercentrics SDK's props of one TCF vendor row (not served by any registry).
package app.consent5

import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

data class VendorProps(val checked: Boolean, val legitimateInterestChecked: Boolean, val vendor: TCFVendor)
