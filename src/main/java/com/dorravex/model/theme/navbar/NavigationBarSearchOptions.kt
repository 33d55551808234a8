/*
 * Holds navigation bar search settings, and filterEnabled defaults to false when absent.
 */
package com.dorravex.model.theme.navbar

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NavigationBarSearchOptions(
    @SerialName("filterEnabled")
    val filterEnabled: Boolean = false
)
