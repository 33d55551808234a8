/*
 * Builds the Compose content for product cell image areas, super cell image areas, the start
 * screen, the store location result list and the wishlist. Inside each BoxWithConstraints scope
 * the image carousel from renderImageSwipe is emitted first, and tags, badges, buttons and actions
 * follow, so the later children are drawn on top of the images. Callbacks are handed unchanged to
 * child composables or bound to view model and navigator methods. Screen state is read through
 * State.value, so a new value recomposes the branch that depends on it. Corner tags come from the
 * LocalThemeConfig composition local rather than from parameters.
 */
package app.plp.cell

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import basket.AddToBasketButton
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.ThemeStyle
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.super_cell.SuperImageView
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.startscreen.StartScreenTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import com.dorravex.model.theme.wishlist.WishlistTheme
import app.ui3.BasketCheckoutBar
import modifiers.conditional
import config.ButtonLinker
import config.VennConfig
import cornertag.CornerTagView
import loading.LoadingIndicator
import app.theme.mapping.Router
import app.product.ui2.renderImageSwipe
import productimage.ProductImagePage
import productimage.SuperCellImagePage
import app.synerix.ImageSizeModifier
import startactions.StartScreenWithActions
import startdefault.DefaultStartScreen
import startlist.StartScreenList
import app.login.ViewState as StartScreenState
import app.login.StartScreenViewModel
import com.dorravex.model.api.StoreLocationResponse
import app.store.locations.StoreLocationSuccess
import app.store.locations.StoreLocationScreens
import app.navigation.VennNavigator
import androidx.compose.ui.focus.FocusManager
import com.google.maps.android.compose.CameraPositionState
import app.store.locations.StoreLocatorViewModel
import storelocation.selectStore
import tagalignment.cornerTagModifier
import app.ui.label.ThemedLabel
import locals.LocalThemeConfig
import app.product2.ViewState as WishlistState
import app.product2.WishlistViewModel
import wishlist.WishlistButton
import util.AppUtils
import app.di.ConfigManager
import androidx.compose.runtime.currentComposer
import com.dorravex.model.theme.base.LinkConfig
import wishlistempty.EmptyWishlistContent

/**
 * Image area of a product cell: the carousel with corner tags, a row of overlay tags
 * and the additional content below it.
 */
@Composable
private fun BoxWithConstraintsScope.ProductCellImageContent(
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    product: ProductState,
    screenOrigin: ScreenOrigin,
    imageScaling: ContentScale,
    tagsModifier: Modifier,
    additionalContentComposable: @Composable () -> Unit,
) {
    // The qualified this hands the cell's BoxWithConstraintsScope to each page, together with the
    // page item and the caller's imageScaling.
    renderImageSwipe(
        imageSwipeConfig = theme?.imageSwipeConfig,
        options = options,
        productState = product,
        screenOrigin = screenOrigin,
        content = { ProductImagePage(this@ProductCellImageContent, theme, it, imageScaling) },
    )

    // filterNotNull drops null entries from the theme's corner tag list, and each remaining tag is
    // placed by its own alignment, so an empty list adds nothing.
    LocalThemeConfig.current.cornerTagsV3.filterNotNull().forEach { tag ->
        CornerTagView(cornerTagModifier(tag.alignment), tag, product)
    }

    // All overlay tags share one Row built from tagsModifier, so they line up side by side in list
    // order. In ProductCellContent each label is aligned TopEnd on its own, so several labels
    // stack in the same spot.
    Row(tagsModifier) {
        product.imageOverlayTags.forEach { tagData ->
            ThemedLabel(
                text = tagData.label,
                theme = tagData.theme,
            )
        }
    }

    // It is emitted last, so the caller's content is drawn above the carousel, the corner tags and
    // the overlay row.
    additionalContentComposable()
}

