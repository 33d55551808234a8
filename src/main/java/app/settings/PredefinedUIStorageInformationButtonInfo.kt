/*
 * Holds a storage-information button's label, optional URL and optional device-storage
 * disclosures.
 */
package app.settings

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosure

data class PredefinedUIStorageInformationButtonInfo(
    val label: String,
    val url: String?,
    val deviceStorage: ArrayList<ConsentDisclosure>?,
)
