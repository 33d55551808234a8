package app.compose.lambda

import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda whose body is picked by [kind]; [first] and [second] hold the captured values.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The marker argument is ignored; only kind selects the branch.
     */
    constructor(first: Any?, second: Any?, marker: Int, kind: Int) : this(kind, first, second)

    // Every kind was a library internal (Compose UI, foundation, Material, Navigation Compose,
    // Paging), kept in DispatchLambdaLibraryCopies.kt (out of the build) with the typed
    // constructors: nothing in the app builds them.
    override operator fun invoke(p1: Any?, p2: Any?): Any? = throw IllegalArgumentException("kind $kind")
}
