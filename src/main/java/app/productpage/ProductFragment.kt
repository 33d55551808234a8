/*
 * Hosts the product page as a Compose view backed by ProductPageViewModel. onCreate starts the
 * product load with the id and title from the arguments, and onCreateView draws ScreenContent with
 * this fragment. onViewCreated then starts a config flow observer tied to the view lifecycle. The
 * lateinit collaborators must be assigned before anything reads them, or the read throws
 * UninitializedPropertyAccessException.
 */
package app.productpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.AccountStateHolder
import app.analytics.AnalyticsTracker
import app.basket2.AddToBasketResultHandler
import app.ui.theme.ApiClient
import config.ButtonLinker
import config.VennConfig
import app.theme.mapping.Router
import preferences.VennSharedPreferences
import app.screens.ScreenContent
import com.dorravex.model.shared.ImagePreferenceContext
import kotlinx.coroutines.launch

internal class ProductFragment : BaseFragment() {
    /**
     * A missing bundle or key gives an empty string. The value is read once, on first access, and
     * then kept.
     */
    val productId: String by lazy {
        arguments?.getString("productId") ?: ""
    }
    val productTitle: String by lazy {
        arguments?.getString("productTitle") ?: ""
    }
    /**
     * SmartStickyCtaHandler reads the theme config from here to decide whether the basket result
     * is shown.
     */
    lateinit var vennConfig: VennConfig

    lateinit var addToBasketViewUtil: AddToBasketResultHandler

    lateinit var authRepository: ApiClient

    lateinit var buttonLinker: ButtonLinker

    lateinit var commonRepository: AccountStateHolder

    lateinit var router: Router

    lateinit var sharedPreferences: VennSharedPreferences

    @get:JvmName("getInjectedAnalytics") // BaseFragment.getAnalytics() returns the same tracker
    lateinit var analytics: AnalyticsTracker

    /**
     * Null until something sets it, and it is passed as is to ProductImages.
     */
    var imagePreference: ImagePreferenceContext? = null

    /**
     * Scoped to the fragment rather than the view, so it outlives each view built in onCreateView.
     */
    val viewModel: ProductPageViewModel by viewModels()

    override fun shouldShowBottomNav(): Boolean = false

    override fun getScreenName(): String = "product"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts here, before any view exists, so work begins ahead of the UI that shows
        // it.
        viewModel.loadProduct(productId, productTitle)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built on every view creation. Its content is a composable lambda
        // built from ScreenContent with this fragment and the new view.
        return ComposeView(requireContext()).apply {
            setContent(composableLambdaInstance(-429868121, true, ScreenContent(5, this@ProductFragment, this)) as @Composable () -> Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector lives as long as the view: the view rebuilt (e.g. back from the gallery)
        // starts a new one and the old one ends with its view, so each result shows once.
        viewLifecycleOwner.lifecycleScope.launch { ConfigFlowObserver(this@ProductFragment)() }
    }

    fun navigator(): Router = router

    /** The product's images as this page prefers them. */
    fun productImages(): ProductImages = ProductImages(imagePreference)


}
