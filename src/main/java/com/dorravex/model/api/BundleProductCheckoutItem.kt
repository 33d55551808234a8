/*
 * Serializable checkout record holding a bundled product's id, name and sku.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class BundleProductCheckoutItem(
    val id: String,
    val name: String,
    val sku: String,
)
