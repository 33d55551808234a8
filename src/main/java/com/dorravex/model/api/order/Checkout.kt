/*
 * Serializable checkout record whose fields default when missing: empty strings, completedAt null.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.Serializable

@Serializable
data class Checkout(
    val id: String = "",
    val webUrl: String = "",
    val completedAt: String? = null,
)
