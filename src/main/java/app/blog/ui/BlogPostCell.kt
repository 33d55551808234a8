package app.blog.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.image2.ThemedImageBox
import app.theme.mapping.Router
import app.ui.label.ThemedLabel
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.theme.blog.BlogTheme
import spacing.padding
import util.applyBackground

/**
 * A post of a blog list on the theme's list style: its image across [contentWidth] (dp; as tall as
 * the theme's aspect ratio makes it), the title, the body as subtitle and the "read more" label.
 * A tap opens the post.
 */
@Composable
fun BlogPostCell(modifier: Modifier?, post: BlogPost, theme: BlogTheme, contentWidth: Float, router: Router) {
    val list = theme.blogList
    Column(
        (modifier ?: Modifier)
            .fillMaxWidth()
            .applyBackground(list.backgroundColor, RoundedCornerShape(list.borderStyle.cornerRadius.dp))
            .clickable { post.id?.let(router::showBlogPost) }
            .padding(list.padding),
    ) {
        val image = post.image?.url
        if (!image.isNullOrEmpty()) {
            ThemedImageBox(
                modifier = Modifier.fillMaxWidth().height((contentWidth / (list.aspectRatio ?: 1.5f)).dp),
                imageUrl = image,
                visible = true,
                contentScale = ContentScale.Crop,
            )
        }
        ThemedLabel(text = post.title?.trim().orEmpty(), theme = list.title, maxLines = 2)
        post.body?.trim()?.takeIf { it.isNotEmpty() }?.let { ThemedLabel(text = it, theme = list.subtitle, maxLines = 2) }
        list.readMoreButton?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
    }
}
