package pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.data.loaders.PageViewModel
import app.data.loaders.loadPageCoroutine
import app.ui.theme.VennTheme
import com.dorravex.model.theme.base.LinkConfig
import loading.LoadingIndicator
import locals.LocalThemeConfig

/** The screens of config pages. */
object PageScreens {

    /**
     * The config page [pageId] of PageFragment (ScreenContentLambda kind 4), in the app's theme:
     * the page is loaded into the fragment's PageViewModel, a loading indicator shows until it is in, then its
     * modules are drawn top to bottom from the page's data. The callbacks are the page's
     * destinations (links, share, restock, quick add, product, gallery, web view, basket, search,
     * terms, Instagram post, category, blog post, quantity picker); the modules drawn so far use
     * links, products, quick add, restock, quantity picker, categories and Instagram posts.
     */
    @Composable
    fun page(
        modifier: Modifier?,
        pageId: String?,
        onOpenButtonLinkerClicked: (Any?) -> Unit,
        onShareUrlClicked: (Any?) -> Unit,
        onSubscribeToRestockNotification: (Any?) -> Unit,
        onQuickAdd: (Any?) -> Unit,
        onProductCardClicked: (Any?) -> Unit,
        onGalleryImageClicked: Function4<Any?, Any?, Any?, Any?, Any?>,
        onOpenWebView: Function4<Any?, Any?, Any?, Any?, Any?>,
        onOpenBasket: () -> Unit,
        onSearchBarSearch: (Any?) -> Unit,
        onOpenTerms: (Any?) -> Unit,
        onClickInstagramPost: (Any?) -> Unit,
        onOpenCategory: (Any?) -> Unit,
        onOpenBlogPost: (Any?) -> Unit,
        onNumberPickerClicked: (Any?) -> Unit,
    ) {
        val viewModel: PageViewModel = viewModel()
        // Loaded once per page id; a missing id leaves the page loading.
        LaunchedEffect(pageId) { pageId?.let { viewModel.loadPageCoroutine(it) } }
        val state by viewModel.pageContent.collectAsState()
        VennTheme(viewModel.vennConfig) {
        Box((modifier ?: Modifier).fillMaxSize()) {
            if (state.isLoading) {
                LoadingIndicator(Modifier.align(Alignment.Center), LocalThemeConfig.current.loadingIndicatorColor.color)
            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    items(state.moduleList) { module ->
                        PageModule(
                            module,
                            state.displayData,
                            { link: LinkConfig? -> onOpenButtonLinkerClicked(link) },
                            { id: String -> onOpenCategory(id) },
                            { url: String -> onClickInstagramPost(url) },
                            { id: String -> onProductCardClicked(id) },
                            { id: String -> onQuickAdd(id) },
                            { id: String -> onSubscribeToRestockNotification(id) },
                            onNumberPickerClicked,
                            0,
                            viewModel.accountStateHolder,
                            viewModel.priceCurrencyHandler,
                            viewModel.priceFormatter,
                        )
                    }
                }
            }
        }
        }
    }
}
