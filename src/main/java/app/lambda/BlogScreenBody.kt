package app.lambda

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import blog.BlogFragment
import blog.ViewState
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.theme.blog.BlogTheme
import loading.LoadingIndicator
import locals.LocalThemeConfig
import spacing.padding
import util.applyBackground

/**
 * The blog screen's body: a loading indicator until the posts arrive, then the posts one under the
 * other in the blog list theme: each its image (the list's aspect ratio, 16:9 without one), title
 * and body. A tap on a post opens it.
 */
@Composable
internal fun BlogScreenBody(theme: BlogTheme?, state: State<ViewState>, fragment: BlogFragment) {
    val viewState = state.value
    if (viewState.isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator(color = LocalThemeConfig.current.loadingIndicatorColor.color)
        }
        return
    }
    val listTheme = theme?.blogList
    LazyColumn(modifier = Modifier.fillMaxSize().applyBackground(theme?.backgroundColor, RectangleShape)) {
        items(viewState.blogPosts.size) { index ->
            val post = viewState.blogPosts[index] as BlogPost
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(listTheme?.padding)
                    .applyBackground(listTheme?.backgroundColor, RectangleShape)
                    .clickable { post.id?.let { fragment.router.showBlogPost(it) } },
            ) {
                ThemedImage(
                    modifier = Modifier.fillMaxWidth().aspectRatio(listTheme?.aspectRatio ?: (16f / 9f)),
                    url = post.image?.url,
                    contentScale = ContentScale.Crop,
                )
                ThemedLabel(text = post.title ?: "", theme = listTheme?.title)
                ThemedLabel(text = post.body ?: "", theme = listTheme?.subtitle)
            }
        }
    }
}
