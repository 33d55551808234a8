// Stands in for the Usercentrics SDK's storage information of a vendor or service (not served by
// any registry): how long it stores, whether it uses other storage than cookies, and its labels.
package storage

import uimodel.StorageLabels

data class StorageDetails(
    val maxAgeSeconds: Long?,
    val usesNonCookieAccess: Boolean?,
    val disclosureUrl: Any?,
    val deviceStorage: Any?,
    val cookieRefresh: Boolean?,
    val deviceStorageDisclosureUrl: String?,
    val labels: StorageLabels,
)
