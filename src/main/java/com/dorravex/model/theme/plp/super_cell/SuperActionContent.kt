/*
 * Holds optional action entries plus styling; omitted fields deserialize to null.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.Serializable

@Serializable
data class SuperActionContent(
    val actions: List<SuperActionDetail>? = null,
    val styling: Styling? = null
)
