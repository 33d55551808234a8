/*
 * Wraps the optional shoppable-products button styling under the "articleShoppableProducts" key,
 * which decodes as null when missing.
 */
package com.dorravex.model.theme.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebViewModalButtonsTheme(
    @SerialName("articleShoppableProducts")
    val articleShoppableProducts: WebViewArticleShoppableProducts? = null
)
