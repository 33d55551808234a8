/*
 * Wraps page styling, which here holds only a nullable navigation bar theme read from the
 * navigationBar key.
 */
package com.dorravex.model.api

import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PageTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme?
)
