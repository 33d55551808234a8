/*
 * Holds optional label themes for the checkout button's selected-subscribe, selected-one-time and
 * unselected states, and each stays null when the input omits it.
 */
package com.dorravex.model.theme.subscription

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutButtonTheme(
    val selectedSubscribe: LabelTheme? = null,
    val selectedOneTime: LabelTheme? = null,
    val unselected: LabelTheme? = null
)