/**
 * Draws the same carousel and corner tags as ProductCellImageContent without a scaling argument,
 * then a top row of basket and wishlist buttons, then the legacy overlay labels. The basket button
 * receives onVariantSelect as its click handler, and the wishlist button receives onWishlistClick.
 */
@Composable
private fun BoxWithConstraintsScope.ProductCellContent(
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    product: ProductState,
    screenOrigin: ScreenOrigin,
    onAddToBasket: (ProductState, Int) -> Unit,
    onVariantSelect: (ProductState) -> Unit,
    onWishlistClick: (ProductState) -> Unit,
) {
    // No scaling is passed here, so ProductImagePage applies whatever default it has.
    renderImageSwipe(
        imageSwipeConfig = theme?.imageSwipeConfig,
        options = options,
        productState = product,
        screenOrigin = screenOrigin,
        content = { ProductImagePage(this@ProductCellContent, theme, it) },
    )

    LocalThemeConfig.current.cornerTagsV3.filterNotNull().forEach { tag ->
        CornerTagView(cornerTagModifier(tag.alignment), tag, product)
    }

    // Add to bag button
    if (options.isAddToBasketEnabled || options.isAddToWishlistEnabled) {
        // The row is built only when at least one button is enabled. It spans the full width at
        // the top centre with 2.dp padding around it.
        Row(Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(2.dp)) {
            if (options.isAddToBasketEnabled) {
                // The basket button opens the variant selection (the quick add).
                AddToBasketButton(state = product, theme = theme, onClick = onVariantSelect)
            }

            // The weighted spacer takes all leftover width, so the wishlist button stays at the
            // end even when the basket button is disabled.
            Spacer(Modifier.weight(1f))

            if (options.isAddToWishlistEnabled) {
                WishlistButton(
                    state = product,
                    size = 42,
                    theme = theme,
                    onClick = onWishlistClick,
                )
            }
        }
    }

    // Product Tags Section (Legacy)
    product.imageOverlayTags.forEach { tagData ->
        ThemedLabel(
            modifier = Modifier.align(Alignment.TopEnd),
            text = tagData.label,
            theme = tagData.theme,
        )
    }
}

/**
 * A super cell's image area in a box of [modifier] (app.brands.ComposableLambda kind 5).
 */
@Composable
fun SuperCellImage(
    modifier: Modifier,
    product: ProductState,
    view: SuperImageView?,
    screenOrigin: ScreenOrigin,
    orientation: ProductCardOrientation,
    onActionClick: (ProductState) -> Unit,
    onAddToBasket: (ProductState) -> Unit,
    onAddToWishlist: (ProductState) -> Unit,
) {
    // Supplies the BoxWithConstraintsScope that SuperCellImageContent needs as its receiver, and
    // passes every argument through unchanged.
    androidx.compose.foundation.layout.BoxWithConstraints(modifier) {
        SuperCellImageContent(orientation, view, product, screenOrigin, onActionClick, onAddToBasket, onAddToWishlist)
    }
}

/**
 * Image area of a super cell with its badges and actions placed in the corners.
 */
