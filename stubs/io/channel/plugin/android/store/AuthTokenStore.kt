// Stands in for Channel.io's AuthTokenStore (the SDK is not served): the app auth tokens of this
// session, by channel, user and app.
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.EntityMapState
import io.channel.plugin.android.store.model.AuthTokenEntity

class AuthTokenStore : Store() {
    val authTokens = EntityMapState<AuthTokenEntity>()

    override fun reset() {
        authTokens.reset()
    }

    companion object {
        @JvmStatic
        fun get(): AuthTokenStore = getInstance(AuthTokenStore::class.java)
    }
}
