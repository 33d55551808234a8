/*
 * Supplies a top-bar content slot that draws nothing. It skips to the group end when the changed
 * flags match the tested pattern and the composer is skipping.
 */
package app.account

import androidx.compose.runtime.Composer
import app.ui.content.TopBarScope

// Empty content slot passed to VennTopBar.
object VennTopBarLambda : (TopBarScope, Composer, Int) -> Unit {
    override fun invoke(topBar: TopBarScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
