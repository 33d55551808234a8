/*
 * Returns, when invoked, either the ViewModelStore or the default CreationExtras of a lazily
 * resolved ViewModelStoreOwner, picked by an integer case id. Even ids from 0 to 28 give the
 * store, while odd ids up to 27 and every other value give the extras. The owner is only resolved
 * inside invoke, so building a supplier does not touch it.
 */
package app.booking.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

/**
 * owner is read through value on every invoke; caseId is fixed at construction and alone selects
 * the branch.
 */
class OwnerStoreSupplier(private val owner: Lazy<ViewModelStoreOwner>, private val caseId: Int) :
    Function0<Any?> {
    /**
     * For example caseId 4 returns owner.value.viewModelStore, caseId 5 returns the extras, and 29
     * or -2 fall to else and also return the extras.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> owner.value.viewModelStore
        // The safe cast means an owner without a default provider factory yields
        // CreationExtras.Empty rather than throwing.
        1 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        2 -> owner.value.viewModelStore
        3 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        4 -> owner.value.viewModelStore
        5 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        6 -> owner.value.viewModelStore
        7 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        8 -> owner.value.viewModelStore
        9 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        10 -> owner.value.viewModelStore
        11 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        12 -> owner.value.viewModelStore
        13 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        14 -> owner.value.viewModelStore
        15 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        16 -> owner.value.viewModelStore
        17 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        18 -> owner.value.viewModelStore
        19 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        20 -> owner.value.viewModelStore
        21 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        22 -> owner.value.viewModelStore
        23 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        24 -> owner.value.viewModelStore
        25 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        26 -> owner.value.viewModelStore
        27 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        // 28 is the last id that yields the store; any larger id reaches else.
        28 -> owner.value.viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
