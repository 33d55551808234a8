/*
 * Holds a check circle's color string and border, and kotlinx.serialization fills either from its
 * default when the input leaves it out.
 */
package com.dorravex.model.theme.subscription

import com.dorravex.model.theme.base.BorderStyle
import kotlinx.serialization.Serializable

@Serializable
data class CheckCircleTheme(
    val color: String = "#00FFFFFF",
    val border: BorderStyle = BorderStyle.empty
)
