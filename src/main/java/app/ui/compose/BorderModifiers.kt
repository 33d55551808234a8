package app.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import borders.Borders
import clipping.Clipping
import colors.ColorParser
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.BorderStyleV2
import graphics.Colors
import graphics.Graphics
import modifiers.ConditionalModifiers
import shapes.PathShape
import shapes.RoundedShape
import shapes.RoundedShapes

/**
 * Returns the receiver unchanged when the style is null, equals the empty style, or has no width,
 * so no border or conditional wrapper is added.
 */
fun Modifier.applyBorder(style: BorderStyle?): Modifier {
    if (style == null || style == BorderStyle.empty || style.hasWidth().not()) return this
    // useRoot() picks which BorderModifierFunction variant runs: mode 0 when true, mode 1
    // otherwise.
    return ConditionalModifiers.conditional(
        this,
        style.useRoot(),
        BorderModifierFunction(style, 0),
        BorderModifierFunction(style, 1)
    )
}

fun Modifier.applyBorderConfig(v2: BorderStyleV2?): Modifier {
    if (v2 != null) {
        // A config flagged as having no corner radius yields no shape, so borders fall back to a
        // rectangle and no clipping is applied.
        val shape: RoundedShape? = v2.cornerRadiusConfig?.takeIf { it.isNoCornerRadius.not() }?.let { config ->
            config.all?.let {
                // A uniform "all" radius wins over the per-corner values; missing per-corner
                // values default to 0.
                RoundedShapes.rounded(it)
            } ?: RoundedShapes.roundedCorners(
                config.topStart ?: 0.0f,
                config.topEnd ?: 0.0f,
                config.bottomEnd ?: 0.0f,
                config.bottomStart ?: 0.0f
            )
        }
        val borderConfig = v2.borderConfig
        if (borderConfig != null) {
            // When "all" is set, the per-side entries are ignored entirely.
            if (borderConfig.all != null) {
                val all = borderConfig.all
                // A null width passes this check and becomes 0 below; only an explicit 0 skips the
                // border, and then the per-side branch is not tried either, so the shape is not
                // clipped.
                if (all != null && all.width != 0.0f) {
                    val width = all.width ?: 0.0f
                    val color = all.color
                    return when {
                        // Colour strings are parsed with black as the fallback; a missing colour
                        // uses Colors.defaultColor instead.
                        color != null -> Borders.border(
                            this,
                            width,
                            Graphics.color(
                                ColorParser.parseColor(
                                    Color.Black.toArgb(),
                                    color
                                )
                            ),
                            shape ?: Graphics.rectangleShape
                        )
                        else -> Borders.border(
                            this,
                            width,
                            Colors.defaultColor,
                            shape ?: Graphics.rectangleShape
                        )
                    }.let {

                        // Clipping is applied after the border, so the bordered content is clipped
                        // to the same rounded shape.
                        return  when {
                            shape != null -> Clipping.clip(it, shape)
                            else -> it
                        }

                    }
                }

            } else {
                // In the per-side branch the clip comes first, so each side border is drawn inside
                // the clipped area.
                var mod = this
                if (shape != null) {
                    mod = Clipping.clip(mod, shape)
                }
                val left = borderConfig.left
                if (left != null) {
                    val width = left.width
                    // Sides with a null or non-positive width are skipped.
                    if (width != null && width > 0.0f) {
                        left.color.let {

                            val color = when {
                                it != null -> {
                                    val argb = ColorParser.parseColor(
                                        Color.Black.toArgb(),
                                        it
                                    )
                                    Graphics.color(argb)
                                }
                                else -> Colors.defaultColor
                            }
                            // Left and right use SideBorderDrawer with side 0 and 1; top and
                            // bottom use a path shape instead.
                            mod = mod.then(
                                androidx.compose.ui.draw.a_2.a(
                                    Modifier, SideBorderDrawer(color, width, 0)
                                )
                            )
                        }
                    }
                }
                val right = borderConfig.right
                if (right != null) {
                    val width = right.width
                    if (width != null && width > 0.0f) {
                        right.color.let {

                            val color = when {
                                it != null -> {
                                    val argb = ColorParser.parseColor(
                                        Color.Black.toArgb(),
                                        it
                                    )
                                    Graphics.color(argb)
                                }
                                else -> Colors.defaultColor
                            }
                            mod = mod.then(
                                androidx.compose.ui.draw.a_2.a(
                                    Modifier, SideBorderDrawer(color, width, 1)
                                )
                            )
                        }
                    }
                }
                val top = borderConfig.top
                if (top != null) {
                    // Unlike left and right, a null width is treated as 0 here, which has the same
                    // effect: the side is skipped.
                    val width = top.width ?: 0.0f
                    if (width > 0.0f) {
                        top.color.let {
                            val color = if (it != null) Graphics.color(
                                ColorParser.parseColor(
                                    Color.Black.toArgb(),
                                    it
                                )
                            )
                            else Colors.defaultColor
                            // EdgePathBuilder with index 2 limits the stroke to the top edge path;
                            // index 3 below does the bottom.
                            mod = mod.then(
                                Borders.border(
                                    Modifier,
                                    width,
                                    color,
                                    PathShape(EdgePathBuilder(width, 2))
                                )
                            )
                        }
                    }
                }
                val bottom = borderConfig.bottom
                if (bottom != null) {
                    val width = bottom.width ?: 0.0f
                    if (width > 0.0f) {
                        bottom.color.let {
                            val color = if (it != null) Graphics.color(
                                ColorParser.parseColor(
                                    Color.Black.toArgb(),
                                    it
                                )
                            )
                            else Colors.defaultColor

                            mod = mod.then(
                                Borders.border(
                                    Modifier,
                                    width,
                                    color,
                                    PathShape(EdgePathBuilder(width, 3))
                                )
                            )
                        }
                    }
                }
                // Each present side is layered with then(), in the order left, right, top, bottom.
                return mod
            }
        } else if (shape != null) {
            // With no border config, a rounded shape still clips the content.
            return Clipping.clip(this, shape)
        }
    }
    return this
}

