/*
 * Builds Compose UI for saved addresses, category lists, the product page, the navigation search
 * bar, and category and video feed modules, plus two plain helpers: one styles a View TextView and
 * one builds a vector icon. Each composable takes its styling from theme objects passed in or read
 * from composition locals, and returns user actions through callback parameters instead of
 * changing state itself. The product page stacks a scrolling module column, a bottom
 * call-to-action bar and a top bar in one Box, and shares the bar's measured height so the content
 * can scroll clear of it. The drop-down icon is built on first use and kept in a top-level var.
 */
package app.ui.compose4

import android.app.Activity
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import ui.MessageDialog
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import util.applyBackground
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import components.Modules
import components.ProductPageAddToBag
import app.pricing.PriceFormatter
import modifiers.noRippleClickable
import app.image2.ListCellImage
import com.dorravex.model.theme.base.ListCellThemeImage
import app.image2.ThemedImage
import locals.LocalVennConfig
import locals.LocalIconProvider
import locals.LocalShopTheme
import locals.LocalThemeConfig
import app.account.AccountStateHolder
import modifiers.conditional
import navbar.MoEngageNavigationBar
import navbar.MoEngageNavigationBarSearchBar
import app.basket3.SelectedTab
import app.navigation.VennNavigator
import app.theme.mapping.Router
import overlays.customOverlay
import spacing.padding
import currency.PriceCurrencyHandler
import app.productpage.PdpState
import app.productpage.SmartStickyCta
import com.dorravex.model.theme.plp.CtaState
import app.productpage.ProductCtaRow
import app.productpage.ProductPageTopBar
import config.ButtonLinker
import app.pdp.content.ProductDetails as PrototypeScreen
import search.SearchState
import video.VideoPlaceholder
import video.VideoPlayer
import app.category.CategoryGridItem

import com.dorravex.model.api.Category
import com.dorravex.model.config.AddressItemTheme
import com.dorravex.model.config.CategoryStyle
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.account.Address
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.vlayout.VCategoriesCarousel
import com.dorravex.model.vlayout.VVideoPlayer

import java.lang.ref.WeakReference
import java.lang.reflect.Type


import androidx.compose.ui.graphics.Color as ComposeColor

@JvmField
var cachedFlag: Boolean? = null

@JvmField
var cachedArrowDropDown: ImageVector? = null

/**
 * Shows one saved address: a name and address block on the left, and on the right edit and delete
 * actions at the top with a default or set-as-default action at the bottom. Every tap is forwarded
 * to a callback. Delete and select receive this address, and edit receives nothing, so the caller
 * must already know which address is being edited.
 */
@Composable
fun addressItem(
    theme: AddressItemTheme?,
    address: Address,
    customer: Customer,
    onEditAddress: () -> Unit,
    onDeleteAddress: (Address) -> Unit,
    onSelectAddress: (Address) -> Unit
) {
    // IntrinsicSize.Min gives the row the height of its tallest child. The right-hand Box can then
    // fill that height with fillMaxHeight, so the top and bottom aligned labels sit at the row's
    // real edges instead of collapsing together.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(theme?.padding)
            .applyBorder(theme?.border)
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            // Each name part is taken from the address first and from the customer only when the
            // address value is null. For example, an address with only a last name shows the
            // customer's first name beside the address's last name.
            ThemedLabel(
                text = "${address.firstName ?: customer.firstName} ${address.lastName ?: customer.lastName}",
                theme = theme?.name
            )
            // The address parts are joined with line breaks, so the label shows street, city, zip
            // and country on four lines.
            ThemedLabel(
                text = "${address.addressLine1} \n${address.city} \n${address.zip} \n${address.country}",
                theme = theme?.address
            )
        }
        Box(
            modifier = Modifier
                .fillMaxHeight()
        ) {
            Row(
                modifier = Modifier.align(Alignment.TopEnd)
            ) {
                // With no theme or no edit label, the text becomes an empty string and the label
                // keeps its click handler.
                ThemedLabel(
                    text = theme?.edit?.text ?: "",
                    theme = theme?.edit,
                    onClick = onEditAddress
                )
                ThemedLabel(
                    text = theme?.delete?.text ?: "",
                    theme = theme?.delete,
                    onClick = { onDeleteAddress(address) }
                )
            }
            // A default address shows the theme's default text (empty if not themed). Any other
            // address shows the localized set-as-default string. Both cases call onSelectAddress,
            // so tapping the label on an address that is already default still reports it.
            ThemedLabel(
                modifier = Modifier.align(Alignment.BottomEnd),
                text = if (address.isDefault == true) theme?.default?.text
                    ?: "" else stringResource(R.string.set_as_default),
                theme = theme?.default,
                onClick = { onSelectAddress(address) }
            )
        }
    }
}

