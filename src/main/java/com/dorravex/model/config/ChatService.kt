/*
 * Maps each supported chat service to the string used for it in serialized config.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatService {
	@SerialName("zendesk")
	Zendesk,

	@SerialName("freshdesk")
	Freshdesk,

	@SerialName("gorgias")
	Gorgias,

	@SerialName("ixvoTec")
	IxvoTec,
}
