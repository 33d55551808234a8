package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The action buttons of a product cell, one optional group per corner and one at the bottom.
 */
@Serializable
data class ActionGroup(
    @SerialName("topStart")
    val topStart: SuperActionContent? = null,
    @SerialName("topEnd")
    val topEnd: SuperActionContent? = null,
    @SerialName("bottomStart")
    val bottomStart: SuperActionContent? = null,
    @SerialName("bottomEnd")
    val bottomEnd: SuperActionContent? = null,
    @SerialName("bottom")
    val bottom: SuperActionContent? = null,
)
