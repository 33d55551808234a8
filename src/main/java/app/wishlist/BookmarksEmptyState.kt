package app.wishlist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorravex.android.R
import config.ButtonLinker
import config.VennConfig
import emptystate.EmptyStateView

/**
 * The bookmarks screen's themed empty state: the wishlist tab's empty state theme, with the theme's
 * message or the screen's empty text. Nothing is shown when no empty state is themed.
 */
@Composable
fun BookmarksEmptyState(vennConfig: VennConfig, buttonLinker: ButtonLinker) {
    val emptyState = vennConfig.themeConfig.basketWishlistTheme?.wishlistConfig?.emptyState ?: return
    EmptyStateView(
        modifier = Modifier.fillMaxSize(),
        theme = emptyState,
        message = emptyState.message?.text ?: stringResource(R.string.empty_product_label),
        imageLinker = buttonLinker,
    )
}
