/*
 * Holds gallery images and Shopify media together, serializable by both kotlinx.serialization and
 * Java serialization.
 */
package com.dorravex.model.shared

import com.dorravex.model.api.product.MediaType
import com.dorravex.model.api.product.ShopifyMedia
import kotlinx.serialization.Serializable

@Serializable
data class GalleryMediaList(
    val imageConfigs: List<ImageConfig>? = null,
    val shopifyMedia: List<ShopifyMedia>? = null,
) : java.io.Serializable {

    fun removeVideoFromShopifyMedia(): List<ShopifyMedia> {
        // A null shopifyMedia yields an empty list; only VIDEO entries are dropped.
        return shopifyMedia?.filterNot { it.type == MediaType.VIDEO } ?: emptyList()
    }
}
