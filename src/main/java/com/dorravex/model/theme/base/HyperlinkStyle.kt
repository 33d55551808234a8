/*
 * Serial name hyperlinkStyle; holds optional link styles and an optional text style.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("hyperlinkStyle")
data class HyperlinkStyle(
    val links: List<LinkStyle>? = null,
    val textStyle: TextStyle? = null
)
