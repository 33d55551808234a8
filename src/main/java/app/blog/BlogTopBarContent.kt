/*
 * Draws the blog category screen's top bar and body in Compose from a shared MutableState of
 * BlogViewState, a nullable BlogTheme and the owning fragment. TopBar embeds a
 * BasketToolbarButtonView through AndroidView and adds filter and sort images when the theme turns
 * them on. Their clicks run BlogAction with codes 2 and 3. Padding reads the same state and hands
 * rendering back to the fragment.
 */
package app.blog

import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.foundation.clickable
import app.support2.ColorUtils2
import com.dorravex.model.theme.blog.BlogTheme
import app.image2.ThemedImage
import app.product.compose.NoopLambda
import com.dorravex.ui.views.BasketToolbarButtonView
import android.content.Context
import app.compose.state.StateSetterLambda

/**
 * Top bar actions and screen content of the blog category screen.
 */
class BlogTopBarContent(
    private val state: MutableState<BlogViewState>,
    private val theme: BlogTheme?,
    private val fragment: BlogCategoryFragment
) {

    @Composable
    fun TopBar(scope: RowScope) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both lambdas are remembered, so AndroidView gets the same instances across
            // recompositions; the updater is rebuilt only when the state object changes.
            val factory = remember { NoopLambda(6) as (Context) -> BasketToolbarButtonView }
            val update = remember(state) { StateSetterLambda(21, state as MutableState<Any?>) as (BasketToolbarButtonView) -> Unit }
            AndroidView(factory = factory,
                update = update)

            // A null theme shows neither button; the enable flags are nullable, so only an
            // explicit true shows a button.
            if (theme != null) {
                if (theme.isFilteringEnabled == true) {
                    // Clicking runs BlogAction code 2, which shows BraleVexFragment in the child
                    // fragment manager under the tag filter_blog_fragment; the tint passes black
                    // as the default along with the button's text color.
                    ThemedImage(
                        modifier = Modifier
                            .heightIn(max = 26.dp)
                            .clickable(onClick = remember(fragment) { BlogAction(fragment, 2) }::invoke),
                        url = theme.filterButton?.image?.url,
                        fallbackResId = fragment.resourceProvider
                            .getToggleIconRes(false),
                        imageTheme = theme.filterButton?.image,
                        contentScale = ContentScale.FillHeight,
                        colorFilter = ColorFilter.tint(
                            Color(
                                ColorUtils2.parseColorOrDefault(
                                    android.graphics.Color.BLACK,
                                    theme.filterButton?.textStyle?.textColor
                                )
                            )
                        )
                    )
                }
                if (theme.isSortingEnabled == true) {
                    // Code 3 falls to BlogAction's else branch, which swaps ASC and DESC in a
                    // compareAndSet retry loop and then reruns filterPosts for the selected
                    // category.
                    ThemedImage(
                        modifier = Modifier
                            .heightIn(max = 26.dp)
                            .clickable(onClick = remember(fragment) { BlogAction(fragment, 3) }::invoke),
                        url = theme.sortButton?.image?.url,
                        imageTheme = theme.sortButton?.image,
                        colorFilter = ColorFilter.tint(
                            Color(
                                ColorUtils2.parseColorOrDefault(
                                    android.graphics.Color.BLACK,
                                    theme.sortButton?.textStyle?.textColor
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    @Composable
    fun Padding(paddingValues: PaddingValues) {
        // State is read once, so both branches see the same loading flag; non-null paged posts are
        // collected and go to renderBlogState, otherwise the plain list goes to
        // renderBlogCategories, the only branch that uses the padding.
        val currentState = state.value
        val blogs = currentState.blogPostsPaged
        val blogState = blogs?.collectAsLazyPagingItems()
        if (blogState != null) {
            fragment.renderBlogState(currentState.isLoading, blogState, theme)
        } else {
            fragment.renderBlogCategories(currentState.isLoading, paddingValues, currentState.blogPosts, theme)
        }
    }
}
