/*
 * Optional source and style for a tertiary label; either is null when missing from decoded input.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The theme property is serialized under the key "style".
 */
@Serializable
data class TertiaryLabel(
    @SerialName("source") val source: TertiarySource? = null,
    @SerialName("style") val theme: LabelTheme? = null
)
