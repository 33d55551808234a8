package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

/**
 * Gaps between the cells of a grid, in dp.
 */
@Serializable
data class CellSpacingConfig(
    val horizontal: Int? = null,
    val vertical: Int? = null,
)
