package app.compose.product

import android.content.Context
import android.graphics.Bitmap
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.IntercomPushData
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Library code that the minifier merged into ActionBinding (kinds 13, 14): Intercom's deep-link
// push notification builder and Kotlin's combined coroutine context copied into an array. They
// reach the libraries' non-public parts, so this file stays out of the build.
@Suppress("UNCHECKED_CAST")
internal fun actionBindingLibraryCase(kind: Int, first: Any?, second: Any?, a: Any?, b: Any?): Any? = when (kind) {
        13 -> IntercomNotificationHandler.c(
            first as Context,
            second as IntercomPushData.DeepLinkPushData,
            a as Bitmap,
            b as Bitmap,
        )
        14 -> {
            val element = b as CoroutineContext.Element
            val counter = second as Ref.IntRef
            // Post-increment stores into the current slot and advances the shared counter, so
            // successive calls fill the array in order; more calls than slots throw
            // ArrayIndexOutOfBoundsException.
            val index = counter.element++
            (first as Array<CoroutineContext>)[index] = element
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
}
