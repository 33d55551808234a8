/*
 * Draws the start screen as layers in one full-screen box: the image pages, then the theme's video
 * if it has one, the back button and an action column pinned to the bottom. A Box draws later
 * children over earlier ones, so the order of these blocks decides what covers what. Only the
 * theme's button axis decides how the login and sign-up buttons are laid out. Each button and the
 * back arrow only forward their taps to the matching callback.
 */
package startactions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.account.AccountStateHolder
import app.login.StartScreenItem
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import app.ui.topbar.BackButton
import app.ui3.BasketCheckoutBar
import com.dorravex.model.theme.startscreen.ButtonAxis
import com.dorravex.model.theme.startscreen.StartScreenTheme
import startscreen.startScreenItems
import util.applyBackground

/**
 * The start screen with its pages (or video) behind a back arrow and the theme's title,
 * description and the login, sign-up and guest buttons: side by side (guest below) for a
 * horizontal button axis, stacked otherwise.
 */
@Composable
fun StartScreenWithActions(
    items: List<StartScreenItem>,
    theme: StartScreenTheme,
    media3Cache: AccountStateHolder,
    onBackClicked: () -> Unit,
    onGuestClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onSignupClicked: () -> Unit,
) {
    // The order of children sets the stacking: the video covers the pages, and the back button and
    // action column sit above both.
    Box(Modifier.fillMaxSize()) {
        LazyRow(Modifier.fillMaxSize()) {
            // Each item fills the row's viewport, so the row pages through one image per screen.
            startScreenItems(items)
        }
        // Without a video in the theme, only the image pages show behind the controls.
        theme.video?.let { video ->
            // Muted, with its controls; no link and no end callback.
            ColorUtils2.VideoPlayer(
                Modifier.fillMaxSize(), video.url ?: "", video.shouldLoop, true, true, media3Cache,
                true, null, null, {}, null, currentComposer, 0, 0, 0,
            )
        }
        // Placed after the video, so the back arrow stays visible and tappable 16 dp in from the
        // top-start corner.
        Box(Modifier.align(Alignment.TopStart).padding(16.dp)) {
            BackButton(null, onBackClicked)
        }
        // Aligned to the bottom centre of the outer box, so the labels and buttons overlay the
        // lower part of the pages or video.
        Column(
            Modifier
                .applyBackground(theme.ctaBackgroundColor, RectangleShape)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A title or description the theme lacks is left out entirely rather than laid out.
            theme.titleLabel?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text ?: "", theme = it) }
            theme.descriptionLabel?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text ?: "", theme = it) }
            // Horizontal puts login on the left and sign-up on the right at equal weights; any
            // other axis stacks sign-up above login, so the two layouts order these buttons
            // differently.
            if (theme.buttonAxis == ButtonAxis.Horizontal) {
                Row(Modifier.fillMaxWidth()) {
                    BasketCheckoutBar.TertiaryLabelButton(Modifier.weight(1f), theme.loginButton, onLoginClicked)
                    BasketCheckoutBar.PrimaryLabelButton(Modifier.weight(1f), theme.signUpButton, onSignupClicked)
                }
            } else {
                BasketCheckoutBar.PrimaryLabelButton(Modifier.fillMaxWidth(), theme.signUpButton, onSignupClicked)
                BasketCheckoutBar.TertiaryLabelButton(Modifier.fillMaxWidth(), theme.loginButton, onLoginClicked)
            }
            // The guest button is last and full width in both layouts.
            BasketCheckoutBar.SecondaryLabelButton(Modifier.fillMaxWidth(), theme.guestButton, onGuestClicked)
        }
    }
}
