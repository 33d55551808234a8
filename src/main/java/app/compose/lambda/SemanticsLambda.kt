package app.compose.lambda

import kotlin.jvm.internal.Lambda

/**
 * Kinds 0 and 3 set a semantics property on the configuration. Kind 5 refreshes the layout only if
 * it is attached to a window, and the other kinds do nothing.
 */
class SemanticsLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    // Every kind was Compose UI's dialog and popup internals, kept in SemanticsLambdaLibraryCopies.kt
    // (out of the build): nothing in the app builds this class.
    override fun invoke(p1: Any?): Any? = throw IllegalArgumentException("kind $kind")
}
