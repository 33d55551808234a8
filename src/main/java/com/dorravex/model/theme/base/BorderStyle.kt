/*
 * Describes a serializable border as root radius, color, width, multiplier and inset, plus four
 * optional sides that are themselves nested BorderStyle values. Callers can check whether only the
 * root values apply or only a bottom side, and can layer another style's radius, color and width
 * over this one.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BorderStyle(
    @SerialName("top")
    val top: BorderStyle? = null,
    @SerialName("bottom")
    val bottom: BorderStyle? = null,
    @SerialName("start")
    val start: BorderStyle? = null,
    @SerialName("end")
    val end: BorderStyle? = null,
    @SerialName("cornerRadius")
    val cornerRadius: Int = 0,
    @SerialName("color")
    val color: String = "#00FFFFFF",
    @SerialName("width")
    val width: Int = 0,
    @SerialName("multiplier")
    val multiplier: Float = 1f,
    @SerialName("borderInset")
    val borderInset: Int = 0,
){
    companion object {
        val empty = BorderStyle()

        /**
         * A plain border on every side, with no separate side borders.
         */
        fun generateBorderStyleConfig(width: Int, color: String, radius: Int): BorderStyle =
            BorderStyle(cornerRadius = radius, color = color, width = width)
    }

    fun hasWidth() : Boolean{
        return !(width == 0 && top?.width == 0 && bottom?.width == 0 && start?.width == 0 && end?.width == 0)
    }

    /**
     * A non-null override replaces radius, color and width outright, since its fields are never
     * null; the result carries no side borders, and multiplier and inset revert to their defaults.
     */
    fun override(overrides: BorderStyle?): BorderStyle {
        return BorderStyle(
            cornerRadius = overrides?.cornerRadius ?: cornerRadius,
            color = overrides?.color ?: color,
            width = overrides?.width ?: width,
        )
    }

    fun useRoot(): Boolean {
        return top == null && bottom == null && start == null && end == null
    }

    /**
     * True only when bottom is the one side set, e.g. bottom given and top, start, end null.
     */
    fun useUnderline(): Boolean {
        return top == null && bottom != null && start == null && end == null
    }
}
