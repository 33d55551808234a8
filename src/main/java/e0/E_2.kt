/*
 * Makes one Material DropdownMenu call with the stored arguments whenever invoked, with no skip
 * check of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties
import app.compose.call
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.compose.composableOf1

class E_2(
    @JvmField val a: Boolean,
    @JvmField val b: Function0<Unit>,
    @JvmField val c: Modifier,
    @JvmField val d: Long,
    @JvmField val e: ScrollState,
    @JvmField val f: PopupProperties,
    @JvmField val g: ComposableLambda,
    @JvmField val h: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Material's DropdownMenu (the offset d packed as a DpOffset), with this composer.
        composer!!.call {
            // a is the expanded flag and b the dismiss callback, both passed by position. d holds
            // a DpOffset's packed bits and is rewrapped here. g becomes the ColumnScope content
            // through composableOf1.
            DropdownMenu(
                a,
                b,
                c,
                DpOffset(d),
                e,
                f,
                composableOf1<ColumnScope>(g),
            )
        }
    }
}
