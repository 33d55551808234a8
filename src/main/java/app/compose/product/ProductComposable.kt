/*
 * Draws one of several pieces of Compose UI chosen by an integer kind: a brand icon, story
 * collection buttons and product stories, several top bars (account, transactions, blog category,
 * blog), a restock notification tray, an option value cell, or the splash screen. The single class
 * acts as a two-argument composable function: invoke receives a Composer and change flags, reads
 * the kind, casts the three untyped fields to what that kind needs and emits its content.
 * Callbacks handed to child composables are cached in the composer's slots through rememberedValue
 * and updateRememberedValue, and each cache is wrapped in its own replace group. The splash branch
 * also reads one-shot events from the activity's view state to start startup work, pick whether a
 * video plays, forward deep links and rerun the system info check.
 */
package app.compose.product

import app.dordatec.support.CommonHelpers
import app.navigation.DeepLinkData
import app.navigation.DeepLinkType
import app.startup2.FetchAdIdSuspend
import app.startup2.SplashActivityAction
import app.search.ui.DispatchAction
import app.startup2.ViewState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storage.PreferenceStore
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import app.core.ClickModifiers
import app.support2.ColorUtils2
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import util.AppUtils
import androidx.compose.ui.graphics.RectangleShape
import loading.LoadingIndicator
import app.ui.label.ThemedLabel
import spacing.padding
import app.productpage.ProductPageViewModel
import app.dispatch.LambdaDispatcher
import app.productpage.PdpState
import app.collection.StoryFragment
import app.collection.ProductStoryViewModel
import account.AccountFragment
import app.blog.BlogCategoryFragment
import app.blog.BlogTopBarContent
import app.blog.BlogViewState
import blog.BlogFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.asFlow
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.OverrideStringKey
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.OptionsSelectorItem
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.blog.BlogTheme
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import com.dorravex.model.theme.login.ToolbarStyle
import com.dorravex.model.theme.loyalty.TransactionsTheme
import com.dorravex.model.theme.story.StoryTheme
import com.dorravex.model.vlayout.OptionDisplayType
import com.dorravex.model.vlayout.VOptionsSelector
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import topbar.VennTopBar
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import app.compose.call
import app.compose.composableOf1
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.collectAsState

/**
 * Callable with a Composer and an Int of change flags. The kind field picks the branch, and data,
 * owner and handler carry that branch's inputs; their types are only checked by casts at
 * composition time. A caller that pairs a kind with the wrong values therefore gets a
 * ClassCastException while composing, not when constructing. For example, kind 6 needs an
 * OptionsSelectorItem in data, a Function1 in owner and a VOptionsSelector in handler, and kind 5
 * needs a RestockFragment, a MutableState and a Context.
 */
