/*
 * A top bar slot that fills its space with a Spacer weighted through the TopBarScope it receives.
 * It skips recomposition when the scope is unchanged and the composer allows skipping.
 */
package app.productpage

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import app.compose.call
import app.ui.content.TopBarScope
import kotlin.Unit

object TopBarContent : (TopBarScope, Composer, Int) -> Unit {
    override fun invoke(p1: TopBarScope, p2: Composer, p3: Int) {
        val p = p2
        var changed = p3
        // When the caller has not set the bits for p1, this records 4 if the scope changed and 2
        // if it did not. For example, p3 = 0 with an unchanged scope gives changed = 2; since 2
        // and 19 = 2, not 18, the content is drawn.
        if ((changed and 6) == 0) {
            changed = changed or (if (p.changed(p1)) 4 else 2)
        }
        if ((changed and 19) == 18 && p.skipping) {
            p.skipToGroupEnd()
        } else {
            p.call { Spacer(with(p1) { Modifier.weight(1f, true) }) }
        }
    }
}
