/*
 * Routes a four-argument callback by mode: modes 0 and 1 open a URL through their owner's router,
 * and any other mode starts a product-selection coroutine on the owner's scope. Arguments arrive
 * untyped and are cast per mode, so callers must pass values of the expected types in the expected
 * positions, or a ClassCastException follows.
 */
package app.data.loaders

import app.coroutines.CoroutineLauncher
import app.geometry.PointerOffset
import app.homepage.HomepageFragment
import app.navigation.ComposeIcons
import app.ui.gestures.ProductSelectionCallbacks
import app.ui.gestures.ProductSelectionLambda

class DispatchLambda(private val owner: Any, private val mode: Int) {
    operator fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (mode) {
            // first: url, second: flag, third: label, fourth: flag; trailing arguments use their defaults (mask 496)
            0 -> ComposeIcons.openUrl((owner as CustomerApi).getRouter(), first as String, third as String?, second as Boolean, fourth as Boolean, false, null, false, 496)
            // Same argument order as mode 0, but the router comes from a HomepageFragment owner.
            1 -> ComposeIcons.openUrl((owner as HomepageFragment).getRouter(), first as String, third as String?, second as Boolean, fourth as Boolean, false, null, false, 496)
            else -> {
                val callbacks = owner as ProductSelectionCallbacks
                // When the callbacks are not attached nothing is launched, so the gesture is
                // dropped.
                if (callbacks.isAttached) {
                    // ProductSelectionLambda receives the arguments reordered: second, then third
                    // as a Float, then first, with fourth last as a Long.
                    CoroutineLauncher.launch(
                        callbacks.coroutineScope,
                        null,
                        null,
                        ProductSelectionLambda(callbacks, second as PointerOffset, third as Float, first as PointerOffset, fourth as Long),
                        3
                    )
                }
            }
        }
    }
}
