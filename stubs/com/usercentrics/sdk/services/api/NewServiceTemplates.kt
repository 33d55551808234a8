// Stands in for the Usercentrics SDK's aggregated service templates JSON (not served by any
// registry).
package com.usercentrics.sdk.services.api

import com.usercentrics.sdk.v2.settings.data.UsercentricsService
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewServiceTemplates(@SerialName("templates") val a: List<UsercentricsService> = emptyList())
