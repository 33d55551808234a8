package app.compose.product

import io.sentry.g0
import io.sentry.okhttp.d_2
import products.ProductProxy

/**
 * Index-based lambda shared by several lists; [caseIndex] selects the behaviour.
 */
class ListIndexLambda(
    private val items: List<*>,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Records the joined proxy list on the span when there is one.
        15 -> {
            // Case 15 expects a g0 span; any other argument type throws ClassCastException.
            val span = p1 as g0
            if (items.isNotEmpty()) {
                span.l(items.joinToString(transform = d_2.c), "proxies")
            }
            Unit
        }

        // Case 18 treats the argument as an index and returns that ProductProxy's key.
        18 -> (items[(p1 as Number).toInt()] as ProductProxy).key

        else -> {
            // The lookup still throws IndexOutOfBoundsException for a bad index, although the
            // result is discarded.
            items[(p1 as Number).toInt()]
            null
        }
    }
}
