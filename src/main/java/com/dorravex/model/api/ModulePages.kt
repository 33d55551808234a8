/*
 * Holds one decoded set of pages: its metadata, a nullable id and the list of module
 * configurations, none of which have default values.
 */
package com.dorravex.model.api

import com.dorravex.model.config.ModuleConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ModulePages(
    @SerialName(value = "metadata") val  metadata: ModulePagesMeteData,
    @SerialName(value = "id") val id: String?,
    @SerialName(value = "modules") val modules: List<ModuleConfig>
)
