/*
 * Draws the story's products button label with its theme, but swaps the image URL for imageUrl;
 * with no button configured, the text is empty and the theme is null.
 */
package app.main2

import androidx.compose.runtime.Composable
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.story.StoryTheme

@Composable
fun ProductsButtonContent(
    storyTheme: StoryTheme,
    imageUrl: String
) {
    val productsText = storyTheme.productsButton?.text ?: ""
    ThemedLabel(
        text = productsText,
        theme = storyTheme.productsButton?.run {
            copy(
                image = image?.copy(
                    url = imageUrl
                )
            )
        }
    )
}
