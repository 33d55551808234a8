// Stands in for Channel.io's ChannelOperationStore: the channel's operating hours.
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.EntityMapState
import io.channel.plugin.android.model.api.ChannelOperation

class ChannelOperationStore : Store() {
    val channelOperations = EntityMapState<ChannelOperation>()

    override fun reset() {
        channelOperations.reset()
    }

    companion object {
        @JvmStatic
        fun get(): ChannelOperationStore = getInstance(ChannelOperationStore::class.java)
    }
}
