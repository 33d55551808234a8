/*
 * Enumerates recommendation sources, each mapped to its JSON string by SerialName; entry names
 * such as RecommendedShopify don't match those strings.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RecommendationTypes {
    @SerialName("productTag")
    ProductTag,
    @SerialName("relatedCategory")
    RelatedCategory,
    @SerialName("shopify")
    RecommendedShopify,
    @SerialName("recentlyViewed")
    RecentlyViewed,
    @SerialName("category")
    Category,
    @SerialName("shopTheLook")
    ShopTheLook,
    @SerialName("shopifyLocal")
    ShopifyLocal,
    @SerialName("bestSellers")
    BEST_SELLERS,
    /**
     * Has no SerialName, so it is serialized under its own entry name.
     */
    Unknown
}
