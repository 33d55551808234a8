/*
 * Wraps a splash activity as a no-argument function that, on each call, reads one of its ViewModel
 * inputs, chosen by the type fixed at construction.
 */
package app.startup2

import com.dorravex.android.ui.SplashActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Accessors for ViewModel initialization
 */
class ActivityViewModelAccessor(
    private val activity: SplashActivity,
    private val type: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * 0: factory, 1: store, otherwise: creation extras
     */
    override fun invoke(): Any? =
        when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
