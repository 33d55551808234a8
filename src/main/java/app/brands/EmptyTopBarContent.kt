/*
 * A composable top-bar slot that draws nothing: it casts its scope, composer and flags, and skips
 * its group when the flags allow and the composer is skipping.
 */
package app.brands

import androidx.compose.runtime.Composer
import app.ui.content.TopBarScope
import kotlin.Unit

class EmptyTopBarContent :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as TopBarScope
        p2 as Composer
        val intValue = (p3 as Number).toInt()
        // The check passes only when bit 0 is clear and bit 4 is set: flags 16 pass, but 17 and 0
        // do not.
        if ((intValue and 17) == 16) {
            if (p2.skipping) {
                p2.skipToGroupEnd()
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyTopBarContent()
    }
}
