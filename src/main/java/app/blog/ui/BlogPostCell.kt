package app.blog.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.theme.mapping.Router
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.theme.blog.BlogTheme
import spacing.padding
import util.applyBackground

/**
 * One post of a blog list, [width] dp wide, in the theme's list style: the post image (as tall as
 * the width over the list's aspect ratio, square without one), its title and the read-more button.
 * A tap anywhere opens the post.
 */
@Composable
fun BlogPostCell(modifier: Modifier?, post: BlogPost, theme: BlogTheme?, width: Float, router: Router) {
    val list = theme?.blogList
    val openPost = { post.id?.let { router.showBlogPost(it) }; Unit }
    Column(
        (modifier ?: Modifier)
            .width(width.dp)
            .applyBackground(list?.backgroundColor, RectangleShape)
            .applyBorder(list?.borderStyle)
            .padding(list?.padding)
            .clickable(onClick = openPost)
    ) {
        ThemedImage(
            modifier = Modifier.fillMaxWidth().height((width / (list?.aspectRatio ?: 1f)).dp),
            url = post.image?.url,
            contentScale = ContentScale.Crop,
        )
        ThemedLabel(modifier = Modifier.fillMaxWidth(), text = post.title.orEmpty(), theme = list?.title)
        list?.readMoreButton?.let {
            ThemedLabel(text = it.text.orEmpty(), theme = it, onClick = openPost)
        }
    }
}
