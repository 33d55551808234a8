/*
 * Reads a ScrollState as a Float: kind 0 gives the current value and any other kind gives
 * maxValue.
 */
package app.ui.selection

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.ScrollState as IconButtonHost

class FloatSupplier(val owner: IconButtonHost, val kind: Int) :
    Lambda<Float>(0), Function0<Float> {
    override fun invoke(): Float {
        return when (kind) {
            0 -> owner.value.toFloat()
            else -> owner.maxValue.toFloat()
        }
    }
}
