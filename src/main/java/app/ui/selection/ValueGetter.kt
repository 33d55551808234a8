/*
 * Two-argument function that ignores its first argument and returns the current value of the
 * ScrollState passed second; INSTANCE holds one shared copy.
 */
package app.ui.selection

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.ScrollState as AnimationStep

class ValueGetter(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        return (o1 as AnimationStep).value
    }

    companion object {
        val INSTANCE: ValueGetter = ValueGetter(2)
    }
}
