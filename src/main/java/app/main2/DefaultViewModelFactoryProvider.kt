/*
 * Supplies a ViewModelProvider.Factory when invoked, preferring the default factory of the lazily
 * resolved store owner if it has one, otherwise the fragment's own default factory.
 */
package app.main2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProvider(
    val viewModel: OccasionsFragment,
    val storeOwnerProvider: Lazy<ViewModelStoreOwner>,
    val mode: Int
) : () -> ViewModelProvider.Factory {
    operator override fun invoke() : ViewModelProvider.Factory {
        return (storeOwnerProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: viewModel.defaultViewModelProviderFactory
    }
}
