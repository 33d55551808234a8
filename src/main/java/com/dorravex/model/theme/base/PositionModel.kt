package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

/**
 * Offset of a label from where it would be laid out, in dp.
 */
@Serializable
data class PositionModel(
    val x: Float? = null,
    val y: Float? = null,
)
