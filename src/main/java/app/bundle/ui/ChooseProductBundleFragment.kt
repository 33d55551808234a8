/*
 * Shows a screen where the user fills a product bundle by picking colours, using a view model
 * shared with the parent fragment. onCreate loads the bundle for the "productId" argument, and
 * onViewCreated feeds that product's flow into ProductLaunchSuspendLambda. The Compose content
 * follows the view model's uiState. It lays out a title with a count, a row of chosen boxes, a
 * disabled search bar and a grid of colours, with a sticky call to action over the bottom. The
 * measured height of that call to action becomes the grid's bottom padding, and its label and tap
 * both depend on the state's buttonBehavior.
 */
package app.bundle.ui

import app.ui.label.ThemedLabel
import com.dorravex.android.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.basket2.AddToBasketResultHandler
import app.theme.mapping.Router
import app.ui.theme.ApiClient
import app.ui.theme.VennTheme
import config.VennConfig
import locals.LocalThemeConfig
import app.productpage.PdpState
import modifiers.noRippleClickable
import modifiers.conditional
import spacing.padding
import util.applyBackground
import com.dorravex.model.config.BundleTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.SearchBarTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import com.dorravex.model.api.product.Product
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import app.booking.ui.ProductActionLambda
import app.compose.composableOf2
import modifiers.thenIf
import spacing.themePadding

/**
 * Hilt injects the fields below before onCreate runs, so they are usable from onCreate onwards.
 */
@AndroidEntryPoint
class ChooseProductBundleFragment : HiltBaseFragment() {
    @Inject
    lateinit var router: Router

    @Inject
    @get:JvmName("getInjectedAnalytics") // BaseFragment.getAnalytics() returns the same tracker
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var themeProvider: ApiClient

    @Inject
    lateinit var addToBasketViewUtil: AddToBasketResultHandler

    /**
     * The view model is scoped to the parent fragment, so sibling fragments share the same bundle
     * state; the router places the screen in the activity, where it owns its view model.
     */
    val viewModel: ProductBundleViewModel by viewModels({ parentFragment ?: this })

    /**
     * Null when the fragment has no arguments or no "productId" entry; then neither the bundle
     * load nor the product fetch starts.
     */
    private val productId: String? by lazy {
        arguments?.getString("productId")
    }

    override fun shouldShowBottomNav(): Boolean = false

