package product.cell2

import kotlin.jvm.internal.Lambda

// ConstraintLayout's (constraintlayout-compose) inline remeasure toggles, one index per call site:
// library code, kept in ToggleLambdaLibraryCopies.kt (out of the build). The real library inlines
// them into each caller, and nothing in the app builds this class.
class ToggleLambda(val state: Any?, val owner: Any?, val index: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        throw IllegalArgumentException("index $index")
    }
}
