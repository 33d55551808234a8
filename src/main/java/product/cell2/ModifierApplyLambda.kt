package product.cell2

import kotlin.jvm.internal.Lambda

// ConstraintLayout's (constraintlayout-compose) inline lambdas, one index per call site: library
// code, kept in ModifierApplyLambdaLibraryCopies.kt (out of the build). The real library inlines
// them into each caller, and nothing in the app builds this class.
class ModifierApplyLambda(val owner: Any?, val index: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(context: Any?) {
        throw IllegalArgumentException("index $index")
    }
}
