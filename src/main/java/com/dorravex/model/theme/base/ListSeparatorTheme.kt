/*
 * Serializable list separator styling; missing fields take the declared defaults, including zero
 * width.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
data class ListSeparatorTheme(
    val color: String = "#00FFFFFF",
    val padding: Padding = Padding.empty,
    val width: Int = 0
)
