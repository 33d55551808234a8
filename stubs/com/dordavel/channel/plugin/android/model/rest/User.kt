// Stands in for Channel.io's User: the plugin's user as the service gives it.
package com.dordavel.channel.plugin.android.model.rest

import io.channel.plugin.android.model.entity.Entity

data class User(
    override val id: String,
    /** The chat the user's conversation goes on in, when the channel keeps one chat a user. */
    val mainChatId: String? = null,
) : Entity
