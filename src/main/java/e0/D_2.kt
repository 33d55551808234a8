/*
 * Makes one Material DropdownMenuContent call for a composer. A tag set by the constructor decides
 * whether invoke may skip: tag 0 consults the changed flags and the composer's skipping state,
 * while tag 1 makes the call unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e0

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.TransformOrigin
import app.compose.call
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.compose.composableOf1

class D_2 private constructor(
    @JvmField val a: Int,
    @JvmField val b: MutableTransitionState<Boolean>,
    @JvmField val c: MutableState<TransformOrigin>,
    @JvmField val d: ScrollState,
    @JvmField val e: Modifier,
    @JvmField val f: ComposableLambda,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Sets tag 0, the branch that may skip when nothing changed.
     */
    constructor(b: MutableTransitionState<Boolean>, c: MutableState<TransformOrigin>, d: ScrollState, e: Modifier, f: ComposableLambda) : this(0, b, c, d, e, f)

    // The trailing Int is not stored; this constructor only selects the restart variant.
    constructor(b: MutableTransitionState<Boolean>, c: MutableState<TransformOrigin>, d: ScrollState, e: Modifier, f: ComposableLambda, variant: Int) : this(1, b, c, d, e, f)

    override fun invoke(composer: Composer?, changed: Int) {
        when (a) {
            0 -> {
                // Only the low two bits matter. changed = 2 gives 2 and may skip, and so does 6,
                // since 6 and 3 = 2. Values whose low bits are 0, 1 or 3 force the call.
                val shouldPass = (changed and 3) != 2
                val composerImpl = composer!!
                if (shouldPass || !composerImpl.skipping) {
                    composerImpl.call { DropdownMenuContent(b, c, d, e, composableOf1<ColumnScope>(f)) }
                } else {
                    // Leaves the previously composed menu content in place by moving the composer
                    // to the end of the current group.
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Tag 1 never looks at changed, so the menu content is composed on every
                // invocation.
                composer!!.call { DropdownMenuContent(b, c, d, e, composableOf1<ColumnScope>(f)) }
            }
        }
    }
}
