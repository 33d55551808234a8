/*
 * Supplies view-model plumbing from a lazily resolved ViewModelStoreOwner: some indices return its
 * ViewModelStore, and the rest return its default creation extras.
 */
package app.address

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelOwnerLambda(
    val owner: Lazy<*>,
    val index: Int,
) : () -> Any {
    // Even indices up to 28 supply the store, all others the creation extras
    override fun invoke(): Any {
        return when (index) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                (owner.value as ViewModelStoreOwner).viewModelStore
            else -> {
                // Owners without a default factory yield CreationExtras.Empty, so for example
                // index 1 on such an owner returns Empty.
                val value = owner.value as ViewModelStoreOwner
                (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
