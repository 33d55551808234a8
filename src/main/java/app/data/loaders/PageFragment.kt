/*
 * Hosts a Compose screen for one page, with pageId and tabId read lazily through
 * BundleArgumentProvider. onAttach stores the tab id in selectedTabId, onCreateView builds a
 * ComposeView whose content is a ScreenContentLambda given this fragment, and onViewCreated starts
 * collecting the view model's UI events so add-to-basket results reach addToBasketViewUtil. The
 * view model comes from the viewModels delegate and is created on first access of
 * viewModelProvider.value. appConfig, router and addToBasketViewUtil are lateinit, so they must be
 * set before first use or reading them throws.
 */
package app.data.loaders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.basket2.AddToBasketResultHandler
import app.booking.ui.ScreenContentLambda
import config.ButtonLinker
import app.navigation.VennNavigator
import app.theme.mapping.Router
import kotlinx.coroutines.launch

class PageFragment : InjectableFragment() {
    override fun shouldShowBottomNav(): Boolean = true

    private val pageName: String = "Page"

    lateinit var appConfig: ButtonLinker
    lateinit var router: VennNavigator

    /** The title the page's bar shows; null until the page gives one. */
    val titleState: MutableState<String?> = mutableStateOf(null)
    @Suppress("UNCHECKED_CAST")
    internal val pageId by lazy(BundleArgumentProvider(this, 1) as () -> String)
    @Suppress("UNCHECKED_CAST")
    private val tabId by lazy(BundleArgumentProvider(this, 0) as () -> Int?)
    internal val viewModelProvider: Lazy<PageViewModel> = viewModels<PageViewModel>()
    lateinit var addToBasketViewUtil: AddToBasketResultHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView, so the tab id is set before the screen content is
        // built.
        this.selectedTabId = tabId as Int?
    }

    override fun getScreenName(): String {
        return this.pageName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // The content receives this fragment and its host view, and is invoked directly with
            // the current composer.
            ScreenContentLambda(4, this, composeView)(currentComposer, 0)
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector runs in the view model's scope, not the view's, so it lasts until the view
        // model is cleared.
        this.viewModelProvider.value.viewModelScope.launch {
            collectPageStateCoroutine()
        }
    }

    /**
     * Returns the same lateinit router as router(), so both throw if it was never set.
     */
    fun provideRouter(): Router = this.router

    /** The router under the name that the screen content lambdas call. */
    fun router(): Router = this.router
}
