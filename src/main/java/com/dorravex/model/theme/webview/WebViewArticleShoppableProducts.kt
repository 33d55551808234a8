/*
 * Holds serializable styling for shoppable-product buttons: two optional label themes plus a
 * button height and inset.
 */
package com.dorravex.model.theme.webview

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null labels, height 40f and inset 12f.
 */
@Serializable
data class WebViewArticleShoppableProducts(
    @SerialName("basketButton")
    val basketButton: LabelTheme? = null,
    @SerialName("addToBagButton")
    val addToBagButton: LabelTheme? = null,
    @SerialName("buttonHeight")
    val buttonHeight: Float = 40f,
    @SerialName("buttonInset")
    val buttonInset: Float = 12f
)
