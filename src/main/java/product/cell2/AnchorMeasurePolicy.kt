package product.cell2

// ConstraintLayout's (constraintlayout-compose) inline measure policies, one mode per call site
// (0 to 20), and Material's BadgedBox measure policy (mode 21): library code, kept in
// AnchorMeasurePolicyLibraryCopies.kt (out of the build). Nothing in the app builds this class.
class AnchorMeasurePolicy private constructor(val mode: Int, val firstState: Any?, val secondState: Any?, val measurer: Any, val layoutState: Any) {

    constructor(firstState: Any?, secondState: Any?, measurer: Any, layoutState: Any, mode: Int) : this(mode, firstState, secondState, measurer, layoutState)

    fun d(scope: Any?, measurables: List<Any?>, constraints: Long): Any? {
        throw IllegalArgumentException("mode $mode")
    }
}
