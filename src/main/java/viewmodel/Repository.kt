package viewmodel

import dagger.Lazy
import app.coroutine.state.ShopifySharedPreferences
import preferences.VennSharedPreferences
import securestorage.AppContextHolder

/**
 * The repository that AppComponent.createRepository builds over the encrypted storage, the app's
 * and the shop's preferences and a lazily built dependency (binding 24). No code in the project
 * calls a member of it, so it holds only what the component hands in.
 */
class Repository(
    val encryptedStorage: AppContextHolder,
    val vennSharedPreferences: VennSharedPreferences,
    val shopifySharedPreferences: ShopifySharedPreferences,
    val dependency: Lazy<Any>,
)
