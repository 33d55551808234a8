/*
 * Serializable web view theme combining optional navigation bar and modal button styling; either
 * decodes as null when its key is absent.
 */
package com.dorravex.model.theme.webview

import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebViewTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("modalButtons")
    val modalButtons: WebViewModalButtonsTheme? = null
)
