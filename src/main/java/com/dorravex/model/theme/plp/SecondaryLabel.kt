/*
 * Pairs an optional TertiarySource with a LabelTheme, which is serialized under the key style
 * rather than theme.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SecondaryLabel(
    @SerialName("source")
    val source: TertiarySource? = null,
    @SerialName("style")
    val theme: LabelTheme? = null
)
