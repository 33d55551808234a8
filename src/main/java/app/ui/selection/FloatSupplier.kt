package app.ui.selection

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FloatSupplier(val owner: Any, val kind: Int) :
    Lambda<Float>(0), Function0<Float> {
    /**
     * Kind 0 reads the current value, any other kind the maximum, both as Float.
     */
    override fun invoke(): Float {
        return when (kind) {
            // Every kind (Compose foundation's scroll semantics the minifier merged in) was moved
            // unchanged to FloatSupplierLibraryCopies.kt; nothing in the project builds them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
