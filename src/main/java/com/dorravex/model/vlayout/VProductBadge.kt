/*
 * Holds the optional layout and styling settings for a product badge as a serializable data class.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding accepts input that omits any of
 * them, and an unset value stays distinct from an explicit one such as false.
 */
@Serializable
data class VProductBadge(
    val alignment: Alignment? = null,
    val margin: Padding? = null,
    val backgroundColor: ColorConfig? = null,
    val horizontalSpacing: Float? = null,
    val verticalSpacing: Float? = null,
    val badgeHeight: Float? = null,
    val singleLineOnly: Boolean? = null,
    val overrideTheme: OverrideTheme? = null,
    val displayBadgeConfig: DisplayBadgeConfig? = null
): VLayoutItemAttributes()
