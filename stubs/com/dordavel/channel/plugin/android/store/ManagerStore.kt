// Stands in for Channel.io's ManagerStore: the operators (managers) known to the plugin.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.CollectionState
import io.channel.plugin.android.model.api.Manager

class ManagerStore : Store() {
    val operators = CollectionState<Manager>()

    override fun reset() {
        operators.reset()
    }

    companion object {
        @JvmStatic
        fun get(): ManagerStore = getInstance(ManagerStore::class.java)
    }
}
