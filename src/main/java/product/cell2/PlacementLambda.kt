package product.cell2

import kotlin.jvm.internal.Lambda

// ConstraintLayout's (constraintlayout-compose) inline placement lambdas, one index per call site:
// library code, kept in PlacementLambdaLibraryCopies.kt (out of the build). The real library
// inlines them into each caller, and nothing in the app builds this class.
class PlacementLambda(val owner: Any?, val items: List<Any?>, val placements: LinkedHashMap<Any, Int?>, val index: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(layout: Any?) {
        throw IllegalArgumentException("index $index")
    }
}
