package app.compose.lambda

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState

class ContentLambda(
    @JvmField val kind: Int,
    @JvmField val state: MutableState<Any?>
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    // Every kind was a library internal, kept in ContentLambdaLibraryCopies.kt (out of the build):
    // nothing in the app builds this class.
    override fun invoke(p1: Any?, p2: Any?): Any? = throw IllegalArgumentException("kind $kind")
}
