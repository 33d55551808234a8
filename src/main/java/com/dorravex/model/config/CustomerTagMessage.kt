/*
 * Pairs required tags and message with an optional image URL, serialized under key "imageUrl".
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomerTagMessage(
	val tags: List<String>,
	val message: String,
	@SerialName("imageUrl")
	val imageURL: String? = null,
)
