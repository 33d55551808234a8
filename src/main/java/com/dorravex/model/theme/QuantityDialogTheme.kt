/*
 * Serializable theme for a quantity dialog's title, cancel and done labels, all optional.
 */
package com.dorravex.model.theme

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class QuantityDialogTheme(
    val title: LabelTheme? = null,
    val cancel: LabelTheme? = null,
    val done: LabelTheme? = null
)
