/*
 * Serializable image layout settings for a list cell, where every field stays null when absent.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
data class ListCellThemeImage(
    val width: Int? = null,
    val heightMultiplier: Float? = null,
    val contentMode: String? = null,
    val padding: Padding? = null,
    val position: ImagePosition? = null
)
