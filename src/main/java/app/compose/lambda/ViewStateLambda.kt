package app.compose.lambda

/**
 * One-argument lambdas merged into one class; [slot] selects the body that runs.
 */
class ViewStateLambda(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val slot: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    // Every kind was a library internal, kept in ViewStateLambdaLibraryCopies.kt (out of the build):
    // its one builder, animation/lambdas/ComposeBranchLambda.kt, is library code too.
    override fun invoke(p: Any?): Any? = throw IllegalArgumentException("slot $slot")
}
