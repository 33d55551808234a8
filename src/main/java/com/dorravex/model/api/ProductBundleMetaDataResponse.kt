/*
 * Holds bundle metadata decoded from JSON by kotlinx.serialization.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only count lacks a default, so decoding throws when its key is absent, while missing other keys
 * become null.
 */
@Serializable
data class ProductBundleMetaDataResponse(
    @SerialName("bundleProducts")
    val bundleProducts: List<ProductBundleItemResponse>? = null,
    @SerialName("bundleLimit")
    val bundleLimit: BundleLimitResponse? = null,
    @SerialName("lineItemNoteKeyPrefix")
    val lineItemNoteKeyPrefix: String? = null,
    @SerialName("count")
    val count: Int
)
