package e0

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Field a picks the target, I1_2.c when 0 and k0.H2_2.b otherwise; both branches replay the same
 * arguments with flags i forced odd.
 */
class G1_2(
    @JvmField val b: Int,
    @JvmField val c: v0.b_2,
    @JvmField val d: v0.b_2,
    @JvmField val e: v0.b_2,
    @JvmField val f: v0.b_2,
    @JvmField val g: P.K0_2,
    @JvmField val h: v0.b_2,
    @JvmField val i: Int,
    @JvmField val a: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        when (a) {
            0 -> {
                val updatedFlags = n0.b_2.E(i or 1)
                I1_2.c(b, c, d, e, f, g, h, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = n0.b_2.E(i or 1)
                k0.H2_2.b(b, c, d, e, f, g, h, composer, updatedFlags)
            }
        }
    }
}
