// Stands in for Channel.io's SettingsStore: the plugin's settings, here the language its texts
// are shown in.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

class SettingsStore : Store() {
    val language = State(Language.ENGLISH)

    override fun reset() {
        language.reset()
    }

    companion object {
        @JvmStatic
        fun get(): SettingsStore = getInstance(SettingsStore::class.java)
    }
}
