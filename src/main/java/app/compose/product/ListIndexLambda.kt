package app.compose.product

import app.consent.ConsentOption

/**
 * Index-based lambda shared by several lists; [caseIndex] selects the behaviour.
 */
class ListIndexLambda(
    private val items: List<*>,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Case 15 was Sentry's OkHttp event listener (the proxies joined onto the span), merged
        // into this class by the minifier; it is in ListIndexLambdaLibraryCopies.kt.
        15 -> throw IllegalArgumentException("case $caseIndex")

        // Case 18 treats the argument as an index and returns that consent entry's key.
        18 -> (items[(p1 as Number).toInt()] as ConsentOption).key

        else -> {
            // The lookup still throws IndexOutOfBoundsException for a bad index, although the
            // result is discarded.
            items[(p1 as Number).toInt()]
            null
        }
    }
}