/**
 * Shows the delete-address confirmation only while shouldShowDialog is true. When the flag turns
 * false, the dialog leaves the composition on the next recomposition. Callers therefore hide it by
 * changing that flag, usually inside onCancel and onContinue.
 */
@Composable
fun showConfirmDialog(
    shouldShowDialog: Boolean,
    onCancel: () -> Unit,
    onContinue: () -> Unit,
) {
    if (shouldShowDialog) {
        MessageDialog(
            stringResource(R.string.delete_address),
            stringResource(R.string.delete_address_confirm_message),
            onCancel,
            onContinue
        )
    }
}

/**
 * Draws one tappable category row, with an optional image at the start and the category name
 * filling the rest of the width. Border, background and padding come from the list cell theme, and
 * each is left out when the theme is null.
 */
@Composable
fun categoryCell(
    modifier: Modifier,
    discoverMenuItem: Category,
    listCellTheme: ListCellTheme?,
    onClick: () -> Unit,
) {
    // The border is only drawn when it has a visible width
    val borderModifier = listCellTheme?.borderStyle?.let { borderStyle ->
        if (borderStyle.width > 0) Modifier.applyBorder(borderStyle) else Modifier
    } ?: Modifier

    // Modifier order matters here. The border wraps the clickable area, and the padding comes
    // after the background, so the padded space is tinted and also responds to taps.
    Row(
        modifier = modifier
            .then(borderModifier)
            .clickable(onClick = onClick)
            .applyBackground(listCellTheme?.backgroundColor, RectangleShape)
            .padding(listCellTheme?.padding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .fillMaxWidth()
        ) {
            // Two constraint references let the label's start attach to the image's end. When the
            // category has no image, the image reference is never constrained.
            val (image, label) = createRefs()
            categoryImageAndLabel(
                imageModifier = Modifier.constrainAs(image) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
                textModifier = Modifier.constrainAs(label) {
                    // The label spans from the image's end to the parent's end, and
                    // fillToConstraints makes its width exactly that remaining space instead of
                    // the text's natural width.
                    start.linkTo(image.end)
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                    width = Dimension.fillToConstraints
                },
                discoverMenuItem = discoverMenuItem,
                listCellTheme = listCellTheme
            )
        }
    }
}

/**
 * Emits the category image, when present, and then the name label, using the modifiers the caller
 * built for the constraint layout. The image is cropped to fill its bounds and gets the theme's
 * width in dp when one is set. Otherwise it keeps whatever size ListCellImage gives it.
 */
@Composable
fun categoryImageAndLabel(
    imageModifier: Modifier,
    textModifier: Modifier,
    discoverMenuItem: Category,
    listCellTheme: ListCellTheme?,
) {
    discoverMenuItem.image?.let { categoryImage ->
        val imageWidth = listCellTheme?.image?.width
        var modifier = if (imageWidth != null)
            imageModifier.width(imageWidth.dp)
        else
            imageModifier
        // Only the SquareImage category style keeps square corners. Every other style, including
        // ones added later, clips the image to a circle.
        when (LocalVennConfig.current.infoConfig.categoryStyle) {
            CategoryStyle.SquareImage -> {}
            else -> {
                modifier = modifier.clip(CircleShape)
            }
        }
        // When the cell theme has no image settings, a default ListCellThemeImage is passed so the
        // image still gets a non-null theme.
        ListCellImage(
            modifier = modifier.applyBackground(listCellTheme?.backgroundColor, RectangleShape),
            imageUrl = categoryImage.url,
            visible = true,
            contentScale = ContentScale.Crop,
            image = listCellTheme?.image ?: ListCellThemeImage()
        )
    }

    // The label's own border style is replaced with a default BorderStyle instance, so no border
    // configured on the theme's label is drawn inside the cell. autoSize lets the text adjust its
    // size to the width set by the constraints.
    ThemedLabel(
        modifier = textModifier,
        text = discoverMenuItem.name,
        theme = listCellTheme?.label?.copy(
            borderStyle = BorderStyle()
        ),
        autoSize = true
    )
}

