/*
 * Serializable response wrapper: a nullable success flag plus the blog post data, both defaulting
 * to null when absent.
 */
package com.dorravex.model.api.blog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlogPostList(
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("data")
    val data: BlogPostsData? = null
)
