package app.ui.callbacks

import app.booking.ui.CallbackDispatcher
import app.booking.ui.DispatchLambda
import app.productpage.ProductStringMatcher
import app.store.locations.StoreLocationsFragment

import android.Manifest

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Class meant solely to wrap a concrete implementation across different interfaces with
 * differing method names.  Needless to say, this is not type-safe.
 *
 * The SDK and library interfaces the minifier merged into this class (the chat SDK's callbacks and
 * listeners, Firebase messaging's task continuations, the media and coroutine internals) are kept
 * with their methods in ForwardingCallbackLibraryCopies.kt, out of the build; the app's own
 * callbacks stay here.
 */
class ForwardingCallback(
    val target: Any,
    val type: Int,
) : OnSuccessListener<Any?> {
    fun a(v: Any?) {
        // Type 2 goes to the dispatch lambda; every other type is treated as a one-argument function.
        when (type) {
            2 -> (target as DispatchLambda).invoke(v)
            else -> (target as (Any?) -> Any?).invoke(v)
        }
    }

    fun test(v: Any): Boolean {
        return (target as ProductStringMatcher).invoke(v) as Boolean
    }

    fun e(v: Any?) {
        val result = v as Map<*, *>
        // Location counts as granted only when both fine and coarse permissions are true; a
        // missing entry counts as denied.
        val fineLocation =
            result[Manifest.permission.ACCESS_FINE_LOCATION] == true && result[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        val fragment = target as StoreLocationsFragment
        if (fineLocation) {
            fragment.viewModel().locationEnabled.value = true
        } else {
            fragment.viewModel().locationEnabled.value = false
        }
    }

    override fun onSuccess(v: Any?) {
        (target as CallbackDispatcher).invoke(v)
    }
}
