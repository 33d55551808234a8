package app.compose.product

import io.sentry.g0
import io.sentry.okhttp.d_2

// Library code that the minifier merged into ListIndexLambda (case 15): Sentry's OkHttp event
// listener records the selected proxies on its span. It reaches the SDK's non-public parts, so
// this file stays out of the build.
internal fun listIndexLambdaLibraryCase(items: List<*>, p1: Any?): Any? {
            // Case 15 expects a g0 span; any other argument type throws ClassCastException.
            val span = p1 as g0
            if (items.isNotEmpty()) {
                span.l(items.joinToString(transform = d_2.c), "proxies")
            }
            return Unit
}
