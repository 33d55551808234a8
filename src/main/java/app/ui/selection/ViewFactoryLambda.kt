package app.ui.selection

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument factory; kind 0 gives an AnimationStep, kind 1 an R.B_2, and any other kind an
 * S.A_2.
 */
class ViewFactoryLambda(val arg: Int, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> AnimationStep(arg)
            1 -> R.B_2(arg, 0)
            else -> S.A_2(arg, 0)
        }
    }
}
