package app.store.locations

import I.J0_2



import Z0.i0

import android.content.Context
import android.webkit.PermissionRequest

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.fragment.app.Fragment
import app.consent5.CallbackRegistry
import androidx.lifecycle.ViewModelStoreOwner

import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.services.tcf.interfaces.TCFData



import model.x_2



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
     * Each secondary constructor fixes the kind that matches its argument types: 7, 27 and 6.
     */
    constructor(function: Function0<*>?, node: i0) : this(7, function, node)

    constructor(function: Function1<*, *>, data: TCFData) : this(27, function, data)

    constructor(density: x1.c_2, insets: J0_2) : this(6, density, insets)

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
            8 -> {
                (target as x_2).c.invoke(argument as fc.p_2)
                Unit
            }
            9 -> {
                val client = target as x_2
                val request = argument as PermissionRequest
                client.a.l(request)
                Unit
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
            else -> {
                // Handles every kind not listed above, 29 in practice; ordinal 3 calls c(null)
                // instead of the callback.
                val type = (argument as gd.c_2).f
                val view = target as ld.g_2
                val ordinal = type.ordinal
                val labels = view.c
                val callback = view.g
                when (ordinal) {
                    0 -> callback.a(Yj.f_2.c0(labels.c(bd.i_2.FIRST_LAYER)))
                    1 -> callback.a(Yj.f_2.c0(labels.l(bd.i_2.FIRST_LAYER)))
                    2 -> callback.a(Yj.f_2.c0(labels.D(bd.i_2.FIRST_LAYER, view.h.s())))
                    3 -> view.c(null)
                    4 -> callback.a(
                        Yj.f_2.c0(
                            if (view.k == true) labels.l(bd.i_2.FIRST_LAYER)
                            else labels.c(bd.i_2.FIRST_LAYER)
                        )
                    )
                }
                Unit
            }
        }
    }
}
