/*
 * Decodes a cell's details block from JSON: label rows, an action group and styling.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so a JSON object missing any key still decodes.
 */
@Serializable
data class SuperDetailsView(
    @SerialName("layout")
    val layout: List<LabelRow>? = null,
    @SerialName("action")
    val action : ActionGroup? = null,
    @SerialName("styling")
    val styling :Styling? = null
)
