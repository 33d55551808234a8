package focus

// Library code that the minifier merged into FocusAnimationFactory: a focus target's
// requestFocus step (kinds 0 and 3), two lazy grid offset lambdas (1, 2) and Material 3's
// DatePicker display-mode transition (the else case: slide and fade in and out, with a size
// transform). They read Compose's minified internals, so this file stays out of the build;
// nothing in the project builds a FocusAnimationFactory. The members stand as they stood in
// FocusAnimationFactory.kt (the class renamed); FocusAnimationFactory keeps kinds 4 and 5.

import F0.z_2
import H.I_2
import H.O_2
import H.j0_2
import app.ui5.L0_2
import app.ui5.M_2
import kotlin.jvm.internal.Lambda

class FocusAnimationFactoryLibraryCopies(
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as z_2).O0(value)
            // The result is a plain difference. For example, a = 10 and value = 3 gives 7.
            1 -> (p1 as S.v_2).a - value
            2 -> (p1 as U.r_2).a - value
            3 -> (p1 as z_2).O0(value)
            else -> {
                val direction = ((p1 as H.v_2).c() as L0_2).a
                // direction 1 selects the first transform pair. Any other value selects the
                // second.
                val transform: I_2 = if (direction == 1) {
                    androidx.compose.animation.a_2.d(
                        O_2.m(app.ui5.A_2.h)
                            .a(O_2.e(I.f_2.s(100, 100, null, 4), 0.0f, 2)),
                        O_2.f(I.f_2.s(100, 0, null, 6), 2).a(O_2.n(FocusAnimationFactory(value, 4), 1)),
                    )
                } else {
                    androidx.compose.animation.a_2.d(
                        O_2.l(I.f_2.s(0, 50, null, 5), FocusAnimationFactory(value, 5))
                            .a(O_2.e(I.f_2.s(100, 100, null, 4), 0.0f, 2)),
                        O_2.n(app.ui5.A_2.i, 1).a(O_2.f(I.f_2.s(100, 0, null, 6), 2)),
                    )
                }
                // d is set the same way whichever transform was built.
                transform.d = j0_2(true, M_2.q)
                transform
            }
        }
    }
}