fun Modifier.applyFloatBorder(style: BorderStyle?): Modifier {
    if (style != null) {
        // A width of 0 leaves the modifier unchanged; a fractional width is kept as is.
        val borderWidth = style.width.toFloat()
        val borderColor = Graphics.color(
            ColorParser.parseColor(
                Color.Black.toArgb(),
                style.color
            )
        )
        val mod = when {
            borderWidth == 0.0f -> this
            else -> Borders.border(this, borderWidth, borderColor, PathShape(EdgePathBuilder(borderWidth, 1)))
        }
        return mod
    }
    return this
}

fun Modifier.applyEndBorder(style: BorderStyle?): Modifier {
    if (style != null) {
        // The width is truncated to Int, so a width below 1, such as 0.5, counts as 0 and draws
        // nothing.
        val strokeWidth = style.width.toInt()
        val color = Graphics.color(
            ColorParser.parseColor(
                Color.Black.toArgb(),
                style.color
            )
        )
        val modifier = when {
            strokeWidth == 0 -> this
            else -> androidx.compose.ui.draw.a_2.a(this, EdgeBorderDrawer(strokeWidth, 1, color))
        }
        return modifier
    }
    return this
}

fun Modifier.applyStartBorder(style: BorderStyle?): Modifier {
    if (style != null) {
        // Truncation to Int applies here as well; 0 leaves the modifier unchanged.
        // EdgeBorderDrawer index 0 is used here, against 1 for the end border.
        val strokeWidth = style.width.toInt()

        val color = Graphics.color(
            ColorParser.parseColor(
                Color.Black.toArgb(),
                style.color
            )
        )
        val modifier = when {
            strokeWidth == 0 -> this
            else -> androidx.compose.ui.draw.a_2.a(this, EdgeBorderDrawer(strokeWidth, 0, color))
        }
        return modifier
    }
    return this
}
