/*
 * Wraps an optional FabImageTheme, which stays null when serialized input omits it.
 */
package com.dorravex.model.theme.homepage

import kotlinx.serialization.Serializable

@Serializable
data class ConciergeButtonTheme(
    val image: FabImageTheme? = null
)
