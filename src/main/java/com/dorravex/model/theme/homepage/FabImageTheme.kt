/*
 * Serializable holder for an optional image url, which defaults to null.
 */
package com.dorravex.model.theme.homepage

import kotlinx.serialization.Serializable

@Serializable
data class FabImageTheme(
    val url: String? = null
)
