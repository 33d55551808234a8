/*
 * Draws the Compose content of many screens from one function object. Each instance carries a kind
 * number and two captured values, subject and host, and invoke casts them to the types that kind
 * expects before drawing. Invoke takes the Composer and the change flags the way a composable
 * lambda does. Every body first asks skipIfUnchanged whether it may skip, then opens and closes
 * replace groups in balanced pairs around conditional or remembered content. Callbacks handed to
 * child screens are stored in the composition through cached, so they are rebuilt only when the
 * fragment, router or view they close over changes. Two small composables at the end supply top
 * bar titles and back arrows.
 */
package app.booking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import locals.LocalThemeConfig
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.MutableState
import app.account.ClassicAccountDetailsFragment
import app.address.AddressFormFragment as AddressBookFragment
import app.addresses.AddressFragment as AddressesFragment
import account.address.AccountAddressFragment
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import app.support2.ColorUtils2
import com.dorravex.model.api.Category
import com.dorravex.model.config.AddressListTheme
import com.dorravex.model.config.AddressesTheme
import com.dorravex.model.config.CategoryStyle
import com.dorravex.model.config.TabBarTheme
import com.dorravex.model.config.TabIndicatorStyle
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountDetailsTheme
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.DropdownTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.booking.AppointmentTheme
import com.dorravex.model.theme.booking.BookingTheme
import com.dorravex.model.theme.homepage.ConciergeTheme
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.settings.SettingsTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import concierge.ConciergeFragment
import app.data.loaders.ActionLambda
import app.data.loaders.PageFragment
import com.dorravex.model.shared.GalleryMediaList
import com.dorravex.model.vlayout.GalleryFocusStyle
import config.VennConfig
import app.search3.SortFilterDialogFragment as FilterModal
import app.filter.sheet.FilterBottomSheet as FiltersSheet
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import app.ui.compose.applyBorder
import app.homepage.HomepageFragment
import homescreen.HomeScreens
import app.image2.ThemedImage
import androidx.compose.ui.layout.ContentScale
import kotlin.coroutines.EmptyCoroutineContext
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.login.LoginScreenType
import com.dorravex.model.theme.login.ToolbarStyle
import locals.LocalIconProvider
import locals.LocalVennConfig
import app.store.locations.StoreLocationsScreen
import topbar.VennTopBar
import androidx.compose.foundation.layout.RowScope
import app.orders.OrderFragment
import app.compose.screens.ScreenContentLambda as ScreenSlotContent
import pages.PageScreens
import app.fragment.InstagramFeedFragment
import app.fragment.FeedContentLambda
import androidx.compose.material.Scaffold
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.PaddingValues
import app.productpage.ProductFragment
import account.AccountFragment as ProfileFragment
import account.ViewState as ProfileState
import account.AccountMenuScreen
import app.theme.mapping.Router
import app.theme.mapping.LoginScreenState
import app.dispatch.LambdaDispatcher as ToggleReference
import app.settings3.SettingsFragment
import app.store.locations.StoreLocationsFragment as SideMenuFragment
import app.store.locations.StoreLocationsFragment
import tabbar.TabIndicators
import app.ui.label.ThemedLabel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import util.applyBackground
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import app.ui.theme.VennTheme
import androidx.compose.runtime.Composable
import app.blog.BlogScreenContent as VennComposeContent
import app.blog.BlogCategoryFragment as VennComposeFragment
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import app.compose.call
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import app.compose.composableOf1

