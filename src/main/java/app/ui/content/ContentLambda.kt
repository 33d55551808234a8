package app.ui.content

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda taking (composer, changed flags); [kind] selects how [content] is wrapped.
 */
class ContentLambda(@JvmField val content: Function3<Any?, Composer, Int, Unit>, @JvmField val kind: Int) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    // The middle argument is ignored.
    constructor(content: Function3<Any?, Composer, Int, Unit>, @Suppress("UNUSED_PARAMETER") marker: Int, kind: Int) : this(content, kind)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Every kind (Material's content wrappers the minifier merged in) was moved unchanged
            // to ContentLambdaLibraryCopies.kt; nothing in the project builds them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
