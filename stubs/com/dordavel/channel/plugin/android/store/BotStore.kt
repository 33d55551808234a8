// Stands in for Channel.io's BotStore: the bots known to the plugin.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.EntityMapState
import io.channel.plugin.android.model.api.Bot

class BotStore : Store() {
    val bots = EntityMapState<Bot>()

    override fun reset() {
        bots.reset()
    }

    companion object {
        @JvmStatic
        fun get(): BotStore = getInstance(BotStore::class.java)
    }
}
