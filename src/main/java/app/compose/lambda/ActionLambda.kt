package app.compose.lambda

import kotlin.jvm.internal.Lambda

/**
 * Holds four untyped slots whose meaning depends on kind. Each branch casts the slots to the types
 * that kind expects.
 */
class ActionLambda : Lambda<Any?>, () -> Any? {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        kind: Int
    ) : super(0) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    // Every kind was a library internal, kept in ActionLambdaLibraryCopies.kt (out of the build):
    // nothing in the app builds this class (its typed constructors are kept there too).
    override fun invoke(): Any? = throw IllegalArgumentException("kind $kind")
}
