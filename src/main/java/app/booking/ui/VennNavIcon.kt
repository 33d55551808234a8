package app.booking.ui

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import app.compose.components.IconComposable
import app.ui.content.TopBarScope
import app.ui.layout.ModifierRoot
import app.ui.modifier.ClickModifiers
import app.ui.resources.ImageResources
import app.ui.theme.ThemeDimens
import runtime.ComposerEmpty
import runtime.ComposerImpl

internal fun interface VennNavIcon : Function3<TopBarScope, Composer?, Int, Unit> {
    companion object {
        /**
         * Back icon whose click runs BackNavigationAction.first; drawing is skipped only when bits
         * 0x11 of changed equal 16 and the composer is skipping.
         */
        fun first(screen: AppointmentsFragment) = Function3<TopBarScope, Composer?, Int, Unit> { scope, composer, changed ->
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                // The null argument gives the icon no content description.
                IconComposable.draw(
                    ImageResources.painter(R.drawable.ic_nav_back, composer, 6),
                    null,
                    ClickModifiers.onClick(d_2.p(ModifierRoot.instance, 24), run {
                        // Remembered click action, recreated only when the screen changes
                        val composerImpl = composer as ComposerImpl
                        // The group key must match between compositions so the remembered slot is
                        // read back from the same position.
                        composerImpl.startReplaceGroup(5004770)
                        val screenChanged = composerImpl.changed(screen)
                        var remembered = composerImpl.rememberedValue()
                        // A new action is built on first composition (empty slot) or when a
                        // different screen instance arrives; otherwise the stored lambda is
                        // reused, so clicks keep the same object.
                        if (screenChanged || remembered == ComposerEmpty.instance) {
                            remembered = BackNavigationAction.first(screen)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<Unit>
                        // Must pair with startReplaceGroup above, or the composer's group stack
                        // goes out of balance.
                        composerImpl.endGroup(false)
                        onClick
                    }),
                    ThemeDimens.defaultTint,
                    composer,
                    3120,
                    0
                )
            }
        }

        /**
         * Identical to first except that the click runs BackNavigationAction.second.
         */
        fun second(screen: AppointmentsFragment) = Function3<TopBarScope, Composer?, Int, Unit> { scope, composer, changed ->
            if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                IconComposable.draw(
                    ImageResources.painter(R.drawable.ic_nav_back, composer, 6),
                    null,
                    ClickModifiers.onClick(d_2.p(ModifierRoot.instance, 24), run {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(5004770)
                        val screenChanged = composerImpl.changed(screen)
                        var remembered = composerImpl.rememberedValue()
                        if (screenChanged || remembered == ComposerEmpty.instance) {
                            remembered = BackNavigationAction.second(screen)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<Unit>
                        composerImpl.endGroup(false)
                        onClick
                    }),
                    ThemeDimens.defaultTint,
                    composer,
                    3120,
                    0
                )
            }
        }
    }
}