/**
 * Lays out the product detail page in one Box. A vertically scrolling column holds either the
 * outfit picker screen or the configured modules. A call-to-action bar is pinned to the bottom,
 * and a top bar is pinned to the top. Children added later are drawn over earlier ones, so the
 * bottom bar and top bar both cover the scrolling content. The many callbacks are passed through
 * unchanged to the child composables.
 */
@Composable
fun productPageScreen(
    state: PdpState,
    scrollState: ScrollState,
    buttonLinker: ButtonLinker,
    media3Cache: AccountStateHolder,
    imagePreferenceContext: ImagePreferenceContext,
    priceCurrencyHandler: PriceCurrencyHandler,
    currencyUtils: PriceFormatter,
    customer: Customer?,
    onBackPressed: () -> Unit,
    onBuyNowClicked: () -> Unit,
    onAddToBagClicked: (Any?) -> Unit,
    onCtaQuantityMinusClicked: () -> Unit,
    onCtaQuantityPlusClicked: () -> Unit,
    onProductCardClicked: (String) -> Unit,
    onAddToWishlistClicked: (Any?) -> Unit,
    onSubscribeToRestockNotification: (Any?) -> Unit,
    onQuantityUpdated: (Any?, Any?) -> Unit,
    onGalleryImageClicked: Function4<Any?, Any?, Any?, Any?, Any?>,
    onOpenButtonLinkerClicked: (String?) -> Unit,
    onOpenWebView: Function4<Any?, Any?, Any?, Any?, Any?>,
    onShareUrlClicked: (String?) -> Unit,
    onProductNoteUpdated: (Any?) -> Unit,
    onOptionClickedAction: (Any?, Any?) -> Unit,
    goToShopPageWithoutTabBar: () -> Unit,
    onSearchBarSearch: (Any?) -> Unit,
    onOpenCheckout: (Any?) -> Unit,
    onClickInstagramPost: (Any?) -> Unit,
    onOpenCategory: (String?) -> Unit,
    onOpenBlogPost: (Any?) -> Unit,
    onSelectedVariation: (Any?) -> Unit,
    openNewProduct: (Any?) -> Unit,
    onOpenBasket: () -> Unit,
    onSelectedSellingPlan: (Any?) -> Unit,
    onUpdateSubscriptionSelectorAmount: (Int?) -> Unit,
    onGetOverriddenProductState: (ModuleConfig?, (PdpState) -> Unit) -> Unit,
    onProductBundleClicked: () -> Unit,
    onNumberPickerClicked: (Int) -> Unit,
) {
    val configProvider = LocalVennConfig.current
    val density = LocalDensity.current
    // Height of the sticky CTA, reserved at the end of the scrolling content
    val ctaHeight = remember { mutableStateOf(0.dp) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .applyBackground(LocalThemeConfig.current.productPageTheme?.backgroundColor, RectangleShape)
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .align(Alignment.Center)
        ) {
            // A non-null outfit picker state replaces the whole module list and its trailing
            // spacer with the picker screen.
            val prototypeState = state.outfitPickerState
            if (prototypeState != null) {
                PrototypeScreen(
                    prototypeState,
                    imagePreferenceContext,
                    priceCurrencyHandler,
                    currencyUtils,
                    openNewProduct,
                    onAddToWishlistClicked,
                    onAddToBagClicked,
                    onSubscribeToRestockNotification,
                    onQuantityUpdated,
                    onOpenButtonLinkerClicked,
                    onNumberPickerClicked
                )
            } else {
                // Modules render only once product state is available. Until then, the scrolling
                // column stays empty.
                if (state.data.productState != null) {
                    state.modules.forEachIndexed { _, moduleConfig ->
                        Modules(
                            moduleConfig = moduleConfig,
                            productData = state.data,
                            moduleData = state.userPageInputData,
                            media3Cache = media3Cache,
                            priceCurrencyHandler = priceCurrencyHandler,
                            currencyUtils = currencyUtils,
                            customer = customer,
                            onProductCardClicked = onProductCardClicked,
                            onAddToBagClicked = onAddToBagClicked,
                            onAddToWishlistClicked = onAddToWishlistClicked,
                            onSubscribeToRestockNotification = onSubscribeToRestockNotification,
                            onQuantityUpdated = onQuantityUpdated,
                            onGalleryImageClicked = onGalleryImageClicked,
                            onOpenButtonLinkerClicked = onOpenButtonLinkerClicked,
                            onOpenWebView = onOpenWebView,
                            onProductNoteUpdated = onProductNoteUpdated,
                            onShareUrlClicked = onShareUrlClicked,
                            onOptionClickedAction = onOptionClickedAction,
                            goToShopPage = goToShopPageWithoutTabBar,
                            onSearchBarSearch = onSearchBarSearch,
                            onOpenCheckout = onOpenCheckout,
                            onClickInstagramPost = onClickInstagramPost,
                            onOpenCategory = onOpenCategory,
                            onOpenBlogPost = onOpenBlogPost,
                            onCtaQuantityMinusClicked = onCtaQuantityMinusClicked,
                            onCtaQuantityPlusClicked = onCtaQuantityPlusClicked,
                            onBuyNowClicked = onBuyNowClicked,
                            onSelectedVariation = onSelectedVariation,
                            openNewProduct = openNewProduct,
                            onSelectedSellingPlan = onSelectedSellingPlan,
                            onUpdateSubscriptionSelectorAmount = onUpdateSubscriptionSelectorAmount,
                            onGetOverriddenProductState = onGetOverriddenProductState,
                            onNumberPickerClicked = onNumberPickerClicked
                        )
                    }
                    // The spacer is as tall as the last measured bottom bar, so the final module
                    // can scroll out from under it. For example, a bar 120 px tall at density 2.0
                    // gives a 60 dp spacer.
                    Spacer(
                        modifier = Modifier
                            .applyBackground(
                                LocalThemeConfig.current.productPageTheme?.backgroundColor,
                                RectangleShape
                            )
                            .height(ctaHeight.value)
                    )
                }
            }
        }

        val productPageTheme = configProvider.themeConfig.productPageTheme
        // The bottom bar is chosen in this order: the animated add-to-bag bar when the theme asks
        // for it, then the smart sticky bar when one is configured, and otherwise the standard CTA
        // row.
        if (productPageTheme != null && productPageTheme.useAnimatedCta()) {
            ProductPageAddToBag(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .applyBackground(
                        configProvider.themeConfig.productPageTheme?.stickyCta?.backgroundColor,
                        RectangleShape
                    )
                    .padding(start = 16.dp, end = 16.dp)
                    .onSizeChanged { size ->
                        ctaHeight.value = with(density) { size.height.toDp() }
                    },
                animatedCtaState = state.animatedCtaState,
                data = state.data.productState,
                onAddToWishlist = onAddToWishlistClicked,
                onAddToBag = onAddToBagClicked,
                onBuyNow = { onBuyNowClicked() }
            )
        } else if (configProvider.themeConfig.productPageTheme?.smartStickyCta != null) {
            // This bar has no onSizeChanged, so while it is shown ctaHeight keeps its earlier
            // value, which is zero if no other bar was measured first.
            SmartStickyCta(
                Modifier.align(Alignment.BottomCenter),
                state,
                onOpenButtonLinkerClicked as (CtaState?) -> Unit,
                onAddToWishlistClicked,
                onCtaQuantityMinusClicked,
                onCtaQuantityPlusClicked,
                onShareUrlClicked,
            )
        } else {
            ProductCtaRow(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .applyBackground(
                        configProvider.themeConfig.productPageTheme?.stickyCta?.backgroundColor,
                        RectangleShape
                    )
                    .padding(start = 16.dp, end = 16.dp)
                    .onSizeChanged { size ->
                        ctaHeight.value = with(density) { size.height.toDp() }
                    },
                pdpState = state,
                onBuyNowClicked = onBuyNowClicked,
                onAddToBagClicked = onAddToBagClicked,
                onAddToWishlistClicked = onAddToWishlistClicked,
                onCtaQuantityMinusClicked = onCtaQuantityMinusClicked,
                onCtaQuantityPlusClicked = onCtaQuantityPlusClicked,
                onShareUrlClicked = onShareUrlClicked,
                onProductBundleClicked = onProductBundleClicked
            )
        }

        // The top bar is added last, so it is drawn above both the scrolling content and the
        // bottom bar.
        ProductPageTopBar(
            Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth(),
            buttonLinker,
            state,
            onBackPressed,
            onOpenBasket
        )
    }
}

