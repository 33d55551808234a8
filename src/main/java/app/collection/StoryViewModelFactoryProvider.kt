/*
 * Supplies the `ViewModelProvider.Factory` for a story view model. Both `kind` branches do the
 * same thing: they read the lazy `users` owner, which creates it if it does not exist yet.
 */
package app.collection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class StoryViewModelFactoryProvider(
    val host: StoryFragment,
    val users: Lazy<ViewModelStoreOwner>,
    val kind: Int
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return when (kind) {
            0 -> {
                val value = this.users.value
                // If the owner provides a default factory, that factory is used. Otherwise the
                // safe cast gives null and the host fragment's default factory is returned.
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory ?: this.host.defaultViewModelProviderFactory
            }
            else -> {
                val value = this.users.value
                val factoryOwner = value as? HasDefaultViewModelProviderFactory
                factoryOwner?.defaultViewModelProviderFactory ?: this.host.defaultViewModelProviderFactory
            }
        }
    }
}
