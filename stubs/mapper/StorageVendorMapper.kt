// Stands in for the Usercentrics SDK's mapping of a TCF vendor to what storage keeps of it (not
// served by any registry).
package mapper

import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

fun TCFVendor.toStorageVendor(): StorageVendor =
    StorageVendor(i.map { it.a }, f.map { it.a }, l.map { it.a })
