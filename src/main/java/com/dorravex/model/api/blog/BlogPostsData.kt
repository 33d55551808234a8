/*
 * Holds one decoded page of blog posts and its nextCursor string; either is null when its key is
 * missing.
 */
package com.dorravex.model.api.blog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlogPostsData(
    @SerialName("blogPosts")
    val blogPosts: List<BlogPost>? = null,
    @SerialName("nextCursor")
    val nextCursor: String? = null
)
