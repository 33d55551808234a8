/*
 * Renders a blog post as a full-width card. A cropped image of the given height sits on top, and a
 * padded column below it holds the post's title and body labels, each styled by its own theme.
 */
package app.loyalty.tiers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.image2.ThemedImageBox
import spacing.padding
import app.ui.label.ThemedLabel
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding

@Composable
fun BlogPostCard(
    imageHeight: Float,
    post: BlogPost,
    titleTheme: LabelTheme,
    bodyTheme: LabelTheme,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image is cropped to fill the full width and the given height in dp. A post without
        // an image passes an empty URL instead of null.
        ThemedImageBox(
            modifier = Modifier.fillMaxWidth().height(imageHeight.dp),
            imageUrl = post.image?.url ?: "",
            null,
            visible = true,
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .padding(Padding(8, 8, 8, 8))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is trimmed and capped at two lines, and a null title becomes an empty
            // string.
            ThemedLabel(
                maxLines = 2,
                text = post.title?.let { it.trim() } ?: "",
                theme = titleTheme,
            )
            // Setting both minLines and maxLines to 2 keeps each card's body at two lines, whether
            // its text is short or long. A null body becomes an empty string.
            ThemedLabel(
                modifier = Modifier.padding(Padding(8)),
                minLines = 2,
                maxLines = 2,
                text = post.body?.let { it.trim() } ?: "",
                theme = bodyTheme,
            )
        }
    }
}