@Composable
private fun BoxWithConstraintsScope.SuperCellImageContent(
    orientation: ProductCardOrientation,
    view: SuperImageView?,
    product: ProductState,
    screenOrigin: ScreenOrigin,
    onActionClick: (ProductState) -> Unit,
    onAddToBasket: (ProductState) -> Unit,
    onAddToWishlist: (ProductState) -> Unit,
) {
    // A VERTICAL card fills the width. Any other orientation gets the size that ImageSizeModifier
    // derives from this scope and the view.
    val modifier =
        Modifier.conditional(
            orientation == ProductCardOrientation.VERTICAL,
            { fillMaxWidth() },
            { with(ImageSizeModifier(this@SuperCellImageContent, view)) { imageSize() } },
        )
    // Swiping is enabled only when the view carries an imageSwipeConfig. A null view gives false,
    // and renderImageSwipe also receives a null config.
    val options = ProductCellOptions(isSwipeImageEnabled = view?.imageSwipeConfig != null)

    // Each page gets the view, the orientation and this scope, so pages can follow the card's
    // orientation.
    renderImageSwipe(
        modifier = modifier,
        imageSwipeConfig = view?.imageSwipeConfig,
        options = options,
        productState = product,
        screenOrigin = screenOrigin,
        content = { SuperCellImagePage(view, orientation, this@SuperCellImageContent, it) },
    )

    // Each named badge slot maps to one alignment, and the plain bottom slot maps to BottomCenter.
    // Null slots are skipped, and a null view or badgesGroup shows no badges. Each alignment
    // appears once as a key, so at most five badge groups are drawn.
    view?.badgesGroup?.let { badgesGroup ->
        mapOf(
            Alignment.TopStart to badgesGroup.topStart,
            Alignment.TopEnd to badgesGroup.topEnd,
            Alignment.BottomStart to badgesGroup.bottomStart,
            Alignment.BottomEnd to badgesGroup.bottomEnd,
            Alignment.BottomCenter to badgesGroup.bottom,
        ).forEach { (alignment, badge) ->
            if (badge != null) {
                SuperCellBadges(Modifier.align(alignment), product, badge, alignment)
            }
        }
    }

    val action = view?.action
    if (action != null) {
        // Actions use the same slot-to-alignment mapping as the badges but are emitted after them,
        // so an action drawn in the same corner as a badge is painted over it. All three callbacks
        // reach every action slot.
        mapOf(
            Alignment.TopStart to action.topStart,
            Alignment.TopEnd to action.topEnd,
            Alignment.BottomStart to action.bottomStart,
            Alignment.BottomEnd to action.bottomEnd,
            Alignment.BottomCenter to action.bottom,
        ).forEach { (alignment, content) ->
            if (content != null) {
                SuperCellActions(
                    Modifier.align(alignment),
                    product,
                    content,
                    alignment,
                    onActionClick,
                    onAddToBasket,
                    onAddToWishlist,
                )
            }
        }
    }
}

/**
 * Lays out one of four start screen variants in a full-size column. Only the start, end and bottom
 * padding are applied, so the top inset from paddingValues is left out.
 */
@Composable
fun StartScreenContent(
    paddingValues: PaddingValues,
    style: ThemeStyle<*>,
    viewModel: StartScreenViewModel,
    onRemindMe: () -> Unit,
    openingStartScreenHandler: () -> Unit,
    openStartScreenProduct: () -> Unit,
    onOpenModal: () -> Unit,
    state: State<StartScreenState>,
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(
                start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                bottom = paddingValues.calculateBottomPadding(),
            ),
    ) {
        // Styles are matched by their position in VennStyles
        when (style.style.ordinal) {
            // Only ordinals 2, 10 and 18 get a dedicated screen, and every other ordinal falls to
            // the default. Reordering or inserting enum constants therefore changes which screen a
            // style shows.
            2 -> {
                StartScreenList(state.value.items, viewModel::processReviewsAndHeader)
            }

            10 -> {
                // The cast requires style.theme to be a StartScreenTheme at runtime and throws
                // otherwise. This branch is the only one that receives onRemindMe.
                StartScreenWithActions(
                    state.value.items,
                    style.theme as StartScreenTheme,
                    viewModel.accountStateHolder,
                    onRemindMe,
                    openingStartScreenHandler,
                    openStartScreenProduct,
                    onOpenModal,
                )
            }

            18 -> {
                // It uses the same StartScreenTheme cast as the previous branch, with the same
                // callbacks except onRemindMe.
                BasketCheckoutBar.StartScreenContent(
                    state.value.items,
                    style.theme as StartScreenTheme,
                    viewModel.accountStateHolder,
                    openingStartScreenHandler,
                    openStartScreenProduct,
                    onOpenModal,
                )
            }

            else -> {
                // The fallback gets the same items and bound processReviewsAndHeader reference as
                // the list variant.
                DefaultStartScreen(state.value.items, viewModel::processReviewsAndHeader)
            }
        }
    }
}