@Suppress("UNCHECKED_CAST")
class ProductComposable(
    @JvmField val data: Any?,
    @JvmField val owner: Any?,
    @JvmField val handler: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The parameters do not follow the field order: item goes to data, onOptionClick to owner and
     * selector to handler, and kind is fixed at 6. renderOptionSelector reads them back in that
     * layout, so both must change together.
     */
    constructor(
        item: OptionsSelectorItem,
        selector: VOptionsSelector,
        onOptionClick: Function1<*, *>
    ) : this(item, onOptionClick, selector, 6)

    /**
     * p1 must be a Composer and p2 a Number holding the change flags. Kinds 6, 8, 9 and 10 return
     * their helper's result directly, the inline kinds fall through to the final return of Unit,
     * and any kind value not listed, including negatives and 11 or more, goes to renderSplash.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val baseModifier = Modifier
        // rememberedValue returns Composer.Empty for a slot that holds nothing yet. Each cached
        // callback below is rebuilt when that marker is seen or when one of its keys reports a
        // change; otherwise the stored instance is reused, so children receive the same lambda
        // across recompositions.
        val emptyMarker = Composer.Empty
        when (kind) {
            9 -> return renderCollectionLinkButton(
                composer = p1 as Composer,
                changed = (p2 as Number).toInt()
            )
            10 -> return renderStateNavigationBar(
                composer = p1 as Composer,
                changed = (p2 as Number).toInt()
            )
            0 -> {
                val composer = p1 as Composer
                // Skip when recomposition is not required
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val theme = data as FavouriteBrandsTheme?
                    val padding: Padding? = theme?.list?.cell?.icon?.padding
                    val paddedModifier = baseModifier.padding(padding)
                    val composerImpl = composer as Composer
                    // The replace group gives the remembered click handler a fixed slot position
                    // inside this branch; it must be closed by the endReplaceGroup below before
                    // any other content is emitted.
                    composerImpl.startReplaceGroup(-1633490746)
                    val onBrandClick = owner as Function1<Any?, Unit>
                    val clickChanged = composerImpl.changed(onBrandClick)
                    val brand = handler as BrandItem
                    // changed compares the callback by equality, while changedInstance compares
                    // the brand by identity, so a new BrandItem object with equal contents still
                    // rebuilds the click lambda.
                    val changed = clickChanged or composerImpl.changedInstance(brand)
                    var onClick = composerImpl.rememberedValue()
                    if (changed || onClick === emptyMarker) {
                        onClick = { onBrandClick(brand) }
                        composerImpl.updateRememberedValue(onClick)
                    }
                    composerImpl.endReplaceGroup()
                    val clickableModifier = ClickModifiers.withAction(paddedModifier, onClick as Function0<Unit>)
                    // The painter is loaded from a numeric drawable resource id, and the image has
                    // no content description.
                    composerImpl.call { Image(painterResource(2131231911), null, clickableModifier) }
                }
            }
            // Kind 1 was a library's dialog content (a Scaffold over its own screen state), merged
            // into this class by the minifier; it is in ProductComposableLibraryCopies.kt.
            1 -> throw IllegalArgumentException("kind $kind")
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // A null button title becomes an empty string, so the label is still laid out
                    // with no text.
                    val text = (data as StoryFragment).storyViewModel.getButtonTitle(owner as ProductState) ?: ""
                    val label = (handler as StoryTheme).defaultCollectionLinkButton
                    // copy keeps the theme's other label settings and only replaces its padding;
                    // if the story theme has no defaultCollectionLinkButton, ThemedLabel receives
                    // a null theme.
                    composer.call { ThemedLabel(text = text, theme = label?.copy(padding = Padding(12, 24, 12, 24))) }
                }
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val screenState = handler as MutableState<Any?>
                    // While the page state reports loading, only the indicator is drawn. The
                    // loading and loaded branches open groups with different keys, so switching
                    // between them replaces the whole branch, including its remembered flow and
                    // callbacks.
                    if ((screenState.value as PdpState).isLoading) {
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceGroup(-114373960)
                        // Centered box holding the loading indicator
                        // Node emission order: start the node, create it on first insert or reuse
                        // it otherwise, then set the measure policy, locals, key hash and
                        // modifier; p(true) closes the node.
                        composerImpl.call { Box(baseModifier, Alignment.Center, false) {
                        LoadingIndicator(color = null)
                        } }
                        composerImpl.endReplaceGroup()
                    } else {
                        val composerImpl = composer as Composer
                        composerImpl.startReplaceGroup(-114003913)
                        // A null productState or product leaves tagsSeparated null, and the handle
                        // list is then empty.
                        val productState = (screenState.value as PdpState).data.productState
                        val fragment = data as StoryFragment
                        val tagsSeparated = productState?.product?.tagsSeparated
                        // Collection handles taken from "collection_<handle>" tags
                        val collectionHandles: List<String> = if (tagsSeparated != null) {
                            // Example: tags "collection_shoes", "sale", "collection_bags_new" and
                            // "collection" keep the three that start with collection
                            // (case-sensitive, since ignoreCase is false). Sorting gives
                            // "collection", "collection_bags_new", "collection_shoes", and taking
                            // the part after the first underscore gives null, "bags" and "shoes".
                            // The null is dropped, leaving "bags" and "shoes". A tag such as
                            // "collections_x" also passes the prefix test and yields "x".
                            tagsSeparated
                                .filter { it.startsWith("collection", false) }
                                .sorted()
                                .map { it.split("_").getOrNull(1) }
                                .filterNotNull()
                        } else {
                            emptyList()
                        }
                        composerImpl.startReplaceGroup(1849434622)
                        var productsFlow = composerImpl.rememberedValue()
                        // The flow is built only when the slot is empty; no key is compared. Later
                        // recompositions therefore reuse the flow built from the handles of the
                        // first loaded composition for as long as this group stays in the
                        // composition.
                        if (productsFlow === emptyMarker) {
                            val wishlistRepository = fragment.wishlistRepository
                            val productsEndpoint = fragment.productsEndpoint
                            val productStateMapper = fragment.productStateMapper
                            // Products for every collection handle are combined with the wishlist,
                            // mapped through productStateMapper and fetched on the IO dispatcher.
                            val collectionProducts = app.collection.RecommendedProductsFetcher(collectionHandles, productsEndpoint, ArrayList())
                            // RecommendedProductsFetcher is the flow builder's block, emitting
                            // lists of product groups. flowOn moves that upstream collection onto
                            // the IO dispatcher, while downstream collection stays on the caller's
                            // context.
                            val productsSource = kotlinx.coroutines.flow.flow<ArrayList<List<*>>>(collectionProducts).flowOn(Dispatchers.IO)
                            // The wishlist LiveData is observed as a Flow, so each new wishlist
                            // value re-runs the mapping below with the latest product groups.
                            val wishlistSource = wishlistRepository.wishlistItemsLiveData.asFlow()
                            // combine emits once both sources have produced a value and again
                            // whenever either changes. Each emission flattens the groups into one
                            // list and marks a product wishlisted when any wishlist item's
                            // productId equals its id. Example: groups [A, B] and [C] with a
                            // wishlist holding B's id give states for A (false), B (true) and C
                            // (false). distinctUntilChanged then drops an emission equal to the
                            // previous list.
                            productsFlow = kotlinx.coroutines.flow.combine(productsSource, wishlistSource) { groups: ArrayList<List<*>>, wishlistItems: List<com.dorravex.model.api.WishlistItem> ->
                                groups.flatMap { it as List<com.dorravex.model.api.product.Product> }.map { product ->
                                    productStateMapper.buildProductState(product, wishlistItems.any { item -> item.productId == product.id })
                                }
                            }.distinctUntilChanged()
                            composerImpl.updateRememberedValue(productsFlow)
                        }
                        composerImpl.endReplaceGroup()
                        // collectAsState starts from an empty list, so the story content first
                        // draws with no products and updates when the combined flow emits.
                        val products = composerImpl.call { (productsFlow as Flow<List<Any?>>).collectAsState(emptyList<Any?>()) }
                        val productTags = (screenState.value as PdpState).data.productState?.product?.tagsSeparated
                        // List.contains needs an exact tag match. Because the "venn-product-story"
                        // check comes first, a product carrying both that tag and "venn-story"
                        // takes this branch.
                        if (productTags != null && productTags.contains("venn-product-story")) {
                            composerImpl.startReplaceGroup(-113273708)
                            // The story theme is looked up under the Hypatia style; when none is
                            // configured, this branch draws nothing but still closes its group.
                            val storyTheme = (fragment.vennConfig as app.di.ConfigManager).getInfoConfig().theme.storyTheme[VennStyles.Hypatia] as StoryTheme?
                            if (storyTheme != null) {
                                val currentState = (screenState.value as PdpState).data.productState!!
                                // Each callback is cached in its own group in a fixed order, and
                                // all share one key, so the order of these blocks decides which
                                // slot each callback reads back; adding or reordering one shifts
                                // the cached values the others find.
                                composerImpl.startReplaceGroup(5004770)
                                val selectedChanged = composerImpl.changedInstance(fragment)
                                var onProductSelected = composerImpl.rememberedValue()
                                if (selectedChanged || onProductSelected === emptyMarker) {
                                    // The four StoryProductActions built in this branch use kinds
                                    // 0 to 3 and are rebuilt only when the fragment instance
                                    // changes.
                                    onProductSelected = app.collection.StoryProductActions(fragment, 0)
                                    composerImpl.updateRememberedValue(onProductSelected)
                                }
                                composerImpl.endReplaceGroup()
                                composerImpl.startReplaceGroup(5004770)
                                val optionChanged = composerImpl.changedInstance(fragment)
                                var onOptionSelected = composerImpl.rememberedValue()
                                if (optionChanged || onOptionSelected === emptyMarker) {
                                    onOptionSelected = app.collection.StoryProductActions(fragment, 1)
                                    composerImpl.updateRememberedValue(onOptionSelected)
                                }
                                composerImpl.endReplaceGroup()
                                composerImpl.startReplaceGroup(5004770)
                                val wishlistChanged = composerImpl.changedInstance(fragment)
                                var onWishlistClicked = composerImpl.rememberedValue()
                                if (wishlistChanged || onWishlistClicked === emptyMarker) {
                                    onWishlistClicked = app.collection.StoryProductActions(fragment, 2)
                                    composerImpl.updateRememberedValue(onWishlistClicked)
                                }
                                composerImpl.endReplaceGroup()
                                val viewModel = fragment.productViewModel
                                composerImpl.startReplaceGroup(5004770)
                                // This callback is keyed on the product view model instance rather
                                // than the fragment, so replacing the view model alone rebuilds
                                // it.
                                val viewModelChanged = composerImpl.changedInstance(viewModel)
                                var onQuantityUpdated = composerImpl.rememberedValue()
                                if (viewModelChanged || onQuantityUpdated === emptyMarker) {
                                    // A bound reference to onQuantityUpdated of ProductPageViewModel, taking a
                                    // ProductState and an Int.
                                    onQuantityUpdated = LambdaDispatcher(
                                        2, viewModel, ProductPageViewModel::class.java, "onQuantityUpdated",
                                        "onQuantityUpdated(Lcom/dorravex/model/shared/product/ProductState;I)V",
                                        0, 5
                                    )
                                    composerImpl.updateRememberedValue(onQuantityUpdated)
                                }
                                composerImpl.endReplaceGroup()
                                composerImpl.startReplaceGroup(5004770)
                                val cartChanged = composerImpl.changedInstance(fragment)
                                var onAddToCart = composerImpl.rememberedValue()
                                if (cartChanged || onAddToCart === emptyMarker) {
                                    onAddToCart = app.collection.StoryProductActions(fragment, 3)
                                    composerImpl.updateRememberedValue(onAddToCart)
                                }
                                composerImpl.endReplaceGroup()
                                val navigator = fragment.router
                                composerImpl.startReplaceGroup(5004770)
                                val navigatorChanged = composerImpl.changedInstance(navigator)
                                var onNumberPicker = composerImpl.rememberedValue()
                                if (navigatorChanged || onNumberPicker === emptyMarker) {
                                    // The quantity picker lambda is keyed on the router instance
                                    // and passes the product it receives straight to
                                    // showQuantityPicker.
                                    onNumberPicker = { product: ProductState? -> navigator.showQuantityPicker(product) }
                                    composerImpl.updateRememberedValue(onNumberPicker)
                                }
                                composerImpl.endReplaceGroup()
                                // currentState was asserted non-null above, products is the State
                                // collected from the flow, and owner carries the shared
                                // MutableState handed to the story content.
                                composerImpl.call { fragment.StoryContent(
                                    currentState,
                                    storyTheme,
                                    products,
                                    owner as MutableState<Any?>,
                                    onProductSelected as Function1<Any?, Unit>,
                                    onOptionSelected as Function1<Any?, Unit>,
                                    onWishlistClicked as Function1<Any?, Unit>,
                                    onQuantityUpdated as Function2<Any?, Any?, Unit>,
                                    onAddToCart as Function1<Any?, Unit>,
                                    onNumberPicker as Function1<Any?, Unit>,
                                ) }
                            }
                            composerImpl.endReplaceGroup()
                        } else {
                            val storyProductState = (screenState.value as PdpState).data.productState
                            val storyTags = storyProductState?.product?.tagsSeparated
                            if (storyTags != null && storyTags.contains("venn-story")) {
                                composerImpl.startReplaceGroup(-111563779)
                                val storyTheme = (fragment.vennConfig as app.di.ConfigManager).getInfoConfig().theme.storyTheme[VennStyles.Hypatia] as StoryTheme?
                                if (storyTheme != null) {
                                    // Unlike the product story branch, this state is passed on
                                    // without a non-null assertion and may be null.
                                    val currentState = (screenState.value as PdpState).data.productState
                                    composerImpl.startReplaceGroup(5004770)
                                    val selectedChanged = composerImpl.changedInstance(fragment)
                                    var onProductSelected = composerImpl.rememberedValue()
                                    if (selectedChanged || onProductSelected === emptyMarker) {
                                        // This branch builds its StoryProductActions with kinds 4
                                        // to 7, in place of the kinds 0 to 3 used above.
                                        onProductSelected = app.collection.StoryProductActions(fragment, 4)
                                        composerImpl.updateRememberedValue(onProductSelected)
                                    }
                                    composerImpl.endReplaceGroup()
                                    composerImpl.startReplaceGroup(5004770)
                                    val optionChanged = composerImpl.changedInstance(fragment)
                                    var onOptionSelected = composerImpl.rememberedValue()
                                    if (optionChanged || onOptionSelected === emptyMarker) {
                                        onOptionSelected = app.collection.StoryProductActions(fragment, 5)
                                        composerImpl.updateRememberedValue(onOptionSelected)
                                    }
                                    composerImpl.endReplaceGroup()
                                    composerImpl.startReplaceGroup(5004770)
                                    val wishlistChanged = composerImpl.changedInstance(fragment)
                                    var onWishlistClicked = composerImpl.rememberedValue()
                                    if (wishlistChanged || onWishlistClicked === emptyMarker) {
                                        onWishlistClicked = app.collection.StoryProductActions(fragment, 6)
                                        composerImpl.updateRememberedValue(onWishlistClicked)
                                    }
                                    composerImpl.endReplaceGroup()
                                    val viewModel = fragment.productViewModel
                                    composerImpl.startReplaceGroup(5004770)
                                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                                    var onQuantityUpdated = composerImpl.rememberedValue()
                                    if (viewModelChanged || onQuantityUpdated === emptyMarker) {
                                        // The bound reference matches the one in the product story
                                        // branch except for its final argument.
                                        onQuantityUpdated = LambdaDispatcher(
                                            2, viewModel, ProductPageViewModel::class.java, "onQuantityUpdated",
                                            "onQuantityUpdated(Lcom/dorravex/model/shared/product/ProductState;I)V",
                                            0, 4
                                        )
                                        composerImpl.updateRememberedValue(onQuantityUpdated)
                                    }
                                    composerImpl.endReplaceGroup()
                                    composerImpl.startReplaceGroup(5004770)
                                    val cartChanged = composerImpl.changedInstance(fragment)
                                    var onAddToCart = composerImpl.rememberedValue()
                                    if (cartChanged || onAddToCart === emptyMarker) {
                                        onAddToCart = app.collection.StoryProductActions(fragment, 7)
                                        composerImpl.updateRememberedValue(onAddToCart)
                                    }
                                    composerImpl.endReplaceGroup()
                                    val navigator = fragment.router
                                    composerImpl.startReplaceGroup(5004770)
                                    val navigatorChanged = composerImpl.changedInstance(navigator)
                                    var onNumberPicker = composerImpl.rememberedValue()
                                    if (navigatorChanged || onNumberPicker === emptyMarker) {
                                        onNumberPicker = { product: ProductState? -> navigator.showQuantityPicker(product) }
                                        composerImpl.updateRememberedValue(onNumberPicker)
                                    }
                                    composerImpl.endReplaceGroup()
                                    composerImpl.call { fragment.StoryContent(
                                        currentState,
                                        storyTheme,
                                        products,
                                        owner as MutableState<Any?>,
                                        onProductSelected as Function1<Any?, Unit>,
                                        onOptionSelected as Function1<Any?, Unit>,
                                        onWishlistClicked as Function1<Any?, Unit>,
                                        onQuantityUpdated as Function2<Any?, Any?, Unit>,
                                        onAddToCart as Function1<Any?, Unit>,
                                        onNumberPicker as Function1<Any?, Unit>,
                                    ) }
                                }
                                composerImpl.endReplaceGroup()
                            } else {
                                // When neither story tag is present, an empty group is still
                                // opened and closed, so every outcome of this check leaves one
                                // group in the slot table.
                                composerImpl.startReplaceGroup(-110071346)
                                composerImpl.endReplaceGroup()
                            }
                        }
                        // Closes the loaded-state group opened before the collection handles were
                        // computed.
                        composerImpl.endReplaceGroup()
                    }
                }
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Nothing is drawn when the account theme is null, when it has no navigation
                    // bar, or when that bar is marked hidden.
                    val theme = data as AccountTheme?
                    if (theme != null) {
                        val navTheme = theme.navigationBar
                        if (navTheme != null && !navTheme.hidden) {
                            val navigationBar = theme.navigationBar
                            val fragment = owner as AccountFragment
                            val linker = fragment.buttonLinker
                            val composerImpl = composer as Composer
                            composerImpl.startReplaceGroup(850919180)
                            // The cast throws when the argument is missing, and
                            // ToolbarStyle.valueOf throws IllegalArgumentException for a name that
                            // is not one of its constants.
                            val toolbarStyle = fragment.requireArguments().getString("BUNDLE_TOOLBAR_TYPE") as String
                            // A back button is built only when the toolbar style is BackButton and
                            // the theme lists no leading options; in every other case
                            // leadingContent is null.
                            val leadingContent = if (ToolbarStyle.valueOf(toolbarStyle) == ToolbarStyle.BackButton) {
                                val leading = theme.navigationBar?.options?.leading
                                if (!leading.isNullOrEmpty()) {
                                    null
                                } else {
                                    val backButton = app.booking.ui.ThemedSlotLambda(fragment, 11)
                                    val leading: @Composable RowScope.() -> Unit = { backButton(this) }
                                    leading
                                }
                            } else {
                                null
                            }
                            composerImpl.endReplaceGroup()
                            val dialogState = handler as MutableState<Any?>
                            // The dialog state is passed to the account title slot as a State of
                            // the account ViewState, together with the theme and fragment.
                            val titleSlot = account.AccountScreenSlots(theme, fragment, dialogState as androidx.compose.runtime.State<account.ViewState>)
                            // The title slot draws into a row (it takes the row's remaining width).
                            val title: @Composable () -> Unit = { androidx.compose.foundation.layout.Row { titleSlot(this) } }
                            // Only leading content and a title are supplied; the bar's other slots
                            // keep VennTopBar's defaults.
                            composerImpl.call { VennTopBar(
                                navigationBarTheme = navigationBar, buttonLinker = linker,
                                leadingContent = leadingContent as (@Composable RowScope.() -> Unit)?,
                                title = title as @Composable () -> Unit
                            ) }
                        }
                    }
                }
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val composerImpl = composer as Composer
                    // The restock tray theme is read from the theme config CompositionLocal, so a
                    // provider higher in the tree decides which tray styling applies.
                    val restockModalTrayTheme = composerImpl.consume(LocalThemeConfig).restockModalTrayTheme
                    val tray = restockModalTrayTheme?.tray
                    // When there is no tray or it has no background colour, the fixed colour
                    // string is used, drawn with a rectangular shape.
                    val backgroundColor = tray?.backgroundColor ?: "#FFFFFF"
                    val backgroundModifier = AppUtils.applyBackground(baseModifier, backgroundColor, RectangleShape)
                    // Column with 16dp spacing between its children
                    composerImpl.call { Column(backgroundModifier, Arrangement.spacedBy(16.dp), Alignment.Start) {
                    val titleModifier = baseModifier.fillMaxWidth()
                    // The title text is chosen in order: the override string from the info config,
                    // then the tray title label's text, then a string resource. For example, with
                    // no override and no tray title, the resource is read.
                    val selectNotification = ColorUtils2.getOverrideString(
                        composerImpl.consume(LocalInfoConfig),
                        OverrideStringKey.selectYourNotification
                    ) ?: tray?.titleLabel?.text
                    // stringResource runs only when both earlier sources are null; wrapping it in
                    // a group keeps the slots that follow in the same place whether or not that
                    // call happens.
                    composerImpl.startReplaceGroup(-1685902937)
                    val titleText = selectNotification ?: composerImpl.call { stringResource(2131953646) }
                    composerImpl.endReplaceGroup()
                    // With no tray title label, a centred bold 14 label theme is used.
                    val titleLabel = tray?.titleLabel ?: LabelTheme(
                        null,
                        LabelAlignment.Center,
                        TextStyle("bold", 14, null, true),
                        Padding(16, 0, 16, 0)
                    )
                    ThemedLabel(titleModifier, text = titleText, theme = titleLabel)
                    val stateHolder = owner as MutableState<Any?>
                    // productState is asserted non-null, so this branch throws during composition
                    // if the restock state has no product.
                    val selectedProduct = (stateHolder.value as restock.detail.ViewState).productState!!
                    val screen = data as restock.detail.RestockFragment
                    // Only product page modules whose type is one of the three variation selector
                    // types are kept, in their configured order, and a new ArrayList of them is
                    // passed to RenderModules.
                    val variationSelectorModules = (screen.viewModel.vennConfig as app.di.ConfigManager).productPages.filter {
                        val moduleType = (it as ModuleConfig).moduleType
                        moduleType == ModuleType.VSingleVariationSelector ||
                            moduleType == ModuleType.VOptionsSelector ||
                            moduleType == ModuleType.VDropdownVariationSelector
                    }
                    composerImpl.startReplaceGroup(-1746271574)
                    // The selector callback is rebuilt when the screen instance, the state holder
                    // or the context changes.
                    val stateChanged = composerImpl.changedInstance(screen) or composerImpl.changed(stateHolder)
                    val context = handler as Context
                    val selectorChanged = stateChanged or composerImpl.changedInstance(context)
                    var onOptionSelectorChanged = composerImpl.rememberedValue()
                    if (selectorChanged || onOptionSelectorChanged === emptyMarker) {
                        // Picking a variation subscribes to its restock notification, then a toast
                        // confirms and the sheet closes.
                        onOptionSelectorChanged = @DontMemoize { variation: ProductVariationState ->
                            val productState = (stateHolder.value as restock.detail.ViewState).productState
                            if (productState != null) {
                                screen.viewModel.onSubscribeAction(productState.id, variation.id, restock.detail.ToastDismissAction(context, screen, 0) as () -> Unit)
                            }
                        }
                        composerImpl.updateRememberedValue(onOptionSelectorChanged)
                    }
                    composerImpl.endReplaceGroup()
                    screen.RenderModules(
                        tray,
                        selectedProduct,
                        ArrayList(variationSelectorModules),
                        onOptionSelectorChanged as (ProductVariationState) -> Unit
                    )
                    val removeModifier = baseModifier.fillMaxWidth()
                    // The remove label text follows the same order as the title: override string,
                    // then the tray's remove label text, then a string resource.
                    val removeNotification = ColorUtils2.getOverrideString(
                        composerImpl.consume(LocalInfoConfig),
                        OverrideStringKey.removeAllNotification
                    ) ?: tray?.removeNotificationLabel?.text
                    composerImpl.startReplaceGroup(-1685867336)
                    val removeText = removeNotification ?: composerImpl.call { stringResource(2131953561) }
                    composerImpl.endReplaceGroup()
                    // With no tray remove label, a centred bold 10 label theme is used.
                    val removeNotificationLabel = tray?.removeNotificationLabel ?: LabelTheme(
                        null,
                        LabelAlignment.Center,
                        TextStyle("bold", 10, null, true),
                        Padding(16, 0, 32, 0)
                    )
                    // This group reuses the key of the selector callback's group; both are
                    // siblings in the same column, and they are told apart by position.
                    composerImpl.startReplaceGroup(-1746271574)
                    val removeChanged = composerImpl.changedInstance(screen) or composerImpl.changed(stateHolder) or composerImpl.changedInstance(context)
                    var onRemoveAll = composerImpl.rememberedValue()
                    if (removeChanged || onRemoveAll === emptyMarker) {
                        // Removes the product's restock requests, then a toast confirms and the
                        // sheet closes.
                        onRemoveAll = @DontMemoize {
                            // Unlike the subscribe callback, this one passes the product state on
                            // without a null check.
                            screen.viewModel.loadRestockStatus(
                                (stateHolder.value as restock.detail.ViewState).productState,
                                restock.detail.ToastDismissAction(context, screen, 1) as () -> Unit
                            )
                        }
                        composerImpl.updateRememberedValue(onRemoveAll)
                    }
                    composerImpl.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    val onRemoveAllClick = onRemoveAll as Function0<Unit>
                    // The remove label is the only clickable element in the tray's last row.
                    ThemedLabel(removeModifier, text = removeText, theme = removeNotificationLabel, onClick = onRemoveAllClick)
                    } }
                }
            }
            6 -> return renderOptionSelector(
                composer = p1 as Composer,
                changed = (p2 as Number).toInt()
            )
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // A null transactions theme leaves navTheme null, and VennTopBar receives no
                    // bar theme.
                    val theme = data as TransactionsTheme?
                    val navTheme = theme?.navigationBar
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceGroup(1890952708)
                    val leading = theme?.navigationBar?.options?.leading
                    // When the theme lists leading options, leading content is null. Otherwise a
                    // composable lambda is created with a fixed key and tracking on, wrapping a
                    // ScreenContentLambda.
                    val left = if (!leading.isNullOrEmpty()) {
                        null
                    } else {
                        // The transactions back button (ScreenContentLambda's kind 28) calls the
                        // callback held in handler.
                        composableLambda(composerImpl, -1972660795, true, app.compose.screens.ScreenContentLambda(
                                28,
                                handler as Function0<Unit>,
                                theme
                            ))
                    }
                    composerImpl.endReplaceGroup()
                    // The bar's links go to the callback held in owner.
                    val onLink = owner as Function1<Any?, Unit>
                    // The linker forwards only the link config to the owner callback; the
                    // additional data argument is dropped.
                    val linker = object : config.ButtonLinker {
                        override fun handleLink(linkConfig: com.dorravex.model.theme.base.LinkConfig?, additionalData: linkdata.AdditionalData) {
                            onLink(linkConfig)
                        }
                    }
                    // No title is passed to this bar, only the theme, the linker and the optional
                    // leading button.
                    composerImpl.call { VennTopBar(
                        navigationBarTheme = navTheme, buttonLinker = linker,
                        leadingContent = left as (@Composable RowScope.() -> Unit)?
                    ) }
                }
            }
            8 -> return renderBlogNavigationBar(
                composer = p1 as Composer,
                changed = (p2 as Number).toInt()
            )
            else -> renderSplash(p1 as Composer, (p2 as Number).toInt())
        }
        return Unit
    }

    /**
     * Draws a single option cell, the option whose valueName is longest. maxByOrNull keeps the
     * first of equal lengths, so "S", "XL", "M" gives "XL", and "XL", "XS" also gives "XL". An
     * empty option list draws nothing.
     */
    private fun renderOptionSelector(composer: Composer, changed: Int): Unit {
        if ((changed and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val selectorData = data as OptionsSelectorItem
            val longestOption = selectorData.optionValues.maxByOrNull { it.valueName.length }
            if (longestOption != null) {
                val itemModifier = Modifier
                val composerImpl = composer as Composer
                composerImpl.call { Column(itemModifier, Arrangement.Top, Alignment.Start) {
                val optionText = longestOption.valueName
                val hexCode = selectorData.optionHexCode
                // getValue throws NoSuchElementException when the display details have no entry
                // for the chosen option name.
                val variationState = selectorData.optionDisplayDetails.getValue(longestOption.valueName) as ProductVariationState
                val optionIdentifier = selectorData.optionIdentifier
                val vennLayout = handler as VOptionsSelector
                // The display type saved for this option identifier is used, and Text is used when
                // none is saved.
                val savedType = vennLayout.findOptionsSelectorType(optionIdentifier)
                // owner is passed as the cell's click callback and receives a String.
                app.loyalty.tiers.OptionValueCell(
                    itemModifier,
                    vennLayout,
                    optionText,
                    hexCode,
                    false,
                    false,
                    savedType ?: OptionDisplayType.Text,
                    variationState,
                    owner as Function1<String, Unit>
                )
                } }
            }
        }
        return Unit
    }

    /**
     * Draws the blog category top bar from the BlogTheme in data, the BlogCategoryFragment in
     * owner and the screen state in handler, with an optional back button, trailing content and
     * the blog title.
     */
    private fun renderBlogNavigationBar(composer: Composer, changed: Int): Unit {
        if ((changed and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val blogTheme = data as BlogTheme?
            val navTheme = blogTheme?.navigationBar
            val fragment = owner as BlogCategoryFragment
            val linker = fragment.buttonLinker
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(679091841)
            val leading = blogTheme?.navigationBar?.options?.leading
            // The back button is added only when the theme lists no leading options; otherwise
            // leadingContent is null.
            val left = if (leading.isNullOrEmpty()) {
                // A back button popping the blog category screen
                val backButton: @Composable RowScope.() -> Unit = {
                    icons.TopBarIconButton(app.blog.BlogAction(fragment, 1) as () -> Unit) { navigation.NavigationBackIcon(navTheme) }
                }
                backButton
            } else {
                null
            }
            composerImpl.endReplaceGroup()
            val dialogState = handler as MutableState<Any?>
            // Trailing content is built from the screen state, the theme and the fragment, and
            // draws into the bar's row.
            val trailing: @Composable RowScope.() -> Unit = { BlogTopBarContent(dialogState as MutableState<BlogViewState>, blogTheme, fragment).TopBar(this) }
            // The title is the blog's title from the screen state, in the bar's title style.
            val title: @Composable () -> Unit = {
                ThemedLabel(text = (dialogState.value as BlogViewState).blogTitle, theme = navTheme?.title)
            }
            // The optional leading lambda and the trailing lambda are adapted by composableOf1 for
            // the RowScope slots.
            composerImpl.call { VennTopBar(
                navigationBarTheme = navTheme, buttonLinker = linker,
                leadingContent = left?.let { composableOf1<RowScope>(it) },
                trailingContent = composableOf1<RowScope>(trailing),
                title = title as @Composable () -> Unit
            ) }
        }
        return Unit
    }

    /**
     * Same label as kind 2, but data is the ProductStoryViewModel itself and owner supplies the
     * ProductState.
     */
    private fun renderCollectionLinkButton(composer: Composer, changed: Int): Unit {
        if ((changed and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val productState = owner as ProductState
            val text = (data as ProductStoryViewModel).getButtonTitle(productState) ?: ""
            val label = (handler as StoryTheme).defaultCollectionLinkButton
            composer.call { ThemedLabel(text = text, theme = label?.copy(padding = Padding(12, 24, 12, 24))) }
        }
        return Unit
    }

    /**
     * Kind 10 adds a leading button only when the fragment's first argument holds true; a false or null value leaves
     * it out.
     */
    private fun renderStateNavigationBar(composer: Composer, changed: Int): Unit {
        // The bar's linker comes from the fragment's configStore, and handler must hold the title
        // String.
        if ((changed and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val blogTheme = data as BlogTheme?
            val navTheme = blogTheme?.navigationBar
            val fragment = owner as BlogFragment
            val linker = fragment.configStore
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-1369802191)
            // The leading button depends on fragment.themeLazy.value being exactly true; a false
            // or null value leaves it out.
            val left = if (fragment.themeLazy.value == true) {
                // A back button popping the blog screen
                val backButton: @Composable RowScope.() -> Unit = {
                    icons.TopBarIconButton({ fragment.parentFragmentManager.popBackStack() }) { navigation.NavigationBackIcon(navTheme) }
                }
                backButton
            } else {
                null
            }
            composerImpl.endReplaceGroup()
            // The title is the string held in handler, in the bar's title style.
            val titleText = handler as String
            val title: @Composable () -> Unit = { ThemedLabel(text = titleText, theme = navTheme?.title) }
            // Trailing content is always blog.BlogTopBarContent drawn in the bar's row; only the
            // leading button is optional.
            composerImpl.call { VennTopBar(
                navigationBarTheme = navTheme, buttonLinker = linker,
                leadingContent = left?.let { composableOf1<RowScope>(it) },
                trailingContent = { blog.BlogTopBarContent(this, androidx.compose.runtime.currentComposer, 0) },
                title = title as @Composable () -> Unit
            ) }
        }
        return Unit
    }

    /**
     * Splash content: a full-size box with an animation or an image, then handling of the startup,
     * deep link and restart events held in the activity's view state. data holds the
     * SplashActivity, owner the state and handler a CoroutineScope.
     */
    private fun renderSplash(composer: Composer, changed: Int) {
        val emptyMarker = Composer.Empty
        if ((changed and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
            // Unlike the other branches, skipping returns right away, so none of the event
            // handling below runs during a skipped pass.
            return
        }
        // Full-size box hosting the splash content
        val fillMaxSize = Modifier.fillMaxSize()
        val composerImpl = composer as Composer
        composerImpl.call { Box(fillMaxSize, Alignment.TopStart, false) {
        val splashActivity = data as SplashActivity
        // AssetManager.list with an empty path lists the names at the root of the assets; a null
        // result or a missing file selects the image path.
        val listed = splashActivity.assets.list("")
        // Only an exact file name match counts, so a differently named animation file is not
        // picked up.
        val fileName = listed?.firstOrNull { it == "splash_fragment_loading.json" }
        val splashState = owner as MutableState<Any?>
        if (fileName != null) {
            // The animation and image branches open outer groups with different keys, so switching
            // between them replaces the cached callback as well as the content.
            composerImpl.startReplaceGroup(1478492026)
            composerImpl.startReplaceGroup(5004770)
            val activityChanged = composerImpl.changedInstance(splashActivity)
            var onAnimationEnd = composerImpl.rememberedValue()
            if (activityChanged || onAnimationEnd === emptyMarker) {
                // SplashActivityAction kind 0 is the animation's finish callback, rebuilt only
                // when the activity instance changes.
                onAnimationEnd = SplashActivityAction(splashActivity, 0)
                composerImpl.updateRememberedValue(onAnimationEnd)
            }
            composerImpl.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            val onFinished = onAnimationEnd as Function0<Unit>
            composerImpl.call { CommonHelpers.SplashAnimation(fileName, onFinished) }
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(1478796632)
            // The URL from the view state goes to SplashImage, with SplashActivityAction kind 1 as
            // its callback.
            val videoUrl = (splashState.value as ViewState).splashScreenUrl
            composerImpl.startReplaceGroup(5004770)
            val activityChanged = composerImpl.changedInstance(splashActivity)
            var onVideoEnd = composerImpl.rememberedValue()
            if (activityChanged || onVideoEnd === emptyMarker) {
                onVideoEnd = SplashActivityAction(splashActivity, 1)
                composerImpl.updateRememberedValue(onVideoEnd)
            }
            composerImpl.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            val onLoaded = onVideoEnd as Function0<Unit>
            composerImpl.call { CommonHelpers.SplashImage(videoUrl, onLoaded) }
            composerImpl.endReplaceGroup()
        }
        // The startup event is read through getContentIfNotHandled, and only a non-null result
        // runs the startup block below.
        val finishedEvent = (splashState.value as ViewState).startUpSuccess
        val finished = finishedEvent?.getContentIfNotHandled() as Unit?
        composerImpl.startReplaceGroup(1017547408)
        if (finished != null) {
            val viewModel = splashActivity.viewModel
            val applicationContext = splashActivity.applicationContext
            // Launches startup work (the advertising id fetch) in the view model scope on the IO
            // dispatcher.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = FetchAdIdSuspend(viewModel, applicationContext, null) as suspend CoroutineScope.() -> Unit)
            // systemInfo is read here for the continue callback, which is keyed on it.
            val systemInfo = splashActivity.viewModel.vennConfig.getInfoConfig().systemInfo
            // Example with cached info present: a non-default splash video,
            // displayOnlyOnFirstInstall true, onboardingDone false and no customer give true &&
            // (false || true) && true, so the video shows. Once onboardingDone is true, the middle
            // term becomes false || false and the video is skipped.
            val splashVideo = splashActivity.viewModel.vennConfig.getThemeConfig().splashVideo
            // Decides whether the splash video is shown before continuing
            val showSplashVideo = if (splashActivity.viewModel.vennConfig.cachedInfo != null) {
                (splashVideo != null && !splashVideo.isDefault() ||
                    splashActivity.viewModel.vennConfig.getInfoConfig().screenConfigurations[ScreenConfigurations.StartScreen] != null) &&
                    (splashVideo != null && !splashVideo.displayOnlyOnFirstInstall ||
                        !splashActivity.viewModel.vennSharedPreferences.preferences.getBoolean("onboardingDone", false)) &&
                    splashActivity.viewModel.vennSharedPreferences.customer == null
            } else {
                // Without cached info, the video shows only when it has a video, is not limited to
                // the first install, and onboarding is not yet done.
                splashVideo?.video != null &&
                    !splashVideo.displayOnlyOnFirstInstall &&
                    !splashActivity.viewModel.vennSharedPreferences.preferences.getBoolean("onboardingDone", false)
            }
            val appConfig = splashActivity.viewModel.vennConfig
            val videoSource = splashActivity.viewModel.media3Cache
            composerImpl.startReplaceGroup(-1224400529)
            // The continue callback is rebuilt when the show flag, the scope, the activity or the
            // systemInfo instance changes.
            val showChanged = composerImpl.changed(showSplashVideo)
            val scope = handler as CoroutineScope
            val continueChanged = showChanged or composerImpl.changedInstance(scope) or
                composerImpl.changedInstance(splashActivity) or composerImpl.changedInstance(systemInfo)
            var onContinue = composerImpl.rememberedValue()
            if (continueChanged || onContinue === emptyMarker) {
                // DispatchAction receives the show flag, so one callback serves both the
                // played-video and skipped-video paths.
                onContinue = DispatchAction(showSplashVideo, scope, splashActivity, systemInfo)
                composerImpl.updateRememberedValue(onContinue)
            }
            composerImpl.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            val onVideoFinished = onContinue as Function0<Unit>
            composerImpl.call { CommonHelpers.SplashVideo(appConfig, videoSource, showSplashVideo, onVideoFinished) }
            // onboardingDone is written right after SplashVideo is composed, so later evaluations
            // of the video check see it as done.
            PreferenceStore.putBoolean(splashActivity.viewModel.vennSharedPreferences.preferences, "onboardingDone", true)
        }
        composerImpl.endReplaceGroup()
        // Deep link events are checked on each composition that reaches here, after the startup
        // block.
        val navigationEvent = (splashState.value as ViewState).deeplinkData
        if (navigationEvent != null) {
            // Only a non-null result from getContentIfNotHandled leads to a deep link being
            // dispatched.
            val destination = navigationEvent.getContentIfNotHandled() as DeepLinkData?
            if (destination != null) {
                val destinationType = destination.deepLink
                // Each type is passed by name to handleDeepLink: MainActivity opens it (a web view
                // link's page too, in its fragment container, which the splash doesn't have).
                when (destinationType) {
                    else -> splashActivity.router.handleDeepLink(destinationType.name, destination.value)
                }
            }
        }
        // The restart event is read from the same view state after the deep link check.
        val restartEvent = (splashState.value as ViewState).lottlePreStartFinishFlow
        // A restart event hands the current systemInfo to the system info check.
        if (restartEvent != null && restartEvent.getContentIfNotHandled() as Unit? != null) {
            SplashActivity.onSystemInfoLoaded(splashActivity, splashActivity.viewModel.vennConfig.getInfoConfig().systemInfo)
        }
        } }
    }
}
