/*
 * Shows a quick-shop page for one id that is passed in the arguments, drawn with Compose and
 * driven by a fragment-scoped ProductPageViewModel. onCreate starts the load from the id, and
 * onCreateView builds a ComposeView that themes the content, collects the view model's uiState and
 * renders it through renderProductCard. User actions come back as callbacks: they reload the view
 * model, open the navigator's restock screen, run VariationSelectedHandler or dismiss the page.
 */
package app.categorypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.basket2.AddToBasketResultHandler
import app.di.ConfigManager
import app.navigation.VennNavigator
import app.pricing.PriceFormatter
import app.productpage.ProductPageViewModel
import com.dorravex.model.config.ScreenConfigurations
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import locals.LocalThemeConfig
import app.ui.theme.ApiClient
import config.VennConfig
import currency.PriceCurrencyHandler
import preferences.VennSharedPreferences
import app.ui.theme.VennTheme

/**
 * A page that shows a List of products belong to the given category
 */
@AndroidEntryPoint
class CategoryFragment : HiltFragmentSupport() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: VennNavigator

    @Inject
    lateinit var priceCurrencyHandler: PriceCurrencyHandler

    @Inject
    lateinit var currencyUtils: PriceFormatter

    @Inject
    lateinit var addToBasketViewUtil: AddToBasketResultHandler

    @Inject
    lateinit var resourceProvider: ApiClient

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    private val hasToolbar = true

    /**
     * The id is read from the "PRODUCT_ID" argument only on first access and then cached, so
     * arguments must be set before onCreate runs.
     */
    private val categoryId: String? by lazy {
        arguments?.getString("PRODUCT_ID")
    }

    /**
     * The view model is scoped to this fragment, so it outlives configuration changes, while
     * onCreate still reloads it on each creation.
     */
    internal val viewModel: ProductPageViewModel by viewModels()

    /**
     * This always returns true because hasToolbar is a constant.
     */
    override fun isDraggable(): Boolean {
        return hasToolbar
    }

    override fun shouldExpandOnOpen(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = categoryId
        if (id != null) {
            // The early return skips the log, so the error is logged only when the argument is
            // missing, and in that case nothing is loaded.
            viewModel.reloadWithSelection(id, null)
            return
        }
        Timber.tag(CategoryFragment::class.java.simpleName)
        Timber.e("Expected categoryId by received null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                VennTheme(
                    vennConfig = vennConfig,
                    themeProvider = resourceProvider
                ) {
                    // The cast throws ClassCastException unless the injected VennConfig is a
                    // ConfigManager.
                    val themeConfig = (vennConfig as ConfigManager).themeConfig
                    // This may be null, and the add-to-bag handler receives it as a null
                    // addToBasket theme.
                    val labelTheme = themeConfig.productPageTheme
                        ?.variationSelectorTrayTheme
                    // The grid-cell theme is picked from the composition-local map by the screen
                    // configuration stored for ProductGridCell.
                    val labelTheme2 = LocalThemeConfig.current
                        .productCellGridTheme[
                            (vennConfig as ConfigManager).infoConfig
                                .screenConfigurations[ScreenConfigurations.ProductGridCell]
                        ]

                    // collectAsState recomposes this block on every new state the view model
                    // emits.
                    val uiState = viewModel.uiState.collectAsState()
                    val value = uiState.value
                    // When no variation is selected, return@renderProductCard leaves only the
                    // add-to-bag lambda, so the click does nothing. A product-card click reloads
                    // the same page with the tapped product's id.
                    renderProductCard(
                        state = value,
                        viewModel = viewModel,
                        theme = labelTheme,
                        theme1 = labelTheme2,
                        priceCurrencyHandler = priceCurrencyHandler,
                        currencyUtils = currencyUtils,
                        customer = vennSharedPreferences.customer,
                        addToBasketViewUtil = addToBasketViewUtil,
                        onRestockNotificationClicked = {
                            router.showRestockNotification(productId = it.id)
                        },
                        dismiss = { dismiss() },
                        onAddToBagClicked = {
                            VariationSelectedHandler(
                                viewModel = viewModel,
                                labelTheme = labelTheme?.addToBasket,
                                addToBasketViewUtil = addToBasketViewUtil,
                                onVariationSelect = {
                                    dismiss()
                                }
                            ).invoke(it.userPageInputData.selectedVariation ?: return@renderProductCard)
                        },
                        onProductCardClicked = {
                            // A related product of the relations module: the quick shop reloads with it.
                            viewModel.reloadWithSelection(it.productId, null)
                        },
                    )
                }
            }
        }
    }

}
