package app.lambda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import app.blog.ui.BlogPostCell
import blog.BlogFragment
import blog.ViewState
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.theme.blog.BlogTheme
import loading.LoadingIndicator
import locals.LocalThemeConfig
import util.applyBackground

/**
 * The blog screen's body: a loading indicator until the posts arrive, then the posts one under the
 * other on the theme's background, each a blog list cell as wide as the screen (a tap opens the
 * post).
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
    val width = LocalConfiguration.current.screenWidthDp.toFloat()
    LazyColumn(modifier = Modifier.fillMaxSize().applyBackground(theme?.backgroundColor, RectangleShape)) {
        items(viewState.blogPosts.size) { index ->
            BlogPostCell(null, viewState.blogPosts[index] as BlogPost, theme, width, fragment.router)
        }
    }
}
