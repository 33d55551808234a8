package blog

import app.ui.content.TopBarScope
import androidx.compose.runtime.Composer

/**
 * Provides an empty top bar slot, so this screen adds no top bar content.
 */
object BlogTopBarContent : (TopBarScope, Composer, Int) -> Unit {
    override fun invoke(scope: TopBarScope, composer: Composer, changed: Int) {
        // Nothing is shown in this top bar slot
    }
}
