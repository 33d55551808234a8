/*
 * Builds the Material scaffold body inside a Surface. It takes the caller's modifier and decides
 * from the changed flags and the composer whether to skip. Otherwise it attaches a window-insets
 * listener to the modifier before composing the layout. The listener writes into the shared
 * MutableWindowInsets a, which is also handed to the scaffold layout, so insets consumed above
 * this node are removed from what the layout receives.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package e0

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.MutableWindowInsets
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.onConsumedWindowInsetsChanged
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import app.compose.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.compose.composableOf1

class E1_2(
    @JvmField val a: MutableWindowInsets,
    @JvmField val b: WindowInsets,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: Int,
    @JvmField val f: ComposableLambda,
    @JvmField val g: ComposableLambda,
    @JvmField val h: ComposableLambda,
    @JvmField val i: ComposableLambda,
    @JvmField val j: ComposableLambda,
    @JvmField val k: ScaffoldState,
) : Lambda<Unit>(3), Function3<Modifier, Composer?, Int, Unit> {
    override fun invoke(modifier: Modifier, composer: Composer?, changed: Int) {
        var flags = changed
        // Record whether the modifier changed when the caller has not said so yet.
        if ((flags and 6) == 0) {
            // Bits 1 and 2 hold the modifier's state: 4 means changed and 2 unchanged. For
            // example, changed = 0 with an equal modifier gives flags = 2.
            flags = flags or if (composer!!.changed(modifier)) 4 else 2
        }

        // 0x13 is 19 (bits 0, 1 and 4) and 18 is bits 1 and 4. Skipping is therefore possible only
        // when the modifier is unchanged, bit 4 is set and bit 0 is clear: flags = 18 may skip,
        // while 19 or 20 always run.
        val shouldRun = (flags and 0x13) != 18
        val skipFlag = flags and 1
        val composerImpl = composer!!
        if (shouldRun || !composerImpl.skipping) {
            // This uses plain or, not ||, so changed is asked about both a and b every time.
            // Short-circuiting would leave b's slot unvisited whenever a changed.
            val inputsChanged = composerImpl.changed(a) or composerImpl.changed(b)
            var remembered = composerImpl.rememberedValue()
            if (inputsChanged || remembered === Composer.Empty) {
                // The callback is rebuilt only when a or b changed or the slot is new; otherwise
                // the same function instance is reused.
                remembered = { consumed: WindowInsets -> a.insets = b.exclude(consumed) }
                composerImpl.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onUpdate = remembered as (WindowInsets) -> Unit
            val layoutModifier = modifier.onConsumedWindowInsetsChanged(onUpdate)
            val content: @Composable () -> Unit = {
                // Material's ScaffoldLayout: e the FAB position, f the top bar, g the content, the
                // snackbar host j shown with k's snackbar host state, h the FAB, i the bottom bar.
                val snackbar: @Composable () -> Unit = {
                    (composableOf1<SnackbarHostState>(j))(k.snackbarHostState)
                }
                ScaffoldLayoutCalls.material(e, f, g, snackbar, h, a, i, currentComposer, 0)
            }
            // The Surface receives the modifier that carries the insets listener, not the raw one.
            composerImpl.call { Surface(layoutModifier, color = Color(c.toULong()), contentColor = Color(d.toULong()), content = content) }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
