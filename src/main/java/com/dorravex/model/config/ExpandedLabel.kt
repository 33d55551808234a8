/*
 * Serializable label whose text and TextStyle are both optional, each null when missing from
 * input.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.Serializable

@Serializable
data class ExpandedLabel(
    val text: String? = null,
    val textStyle: TextStyle? = null
)
