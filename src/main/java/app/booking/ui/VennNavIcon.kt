/*
 * Provides top-bar slot content that draws a 24 dp back icon whose click runs a
 * BackNavigationAction lambda. Both factories route through backIcon, which skips when Compose
 * allows it, otherwise remembers the click lambda keyed on the screen and emits the Icon.
 */
package app.booking.ui

import androidx.compose.foundation.clickable
import app.ui.content.TopBarScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.call
import com.dorravex.android.R

internal fun interface VennNavIcon : Function3<TopBarScope, Composer?, Int, Unit> {
    companion object {
        /**
         * Differs from second only in the BackNavigationAction factory used; composer must be
         * non-null here.
         */
        fun first(screen: AppointmentsFragment) = VennNavIcon { scope, composer, changed ->
            backIcon(composer!!, changed, screen) { BackNavigationAction.first(screen) }
        }

        fun second(screen: AppointmentsFragment) = VennNavIcon { scope, composer, changed ->
            backIcon(composer!!, changed, screen) { BackNavigationAction.second(screen) }
        }

        private fun backIcon(composer: Composer, changed: Int, screen: AppointmentsFragment, action: () -> Function0<Unit>) {
            // Masking with 0x11 keeps bits 0 and 4: changed = 0x10 gives 16 and may skip, while
            // 0x11 gives 17 and always redraws.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Remembered click action, recreated only when the screen changes, so clicks keep
                // the same object.
                composer.startReplaceGroup(5004770)
                val screenChanged = composer.changed(screen)
                var remembered = composer.rememberedValue()
                // Composer.Empty marks an unfilled slot, so the first composition also builds the
                // lambda.
                if (screenChanged || remembered === Composer.Empty) {
                    remembered = action()
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as Function0<Unit>
                composer.endReplaceGroup()
                composer.call {
                    // Tint Color.Unspecified leaves the drawable's own colors, and no content
                    // description is given.
                    Icon(
                        painterResource(R.drawable.ic_nav_back),
                        null,
                        Modifier.size(24.dp).clickable(onClick = onClick),
                        Color.Unspecified,
                    )
                }
            }
        }
    }
}
