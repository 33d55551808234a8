package app.fragment

import Af.ScreenContentLambda
import Af.ThemedSlotLambda
import Y5.VennTopBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.compose.call
import com.dorravex.model.theme.navbar.NavigationBarTheme
import n6.VennScreen
import androidx.compose.runtime.internal.composableLambda

/**
 * Mode 0 draws the top bar, and every other mode draws the whole screen from the view model state.
 */
class FeedContentLambda(
    private val fragment: InstagramFeedFragment,
    private val mode: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // If the bits under mask 0x3 equal 0x2, nothing changed, so a skipping composer
                // skips the group instead of recomposing.
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A default NavigationBarTheme is created on every composition that is not
                    // skipped.
                    val theme = NavigationBarTheme()
                    VennTopBar(
                        null,
                        theme,
                        fragment.buttonLinker,
                        null,
                        false,
                        null,
                        composableLambda(composer, -355687658, true, ThemedSlotLambda(fragment, 0x1b)),
                        TopBarSlots.leadingSlot,
                        TopBarSlots.trailingSlot,
                        composer,
                        114819072,
                        0x39
                    )
                }
            }
            else -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The state flow is collected as Compose state, so each new FeedViewState
                    // recomposes the screen content.
                    val state = composer.call { fragment.viewModel.uiStateFlow.collectAsState() }
                    VennScreen(
                        fragment.vennConfig,
                        null,
                        false,
                        composableLambda(composer, 1318936195, true, ScreenContentLambda(22, fragment, state)),
                        composer,
                        0xc00,
                        0x6
                    )
                }
            }
        }
    }
}