/**
 * Builds the navigation bar for search, with the wishlist action followed by the search field in
 * the bar's content slot. Text changes, clicks, focus and search submission are passed through to
 * the caller.
 */
@Composable
fun searchBar(
    state: SearchState,
    buttonLinker: ButtonLinker,
    router: Router,
    onSearchBarClick: (Any?) -> Unit,
    onValueChanged: (Any?) -> Unit,
    onFocusRequester: FocusRequester,
    onSearchClicked: () -> Unit
) {
    // The theme is read from the composition local once and shared by the actions and the search
    // field in the content block.
    val navigationBarTheme = LocalShopTheme.current.navigationBarTheme

    MoEngageNavigationBar(
        theme = LocalShopTheme.current.navigationBarTheme,
        buttonLinker = buttonLinker,
        noNavigationBar = state.noNavigationBar,
    ) {
        navigationBarActions(
            theme = navigationBarTheme,
            router = router
        )
        MoEngageNavigationBarSearchBar(
            theme = navigationBarTheme,
            state = state,
            onSearchBarClick = onSearchBarClick,
            onValueChanged = onValueChanged,
            onFocusRequester = onFocusRequester,
            router = router,
            onSearchClicked = onSearchClicked
        )
    }
}

/**
 * Adds the wishlist shortcut to the navigation bar, opening the wishlist tab of the basket and
 * wishlist screen when tapped. It draws a themed image from a URL when the search bar theme
 * provides one, and otherwise the icon provider's built-in wishlist painter.
 */
