/*
 * Carries one blog category's display settings, decoded from configuration through
 * kotlinx.serialization.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a missing key decodes as null instead of failing.
 */
@Serializable
data class BlogCategoryTags(
    @SerialName("title")
    val title: String? = null,
    @SerialName("tag")
    val tag: String? = null,
    @SerialName("categoryId")
    val categoryId: String? = null,
    @SerialName("type")
    val type: String? = null,
    @SerialName("displayOnBlog")
    val displayOnBlog: Boolean? = null
)
