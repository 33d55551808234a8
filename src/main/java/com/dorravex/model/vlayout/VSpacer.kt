/*
 * Holds a spacer layout item's optional background color and margin.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.Padding

/**
 * Both fields default to null, so serialized input may omit either key.
 */
@SerialName("VSpacer")
@Serializable
data class VSpacer(
    @SerialName("spacerBackgroundColor")
    val spacerBackgroundColor: ColorConfig? = null,
    @SerialName("margin")
    val margin: Padding? = null
) : VLayoutItemAttributes()
