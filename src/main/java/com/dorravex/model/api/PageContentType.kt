package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enum representing the possible content types for a page.
 */
@Serializable
enum class PageContentType {
    /**
     * Each constant is written in lowercase JSON via its SerialName; any other value fails
     * decoding.
     */
    @SerialName("page") PAGE,
    @SerialName("product") PRODUCT,
    @SerialName("customer") CUSTOMER,
    @SerialName("loyalty") LOYALTY
}