/**
 * Shows the store results of a successful lookup and routes a tapped store into selectStore
 * together with the map and focus state.
 */
@Composable
private fun AnimatedVisibilityScope.StoreLocationsList(
    state: StoreLocationSuccess,
    theme: StoreLocationsTheme,
    navigator: VennNavigator,
    viewModel: StoreLocatorViewModel,
    focusManager: FocusManager,
    selectionHandler: CameraPositionState,
    selectedStore: MutableState<StoreLocationResponse?>,
) {
    StoreLocationScreens.storeLocationResults(
        Modifier,
        theme,
        state.listOfStoreLocation,
        navigator,
        viewModel,
        state,
        { store: Any? ->
            store as StoreLocationResponse
            // The callback is typed Any?, so the cast throws when the item is null or of another
            // type. The store then goes to selectStore along with the focus manager, the view
            // model, the shared selectedStore state and the camera state.
            selectStore(store, focusManager, viewModel, selectedStore, selectionHandler)
        },
    )
}

/**
 * Shows a loader, the empty wishlist or the wishlist items.
 */
@Composable
internal fun WishlistStyleSwitch(
    paddingValues: PaddingValues,
    style: ThemeStyle<*>,
    actionHandler: ButtonLinker,
    onClose: () -> Unit,
    navigator: Router,
    viewModel: WishlistViewModel,
    themeProvider: VennConfig,
    state: State<WishlistState>,
) {
    // While loading, only the indicator is shown and the paging items are not collected.
    if (state.value.isLoading) {
        Box(
            Modifier.fillMaxSize().padding(paddingValues),
            contentAlignment = Alignment.Center,
        ) {
            // The indicator colour comes from the current theme config on each recomposition.
            LoadingIndicator(color = themeProvider.getThemeConfig().loadingIndicatorColor.color)
        }
    } else {
        // items may be null, and then products is null too. That case fails the empty check below
        // and shows the styled list rather than the empty screen.
        val products = state.value.items?.collectAsLazyPagingItems()

        // The empty screen needs non-null paging items that report zero items. LazyPagingItems
        // reports zero until its first page arrives, so this branch can also show briefly before
        // data loads. The other branch casts themeProvider to ConfigManager and style.theme to
        // WishlistTheme, and either cast throws if the runtime type differs.
        if (products != null && products.itemCount == 0) {
            // Restock requests pass only the product's id to the navigator, and links go through
            // the action handler, the same as in the list branch.
            EmptyWishlistContent(
                style.style,
                style.theme as WishlistTheme,
                state.value,
                actionHandler,
                { onClose() },
                navigator::showProductDetail,
                viewModel::removeProduct,
                viewModel::addToBasket,
                { product: ProductState -> navigator.showRestockNotification(product.id) },
                viewModel::updateBasketQuantity,
                { link: LinkConfig? -> actionHandler.handleLink(link) },
                navigator::showQuantityPicker,
            )
        } else {
            // The list itself is the wishlist's style switch (a restartable composable taking the
            // app's config manager, the one VennConfig there is).
            AppUtils.WishlistStyleSwitch(
                style.style,
                themeProvider as ConfigManager,
                style.theme as WishlistTheme,
                state.value,
                { productId: String ->
                    onClose()
                    // Opening a product from the list calls onClose first and then navigates. The
                    // empty screen passes showProductDetail directly, without closing.
                    navigator.showProductDetail(productId)
                },
                viewModel::addToBasket,
                viewModel::removeProduct,
                { product: ProductState -> navigator.showRestockNotification(product.id) },
                viewModel::updateBasketQuantity,
                { link: LinkConfig? -> actionHandler.handleLink(link) },
                navigator::showQuantityPicker,
                currentComposer,
                0,
            )
        }
    }
}
