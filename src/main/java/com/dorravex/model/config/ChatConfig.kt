package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration model for chat services.
 */
@Serializable
data class ChatConfig(
    @SerialName("chatService")
    val chatService: ChatService? = null,
    @SerialName("zendeskConfig")
    val zendeskConfig: ZendeskConfig? = null,
    @SerialName("ixvoTecConfig")
    val ixvoTecConfig: IxvoTecConfig? = null,
)
