// Stands in for Channel.io's API models that the plugin's files read: plain data parsed from
// the service's JSON (nothing here talks to the service).
package io.channel.plugin.android.model.api

import io.channel.plugin.android.model.entity.Entity

data class NameDesc(val name: String?, val description: String?)

data class Manager(
    override val id: String,
    val name: String? = null,
    val avatarUrl: String? = null,
    val displayAsChannel: Boolean = false,
) : Entity

data class Bot(
    override val id: String,
    val name: String? = null,
    val avatarUrl: String? = null,
) : Entity

data class ChannelOperation(
    val id: String,
    val dayOfWeek: String? = null,
    val from: Int = 0,
    val to: Int = 0,
)

data class Choice(val key: String, val value: String)

data class App(val id: String, val name: String? = null, val avatarUrl: String? = null)

data class Command(val id: String, val appId: String, val name: String, val description: String? = null)

data class NestedMessage(val id: String? = null, val plainText: String? = null)

data class AuthToken(
    val accessToken: String,
    val expiresAt: Long,
    val refreshToken: String,
    val refreshTokenExpiresAt: Long,
    val scope: List<String>,
)
