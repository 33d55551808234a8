// Stands in for Channel.io's UserStore: the plugin's user, once booted.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class UserStore : Store() {
    val user = State<User?>(null)

    override fun reset() {
        user.reset()
    }

    companion object {
        @JvmStatic
        fun get(): UserStore = getInstance(UserStore::class.java)
    }
}
