/*
 * Keeps the user chat profile data in a State inside a store that is reached through a per-class
 * instance lookup.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.open.model.UserChatProfileData
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class UserChatProfileDataStore : Store() {

    /**
     * Starts from profile data built on an empty list rather than from null.
     */
    val userChatProfile = State(UserChatProfileData(emptyList()))

    /**
     * The body is empty, so resetting the store leaves userChatProfile at its last value.
     */
    override fun reset() {

    }

    companion object {
        @JvmStatic
        fun get(): UserChatProfileDataStore {
            return getInstance(UserChatProfileDataStore::class.java)
        }
    }
}