@Composable
fun navigationBarActions(
    theme: NavigationBarTheme,
    router: Router,
) {
    val shopTheme = LocalShopTheme.current

    // Only shown when no custom trailing options replace the wishlist icon
    if (theme.options.trailing.isEmpty() && theme.displayWishlistIcon != false) {
        Box(
            modifier = Modifier
                .size(24.dp)
        ) {
            val wishlistIcon = shopTheme.navigationBarTheme.searchBarTheme.wishlistIcon
            wishlistIcon?.let { icon ->
                ThemedImage(
                    modifier = Modifier
                        .clickable(onClick = { (router as VennNavigator).showBasketWishlist(SelectedTab.Wishlist, null, true) })
                        .background(androidx.compose.ui.graphics.Color.Transparent, RectangleShape)
                        .align(Alignment.Center),
                    url = icon.url,
                    imageTheme = icon
                )
            } ?: run {
                // When the icon provider returns no painter, nothing is drawn, but the 24 dp box
                // still takes its place in the bar.
                val painter = LocalIconProvider.current.getWishlistIcon(false, null)
                if (painter != null) {
                    // The fallback icon is clickable without a ripple, and the themed image uses
                    // the normal clickable with its default indication.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .noRippleClickable { (router as VennNavigator).showBasketWishlist(SelectedTab.Wishlist, null, true) }
                            .padding(Padding(0, 0, 0, 8))
                            .size(32.dp)
                    )
                }
            }
        }
    }
}

/**
 * Shows the categories belonging to one carousel module as a horizontally scrolling row. The
 * allCategories map is keyed by module uuid, so only the entry whose key equals this module's uuid
 * is drawn. A null map draws nothing, and a map with no matching key draws only the empty
 * background box.
 */
