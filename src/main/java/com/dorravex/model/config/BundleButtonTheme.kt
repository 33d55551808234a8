package com.dorravex.model.config

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bundle screen's sticky button: one label per step (select a colour, choose a colour, add to
 * cart) on a shared background and padding.
 */
@Serializable
data class BundleButtonTheme(
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("selectColor")
    val selectColor: LabelTheme? = null,
    @SerialName("chooseColor")
    val chooseColor: LabelTheme? = null,
    @SerialName("addToCart")
    val addToCart: LabelTheme? = null,
)
