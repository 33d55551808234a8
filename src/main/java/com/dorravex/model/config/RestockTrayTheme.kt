/*
 * Serializable tray styling made of two labels, a background color string and a variation
 * selector, each optional and null when absent.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.vlayout.VSingleVariationSelector
import kotlinx.serialization.Serializable

@Serializable
data class RestockTrayTheme(
    val titleLabel: LabelTheme? = null,
    val removeNotificationLabel: LabelTheme? = null,
    val backgroundColor: String? = null,
    val singleVariationSelector: VSingleVariationSelector? = null
)
