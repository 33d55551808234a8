/*
 * Captures one Material Scaffold call so it can be made later as a (Composer, Int) function. The
 * constructor stores every argument. invoke rebuilds the inline-class values from their packed
 * primitives and makes the call through the composer. The suppression on this line lets the file
 * use library members that are not otherwise visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.compose.call
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.compose.composableOf1

/**
 * Fields a to h go to Scaffold by position and i to p by name. The colours k to o are kept as raw
 * Long bit patterns, the elevation j as a plain Float and the FAB position g as its packed Int.
 */
class D1_2(
    @JvmField val a: Modifier,
    @JvmField val b: ScaffoldState,
    @JvmField val c: ComposableLambda,
    @JvmField val d: ComposableLambda,
    @JvmField val e: ComposableLambda,
    @JvmField val f: ComposableLambda,
    @JvmField val g: Int,
    @JvmField val h: Boolean,
    @JvmField val i: Shape,
    @JvmField val j: Float,
    @JvmField val k: Long,
    @JvmField val l: Long,
    @JvmField val m: Long,
    @JvmField val n: Long,
    @JvmField val o: Long,
    @JvmField val p: ComposableLambda,
    @JvmField val q: Int,
    @JvmField val r: Int,
    @JvmField val s: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * changed is never read and there is no branch, so nothing here skips and each invocation
     * makes the full Scaffold call.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Material's Scaffold (no drawer content; g the packed FabPosition, j the drawer
        // elevation in dp, k to o the drawer, scrim, background and content colours), with this
        // composer.
        composer!!.call {
            // toULong keeps the bits, so a stored -1 becomes 0xFFFFFFFFFFFFFFFF and Color gets
            // back exactly the 64 bits that were saved. The casts of c, d and f throw
            // ClassCastException if a stored lambda does not have the needed function type.
            Scaffold(
                a,
                b,
                c as @Composable () -> Unit,
                d as @Composable () -> Unit,
                composableOf1<SnackbarHostState>(e),
                f as @Composable () -> Unit,
                FabPosition(g),
                h,
                drawerShape = i,
                drawerElevation = Dp(j),
                drawerBackgroundColor = Color(k.toULong()),
                drawerContentColor = Color(l.toULong()),
                drawerScrimColor = Color(m.toULong()),
                backgroundColor = Color(n.toULong()),
                contentColor = Color(o.toULong()),
                content = composableOf1<PaddingValues>(p),
            )
        }
    }
}
