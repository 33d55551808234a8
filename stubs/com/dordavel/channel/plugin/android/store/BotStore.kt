// Stands in for Channel.io's BotStore: the bots known to the plugin.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.EntityMapState
import com.dordavel.channel.plugin.android.store.state.State
import io.channel.plugin.android.model.api.Bot

class BotStore : Store() {
    val bots = EntityMapState<Bot>()

    /** The channel's default bot, which speaks in chats no one handles yet. */
    val defaultBotId = State<String?>(null)

    override fun reset() {
        bots.reset()
        defaultBotId.reset()
    }

    companion object {
        @JvmStatic
        fun get(): BotStore = getInstance(BotStore::class.java)
    }
}