    override fun getScreenName(): String = "choose_product_bundle"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        productId?.let {
            // Runs in viewModelScope, so the load is tied to the view model's lifetime, not to
            // this fragment's view.
            viewModel.viewModelScope.launch { viewModel.loadBundle(it) }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The fragment's whole view is this ComposeView, so no layout is inflated.
        return ComposeView(requireContext()).apply {

            setContent {
                // VennTheme supplies the theme config that LocalThemeConfig.current reads on the
                // next line.
                VennTheme(vennConfig, themeProvider) {
                    val theme = LocalThemeConfig.current
                    // collectAsState recomposes this content on every new bundle state, which holds
                    // the product page state too.
                    val state by viewModel.uiState.collectAsState()
                    val pdpState = state.pdpState
                    val bundleTheme = theme.productBundle


                    // backClick is an empty lambda here, so tapping the disabled search bar does
                    // nothing on this screen.
                    content(
                        bundleTheme,
                        state,
                        pdpState,
                        backClick = {}
                    )


                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle's product (its variation goes to the basket with the chosen colours).
        viewModel.viewModelScope.launch {
            // collectLatest cancels the handling of an earlier Result when a newer one arrives.
            // The collection runs in viewModelScope, so it is not stopped when the view is
            // destroyed.
            productId?.let { id ->
                @Suppress("UNCHECKED_CAST")
                viewModel.productDetailsRepository.fetchProductFlow(id).collectLatest(ProductLaunchSuspendLambda(viewModel, null) as suspend (Result<Product>) -> Unit)
            }
        }
    }

    /**
     * Draws the screen from the bundle theme, the bundle state and the product page state; a null
     * theme falls back to the defaults written inline below.
     */
    @Composable
    fun content(
        theme: BundleTheme?,
        kycState: BundleViewState,
        sku: PdpState,
        backClick: () -> Unit,
    ) {
        // One list state is shared by the chosen-boxes row and the call-to-action handler, so a
        // tap can scroll that row.
        val listState = rememberLazyListState()
        // Passed to the call-to-action handler so it can launch work, such as scrolling, from a
        // click.
        val coroutineScope = rememberCoroutineScope()
        // Height of the sticky call to action, kept free below the grid
        var stickyCtaHeight by remember { mutableFloatStateOf(0f) }

        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxWidth()) {
                // The back arrow goes through the activity's back dispatcher and does not use
                // backClick.
                IconButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }

                val kycPadding = theme?.titleBar?.padding

                Row(Modifier.fillMaxWidth().themePadding(kycPadding)) {
                    ThemedLabel(
                        modifier = Modifier,
                        text = theme?.titleBar?.title?.text ?: stringResource(R.string.title_size),
                        theme = theme?.titleBar?.title
                    )

                    Spacer(Modifier.weight(1f))

                    // Only entries whose value is non-null count as chosen. For example, with four
                    // boxes and two filled, this is 2.
                    val count = kycState.chosenItems.filter { it.value != null }.count()
                    // Calling toString on the nullable maximum gives the text "null" when
                    // productBundle or maxItems is absent. With a maximum of 4 the label reads
                    // "2/4".
                    val max = sku.data.productBundle?.maxItems.toString()

                    ThemedLabel(
                        modifier = Modifier,
                        text = "$count/$max",
                        theme = theme?.titleBar?.count
                    )
                }

                // Row of the chosen boxes, 5 dp apart unless the theme sets cellSpacing;
                // BundleListContent adds the items to this row's scope.
                LazyRow(
                    modifier = Modifier
                        .padding(theme?.chosenList?.list?.padding)
                        .fillMaxWidth(),
                    state = listState,
                    horizontalArrangement = Arrangement.spacedBy(
                        (theme?.chosenList?.list?.cellSpacing ?: 5).dp
                    ),
                ) { BundleListContent(kycState, theme, this@ChooseProductBundleFragment, 0).invoke(this) }

                // Shown disabled with an empty query, so it only reacts as a tappable area through
                // noRippleClickable.
                searchBar(
                    Modifier.noRippleClickable(backClick),
                    theme?.searchBar,
                    enabled = false,
                    query = "",
                    onQueryChange = {},
                )


                // The grid has one column and 10 dp spacing in both directions unless the theme
                // says otherwise.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(theme?.bundleList?.list?.columnCount ?: 1),
                    modifier = Modifier
                        .padding(theme?.bundleList?.list?.padding)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(bottom = stickyCtaHeight.dp),
                    verticalArrangement = Arrangement.spacedBy(
                        (theme?.bundleList?.list?.cellSpacing ?: 10).dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(
                        (theme?.bundleList?.list?.cellSpacing ?: 10).dp
                    ),
                ) { bundleGridItems(this, kycState, theme) }
            }


            // Declared after the Column, so it draws on top of the grid at the bottom of the Box.
            Box(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .applyBackground(theme?.stickCta?.button?.backgroundColor, RectangleShape)
                    .onGloballyPositioned { stickyCtaHeight = it.size.height.toFloat() }
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .themePadding(
                            Padding(
                                theme?.stickCta?.button?.padding?.bottom ?: 16,
                                theme?.stickCta?.button?.padding?.right ?: 16,
                                theme?.stickCta?.button?.padding?.bottom ?: 16,
                                theme?.stickCta?.button?.padding?.left ?: 16,
                            )
                        )
                ) {


                    // For example, SELECT_COLOR uses the selectColor label, and any behaviour
                    // other than the two listed uses addToCart.
                    val buttonText = when (kycState.buttonBehavior) {
                        ButtonBehavior.SELECT_COLOR -> theme?.stickCta?.button?.selectColor
                        ButtonBehavior.CHOOSE_COLOR -> theme?.stickCta?.button?.chooseColor
                        else -> theme?.stickCta?.button?.addToCart
                    }
                    // When the chosen label theme is null, no label is drawn, so there is nothing
                    // to tap.
                    buttonText?.let {
                        ThemedLabel(
                            modifier = Modifier.noRippleClickable {
                                // Passes the state from this composition, so the tap acts on the
                                // bundle as currently shown.
                                onStickyCtaClick(kycState, coroutineScope, listState)
                            },
                            text = it.text ?: "", theme = it
                        )
                    }

                }
            }
        }
    }

    /** Adds one grid cell per colour of the bundle list to [scope]. */
    /**
     * The sticky call to action's tap, for the behaviour [state] holds (ProductActionLambda 2):
     * select a colour does nothing, choose a colour moves to the next empty box and scrolls the
     * boxes row ([listState]) to it, add to cart sends the chosen colours to the basket and goes back.
     */
    fun onStickyCtaClick(state: BundleViewState, scope: CoroutineScope, listState: LazyListState) =
        ProductActionLambda(2, state, this, scope, state.pdpState, listState).invoke()

    /**
     * Adds one grid cell per entry of colorList, so an empty list gives an empty grid. Each cell's
     * content comes from BundleItemContent, which receives the cell index.
     */
    fun bundleGridItems(scope: LazyGridScope, state: BundleViewState, theme: BundleTheme?) {
        scope.items(
            state.colorList.size,
            itemContent = composableOf2<LazyGridItemScope, Int>(composableLambdaInstance(1069335043, true, BundleItemContent(state, theme, this, 1))),
        )
    }

    /**
     * Draws a themed text field with a placeholder; it can take focus when a FocusRequester is
     * passed.
     */
    @Composable
    fun searchBar(
        modifier: Modifier,
        theme: SearchBarTheme?,
        enabled: Boolean,
        focusRequester: FocusRequester? = null,
        query: String,
        onQueryChange: (String) -> Unit,
    ) {
        val focusManager = LocalFocusManager.current

        // Only the theme's enabled style and border are used, and they go into the enabled slot of
        // the outer TextFieldTheme.
        val style = TextFieldTheme(
            backgroundColor = theme?.enabled?.backgroundColor,
            textStyle = theme?.enabled?.textStyle,
            padding = theme?.enabled?.padding,
            borderStyle = theme?.border,
        )

        // Shown when the theme has no placeholder text.
        val hint = theme?.placeholder?.text ?: "SEARCH COLOR OR #COLOR NUMBER"

        TextFieldSurface(
            modifier = modifier
                .padding(theme?.padding)
                .thenIf(focusRequester != null) { this.focusRequester(focusRequester!!) },
            enabled = enabled,
            value = query,
            placeholder = hint,
            placeholderTheme = theme?.placeholder,
            theme = TextFieldTheme(
                enabled = style,
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onAny = { focusManager.clearFocus() }),
            onValueChanged = onQueryChange,
        )

        // Keyed on the requester, so focus is requested once per requester passed in; with null
        // nothing is requested.
        LaunchedEffect(focusRequester) {
            focusRequester?.requestFocus()
        }
    }
}
