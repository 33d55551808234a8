package app.store.locations





import android.content.Context

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.fragment.app.Fragment
import app.consent5.CallbackRegistry
import androidx.lifecycle.ViewModelStoreOwner

import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.services.tcf.interfaces.TCFData






import kotlin.jvm.internal.Lambda




/**
 * A no-argument function that runs one of several actions, chosen by [kind],
 * on the two captured values [target] and [argument].
 */
class DispatchingLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The secondary constructor fixes kind 27 for its argument types; the ones of library kinds 7
     * and 6 are kept in DispatchingLambdaLibraryCopies.kt.
     */
    constructor(function: Function1<*, *>, data: TCFData) : this(27, function, data)


    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Uses the owner's default factory when it provides one, else falls back to the
                // fragment's own factory.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as StoreLocationsFragment).defaultViewModelProviderFactory
            }
            1 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as Fragment).defaultViewModelProviderFactory
            }
            2 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as Fragment).defaultViewModelProviderFactory
            }
            4 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as Fragment).defaultViewModelProviderFactory
            }
            11 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as app.product.selector.ProductFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as Fragment).defaultViewModelProviderFactory
            }
            14 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as app.fragment.InstagramFeedFragment).defaultViewModelProviderFactory
            }
            22 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as Fragment).defaultViewModelProviderFactory
            }
            25 -> {
                // An instance means initialize has already run; the warning is logged, and
                // initialization still proceeds.
                CallbackRegistry.instance?.logger?.onEvent(
                    "Initialize is being invoked more than once, make sure this is the intended behaviour.",
                    null
                )
                CallbackRegistry.initialize(target as UsercentricsOptions, argument as Context)
                Unit
            }
            27 -> {
                (target as Function1<TCFData, *>).invoke(argument as TCFData)
                Unit
            }
            // Kinds 9 (a web chrome client's permission request) and 29 (the consent SDK's banner
            // buttons) are kept in DispatchingLambdaLibraryCopies.kt with the other library kinds:
            // nothing in the app builds them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