/**
 * Composable content bodies shared by several screens; [kind] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    val kind: Int,
    val subject: Any?,
    val host: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the wishlist icon body, kind 6, with the product state as subject and the cell theme
     * as host. The flag argument is not used.
     */
    constructor(flag: Boolean, state: ProductState, theme: ProductCellTheme?) :
        this(6, state, theme)

    /**
     * The first argument must be the Composer and the second the change flags as a Number. In each
     * branch, the casts of subject and host throw ClassCastException if a value does not have the
     * type that kind expects. Every branch that does not throw returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Kinds 0 to 12 other than 10 are drawn inline. Most kinds from 13 upward go to the
        // private render methods. Any value not matched, 10 included, falls through to the
        // dropdown label at the end.
        when (kind) {
            0 -> {
                val composer = o as Composer
                // A skip returns before any group is opened, so the slots recorded on the previous
                // run stay as they were.
                if (skipIfUnchanged(composer, o1)) return Unit
                val bt = subject as BookingTheme?
                val navigationBarTheme = bt?.navigationBarTheme
                // host must be the appointments fragment, whose buttonLinker is passed straight to
                // the bar.
                val sf = host as AppointmentsFragment
                val uuid = sf.buttonLinker
                // The replace group wraps only the choice of leading content. Whether
                // composableLambda runs or not, the slots after the group line up the same way on
                // every recomposition.
                composer.startReplaceGroup(1460768608)
                val leadingItems = bt?.navigationBarTheme?.options?.leading
                // Leading content stays null when the theme lists its own leading items, and a
                // null or empty list falls back to the default navigation icon. Example: leading =
                // [] gives the icon, and leading = [one item] gives null.
                val leadingContent = if (leadingItems != null && !leadingItems.isEmpty()) null
                else composableLambda(composer, -164903155, true, VennNavIcon.first(sf))
                composer.endReplaceGroup()
                composer.call {
                    VennTopBar(
                        navigationBarTheme = navigationBarTheme,
                        buttonLinker = uuid,
                        leadingContent = leadingContent?.let { composableOf1<RowScope>(it) },
                        trailingContent = VennTopBarScope.firstVariant?.let { composableOf1<RowScope>(it) },
                        title = { ThemedSlotLambda(bt, 0)(null) },
                    )
                }
            }
            // This is the same bar as kind 0, fed by the nullable appointment theme, with its own
            // group keys and the second navigation icon and trailing variants.
            1 -> {
                val composer = o as Composer
                if (skipIfUnchanged(composer, o1)) return Unit
                val at = subject as AppointmentTheme?
                val navigationBarTheme = at?.navigationBarTheme
                val sf = host as AppointmentsFragment
                val uuid = sf.buttonLinker
                composer.startReplaceGroup(143702804)
                val leadingItems = at?.navigationBarTheme?.options?.leading
                val leadingContent = if (leadingItems != null && !leadingItems.isEmpty()) null
                else composableLambda(composer, -1736269013, true, VennNavIcon.second(sf))
                composer.endReplaceGroup()
                composer.call {
                    VennTopBar(
                        navigationBarTheme = navigationBarTheme,
                        buttonLinker = uuid,
                        leadingContent = leadingContent?.let { composableOf1<RowScope>(it) },
                        trailingContent = VennTopBarScope.secondVariant?.let { composableOf1<RowScope>(it) },
                        title = { ThemedSlotLambda(at, 1)(null) },
                    )
                }
            }
            2 -> {
                val composer = o as Composer
                if (skipIfUnchanged(composer, o1)) return Unit
                // Unlike the booking kinds, the orders theme is not nullable here, so a null
                // subject fails at this cast.
                val ot = subject as OrdersTheme
                val navigationBarTheme = ot.navigationBar
                val sf = host as OrderFragment
                val uuid = sf.buttonLinker
                composer.startReplaceGroup(1070668861)
                // As in the booking branches, a null or empty leading list shows the default
                // leading content.
                val leadingItems = ot.navigationBar?.options?.leading
                val leadingContent = if (leadingItems == null || leadingItems.isEmpty()) {
                    // ScreenSlotContent is the imported app.compose.screens class, not this one.
                    // Its kind 0 body receives the orders fragment and the orders theme.
                    composableLambda(composer, 586787763, true, ScreenSlotContent(0, sf, ot))
                } else null
                composer.endReplaceGroup()
                composer.call {
                    VennTopBar(
                        navigationBarTheme = navigationBarTheme,
                        buttonLinker = uuid,
                        leadingContent = leadingContent?.let { composableOf1<RowScope>(it) },
                        trailingContent = VennTopBarScope.firstVariant?.let { composableOf1<RowScope>(it) },
                        title = { ThemedSlotLambda(ot, 2)(null) },
                    )
                }
            }
            3 -> {
                val composer = o as Composer
                if (skipIfUnchanged(composer, o1)) return Unit
                // The current Material colours are read first so that only primary is replaced
                // below and every other colour is kept.
                val colors = composer.call { MaterialTheme.colors }
                val hex = (subject as VennConfig).themeConfig.badgeColor.color
                var argb = -16777216
                // A null badge colour skips parsing entirely and keeps the starting value.
                if (hex != null) {
                    try {
                        // "clear" and "#00FFFFFF" both map to 0, a fully transparent primary.
                        // "000000" lacks the leading '#' that Color.parseColor requires, so it is
                        // prefixed. Anything else goes to parseColor as given, which accepts
                        // "#RRGGBB", "#AARRGGBB" and a few colour names. Example: "#FF0000" yields
                        // 0xFFFF0000.
                        argb = when (hex) {
                            "clear" -> 0
                            "#00FFFFFF" -> 0
                            "000000" -> Color.parseColor("#$hex")
                            else -> Color.parseColor(hex)
                        }
                    } catch (e: IllegalArgumentException) {
                        // an unparsable colour keeps the default black
                    }
                }
                // host must be the composable content. It is drawn inside the adjusted
                // MaterialTheme, so Material components that read colors.primary get the badge
                // colour.
                composer.call { MaterialTheme(colors = colors.copy(primary = androidx.compose.ui.graphics.Color(argb)), content = host as @Composable () -> Unit) }
            }
            4 -> {
                val composer = o as Composer
                if (skipIfUnchanged(composer, o1)) return Unit
                // subject is the page fragment. host, cast further down, must be the ComposeView.
                val vt = subject as PageFragment
                // The page's handle: the page id the fragment was opened with.
                val vennConfig: String? = vt.pageId
                val routeLink = vt.appConfig
                composer.startReplaceGroup(5004770)
                // Each callback is remembered in its own replace group and keyed on the object it
                // calls. While that instance stays the same, recomposition hands PageScreens.page
                // the same lambda instance rather than a new one.
                val routeLinkFn = cached(composer, composer.changedInstance(routeLink)) {
                    { link: LinkConfig? -> routeLink.handleLink(link) }
                } as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // router() is called once per callback. If it returns a different instance on a
                // later run, only the callback keyed on that instance is rebuilt.
                val restockRouter = vt.router()
                composer.startReplaceGroup(5004770)
                val onRestock = cached(composer, composer.changedInstance(restockRouter)) {
                    { id: String -> restockRouter.showRestockNotification(id) }
                }
                composer.endReplaceGroup()
                val quickAddRouter = vt.router()
                composer.startReplaceGroup(5004770)
                val onQuickAdd = cached(composer, composer.changedInstance(quickAddRouter)) {
                    { id: String -> quickAddRouter.showQuickAdd(id) }
                }
                composer.endReplaceGroup()
                val productRouter = vt.router()
                composer.startReplaceGroup(5004770)
                val onProduct = cached(composer, composer.changedInstance(productRouter)) {
                    { id: String -> productRouter.showProductDetail(id) }
                } as Function1<Any?, Unit>
                composer.endReplaceGroup()
                val galleryRouter = vt.router()
                composer.startReplaceGroup(5004770)
                val onMediaGallery = cached(composer, composer.changedInstance(galleryRouter)) {
                    { id: String, index: Int?, media: GalleryMediaList?, focus: GalleryFocusStyle? -> galleryRouter.showMediaGallery(id, index, media, focus) }
                }
                composer.endReplaceGroup()
                val searchRouter = vt.router()
                composer.startReplaceGroup(5004770)
                val onSearch = cached(composer, composer.changedInstance(searchRouter)) {
                    { term: String -> searchRouter.showSearchResults(term, false) }
                } as Function1<Any?, Unit>
                composer.endReplaceGroup()
                val instagramRouter = vt.router()
                composer.startReplaceGroup(5004770)
                val onInstagram = cached(composer, composer.changedInstance(instagramRouter)) {
                    { url: String -> instagramRouter.showInstagramPost(url) }
                }
                composer.endReplaceGroup()
                val productListRouter = vt.router()
                composer.startReplaceGroup(5004770)
                val onProductList = cached(composer, composer.changedInstance(productListRouter)) {
                    { id: String -> productListRouter.showCategoryProducts(id, null) }
                } as Function1<Any?, Unit>
                composer.endReplaceGroup()
                val blogRouter = vt.router()
                composer.startReplaceGroup(5004770)
                val onBlog = cached(composer, composer.changedInstance(blogRouter)) {
                    { id: String -> blogRouter.showBlogPost(id) }
                }
                composer.endReplaceGroup()
                val numberPickerRouter = vt.router()
                composer.startReplaceGroup(5004770)
                val onNumberPicker = cached(composer, composer.changedInstance(numberPickerRouter)) {
                    { product: ProductState? -> numberPickerRouter.showQuantityPicker(product) }
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                // CallbackDispatcher and ActionLambda are recreated only when the fragment
                // instance changes.
                val navigationBarViewModelState = cached(composer, composer.changedInstance(vt)) { CallbackDispatcher(vt, 1) } as Function1<Any?, Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                // The page's web links open in the web view (app.data.loaders.DispatchLambda's mode 0 body).
                val toolbarOptionViewModelState = cached(composer, composer.changedInstance(vt)) { { url: Any?, flag: Any?, title: Any?, flag2: Any? -> vt.provideRouter().showWebView(url as String, title as String?, flag as Boolean, flag2 as Boolean) } } as Function4<Any?, Any?, Any?, Any?, Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val collectionViewState = cached(composer, composer.changedInstance(vt)) { ActionLambda(vt, 0) } as Function0<Unit>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1633490746)
                val view = host as ComposeView
                // Uses or rather than ||, so both changedInstance calls always run. The composer
                // records each checked argument in its slots, and short-circuiting would skip the
                // second record on some runs and shift the slot positions.
                val viewChanged = composer.changedInstance(vt) or composer.changedInstance(view)
                // DispatchLambda mode 2 closes over both the fragment and the view, which is why
                // either changing rebuilds it.
                val vennView = cached(composer, viewChanged) { DispatchLambda(2, vt, view) } as Function1<Any?, Unit>
                composer.endReplaceGroup()
                // Arguments are positional and must follow PageScreens.page's parameter order. The
                // casts only widen the remembered values to the function types the call takes, so
                // swapping two callbacks of the same shape would still compile but wire them to
                // the wrong actions.
                composer.call { PageScreens.page(null, vennConfig, routeLinkFn, navigationBarViewModelState, onRestock as Function1<Any?, Unit>, onQuickAdd as Function1<Any?, Unit>, onProduct, onMediaGallery as Function4<Any?, Any?, Any?, Any?, Any?>, toolbarOptionViewModelState, collectionViewState, onSearch, vennView, onInstagram as Function1<Any?, Unit>, onProductList, onBlog as Function1<Any?, Unit>, onNumberPicker as Function1<Any?, Unit>) }
            }
            5 -> {
                val composer = o as Composer
                if (skipIfUnchanged(composer, o1)) return Unit
                // subject must be the account fragment. Its view model, navigator, buttonLinker,
                // config provider and account repository feed everything below.
                val ut = subject as ProfileFragment
                // collectAsState subscribes to the locale state, so each new value recomposes this
                // body with the latest state.
                val sc = composer.call { ut.viewModel.localeState.collectAsState() }
                // handleScreenEvent from the collected state is the effect key. LaunchedEffect
                // cancels and restarts its block whenever this value changes and leaves a running
                // block alone otherwise.
                val accountTheme = (sc.value as ProfileState).handleScreenEvent
                composer.startReplaceGroup(-1633490746)
                // Uses or so that both the state and the fragment are recorded on every run. The
                // effect block is rebuilt when either changes, but it runs again only when the key
                // above changes.
                val effectChanged = composer.changed(sc) or composer.changedInstance(ut)
                // The effect runs the link event the state carries (once) through the fragment.
                val onClickLink = cached(composer, effectChanged) { val effect: suspend CoroutineScope.() -> Unit = { ut.bindLocaleState(sc.value) }; effect }
                composer.endReplaceGroup()
                composer.call { LaunchedEffect(accountTheme, onClickLink as suspend CoroutineScope.() -> Unit) }
                val vennConfig = ut.configProvider
                val rp = ut.accountRepository
                // The account menu is wrapped in a tracked composableLambda, and VennTheme is
                // given that lambda as its content.
                val themedContent = composableLambda(composer, -967760013, true, { c: Composer?, _: Int -> c!!.call { AccountMenuScreen(ut.viewModel, ut.navigator, ut.buttonLinker) } })
                composer.call { VennTheme(vennConfig, rp, false, themedContent as @Composable () -> Unit) }
            }
            6 -> {
                val composer = o as Composer
                if (skipIfUnchanged(composer, o1)) return Unit
                // consume reads the icon provider from the nearest LocalIconProvider.
                val wt = composer.consume(LocalIconProvider)
                val productState = subject as ProductState
                // host is the nullable cell theme from the secondary constructor, passed along
                // with the product's wishlist flag.
                val paint = composer.call { wt.getWishlistIcon(productState.isInWishlist, host as ProductCellTheme?) }
                // A null painter draws nothing. Color.Unspecified tells Icon to apply no tint, so
                // the painter keeps its own colours.
                if (paint != null) {
                    composer.call { androidx.compose.material.Icon(paint, null, Modifier, androidx.compose.ui.graphics.Color.Unspecified) }
                }
            }
            7 -> {
                val composer = o as Composer
                if (skipIfUnchanged(composer, o1)) return Unit
                val conciergeTheme = subject as ConciergeTheme?
                val modifier = Modifier.fillMaxSize().applyBackground(conciergeTheme?.backgroundColor, RectangleShape).padding(32.dp)
                // outer column
                // This opens a layout node by hand: a fresh node is created on first insertion,
                // otherwise the existing one is reused.
                composer.call { Column(modifier, Arrangement.Top, Alignment.CenterHorizontally) {
                // With no header image nothing is drawn. A header image without a url passes an
                // empty string to ThemedImage.
                val headerImg = conciergeTheme?.headerImage
                composer.startReplaceGroup(-493553005)
                if (headerImg != null) {
                    composer.call { ThemedImage(url = headerImg.url ?: "", imageTheme = headerImg) }
                }
                composer.endReplaceGroup()
                // The two spacers of weight 0.5 share the leftover height equally, which centres
                // the link column between the header and the close button. Example: 200 dp left
                // over gives 100 dp above and 100 dp below.
                composer.call { Spacer(Modifier.weight(0.5f)) }
                // inner column holding the link buttons
                // The nested column reuses the outer node factory and setters; its endNode must
                // precede the second spacer, or the node tree becomes unbalanced.
                composer.call { Column(Modifier, Arrangement.spacedBy(24.dp), Alignment.Start) {
                composer.startReplaceGroup(-217461955)
                // host must be the concierge fragment, which supplies the links, the customer and
                // the link handler.
                val conciergeConfig = host as ConciergeFragment
                val vennConfig = conciergeConfig.vennConfig
                val navMenuItems = vennConfig.infoConfig.conciergeLinks
                val allowed = ArrayList<LinkConfig>()
                // Links keep their configured order. A link is kept when the signed-in customer's
                // tags contain its required tag, or when it requires no tag at all. Example: with
                // tags [vip] and links A (needs vip), B (needs none) and C (needs staff), A and B
                // are shown. With no customer, only untagged links pass.
                for (link in navMenuItems) {
                    // The customer is read again from shared preferences for every link.
                    val customer = conciergeConfig.vennSharedPreferences.customer
                    if (customer?.tags?.let { it.contains(link.requiredTag) } == true) {
                        allowed.add(link)
                    } else if (link.requiredTag.isNullOrEmpty()) {
                        allowed.add(link)
                    }
                }
                for (link in allowed) {
                    // A link without a title shows an empty label but still reacts to clicks.
                    val label = link.title ?: ""
                    val buttons = conciergeTheme?.buttons
                    // Each pass of the loop opens its own group, so the click lambda is remembered
                    // per link, keyed on the fragment and that link.
                    composer.startReplaceGroup(-1633490746)
                    val linkChanged = composer.changedInstance(conciergeConfig) or composer.changedInstance(link)
                    val onClick = cached(composer, linkChanged) { { conciergeConfig.buttonLinker.handleLink(link) } } as Function0<Unit>
                    composer.endReplaceGroup()
                    composer.call { ThemedLabel(Modifier.clickable(onClick = onClick), text = label, theme = buttons) }
                }
                composer.endReplaceGroup()
                } }
                composer.call { Spacer(Modifier.weight(0.5f)) }
                val closeButton = conciergeTheme?.closeButton
                composer.startReplaceGroup(-493512513)
                // The close button is drawn only when the theme defines one, labelled with its
                // text or "Close" by default.
                if (closeButton != null) {
                    val label = closeButton.text ?: "Close"
                    val conciergeConfig = host as ConciergeFragment
                    composer.startReplaceGroup(5004770)
                    // The close action, ActionLambda mode 2, is rebuilt only if the fragment
                    // instance changes.
                    val onClose = cached(composer, composer.changedInstance(conciergeConfig)) { ActionLambda(conciergeConfig, 2) } as Function0<Unit>
                    composer.endReplaceGroup()
                    composer.call { ThemedLabel(Modifier.clickable(onClick = onClose), text = label, theme = closeButton) }
                }
                composer.endReplaceGroup()
                } }
            }
            8 -> {
                val composer = o as Composer
                if (skipIfUnchanged(composer, o1)) return Unit
                val presenter = subject as ProductFragment
                // host must be the product state. Only its image URL is passed on.
                val state = host as ProductState
                // The product state holds the primary image's URL, empty when the product has no image.
                val url = state.imageUrl
                composer.call { ThemedImage(url = url) }
            }
            9 -> {
                val composer = o as Composer
                if (skipIfUnchanged(composer, o1)) return Unit
                val detail = subject as String?
                val accountTheme = host as AccountTheme?
                if (detail == null || accountTheme?.list?.cell?.subLabel == null) {
                    // The sub-label is shown only when there is both a detail string and a
                    // sub-label theme. Otherwise the trailing slot shows the theme's trailing
                    // image or, lacking one, the bundled drawable.
                    composer.startReplaceGroup(805084455)
                    val trailingImage = accountTheme?.list?.cell?.trailingImage
                    if (trailingImage != null) {
                        composer.startReplaceGroup(805124848)
                        composer.call { ThemedImage(url = accountTheme?.list?.cell?.trailingImage?.url, imageTheme = accountTheme?.list?.cell?.trailingImage) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(805384690)
                        val mod = Modifier.size(20.dp)
                        val foregroundColor = composer.call { painterResource(2131231819) }
                        // Tint precedence: first the icon colour, parsed with a fallback; then the
                        // label text colour through Color.parseColor; then black. Example: with no
                        // icon colour and a label colour of "#336699", the tint is 0xFF336699.
                        val tint = accountTheme?.list?.cell?.icon?.color?.let { androidx.compose.ui.graphics.Color(ColorUtils2.parseColorOrDefault(-16777216, it)) }
                            ?: (accountTheme?.list?.cell?.label?.textStyle?.textColor?.let { androidx.compose.ui.graphics.Color(Color.parseColor(it)) }
                                ?: androidx.compose.ui.graphics.Color.Black)
                        // BlendMode.SrcIn keeps the drawable's shape and alpha and replaces its
                        // colour with the tint.
                        composer.call { Image(foregroundColor, "", mod, colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)) }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(804875856)
                    // accountTheme is non-null here because a null theme takes the first branch.
                    composer.call { ThemedLabel(text = detail, theme = accountTheme.list?.cell?.subLabel) }
                    composer.endReplaceGroup()
                }
            }
            11 -> {
                val composer = o as Composer
                if (skipIfUnchanged(composer, o1)) return Unit
                val listCellTheme = subject as ListCellTheme?
                val imageTheme = listCellTheme?.image
                // host must be the category whose image is drawn.
                val category = host as Category
                // With an image theme, the cell shows a thin line and the category image. Without
                // one, it may show a full-width banner instead.
                if (imageTheme != null) {
                    composer.startReplaceGroup(591453376)
                    val catImage = category.image
                    if (catImage != null) {
                        composer.startReplaceGroup(591456738)
                        // An empty url draws nothing, but both groups still close so the slot
                        // layout stays balanced.
                        if (catImage.url.length > 0) {
                            var background = Modifier.background(androidx.compose.ui.graphics.Color.Black, RectangleShape)
                            val backgroundWidth = listCellTheme?.image?.width
                            if (backgroundWidth != null) {
                                // The background box is as tall as the image is wide and 1 dp wide,
                                // a thin black line.
                                background = background.height(backgroundWidth.toFloat().dp).width(1.dp)
                            }
                            composer.call { Box(background) }
                            val imageWidth = listCellTheme?.image?.width
                            // A set width makes the image square, width by width in dp. Without
                            // it, no size modifier is applied. Example: width 48 gives a 48 by 48
                            // dp image next to a 1 by 48 dp line.
                            val imageModifier = if (imageWidth != null) {
                                val size = imageWidth.toFloat()
                                Modifier.width(size.dp).height(size.dp)
                            } else {
                                Modifier
                            }
                            composer.call { ThemedImage(modifier = imageModifier, url = catImage.url, contentScale = ContentScale.FillHeight, colorFilter = null) }
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(591494696)
                    // The config is read from LocalVennConfig. The banner style alone is not
                    // enough, because the category must also have an image.
                    val categoryStyle = composer.consume(LocalVennConfig).infoConfig.categoryStyle
                    val showBanner = categoryStyle == CategoryStyle.BannerImage && category.image != null
                    composer.endReplaceGroup()
                    if (showBanner) {
                        composer.startReplaceGroup(1156587015)
                        vi_modifierFill@ run {
                            // FillWidth scales the image to the full cell width and lets its
                            // height follow the aspect ratio.
                            composer.call { ThemedImage(modifier = Modifier.fillMaxWidth(1.0f), url = category.image?.url, imageTheme = null, contentScale = ContentScale.FillWidth) }
                        }
                        composer.endReplaceGroup()
                    }
                }
            }
            12 -> {
                val composer = o as Composer
                if (skipIfUnchanged(composer, o1)) return Unit
                val detailsTheme = subject as AccountDetailsTheme?
                val navigationBarTheme = detailsTheme?.navigationBarTheme
                // host must be the classic account details fragment. Its configProvider is passed
                // as the bar's buttonLinker.
                val sf = host as ClassicAccountDetailsFragment
                val uuid = sf.configProvider
                composer.startReplaceGroup(703377498)
                val leadingItems = detailsTheme?.navigationBarTheme?.options?.leading
                val leadingContent = if (leadingItems != null && !leadingItems.isEmpty()) null
                else composableLambda(composer, -163433483, true, ScreenSlotContent(10, sf, detailsTheme))
                composer.endReplaceGroup()
                composer.call {
                    VennTopBar(
                        navigationBarTheme = navigationBarTheme,
                        buttonLinker = uuid,
                        leadingContent = leadingContent?.let { composableOf1<RowScope>(it) },
                        trailingContent = VennTopBarScope.firstVariant?.let { composableOf1<RowScope>(it) },
                        title = { NavigationBarTitle(detailsTheme?.navigationBarTheme) },
                    )
                }
            }
            13 -> return renderAddressListBar(o, o1)
            14 -> return renderAddressesBar(o, o1)
            15 -> return renderFiltersSheet(o, o1)
            16 -> return renderModalContent(o, o1)
            17 -> return renderAddressesFooterBar(o, o1)
            18 -> return renderSettingsBar(o, o1)
            19 -> return renderStoreLocationsBar(o, o1)
            20 -> return renderMenuRoutes(o, o1)
            21 -> return renderConciergeButton(o, o1)
            22 -> return renderLocalizedContent(o, o1)
            // Kind 23 has no body, so reaching it throws.
            23 -> throw IllegalArgumentException("kind $kind")
            24 -> return renderDismissableButton(o, o1)
            25 -> return renderTabIndicator(o, o1)
            26 -> return renderSheetContent(o, o1)
            27 -> return renderVennContent(o, o1)
            28 -> return renderDropdownLabel(o, o1)
            else -> {
                // The fallback body draws a full-width label. subject is its text, with an empty
                // string when null, and host is the dropdown theme whose label style is used.
                val composer = o as Composer
                if (skipIfUnchanged(composer, o1)) return Unit
                val fill = Modifier.fillMaxWidth(1.0f)
                val style = host as DropdownTheme?
                val theme = style?.label
                composer.call { ThemedLabel(fill, text = subject as String? ?: "", theme = theme) }
            }
        }
        return Unit
    }

    /**
     * Draws a dialog's OK button. subject and host are two MutableStates, and one click writes
     * both.
     */
    private fun renderSheetContent(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        composer.startReplaceGroup(-1633490746)
        val firstState = subject as MutableState<Any?>
        val firstChanged = composer.changed(firstState)
        val secondState = host as MutableState<Any?>
        // Uses or so both states are recorded on every run. The click lambda is rebuilt if either
        // state object is replaced.
        val toggleChanged = firstChanged or composer.changed(secondState)
        // The confirm button closes the dialog (the first state) and records the confirmation
        // (the second).
        val onToggle = cached(composer, toggleChanged) { { firstState.value = false; secondState.value = true } } as Function0<Unit>
        composer.endReplaceGroup()
        // The label uses the platform string android.R.string.ok, so it follows the device
        // language.
        composer.call { androidx.compose.material.TextButton(onClick = onToggle) { androidx.compose.material.Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) } }
        return Unit
    }

    private fun renderFiltersSheet(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        // The filters theme comes from the nearest LocalThemeConfig and supplies the sheet's
        // border.
        val filtersTheme = composer.consume(LocalThemeConfig).filtersTheme
        val filter = subject as FiltersSheet
        val vennConfig = filter.vennConfig
        // The sheet's top corners take the theme's corner override, then the filters theme's border.
        val corner = (vennConfig.themeConfig.bottomSheetCornerOverride ?: 0).dp
        // Example: an override of 16 rounds both top corners by 16 dp, while a null override gives
        // 0 dp and square corners. The bottom corners are never rounded.
        val containerShape = Modifier.clip(RoundedCornerShape(topStart = corner, topEnd = corner)).applyBorder(filtersTheme?.border)
        val errorContent = host as MutableState<Any?>
        // The body is ScreenSlotContent kind 12 with the sheet and the error state, passed as the
        // Scaffold content that receives its PaddingValues.
        val content = composableLambda(composer, -160076233, true, ScreenSlotContent(12, filter, errorContent))
        composer.call { Scaffold(modifier = containerShape, content = composableOf1<PaddingValues>(content)) }
        return Unit
    }

    /**
     * This has the same Scaffold shape as the filters sheet but without clip or border. subject
     * must be the modal fragment and host its MutableState, both handed to ScreenSlotContent kind
     * 13.
     */
    private fun renderModalContent(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        val content = composableLambda(composer, -266738400, true, ScreenSlotContent(13, subject as FilterModal, host as MutableState<Any?>))
        composer.call { Scaffold(content = composableOf1<PaddingValues>(content)) }
        return Unit
    }

    /**
     * Draws the address list top bar. subject is the nullable address list theme and host the
     * account address fragment, whose validator is passed as buttonLinker.
     */
    private fun renderAddressListBar(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        val alt = subject as AddressListTheme?
        val navigationBarTheme = alt?.navigationBar
        val sf = host as AccountAddressFragment
        val uuid = sf.validator
        composer.startReplaceGroup(-454482681)
        val leadingItems = alt?.navigationBar?.options?.leading
        // When the theme lists no leading items, the leading slot shows a back arrow tinted with
        // the back button's text colour. Tapping it calls the fragment router's goBack.
        val leadingContent = if (leadingItems != null && !leadingItems.isEmpty()) null
        else composableLambda(composer, -1149465574, true, { _: RowScope, c: Composer?, _: Int -> c!!.call { ThemedBackIcon(alt?.navigationBar?.backButton?.textStyle?.textColor) { sf.router.goBack() } } })
        composer.endReplaceGroup()
        composer.call {
                    VennTopBar(
                        navigationBarTheme = navigationBarTheme,
                        buttonLinker = uuid,
                        leadingContent = leadingContent?.let { composableOf1<RowScope>(it) },
                        trailingContent = VennTopBarScope.firstVariant?.let { composableOf1<RowScope>(it) },
                        title = { NavigationBarTitle(alt?.navigationBar) },
                    )
                }
        return Unit
    }

    /**
     * Draws the addresses top bar. host is the addresses fragment, whose themeProvider is passed
     * as buttonLinker, and the trailing slot is always empty.
     */
    private fun renderAddressesBar(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        val at = subject as AddressesTheme?
        val navigationBarTheme = at?.navigationBar
        val sf = host as AddressesFragment
        val uuid = sf.themeProvider
        composer.startReplaceGroup(-1908333450)
        val leadingItems = at?.navigationBar?.options?.leading
        // Here the default leading content, ScreenSlotContent kind 11, is built only when the
        // leading list is null.
        val leadingContent = if (leadingItems == null) composableLambda(composer, 1105609207, true, ScreenSlotContent(11, sf, at)) else null
        composer.endReplaceGroup()
        composer.call {
                    VennTopBar(
                        navigationBarTheme = navigationBarTheme,
                        buttonLinker = uuid,
                        leadingContent = leadingContent?.let { composableOf1<RowScope>(it) },
                        trailingContent = null,
                        title = { NavigationBarTitle(at?.navigationBar) },
                    )
                }
        return Unit
    }

    /**
     * Uses the same leading rule as the booking bars. host is the address form fragment, and
     * ScreenSlotContent kind 14 supplies the default leading content.
     */
    private fun renderAddressesFooterBar(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        val at = subject as AddressesTheme?
        val navigationBarTheme = at?.navigationBar
        val sf = host as AddressBookFragment
        val uuid = sf.buttonLinker
        composer.startReplaceGroup(-1640491239)
        val leadingItems = at?.navigationBar?.options?.leading
        val leadingContent = if (leadingItems != null && !leadingItems.isEmpty()) null
        else composableLambda(composer, 1251931274, true, ScreenSlotContent(14, sf, at))
        composer.endReplaceGroup()
        composer.call {
                    VennTopBar(
                        navigationBarTheme = navigationBarTheme,
                        buttonLinker = uuid,
                        leadingContent = leadingContent?.let { composableOf1<RowScope>(it) },
                        trailingContent = VennTopBarScope.firstVariant?.let { composableOf1<RowScope>(it) },
                        title = { NavigationBarTitle(at?.navigationBar) },
                    )
                }
        return Unit
    }

    private fun renderSettingsBar(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        val ot = subject as SettingsFragment
        // Only the NORMAL screen state draws a bar. Any other state draws nothing and opens no
        // group.
        if (ot.screenState == LoginScreenState.NORMAL) {
            val settingsTheme = host as SettingsTheme
            val navigationBarTheme = settingsTheme.navigationBar
            // host must be the settings theme. The fragment's sharedConfig is passed as
            // buttonLinker.
            val uuid = ot.sharedConfig
            var leadingContent: Any? = null
            composer.startReplaceGroup(1130437323)
            val leadingItems = settingsTheme.navigationBar?.options?.leading
            if (leadingItems != null && leadingItems.isEmpty()) {
                leadingContent = composableLambda(composer, 1486450246, true, ScreenSlotContent(15, ot, settingsTheme))
            }
            composer.endReplaceGroup()
            composer.call {
                    VennTopBar(
                        navigationBarTheme = navigationBarTheme,
                        buttonLinker = uuid,
                        leadingContent = leadingContent?.let { composableOf1<RowScope>(it) },
                        trailingContent = VennTopBarScope.firstVariant?.let { composableOf1<RowScope>(it) },
                        title = { ThemedSlotLambda(settingsTheme, 18)(null) },
                    )
                }
        }
        return Unit
    }

    private fun renderStoreLocationsBar(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        val slt = subject as StoreLocationsTheme?
        val navigationBarTheme = slt?.navigationBar
        val sf = host as StoreLocationsFragment
        val uuid = sf.buttonLinker
        // No replace group is needed because nothing here is conditional. The leading slot is
        // always ThemedSlotLambda kind 19 with the fragment, invoked with the row scope. The title
        // is kind 20 with the theme, and trailingContent is left to VennTopBar's default.
        composer.call {
            VennTopBar(
                navigationBarTheme = navigationBarTheme,
                buttonLinker = uuid,
                leadingContent = { ThemedSlotLambda(sf, 19)(this) },
                title = { ThemedSlotLambda(slt, 20)(null) },
            )
        }
        return Unit
    }

    /**
     * Draws the homepage. subject is the homepage fragment and host the ComposeView. Every
     * callback the home screen needs is built once, remembered keyed on the object it calls, and
     * passed to HomeScreens.homeScreen.
     */
    private fun renderMenuRoutes(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        val bvt = subject as HomepageFragment
        // The homepage payload the fragment was opened with (its first argument).
        val vennConfig: String? = bvt.logoTheme
        val routeLink = bvt.buttonLinker
        composer.startReplaceGroup(5004770)
        val routeLinkFn = cached(composer, composer.changedInstance(routeLink)) {
            { link: LinkConfig? -> routeLink.handleLink(link) }
        } as Function1<Any?, Unit>
        composer.endReplaceGroup()
        // Whether this is the secondary homepage (the fragment's third argument).
        val fullBleed: Boolean = bvt.switcherTheme
        composer.startReplaceGroup(5004770)
        val onFullBleed = cached(composer, composer.changedInstance(bvt)) {
            // Wraps a reference to the fragment's setFullBleedMode. Its JVM descriptor shows two
            // Boolean arguments and no result, which matches the two-argument function type it is
            // cast to.
            ToggleReference(2, bvt, HomepageFragment::class.java, "setFullBleedMode", "setFullBleedMode(Ljava/lang/Boolean;Ljava/lang/Boolean;)V", 0, 26)
        } as Function2<Any?, Any?, Unit>
        composer.endReplaceGroup()
        val settingsRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onSettings = cached(composer, composer.changedInstance(settingsRouter)) {
            { settingsRouter.showSettings() }
        } as Function0<Unit>
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        // CallbackDispatcher mode 15 and ActionLambda mode 28 are rebuilt only when the fragment
        // instance changes.
        val onScreenEvent = cached(composer, composer.changedInstance(bvt)) { CallbackDispatcher(bvt, 15) } as Function1<Any?, Unit>
        composer.endReplaceGroup()
        val accountRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onAccount = cached(composer, composer.changedInstance(accountRouter)) {
            // goToAccountFragment with its defaults: the router's showAccount with a back button, no tab.
            { accountRouter.showAccount(ToolbarStyle.BackButton, null, true) }
        } as Function0<Unit>
        composer.endReplaceGroup()
        val loginRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onLogin = cached(composer, composer.changedInstance(loginRouter)) {
            // goToLoginFragment with its defaults: the router's login screen.
            { loginRouter.showLoginScreen(loginScreenType = LoginScreenType.AppLogin) }
        } as Function0<Unit>
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        val onAction = cached(composer, composer.changedInstance(bvt)) { ActionLambda(bvt, 28) } as Function0<Unit>
        composer.endReplaceGroup()
        val chatRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onChat = cached(composer, composer.changedInstance(chatRouter)) {
            // goToIxvoTecChatFragment: the chat opens as the link handler opens the configured chat.
            { routeLink.handleLink(LinkConfig(LinkConfigType.Chat)) }
        } as Function0<Unit>
        composer.endReplaceGroup()
        val restockRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onRestock = cached(composer, composer.changedInstance(restockRouter)) {
            { id: String -> restockRouter.showRestockNotification(id) }
        } as Function1<Any?, Unit>
        composer.endReplaceGroup()
        val shareRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onShare = cached(composer, composer.changedInstance(shareRouter)) {
            { url: String -> shareRouter.shareLink(url) }
        } as Function1<Any?, Unit>
        composer.endReplaceGroup()
        val quickAddRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onQuickAdd = cached(composer, composer.changedInstance(quickAddRouter)) {
            { id: String -> quickAddRouter.showQuickAdd(id) }
        } as Function1<Any?, Unit>
        composer.endReplaceGroup()
        val productRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onProduct = cached(composer, composer.changedInstance(productRouter)) {
            { id: String -> productRouter.showProductDetail(id) }
        } as Function1<Any?, Unit>
        composer.endReplaceGroup()
        val galleryRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onMediaGallery = cached(composer, composer.changedInstance(galleryRouter)) {
            { id: String, index: Int?, media: GalleryMediaList?, focus: GalleryFocusStyle? -> galleryRouter.showMediaGallery(id, index, media, focus) }
        } as Function4<Any?, Any?, Any?, Any?, Any?>
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        // Web links open in the web view (app.data.loaders.DispatchLambda's mode 1 body).
        val onMedia = cached(composer, composer.changedInstance(bvt)) { { url: Any?, flag: Any?, title: Any?, flag2: Any? -> bvt.getRouter().showWebView(url as String, title as String?, flag as Boolean, flag2 as Boolean) } } as Function4<Any?, Any?, Any?, Any?, Any?>
        composer.endReplaceGroup()
        val searchRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onSearch = cached(composer, composer.changedInstance(searchRouter)) {
            { term: String -> searchRouter.showSearchResults(term, false) }
        } as Function1<Any?, Unit>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1633490746)
        val fragmentChanged = composer.changedInstance(bvt)
        val view = host as ComposeView
        // Uses or so both the fragment and the view are recorded on every run before
        // DispatchLambda mode 24 is rebuilt.
        val viewChanged = fragmentChanged or composer.changedInstance(view)
        val onView = cached(composer, viewChanged) { DispatchLambda(24, bvt, view) } as Function1<Any?, Unit>
        composer.endReplaceGroup()
        val instagramRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onInstagram = cached(composer, composer.changedInstance(instagramRouter)) {
            { url: String -> instagramRouter.showInstagramPost(url) }
        } as Function1<Any?, Unit>
        composer.endReplaceGroup()
        val productListRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onProductList = cached(composer, composer.changedInstance(productListRouter)) {
            { id: String -> productListRouter.showCategoryProducts(id, null) }
        } as Function1<Any?, Unit>
        composer.endReplaceGroup()
        val blogRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onBlog = cached(composer, composer.changedInstance(blogRouter)) {
            { id: String -> blogRouter.showBlogPost(id) }
        } as Function1<Any?, Unit>
        composer.endReplaceGroup()
        val numberPickerRouter = bvt.router()
        composer.startReplaceGroup(5004770)
        val onNumberPicker = cached(composer, composer.changedInstance(numberPickerRouter)) {
            { product: ProductState? -> numberPickerRouter.showQuantityPicker(product) }
        } as Function1<Any?, Unit>
        composer.endReplaceGroup()
        // The arguments are positional and must follow homeScreen's parameter order. Several
        // callbacks share the shape Function1<Any?, Unit>, so a swap would compile but call the
        // wrong router.
        composer.call { HomeScreens.homeScreen(null, vennConfig, routeLinkFn, fullBleed, onFullBleed, onSettings, onScreenEvent, onAccount, onLogin, onAction, onChat, onRestock, onShare, onQuickAdd, onProduct, onMediaGallery, onMedia, onSearch, onView, onInstagram, onProductList, onBlog, onNumberPicker) }
        return Unit
    }

    private fun renderConciergeButton(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        // subject is a MutableState holding whether the concierge is open. Reading its value makes
        // this button recompose when it flips.
        val openState = subject as MutableState<Any?>
        val showConcierge = openState.value as Boolean
        // When closed, the button shows a 40 dp image from the homepage theme's unselected
        // concierge button, with a bundled fallback drawable. When open, it shows a 24 dp image
        // given only another bundled drawable.
        if (!showConcierge) {
            composer.startReplaceGroup(-322337148)
            val mod = Modifier.size(40.dp)
            // host must be the app config that holds the homepage theme.
            val vennHost = host as VennConfig
            val image = vennHost.themeConfig.homepageTheme?.conciergeButton?.unselected?.image?.url
            composer.call { ThemedImage(modifier = mod, url = image, fallbackResId = 2131231825) }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-322073400)
            composer.call { ThemedImage(modifier = Modifier.size(24.dp), fallbackResId = 2131231770) }
            composer.endReplaceGroup()
        }
        return Unit
    }

    private fun renderLocalizedContent(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        val lt = subject as InstagramFeedFragment
        // Draws the Instagram feed screen. The top bar is FeedContentLambda mode 0 for the
        // fragment, and the body is ScreenSlotContent kind 22 with the fragment and the host
        // state.
        val topBar = composableLambda(composer, 554607198, true, FeedContentLambda(lt, 0))
        val body = composableLambda(composer, -433097339, true, ScreenSlotContent(22, lt, host as MutableState<Any?>))
        composer.call { Scaffold(topBar = topBar as @Composable () -> Unit, content = composableOf1<PaddingValues>(body)) }
        return Unit
    }

    private fun renderDismissableButton(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        val menu = subject as SideMenuFragment
        val menuState = composer.call { menu.viewModel().state.collectAsState() }
        val context = composer.consume(LocalContext)
        val scope = composer.call { rememberCoroutineScope() }
        // host is the nullable style enum of the app.
        val styles = host as VennStyles?
        // these styles render without the extra chrome
        val decorated = styles != VennStyles.Einstein && styles != VennStyles.Euler && styles != VennStyles.Cardano
        val vennConfig = menu.vennConfig
        val resourceProvider = menu.themeProvider
        // The menu's content is the fragment's store locations screen (its state, bar and map).
        val themedContent: @Composable () -> Unit = { StoreLocationsScreen(menu) }
        // The store locations screen is themed with the fragment's app config and theme provider.
        composer.call { VennTheme(vennConfig, resourceProvider, false, themedContent as @Composable () -> Unit) }
        return Unit
    }

    private fun renderTabIndicator(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        val tbt = subject as TabBarTheme?
        val slot = tbt?.selectedTabItemIndicator
        // Nothing is drawn without a selected-tab indicator. Of its styles, only Dot draws
        // anything; the others leave the group empty.
        if (slot != null) {
            val style = slot.style
            composer.startReplaceGroup(695591295)
            if (style == TabIndicatorStyle.Dot) {
                val width = slot.dot?.size?.width
                val height = slot.dot?.size?.height
                val color = slot.dot?.color
                val thiz = host as TabIndicators
                // The dot's width, height and colour may each be null. host must be the
                // TabIndicators object whose dot is drawn.
                composer.call { thiz.dot(width, height, color) }
            }
            composer.endReplaceGroup()
        }
        return Unit
    }

    private fun renderDropdownLabel(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        val labelText = subject as DropdownTheme?
        val text = labelText?.label?.text ?: (host as androidx.compose.ui.text.AnnotatedString).text
        val label = labelText?.label
        // The label theme is copied with 5 top and 5 bottom padding, which replaces its own
        // padding. Without a label theme, ThemedLabel gets null.
        val customLabel = if (label != null) label.copy(padding = Padding(top = 5, bottom = 5)) else null
        composer.call { ThemedLabel(text = text, theme = customLabel) }
        return Unit
    }

    private fun renderVennContent(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (skipIfUnchanged(composer, o1)) return Unit
        val et = subject as VennComposeFragment
        val vennConfig = et.vennConfig
        val resourceProvider = et.resourceProvider
        // host must be the ComposeView. It goes with the blog fragment to the blog content, which
        // VennTheme wraps with the fragment's config and resource provider.
        val themedContent = composableLambda(composer, -1631427372, true, VennComposeContent(et, host as ComposeView))
        composer.call { VennTheme(vennConfig, resourceProvider, false, themedContent as @Composable () -> Unit) }
        return Unit
    }

    /** Skips the group when its inputs are unchanged; returns true if the body must not run. */
    private fun skipIfUnchanged(composer: Composer, changed: Any?): Boolean {
        // Only the low two bits of the flags are tested. Example: flags 2 or 6 give 2, so the body
        // is skipped when the composer allows it. Flags 0, 1 or 3 always run the body.
        // skipToGroupEnd leaves the previous output in place.
        if ((changed as Number).toInt() and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return true
        }
        return false
    }

    /** Returns the remembered slot value, recreating it when [invalid] or when the slot is still empty. */
    private inline fun cached(composer: Composer, invalid: Boolean, create: () -> Any?): Any? {
        var value = composer.rememberedValue()
        // Composer.Empty marks a slot never written, so the first composition always creates the
        // value, and later runs depend on invalid. Example: the first run creates the value, a
        // later run with the same instance returns the stored one, and a run with a new instance
        // creates and stores a fresh one. Callers open a group around each call so the remembered
        // slot stays at the same position.
        if (invalid || value === Composer.Empty) {
            value = create()
            composer.updateRememberedValue(value)
        }
        return value
    }

}

/** A top bar's title: the navigation bar theme's title label, with its text (none when the theme has no title). */
@Composable
private fun NavigationBarTitle(navigationBarTheme: com.dorravex.model.theme.navbar.NavigationBarTheme?) {
    // The label fills the bar's width. With no title, both its text and its theme are empty or
    // null.
    ThemedLabel(Modifier.fillMaxWidth(), text = navigationBarTheme?.title?.text ?: "", theme = navigationBarTheme?.title)
}

/** The back arrow of a top bar, tinted with the theme's back button text colour (black by default). */
@Composable
private fun ThemedBackIcon(textColor: String?, onClick: () -> Unit) {
    // The whole 28 dp icon is the click target, and its tint comes from parseColorOrDefault
    // applied to the given text colour.
    androidx.compose.material.Icon(painterResource(2131231818), null, Modifier.size(28.dp).clickable(onClick = onClick), androidx.compose.ui.graphics.Color(ColorUtils2.parseColorOrDefault(-16777216, textColor)))
}
