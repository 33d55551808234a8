/*
 * Kotlinx-serializable wrapper that holds one optional bundle metadata object.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The metadata defaults to null, so a payload without that key still decodes.
 */
@Serializable
data class ProductBundleResponse(
    @SerialName("bundleProductsMetadata")
    val bundleProductsMetadata: ProductBundleMetaDataResponse? = null
)
