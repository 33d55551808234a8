/*
 * Supplies two composable bodies for the Instagram feed fragment, chosen by mode. Mode 0 draws the
 * top bar with the Instagram icon as its title and empty leading and trailing slots. Any other
 * mode collects the view model's UI state and renders ScreenContentLambda inside VennTheme. Both
 * modes skip their work when the caller reports no change and the composer is skipping.
 */
package app.fragment

import app.booking.ui.ScreenContentLambda
import app.booking.ui.ThemedSlotLambda
import topbar.VennTopBar
import app.ui.theme.VennTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.compose.call
import com.dorravex.model.theme.navbar.NavigationBarTheme
import androidx.compose.runtime.internal.composableLambda

class FeedContentLambda(
    private val fragment: InstagramFeedFragment,
    private val mode: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val theme = NavigationBarTheme()
                    // The title slot is the Instagram icon (ThemedSlotLambda's branch 27).
                    val titleSlot = ThemedSlotLambda(fragment, 0x1b)
                    composer.call {
                        VennTopBar(
                            navigationBarTheme = theme,
                            buttonLinker = fragment.buttonLinker,
                            leadingContent = {},
                            trailingContent = {},
                            title = { titleSlot(null) },
                        )
                    }
                }
            }
            else -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // collectAsState turns the StateFlow into Compose State, so each new
                    // FeedViewState recomposes the content that reads it.
                    val state = composer.call { fragment.viewModel.uiStateFlow.collectAsState() }
                    // The fixed key lets the same lambda group be kept across recompositions
                    // before it is handed to VennTheme as its content slot.
                    val content = composableLambda(composer, 1318936195, true, ScreenContentLambda(22, fragment, state))
                    composer.call { VennTheme(fragment.vennConfig, content = content as @Composable () -> Unit) }
                }
            }
        }
    }
}
