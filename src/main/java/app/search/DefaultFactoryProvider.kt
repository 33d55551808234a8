package app.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Factory producer for the fragment's view models: the owner's default factory,
 * or the fragment's own when the owner has none. Both kinds compute the same expression.
 */
class DefaultFactoryProvider(
    private val fragment: ShopFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
    private val factoryKind: Int
) : () -> ViewModelProvider.Factory
{
    override fun invoke(): ViewModelProvider.Factory {
        // factoryKind changes nothing: every value takes the owner's default factory, falling back
        // to the fragment's.
        return when (factoryKind) {
            0 -> {
                // Reading viewModelLazy.value creates the owner on first use; an owner without a
                // default factory falls back to the fragment.
                val v = viewModelLazy.value as? HasDefaultViewModelProviderFactory
                v?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }

            else -> {
                val v = viewModelLazy.value as? HasDefaultViewModelProviderFactory
                v?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
