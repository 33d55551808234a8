// Stands in for Channel.io's ManagerStore: the managers (and the operators among them) known to
// the plugin.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.CollectionState
import com.dordavel.channel.plugin.android.store.state.EntityMapState
import io.channel.plugin.android.model.api.Manager

class ManagerStore : Store() {
    val operators = CollectionState<Manager>()
    val managers = EntityMapState<Manager>()

    override fun reset() {
        operators.reset()
        managers.reset()
    }

    companion object {
        @JvmStatic
        fun get(): ManagerStore = getInstance(ManagerStore::class.java)
    }
}
