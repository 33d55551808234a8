/*
 * Serializable styling for one active filter: border, background colour and label, each null when
 * the input omits it.
 */
package com.dorravex.model.theme.filter

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class ActiveFilterTheme(
    val borderStyle: BorderStyle? = null,
    val backgroundColor: String? = null,
    val label: LabelTheme? = null
)
