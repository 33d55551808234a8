/*
 * Pairs an optional label theme with an optional image theme for kotlinx serialization; both
 * default to null, so either key may be missing from the JSON.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverrideTheme(
    @SerialName("text")
    val text: LabelTheme? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
)
