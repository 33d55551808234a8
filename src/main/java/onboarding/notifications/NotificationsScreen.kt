/*
 * Draws the onboarding notifications step purely from its NotificationsTheme. A full-size box is
 * filled with the theme's background colour, or transparent when parseColor gives null for it.
 * Behind everything sits a cropped background image, and over it a centred, scrolling column of
 * the theme's optional pieces. Each piece is drawn only when the theme supplies it, so an empty
 * theme shows just the background. The two buttons hand control back to the fragment passed in.
 */
package onboarding.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.image2.ThemedImage
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.notifaction.NotificationsTheme

/**
 * The onboarding notifications step as its [theme] lays it out: background colour and image, the
 * header image and text, the bullet points, the body text, then the allow button (opens the
 * system notification settings) and the disallow button (goes on to the next step).
 */
@Composable
fun NotificationsScreen(theme: NotificationsTheme, fragment: NotificationsFragment) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ChatWindowHolder.parseColor(theme.backgroundColor?.color) ?: Color.Transparent)
    ) {
        // Drawn first inside the Box so that the column is stacked over it; Crop fills the whole
        // screen without stretching the image.
        theme.backgroundImage?.let {
            ThemedImage(modifier = Modifier.fillMaxSize(), url = it.url, imageTheme = it, contentScale = ContentScale.Crop)
        }
        // The column scrolls because the bullet list has no bound and the content can outgrow the
        // screen.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            theme.headerImage?.let { ThemedImage(url = it.url, imageTheme = it) }
            // A label with no text is still drawn, with an empty string.
            theme.headerText?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it) }
            theme.image?.let { ThemedImage(url = it.url, imageTheme = it) }
            // One full-width label per bullet point, in the theme's order; an empty list draws
            // none.
            theme.bulletPoints.forEach {
                ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it)
            }
            theme.bodyText?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it) }
            // The click goes to a NotificationsCallback built from the fragment and 1, not to an
            // inline lambda.
            theme.allowButton?.let {
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = it.text.orEmpty(),
                    theme = it,
                    onClick = NotificationsCallback(fragment, 1),
                )
            }
            // Skipping notifications calls the fragment's navigateNext directly.
            theme.disallowButton?.let {
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = it.text.orEmpty(),
                    theme = it,
                    onClick = { fragment.navigateNext() },
                )
            }
        }
    }
}
