/*
 * Wraps an image theme read from the JSON key "theme"; if the key is absent, the theme stays null.
 */
package com.dorravex.model.theme.plp.super_cell

import com.dorravex.model.theme.base.ImageTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuperImageDetail(
    @SerialName("theme")
    val theme: ImageTheme? = null
)
