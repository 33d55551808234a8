/*
 * Holds an optional button theme, which stays null when the button key is absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BundleStickyCta(
    @SerialName("button")
    val button: BundleButtonTheme? = null,
)
