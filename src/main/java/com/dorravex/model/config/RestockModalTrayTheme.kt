/*
 * Serializable wrapper around one optional tray theme, null when the key is absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class RestockModalTrayTheme(
    val tray: RestockTrayTheme? = null
)