@Composable
fun categoryModuleList(
    moduleConfig: ModuleConfig,
    allCategories: Map<Any, Any>?,
    onOpenCategory: (String?) -> Unit,
) {
    // The module's attributes are assumed to be a categories carousel, and the cast throws if they
    // are anything else.
    val view = moduleConfig.newAttributes as VCategoriesCarousel

    if (allCategories != null) {
        Box(
            modifier = Modifier
                .applyBackground(view.backgroundColor?.color, RectangleShape)
        ) {
            for ((key, value) in allCategories) {
                if (key == moduleConfig.uuid) {
                    // An empty category list shrinks the row to zero height so it takes no space.
                    // Otherwise the module's configured height, in dp, applies when it is set.
                    Row(
                        modifier = Modifier
                            .horizontalScroll(rememberScrollState())
                            .conditional((value as List<*>).isEmpty(), null) { height(0.dp) }
                            .conditional(moduleConfig.height != null, null) { height(moduleConfig.height!!.dp) }
                            .padding(8.dp)
                    ) {
                        @Suppress("UNCHECKED_CAST")
                        for (category in value as List<Category>) {
                            CategoryGridItem(category, view) { onOpenCategory(it.id) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Plays a video for a feed module with an overlay and a placeholder. The URL is taken from the
 * player settings first, then from the product's metafield named by the player. When neither gives
 * a URL, nothing is drawn.
 */
@Composable
fun videoModule(
    moduleConfig: ModuleConfig,
    moduleData: ProductState?,
    customer: Customer?,
    media3Cache: AccountStateHolder,
    onOpenButtonLinkerClicked: (String?) -> Unit
) {
    val player = moduleConfig.newAttributes as VVideoPlayer
    val videoUrl = when {
        player.videoUrl != null -> {
            player.videoUrl
        }

        player.metafieldKey != null -> {
            // Copying the property into a local value lets the null check below smart-cast it,
            // which Kotlin does not allow on a property declared in another class or module.
            val metafieldKey = player.metafieldKey
            // The metafield lookup needs product data, so a module with a metafield key but no
            // product state produces no URL and no video.
            if (metafieldKey != null && moduleData != null) {
                moduleData.getValueByMetaFieldKey(metafieldKey)
            } else {
                null
            }
        }

        else -> {
            null
        }
    }

    if (videoUrl != null) {
        // When the module has a height multiplier, the overlay fills the available width. The
        // player and the placeholder are supplied as separate content slots for the overlay to
        // switch between.
        customOverlay(
            Modifier
                .applyBackground(player.backgroundColor?.color, RectangleShape)
                .padding(player.padding.dp)
                .conditional(moduleConfig.heightMultiplier != null, null) { fillMaxWidth() },
            player.overlayLabels,
            content = {
                VideoPlayer(player, videoUrl, media3Cache, onOpenButtonLinkerClicked)
            },
            placeHolder = {
                VideoPlaceholder(customer)
            }
        )
    }
}

/**
 * Applies text, color, size and style to a classic View TextView, and does nothing when the view
 * is null. Any exception thrown while styling is caught and passed to the handler in the catch
 * block instead of propagating.
 */
fun setStyledText(
    stylisedTextView: TextView?,
    text: String?,
    stylizedTextColor: Int,
    stylizedTextSize: Float,
    style: Int
) {
    try {
        stylisedTextView?.text = text
        stylisedTextView?.setTextColor(stylizedTextColor)
        // COMPLEX_UNIT_PX treats the size as raw pixels, so callers must convert from sp or dp
        // themselves. For example, 42f is 42 px on every screen.
        stylisedTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, stylizedTextSize)

        when (style) {
            // For the normal style, the typeface is cleared back to null after the style call,
            // which leaves the view with its default typeface. Any other style value is applied to
            // the default family through setTypeface.
            Typeface.NORMAL -> {
                stylisedTextView?.setTypeface(null, Typeface.NORMAL)
                stylisedTextView?.typeface = null
            }

            else -> {
                stylisedTextView?.setTypeface(null, style)
            }
        }
    } catch (e: Exception) {
        com.pelteno.insider.i_2.c.h(e)
    }
}

/**
 * Returns the cached icon when there is one, and otherwise builds and stores it. Later calls then
 * reuse the same ImageVector instead of rebuilding the path.
 */
fun arrowDropDownIcon(): ImageVector {
    cachedArrowDropDown?.let { return it }
    // The path starts at (7, 10), moves 5 right and 5 down to (12, 15), then 5 right and 5 up to
    // (17, 10), and closes back to the start. This draws a black downward-pointing triangle in a
    // 24 by 24 viewport.
    val icon = ImageVector.Builder(
        name = "Filled.ArrowDropDown",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false
    ).addPath(
        pathData = listOf(
            PathNode.MoveTo(7f, 10f),
            PathNode.RelativeLineTo(5f, 5f),
            PathNode.RelativeLineTo(5f, -5f),
            PathNode.Close
        ),
        fill = SolidColor(ComposeColor.Black)
    ).build()
    // The built icon is stored before it is returned, so only the first call pays the cost of
    // building it. Two calls that both start before either one stores the icon will each build
    // one, and the last to store it is kept.
    cachedArrowDropDown = icon
    return icon
}
