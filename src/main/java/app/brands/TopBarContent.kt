package app.brands

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.a_2
import app.ui.content.TopBarScope
import app.product.compose.NoopLambda
import n0.k_2
import n0.o_2
import kotlin.Unit

class TopBarContent(
    val value: Int,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kind 0 draws the basket button with count value; any other kind returns a top padding
        // modifier.
        when (kind) {
            0 ->
                {
                    p1 as TopBarScope
                    p2 as Composer
                    val intValue = (p3 as Number).toInt()
                    // With bit 16 set and bit 1 clear in the flags, and the composer allowing a
                    // skip, the whole body is skipped.
                    if (
                        (intValue and 17) == 16 &&
                        (p2 as o_2).C()
                    ) {
                        p2.S()
                    } else {
                        (p2 as o_2).Y(1849434622)
                        var rememberedValue = p2.M()
                        // The factory lambda is created once and remembered across recompositions.
                        if (rememberedValue == k_2.a) {
                            rememberedValue = NoopLambda(6)
                            p2.j0(rememberedValue)
                        }
                        p2.p(false)
                        p2.Y(5004770)
                        // The count updater is rebuilt only when value changes or nothing is
                        // remembered yet, so a stale count is never kept.
                        val changed = p2.e(value)
                        var rememberedValue2 = p2.M()
                        if (changed || rememberedValue2 == k_2.a) {
                            rememberedValue2 =
                                ViewLambda(value, 0)
                            p2.j0(rememberedValue2)
                        }
                        p2.p(false)
                        // Both remembered lambdas are passed after their groups are closed.
                        a_2.a(
                            rememberedValue as Function1<*, *>,
                            null,
                            rememberedValue2 as Function1<*, *>,
                            p2,
                            6,
                            2,
                        )
                    }
                    return Unit
                }
            else -> {
                p1 as Modifier
                p2 as Composer
                (p3 as Number).toInt()
                (p2 as o_2).Y(1152863343)
                val offsetModifier =
                    p1.padding(top = value.dp)
                p2.p(false)
                return offsetModifier
            }
        }
    }
}
