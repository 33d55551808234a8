/*
 * Turns one page load result into page state. For a success whose response has data, it picks a
 * loader by the content type's ordinal and gives it the first module page's modules, the theme and
 * the title. A failure or an unknown content type only clears isLoading, and a result that is
 * neither success nor failure is ignored.
 */
package app.data.loaders

import androidx.lifecycle.viewModelScope
import com.dorravex.model.api.PageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.result.Failure
import app.result.LoadResult
import app.result.AuthEventSuccess
import timber.log.Timber

/**
 * Handles each page result: builds the page from a successful response according
 * to its content type, otherwise only resets the first flag of the page state.
 */
class PageContentContinuation(
    private val viewModel: PageViewModel,
) {
    suspend operator fun invoke(result: LoadResult<*>) {
        when (result) {
            is AuthEventSuccess<*> -> {
                Timber.i("Page content: success")
                // A null response or null data returns without touching the state, so isLoading
                // stays as it was.
                val pageResponse = result.data as PageResponse? ?: return
                val data = pageResponse.data ?: return
                // Ordinals 0 and 2 load the page directly and 1 hands off to PageThemeLoader on
                // the IO dispatcher. Ordinal 3 also starts ProductPageLoader, while any other
                // ordinal, say 4, only clears isLoading.
                when (data.contentType.ordinal) {
                    0 -> {
                        // first() throws NoSuchElementException when modulePages is empty, and
                        // only the first module page is ever used.
                        val pages = data.modulePages.first().modules
                        val pageTheme = data.theme
                        val pageTitle = data.pageTitle
                        viewModel.loadProductPage(pageTitle, pageTheme, pages, null)
                    }
                    1 -> {
                        val pages = data.modulePages.first().modules
                        val pageTheme = data.theme
                        val pageTitle = data.pageTitle
                        // The theme loader runs in its own coroutine, so this call returns without
                        // waiting for it.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            PageThemeLoader(viewModel, pageTitle, pageTheme, pages)(this)
                        }
                    }
                    2 -> {
                        val pages = data.modulePages.first().modules
                        val pageTheme = data.theme
                        val pageTitle = data.pageTitle
                        viewModel.loadProductPage(pageTitle, pageTheme, pages, null)
                    }
                    3 -> {
                        // ProductPageLoader is launched concurrently and is not awaited before
                        // loadProductPage runs.
                        viewModel.viewModelScope.launch { ProductPageLoader(viewModel)(this) }
                        val pages = data.modulePages.first().modules
                        val pageTheme = data.theme
                        val pageTitle = data.pageTitle
                        viewModel.loadProductPage(pageTitle, pageTheme, pages, null)
                    }
                    else -> {
                        viewModel.pageState.update {
                            it.copy(isLoading = false)
                        }
                    }
                }
            }
            is Failure -> {
                viewModel.pageState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
}
