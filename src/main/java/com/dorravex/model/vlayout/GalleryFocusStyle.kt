/*
 * Bundles an optional image theme, focus style and link config, each read from the JSON key of the
 * same name.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LinkConfig
import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KotlinxSerializable

/**
 * The kotlinx annotation is aliased so that it and java.io.Serializable can both apply to this
 * class.
 */
@KotlinxSerializable
data class GalleryFocusStyle(
    @SerialName("images")
    val images: ImageTheme? = null,
    @SerialName("destinationSource")
    val destinationSource: FocusStyle? = null,
    @SerialName("link")
    val link: LinkConfig? = null
) : Serializable
