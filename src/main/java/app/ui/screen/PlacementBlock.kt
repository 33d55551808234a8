package app.ui.screen

// Several lambdas share this class; [mode] selects which one runs.
class PlacementBlock(
    val capture: Any?,
    val matrixOrState: Any?,
    val callback: Any?,
    val lambdaOrState: Any?,
    val locale: Any?,
    val pendingState: Any?,
    val flagState: Any?,
    val mode: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            // Every mode (library code the minifier merged in) was moved unchanged to
            // PlacementBlockLibraryCopies.kt; nothing in the project builds them.
            else -> throw IllegalArgumentException("mode $mode")
        }
    }
}
