/*
 * Reports whether a ScrollState can still move. Kind 0 is true once value is above zero, and any
 * other kind is true while value is below maxValue.
 */
package app.ui.selection

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.ScrollState as AnimationStep

class BooleanSupplier(val owner: AnimationStep, val kind: Int) :
    Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return when (kind) {
            0 -> owner.value > 0
            else -> {
                val b = owner
                b.value < b.maxValue
            }
        }
    }
}
