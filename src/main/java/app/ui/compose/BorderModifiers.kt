/*
 * Turns theme border descriptions into Compose modifiers. A BorderStyle goes through applyBorder
 * and BorderModifierFunction, or through the single-edge helpers applyFloatBorder,
 * applyStartBorder and applyEndBorder. A BorderStyleV2 goes through applyBorderConfig, which also
 * builds optional rounded corners and clips to them. A whole outline uses Modifier.border with a
 * shape. A single side is drawn either by a drawBehind drawer for vertical sides or by border over
 * edgeShape for top and bottom. Colour strings go through parseBorderColor, and a null style
 * leaves the receiver unchanged.
 */
package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.BorderStyleV2

/**
 * Skips null styles, BorderStyle.empty and styles whose hasWidth() is false. Otherwise useRoot()
 * picks BorderModifierFunction mode 0, which outlines the bounds, or mode 1, which draws each side
 * separately.
 */
fun Modifier.applyBorder(style: BorderStyle?): Modifier {
    if (style == null || style == BorderStyle.empty || style.hasWidth().not()) return this
    return BorderModifierFunction(style, if (style.useRoot()) 0 else 1)(this)
}

/**
 * Builds an optional rounded shape first. It then either outlines and clips with borderConfig.all,
 * or clips first and stacks each side that has a positive width. With no borderConfig, the shape
 * only clips.
 */
fun Modifier.applyBorderConfig(v2: BorderStyleV2?): Modifier {
    if (v2 != null) {
        // A uniform all radius wins over the per-corner values, and a missing corner is 0, so
        // topStart 8 alone gives RoundedCornerShape(8.dp, 0.dp, 0.dp, 0.dp). The shape stays null
        // when isNoCornerRadius is true.
        val shape: RoundedCornerShape? = v2.cornerRadiusConfig?.takeIf { it.isNoCornerRadius.not() }?.let { config ->
            config.all?.let {
                RoundedCornerShape(it.dp)
            } ?: RoundedCornerShape(
                (config.topStart ?: 0.0f).dp,
                (config.topEnd ?: 0.0f).dp,
                (config.bottomEnd ?: 0.0f).dp,
                (config.bottomStart ?: 0.0f).dp
            )
        }
        val borderConfig = v2.borderConfig
        if (borderConfig != null) {
            if (borderConfig.all != null) {
                val all = borderConfig.all
                // A zero width falls through to the final return, so neither border nor clip is
                // applied even when a shape exists.
                if (all != null && all.width != 0.0f) {
                    val width = all.width ?: 0.0f
                    val color = all.color
                    return when {
                        // Colour strings are parsed with black as the fallback; a missing colour
                        // uses DefaultBorderColor instead.
                        color != null -> this.border(width.dp,
                            parseBorderColor(color),
                            shape ?: RectangleShape
                        )
                        else -> this.border(width.dp,
                            DefaultBorderColor,
                            shape ?: RectangleShape
                        )
                    }.let {

                        // Clipping after the border keeps later drawing inside the same rounded
                        // outline the border follows. Without a shape, the rectangular border is
                        // returned as is.
                        return  when {
                            shape != null -> it.clip(shape)
                            else -> it
                        }

                    }
                }

            } else {
                var mod = this
                if (shape != null) {
                    // Clipping goes first so every side border chained after it is drawn inside
                    // the rounded shape.
                    mod = mod.clip(shape)
                }
                val left = borderConfig.left
                if (left != null) {
                    val width = left.width
                    // Left and right need a non-null width above 0. SideBorderDrawer draws them on
                    // the physical left and right, whatever the layout direction.
                    if (width != null && width > 0.0f) {
                        left.color.let {

                            val color = when {
                                it != null -> {
                                    parseBorderColor(it)
                                }
                                else -> DefaultBorderColor
                            }
                            mod = mod.then(
                                Modifier.drawBehind(SideBorderDrawer(color, width, 0))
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
                                    parseBorderColor(it)
                                }
                                else -> DefaultBorderColor
                            }
                            mod = mod.then(
                                Modifier.drawBehind(SideBorderDrawer(color, width, 1))
                            )
                        }
                    }
                }
                val top = borderConfig.top
                if (top != null) {
                    // Top and bottom treat a null width as 0, which skips them just as the left
                    // and right checks do.
                    val width = top.width ?: 0.0f
                    if (width > 0.0f) {
                        top.color.let {
                            val color = if (it != null) parseBorderColor(it)
                            else DefaultBorderColor
                            // edgeShape with index 2 limits the stroke to the top edge path;
                            // index 3 below does the bottom.
                            mod = mod.then(
                                Modifier.border(width.dp,
                                    color,
                                    edgeShape(width, 2)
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
                            val color = if (it != null) parseBorderColor(it)
                            else DefaultBorderColor

                            mod = mod.then(
                                Modifier.border(width.dp,
                                    color,
                                    edgeShape(width, 3)
                                )
                            )
                        }
                    }
                }
                return mod
            }
        } else if (shape != null) {
            return this.clip(shape)
        }
    }
    return this
}

fun Modifier.applyFloatBorder(style: BorderStyle?): Modifier {
    if (style != null) {
        // Only the bottom edge is stroked, through edgeShape 3, in the style's width and colour. A
        // zero width leaves the receiver as is.
        val borderWidth = style.width.toFloat()
        val borderColor = parseBorderColor(style.color)
        val mod = when {
            borderWidth == 0.0f -> this
            else -> this.border(borderWidth.dp, borderColor, edgeShape(borderWidth, 3))
        }
        return mod
    }
    return this
}

fun Modifier.applyEndBorder(style: BorderStyle?): Modifier {
    if (style != null) {
        // If the width is fractional, toInt() truncates it, so 0.5 becomes 0 and no border is
        // drawn. EdgeBorderDrawer side 1 is the end edge, which is the right edge in left-to-right
        // layouts.
        val strokeWidth = style.width.toInt()
        val color = parseBorderColor(style.color)
        val modifier = when {
            strokeWidth == 0 -> this
            else -> this.drawBehind(EdgeBorderDrawer(strokeWidth, 1, color))
        }
        return modifier
    }
    return this
}

fun Modifier.applyStartBorder(style: BorderStyle?): Modifier {
    if (style != null) {
        // Works like applyEndBorder but with side 0, the start edge.
        val strokeWidth = style.width.toInt()

        val color = parseBorderColor(style.color)
        val modifier = when {
            strokeWidth == 0 -> this
            else -> this.drawBehind(EdgeBorderDrawer(strokeWidth, 0, color))
        }
        return modifier
    }
    return this
}

/** The colour of a border whose style names none. */
private val DefaultBorderColor = Color.Black

/** A hex colour string as a Compose colour; black when it doesn't parse. */
private fun parseBorderColor(color: String?): Color =
    color?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: Color.Black

/**
 * A shape whose outline is one edge of the bounds (0 left, 1 right, 2 top, 3 bottom), so that a
 * border over it strokes only that edge; [width] keeps the stroke inside the bounds.
 */
private fun edgeShape(width: Float, edge: Int) = GenericShape { size, _ ->
    val inset = width / 2
    // The path is a single open line, not a closed outline, so a border over this shape strokes
    // one segment. Any edge value outside 0 to 2 falls to the bottom line; with width 4 and height
    // 100, that line sits at y = 98.
    when (edge) {
        0 -> { moveTo(inset, 0f); lineTo(inset, size.height) }
        1 -> { moveTo(size.width - inset, 0f); lineTo(size.width - inset, size.height) }
        2 -> { moveTo(0f, inset); lineTo(size.width, inset) }
        else -> { moveTo(0f, size.height - inset); lineTo(size.width, size.height - inset) }
    }
}

/** Draws one vertical side of the bounds: 0 the left, 1 the right, [width] dp wide. */
private class SideBorderDrawer(val color: Color, val width: Float, val side: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val stroke = width.dp.toPx()
        // The line is centred half a stroke in from the edge so the whole stroke lands inside the
        // bounds. For example, 2 dp at density 2 is 4 px, giving x = 2 on the left or size.width -
        // 2 on the right. Any side other than 0 counts as right.
        val x = if (side == 0) stroke / 2 else size.width - stroke / 2
        drawLine(color, Offset(x, 0f), Offset(x, size.height), stroke)
    }
}

