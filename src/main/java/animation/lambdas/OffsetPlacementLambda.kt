package animation.lambdas

// Compose animation's animateContentSize internals (placing the content by its alignment): library
// code, kept in OffsetPlacementLambdaLibraryCopies.kt (out of the build). Nothing in the app builds
// this class.
class OffsetPlacementLambda(
    val owner: Any?,
    val size: Long,
    val width: Int,
    val height: Int,
    val scope: Any?,
    val placeable: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = throw IllegalArgumentException("animateContentSize")
}
