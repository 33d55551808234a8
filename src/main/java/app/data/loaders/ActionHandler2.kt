package app.data.loaders

import account.AccountFragment
import account.DialogDismissListener
import androidx.lifecycle.viewModelScope
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import app.productpage.ProductPageViewModel
import routing.openLink

/**
 * Three-argument callback shared by several owners; [type] selects the behaviour.
 */
class ActionHandler2(
    private val owner: Any,
    private val type: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        when (type) {
            // Combines the given flow with the wishlist and runs it in the view model scope.
            0 -> {
                // Cases 0, 1 and the default take the same arguments: a string, the flow to
                // combine, and a second string.
                val first = p1 as String?
                val flow = p2 as Flow<*>
                val second = p3 as String?
                val viewModel = owner as PageViewModel
                // ProductsLoadAction and MultiActionHandler take the wishlist by product id.
                val wishlist = viewModel.wishlistRepository.observeWishlistProducts().map { ids -> HashMap<Any?, Any?>(ids.associateWith { it }) }
                // The last argument tells ProductsLoadAction which owner built it: 0 for the
                // page view model, 1 for the product page.
                val combined = combine(flow, wishlist) { a, b -> (ProductsLoadAction(viewModel, first, second, null, 0) as suspend (Any?, Any?) -> Any?)(a, b) }
                val distinct = combined.flowOn(Dispatchers.IO).distinctUntilChanged()
                // The collection is tied to the view model scope, so it stops when the view model
                // is cleared.
                distinct.catch(ErrorLogger(3, null, 0) as suspend FlowCollector<Any?>.(Throwable) -> Unit).launchIn(viewModel.viewModelScope)
            }
            1 -> {
                val first = p1 as String?
                val flow = p2 as Flow<*>
                val second = p3 as String?
                val viewModel = owner as ProductPageViewModel
                // ProductsLoadAction and MultiActionHandler take the wishlist by product id.
                val wishlist = viewModel.wishlistRepository.observeWishlistProducts().map { ids -> HashMap<Any?, Any?>(ids.associateWith { it }) }
                val combined = combine(flow, wishlist) { a, b -> (ProductsLoadAction(viewModel, first, second, null, 1) as suspend (Any?, Any?) -> Any?)(a, b) }
                val distinct = combined.flowOn(Dispatchers.IO).distinctUntilChanged()
                distinct.catch(ErrorLogger(3, null, 1) as suspend FlowCollector<Any?>.(Throwable) -> Unit).launchIn(viewModel.viewModelScope)
            }
            // Opens the link in the app, follows the link config, or shows an info dialog.
            2 -> {
                val openInApp = p1 as Boolean
                val link = p2 as String?
                val config = p3 as LinkConfig?
                val fragment = owner as AccountFragment
                // An in-app link replaces the current screen and clears the back stack; a null
                // link does nothing.
                if (openInApp) {
                    if (link != null) {
                        fragment.navigator.openLink(link, replace = true, clearBackStack = true)
                    }
                } else if (config != null) {
                    fragment.buttonLinker.handleLink(config)
                } else {
                    // The dialog only appears when the link is not opened in the app and there is
                    // no link config.
                    androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext()).setTitle(2131953439)
                        .setPositiveButton(android.R.string.ok, DialogDismissListener(1)).show()
                }
            }
            // Case 3 passes the throwable to the owner callback, which must accept a Throwable.
            3 -> (owner as Function1<Throwable, Any?>).invoke(p1 as Throwable)
            // Kind 4 was kotlinx.coroutines' semaphore release on cancellation (ActionHandler2LibraryCopies.kt).
            4 -> throw IllegalArgumentException()
            else -> {
                val first = p1 as String?
                val flow = p2 as Flow<*>
                val second = p3 as String?
                val viewModel = owner as app.homepage.PageViewModel
                // The home's product transform (CategoryLoader) reads the wishlist as a map keyed by product id.
                val wishlist = viewModel.wishlistRepository.observeWishlistProducts().map { ids -> HashMap(ids.associateWith { true }) }
                // The home variant also combines the category state, so the transform takes three
                // inputs.
                val state = viewModel.pendingText.asStateFlow()
                val combined =
                    combine(flow, wishlist, state) { a, b, c -> (app.homepage.CategoryLoader(viewModel, first, second, null) as suspend (Any?, Any?, Any?) -> Any?)(a, b, c) }
                val distinct = combined.flowOn(Dispatchers.IO).distinctUntilChanged()
                distinct.catch(ErrorLogger(3, null, 2) as suspend FlowCollector<Any?>.(Throwable) -> Unit).launchIn(viewModel.viewModelScope)
            }
        }
    }
}
