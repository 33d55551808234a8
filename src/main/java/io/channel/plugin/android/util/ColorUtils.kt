/*
 * Extension that sets a color's alpha from a 0.0–1.0 ratio scaled to 0–255 and truncated, so 0.5
 * gives 127.
 */
@file:JvmName("ColorUtils")

package io.channel.plugin.android.util

import androidx.core.graphics.ColorUtils

fun Int.setAlpha(alphaRatio: Double): Int {
    require(0.0 <= alphaRatio && alphaRatio <= 1.0) { "alphaRatio must be between 0.0 and 1.0 [input : $alphaRatio]" }
    val alpha = (alphaRatio * 255).toInt()
    return ColorUtils.setAlphaComponent(this, alpha)
}
