/*
 * Makes one floating action button call, choosing between the Material and Material 3 versions by
 * the tag a. Both branches take the same click callback, modifier, shape and packed colours. The
 * elevation is stored as Any and the content as a plain Function2, so one set of fields can serve
 * either library; each branch recovers the right types by casting.
 */
package e0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.compose.call
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * d and e are Color bit patterns kept as Long. i must be the elevation type of the library that a
 * selects.
 */
class E0_2(
    @JvmField val b: Function0<Unit>,
    @JvmField val c: Modifier,
    @JvmField val h: Shape,
    @JvmField val d: Long,
    @JvmField val e: Long,
    @JvmField val i: Any,
    @JvmField val j: Function2<Composer?, Int, Unit>,
    @JvmField val f: Int,
    @JvmField val g: Int,
    @JvmField val a: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Only 0 selects Material; every other value, including negatives, selects Material 3.
        when (a) {
            0 -> {
                // These casts throw ClassCastException if the captured values do not have the
                // types this branch needs.
                // Material's FloatingActionButton, with this composer.
                composer!!.call {
                    androidx.compose.material.FloatingActionButton(
                        b,
                        c,
                        shape = h,
                        backgroundColor = Color(d.toULong()),
                        contentColor = Color(e.toULong()),
                        elevation = i as androidx.compose.material.FloatingActionButtonElevation,
                        content = j as @Composable () -> Unit,
                    )
                }
            }
            else -> {
                // Material 3's FloatingActionButton, with this composer.
                composer!!.call {
                    // Here i must be a Material 3 FloatingActionButtonElevation, so a Material one
                    // stored with a nonzero a fails the cast.
                    androidx.compose.material3.FloatingActionButton(
                        b,
                        c,
                        h,
                        Color(d.toULong()),
                        Color(e.toULong()),
                        i as androidx.compose.material3.FloatingActionButtonElevation,
                        content = j as @Composable () -> Unit,
                    )
                }
            }
        }
    }
}
