/*
 * Optional styling for a checkout points block: an image, separate labels for logged-in and
 * logged-out states, a value label, a login button, a border and padding.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so input that omits any key still decodes.
 */
@Serializable
data class CheckoutPointsTheme(
    val image: ImageTheme? = null,
    val loggedInLabel: LabelTheme? = null,
    val loggedOutLabel: LabelTheme? = null,
    val valueLabel: LabelTheme? = null,
    val loginButton: LabelTheme? = null,
    val border: BorderStyle? = null,
    val padding: Padding? = null,
)
