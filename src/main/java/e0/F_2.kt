/*
 * Makes one Material DropdownMenuItem call with the stored click callback, modifier, enabled flag,
 * padding and row content.
 */
package e0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.call
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.compose.composableOf1

class F_2(
    @JvmField val a: Function0<Unit>,
    @JvmField val b: Modifier,
    @JvmField val c: Boolean,
    @JvmField val d: PaddingValues,
    @JvmField val e: ComposableLambda,
    // Not stored; the restart always uses fixed flags.
    changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * invoke never checks its changed argument and always makes the call.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Material's DropdownMenuItem, with this composer.
        composer!!.call {
            // c reaches the enabled parameter and d the content padding by position; e becomes the
            // RowScope content through composableOf1.
            DropdownMenuItem(
                a,
                b,
                c,
                d,
                content = composableOf1<RowScope>(e),
            )
        }
    }
}
