package com.dorravex.model.vlayout

import com.dorravex.model.config.ModuleConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A module made of other modules, laid out in list order.
 */
@Serializable
@SerialName("VSubModule")
data class VSubModule(
    @SerialName("modules")
    val modules: List<ModuleConfig> = emptyList(),
) : VLayoutItemAttributes()
