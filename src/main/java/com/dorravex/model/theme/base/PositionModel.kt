package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

/**
 * Offset of a label from where it would be laid out, in dp.
 */
@Serializable
data class PositionModel(
    val x: Float? = null,
    val y: Float? = null,
    /** Where a placed label is measured from, and its place as fractions of the panel's size. */
    val startPoint: StartPoint? = null,
    val xMultiplier: Float? = null,
    val yMultiplier: Float? = null,
)
