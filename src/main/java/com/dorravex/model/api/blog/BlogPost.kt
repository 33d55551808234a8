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
)
