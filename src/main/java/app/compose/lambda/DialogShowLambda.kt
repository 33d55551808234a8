package app.compose.lambda

import kotlin.jvm.internal.Lambda

/**
 * Kind 0 shows the owner as a Dialog and returns the cleanup that undoes it. Any other kind runs
 * the owner's callback, but only when its flag is set.
 */
class DialogShowLambda(@JvmField val owner: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    // Both kinds were Compose UI's dialog window internals, kept in DialogShowLambdaLibraryCopies.kt
    // (out of the build): nothing in the app builds this class.
    override fun invoke(p1: Any?): Any? = throw IllegalArgumentException("kind $kind")
}