/** Draws the start (0) or end (1) edge, [strokeWidth] dp wide, following the layout direction. */
private class EdgeBorderDrawer(val strokeWidth: Int, val side: Int, val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val stroke = strokeWidth.dp.toPx()
        // Start maps to the left only in Ltr. Side 1 (end) in Rtl compares false == false, which
        // is true, so it draws on the left.
        val atLeft = (side == 0) == (layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr)
        val x = if (atLeft) stroke / 2 else size.width - stroke / 2
        drawLine(color, Offset(x, 0f), Offset(x, size.height), stroke)
    }
}

/**
 * The border of a [BorderStyle]: mode 0 (no side given) outlines the bounds with the style's
 * width, colour and corner radius; mode 1 draws each given side that has a width, in its own
 * colour.
 */
private class BorderModifierFunction(val style: BorderStyle, val mode: Int) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        if (mode == 0) {
            // Mode 0 strokes the whole rounded outline in one call and ignores the per-side
            // fields.
            return modifier.border(style.width.dp, parseBorderColor(style.color), RoundedCornerShape(style.cornerRadius.dp))
        }
        var mod = modifier
        // Sides are added in start, end, top, bottom order, each only when its width is above 0.
        // Start and end follow the layout direction, while top and bottom use edgeShape.
        style.start?.takeIf { it.width > 0 }?.let { mod = mod.drawBehind(EdgeBorderDrawer(it.width, 0, parseBorderColor(it.color))) }
        style.end?.takeIf { it.width > 0 }?.let { mod = mod.drawBehind(EdgeBorderDrawer(it.width, 1, parseBorderColor(it.color))) }
        style.top?.takeIf { it.width > 0 }?.let { mod = mod.border(it.width.dp, parseBorderColor(it.color), edgeShape(it.width.toFloat(), 2)) }
        style.bottom?.takeIf { it.width > 0 }?.let { mod = mod.border(it.width.dp, parseBorderColor(it.color), edgeShape(it.width.toFloat(), 3)) }
        return mod
    }
}
