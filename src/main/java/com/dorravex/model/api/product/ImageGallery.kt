/*
 * Serializable holder for one image URL and its text, each null when absent.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

@Serializable
    data class ImageGallery(
        val imageUrl: String? = null, val text: String? = null
    )
