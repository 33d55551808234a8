package app.search3

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.e0_2
import app.addresses.AddressFragment
import app.coroutines2.CoroutineLauncher
import app.paging.PagingItems
import wishlist.WishlistButton
import app.settings4.SettingsFragment
import app.store.locations.StoreLocationsFragment
import app.text.spans.AnnotatedText
import app.settings3.FragmentOwnerLambda
import consent5.ConsentManager
import kotlin.jvm.internal.Lambda
import pricing.DispatchingSupplier
import ui.lazy.LazyItemState
import ui.text.input.TypeAdapter

// Runs one of several small provider and callback bodies, selected by action, on target
class ForwardingFunction(private val target: Any, private val action: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each branch casts target to the type it expects. A target of another type throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                return (target as DispatchingSupplier).invoke() as ViewModelStoreOwner
            }
            1 -> {
                return target as AddressFragment
            }
            2 -> {
                // Actions 2, 20 and any unlisted action chain to another ForwardingFunction, and
                // its result must be a ViewModelStoreOwner.
                return (target as ForwardingFunction).invoke() as ViewModelStoreOwner
            }
            // Actions 3, 4, 6, 9 to 11, 15 to 18, 22 and 24 to 27 are library internals (Compose's
            // layout, focus, text input and graphics nodes, paging's event buffer, Room's statement,
            // an SDK's log and debugger strings), kept in ForwardingFunctionLibraryCopies.kt (out of
            // the build): nothing in the app builds them.
            3 -> throw IllegalArgumentException("action $action")
            4 -> throw IllegalArgumentException("action $action")
            // The result of tryEmit is ignored.
            5 -> {
                (target as PagingItems).refreshEvents.tryEmit(Unit)
                return Unit
            }
            6 -> throw IllegalArgumentException("action $action")
            7 -> {
                return (target as FragmentOwnerLambda).invoke() as ViewModelStoreOwner
            }
            8 -> {
                // Same body as action 7.
                return (target as FragmentOwnerLambda).invoke() as ViewModelStoreOwner
            }
            9 -> throw IllegalArgumentException("action $action")
            10 -> throw IllegalArgumentException("action $action")
            11 -> throw IllegalArgumentException("action $action")
            12 -> {
                return (target as ConsentManager).settingsState.current
            }
            13 -> {
                return target as AnnotatedText
            }
            14 -> {
                WishlistButton.onStateChanged(target as LazyItemState)
                return Unit
            }
            15 -> throw IllegalArgumentException("action $action")
            16 -> throw IllegalArgumentException("action $action")
            17 -> throw IllegalArgumentException("action $action")
            18 -> throw IllegalArgumentException("action $action")
            19 -> {
                return target as SettingsFragment
            }
            20 -> {
                return (target as ForwardingFunction).invoke() as ViewModelStoreOwner
            }
            21 -> {
                CoroutineLauncher.cancel((target as TypeAdapter).coroutineScope, null)
                return Unit
            }
            22 -> throw IllegalArgumentException("action $action")
            23 -> {
                return e0_2.i(target as ViewModelStoreOwner)
            }
            24 -> throw IllegalArgumentException("action $action")
            25 -> throw IllegalArgumentException("action $action")
            26 -> throw IllegalArgumentException("action $action")
            27 -> throw IllegalArgumentException("action $action")
            28 -> {
                return target as StoreLocationsFragment
            }
            else -> {
                return (target as ForwardingFunction).invoke() as ViewModelStoreOwner
            }
        }
    }
}
