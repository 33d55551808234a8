/*
 * Bundles Usercentrics settings with a services list and a separately stored service count.
 */
package consent.data

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

data class NewSettingsData(
    val data: UsercentricsSettings,
    val services: List<Any>,
    val servicesCount: Int
)
