/*
 * Serializable column of module configurations with an optional width.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.ModuleConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys give a null width and no modules.
 */
@Serializable
data class SubModuleColumn(
    @SerialName("width")
    val width: Double? = null,
    @SerialName("modules")
    val modules: List<ModuleConfig> = emptyList(),
)
