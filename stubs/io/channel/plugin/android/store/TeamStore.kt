// Stands in for Channel.io's TeamStore: the channel's teams by id.
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.EntityMapState
import io.channel.plugin.android.model.api.Team

class TeamStore : Store() {
    val teams = EntityMapState<Team>()

    override fun reset() {
        teams.reset()
    }

    companion object {
        @JvmStatic
        fun get(): TeamStore = getInstance(TeamStore::class.java)
    }
}
