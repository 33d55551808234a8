package emptystate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.image2.ThemedImage
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.EmptyStateTheme
import config.ButtonLinker
import spacing.padding

/**
 * The empty basket or wishlist: the theme's image, the [message] and the theme's buttons, centred
 * on the theme's background. A button runs [onClick] when one is given (continue shopping), else
 * it follows its own link through [imageLinker].
 */
@Composable
fun EmptyStateView(
    modifier: Modifier = Modifier,
    theme: EmptyStateTheme,
    message: String,
    imageLinker: ButtonLinker,
    onClick: (() -> Unit)? = null,
) {
    // No background colour leaves the caller's background showing.
    val background = theme.backgroundColor?.let { Modifier.background(Color(ColorUtils2.parseColorOrDefault(-16777216, it))) } ?: Modifier
    Column(
        modifier = modifier.then(background).padding(theme.padding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        theme.image?.let { image -> ThemedImage(url = image.url, imageTheme = image) }
        ThemedLabel(text = message, theme = theme.message)
        theme.buttons.forEach { button ->
            ThemedLabel(
                modifier = Modifier.fillMaxWidth(),
                text = button.label.text ?: "",
                theme = button.label,
                onClick = onClick ?: { imageLinker.handleLink(button.link) },
            )
        }
    }
}
