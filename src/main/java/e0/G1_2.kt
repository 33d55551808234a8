/*
 * Makes a scaffold layout call through ScaffoldLayoutCalls, with a picking the Material version
 * for 0 or the Material 3 version for any other value. The flags come from the stored i, not from
 * the changed argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class G1_2(
    @JvmField val b: Int,
    @JvmField val c: ComposableLambda,
    @JvmField val d: ComposableLambda,
    @JvmField val e: ComposableLambda,
    @JvmField val f: ComposableLambda,
    @JvmField val g: WindowInsets,
    @JvmField val h: ComposableLambda,
    @JvmField val i: Int,
    @JvmField val a: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        when (a) {
            0 -> {
                // Bit 0 is always set before updateChangedFlags, so i = 6 becomes 7 while i = 7
                // stays 7.
                val updatedFlags = updateChangedFlags(i or 1)
                ScaffoldLayoutCalls.material(b, c, d, e, f, g, h, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = updateChangedFlags(i or 1)
                // Same flags and arguments as the Material branch; only the target differs.
                ScaffoldLayoutCalls.material3(b, c, d, e, f, g, h, composer, updatedFlags)
            }
        }
    }
}
