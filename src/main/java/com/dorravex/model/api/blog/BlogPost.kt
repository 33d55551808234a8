package com.dorravex.model.api.blog

import com.dorravex.model.shared.ImageConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A blog post as the blog endpoints send it; every field may be missing.
 */
@Serializable
data class BlogPost(
    @SerialName("id")
    val id: String? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("body")
    val body: String? = null,
    @SerialName("image")
    val image: ImageConfig? = null,
    /** The post's path on the store ("/blogs/<blog>/<post>"). */
    @SerialName("url")
    val url: String? = null,
    /** The post's page as HTML, when the server renders it. */
    @SerialName("pageHtml")
    val pageHtml: String? = null,
    @SerialName("metafields")
    val metafields: List<BlogPostMetafield>? = null,
)

/** A key and value that the store attaches to a post (e.g. its shoppable products). */
@Serializable
data class BlogPostMetafield(
    @SerialName("key")
    val key: String? = null,
    @SerialName("value")
    val value: String? = null,
)
