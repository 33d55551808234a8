// Stands in for Channel.io's ChannelStore: the channel the plugin was booted for.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State
import io.channel.plugin.android.model.api.Channel

class ChannelStore : Store() {
    val channelState = State<Channel?>(null)

    override fun reset() {
        channelState.reset()
    }

    companion object {
        @JvmStatic
        fun get(): ChannelStore = getInstance(ChannelStore::class.java)
    }
}
