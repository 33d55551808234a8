/*
 * Makes one icon button call, with the private tag a choosing Material for 0 or Material 3 for any
 * other value. The public constructors differ only in where the Boolean and the Modifier sit, and
 * that order is what sets the tag.
 */
package e0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.call
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class G0_2 private constructor(
    @JvmField val a: Int,
    @JvmField val b: Function0<Unit>,
    @JvmField val f: Modifier,
    @JvmField val c: Boolean,
    @JvmField val d: ComposableLambda,
    @JvmField val e: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Modifier before Boolean selects tag 0, the Material branch.
     */
    constructor(b: Function0<Unit>, f: Modifier, c: Boolean, d: ComposableLambda, e: Int) : this(0, b, f, c, d, e)

    /**
     * Boolean before Modifier selects tag 1, the Material 3 branch; both constructors store the
     * same fields.
     */
    constructor(b: Function0<Unit>, c: Boolean, f: Modifier, d: ComposableLambda, e: Int) : this(1, b, f, c, d, e)

    override fun invoke(composer: Composer?, changed: Int) {
        when (a) {
            0 -> {
                // Material's IconButton, with this composer.
                composer!!.call {
                    // c goes to the enabled parameter by position, and the cast of d throws
                    // ClassCastException if it is not a composable content function.
                    androidx.compose.material.IconButton(b, f, c, content = d as @Composable () -> Unit)
                }
            }
            else -> {
                // Material 3's IconButton, with this composer.
                composer!!.call {
                    androidx.compose.material3.IconButton(b, f, c, content = d as @Composable () -> Unit)
                }
            }
        }
    }
}
