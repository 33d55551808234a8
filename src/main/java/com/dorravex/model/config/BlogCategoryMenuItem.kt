/*
 * Holds one blog category menu entry as a required name and tag.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when either key is missing.
 */
@Serializable
data class BlogCategoryMenuItem(
    @SerialName("name")
    val name: String,
    @SerialName("tag")
    val tag: String
)
