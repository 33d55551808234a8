/*
 * Draws one of seven Compose screen pieces, chosen by kind, from a single function object that
 * holds four untyped inputs and casts them on each call. The kinds are the product-list headers
 * with featured media (0), the shop search screen (1), a scrolling address form with a save label
 * (2), an alert dialog (3), a row of navigation bar items (4), a text field placeholder (5) and an
 * order top bar (any other value). Each branch first decides whether to skip. If it does not skip,
 * it builds callbacks memoized with composer.cache inside matched
 * startReplaceGroup/endReplaceGroup pairs and then emits its composable through composer.call. The
 * caller must pass, for the chosen kind, exactly the types that branch casts to, or the cast fails
 * while composing.
 */
package app.productlist

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.call
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import util.applyBackground
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import app.addresses.AddressFormView
import app.addresses.AddressFragment
import app.addresses.ViewState as AddressViewState
import app.addresses.saveAddressContinuation
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.basket.footer.LabelContent
import app.booking.ui.DispatchLambda
import app.booking.ui.ScreenContentLambda
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import config.ButtonLinker
import app.ui.label.ThemedLabel
import app.login4.LoginStateContent
import topbar.TopBarItem
import app.orders.OrderScreenContent
import com.dorravex.model.api.order.Order as OrderItem
import topbar.VennTopBar
import app.productlist2.EditorialHeader
import app.productlist2.FeaturedMedia
import app.productlist2.SearchResultsHeader
import app.search.ShopFragment
import app.search.ShopCallbacks
import app.search.ViewState as ShopViewState
import app.search.ui.ProductListScreen as ShopProductListScreen
import com.dorravex.model.api.Category
import app.theme.mapping.Router
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.support2.ColorUtils2
import modifiers.noRippleClickable
import com.dorravex.model.api.FeaturedContent
import com.dorravex.model.config.AddressesTheme
import com.dorravex.model.theme.base.FixedSize
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.navbar.NavigationBarOptionsItem
import com.dorravex.model.theme.orders.OrderTheme

// Composable content whose rendering depends on kind; the other fields hold that kind's inputs.
class ComposableContentLambda(
    val state: Any?,
    val linker: Any?,
    val data: Any?,
    val callback: Any?,
    val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * Builds a kind-4 row instance by mapping the arguments onto the general fields: modifier
     * becomes state, items becomes data, content becomes callback, and linker stays linker. Branch
     * 4 later calls content as a three-argument function taking a RowScope, a Composer and an Int.
     */
    constructor(modifier: Modifier, items: List<*>?, content: ComposableLambda, linker: ButtonLinker) :
        this(modifier, linker, items, content, 4)

    /**
     * Every branch begins with the same test. When the low two bits of changed equal 2 and the
     * composer reports skipping, the group is skipped to its end, so no cast, cache lookup or
     * child call below runs in that pass.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Dispatch is by exact value for 0 through 5, and every other Int, including negatives,
        // falls through to the order top bar branch.
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = state as ViewState
                    val editorialContent = state.editorialContent
                    // The group wraps a conditional call, so the slots of the later groups stay
                    // aligned whether editorialContent is present or not.
                    composer.startReplaceGroup(-154256844)
                    // The same close callback serves both headers. If both editorialContent and
                    // searchContent are set, both headers render, with the editorial header first.
                    val onClose = callback as () -> Unit
                    if (editorialContent != null) {
                        composer.call { EditorialHeader(editorialContent, onClose) }
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-154247552)
                    val searchContent = state.searchContent
                    if (searchContent != null) {
                        composer.startReplaceGroup(5004770)
                        // The wrapper is cached until onClose compares unequal to its previous
                        // value. While the same onClose is passed on each recomposition,
                        // SearchResultsHeader receives the same lambda instance.
                        val onSearchClose: () -> Unit = composer.cache(composer.changed(onClose)) {
                            { onClose() }
                        }
                        composer.endReplaceGroup()
                        composer.call { SearchResultsHeader(searchContent, onSearchClose) }
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val linker = linker as ButtonLinker
                    // The cache is keyed by the linker instance, so it is rebuilt only when a
                    // different ButtonLinker object arrives. The cached lambda forwards only the
                    // content's link to handleLink.
                    val onLink: (FeaturedContent) -> Unit = composer.cache(composer.changedInstance(linker)) {
                        { content: FeaturedContent -> linker.handleLink(content.link) }
                    }
                    composer.endReplaceGroup()
                    // FeaturedMedia is emitted on every non-skipped pass of this branch, whatever
                    // the headers did. Here data must be a ProductListViewModel, which supplies
                    // media3Cache.
                    composer.call {
                        FeaturedMedia(
                            state,
                            onLink,
                            (data as ProductListViewModel).media3Cache
                        )
                    }
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading value on the State during composition makes this scope recompose
                    // when the shop view state changes.
                    val viewStateHolder = callback as State<ShopViewState>
                    val viewState = viewStateHolder.value
                    val fragment = state as ShopFragment
                    val router = fragment.getNavigator()
                    val buttonLinker = fragment.buttonLinker
                    val fragmentStyle = fragment.fragmentStyle.value
                    // getViewModel is called once for each callback, and each result becomes that
                    // callback's own cache key, so a different instance rebuilds only its matching
                    // callback.
                    val itemViewModel = fragment.getViewModel()
                    composer.startReplaceGroup(5004770)
                    val onItemClicked = composer.cache(composer.changedInstance(itemViewModel)) {
                        itemViewModel::onItemClicked
                    }
                    composer.endReplaceGroup()
                    val productStateMapper = fragment.searchSettings
                    val customColumnSize = viewStateHolder.value.chosenCustomColumnSize
                    val searchViewModel = fragment.getViewModel()
                    composer.startReplaceGroup(5004770)
                    // The raw query string is wrapped in a TextFieldValue before it reaches
                    // applySearchQuery.
                    val setSearchQuery = composer.cache(composer.changedInstance(searchViewModel)) {
                        { query: String -> searchViewModel.applySearchQuery(TextFieldValue(query)) }
                    }
                    composer.endReplaceGroup()
                    val isSearchAutoFocus = fragment.isSearchAutoFocus
                    val wishlistViewModel = fragment.getViewModel()
                    composer.startReplaceGroup(5004770)
                    val onAddToWishlistClicked = composer.cache(composer.changedInstance(wishlistViewModel)) {
                        wishlistViewModel::loadProductVariant
                    }
                    composer.endReplaceGroup()
                    val quantityViewModel = fragment.getViewModel()
                    composer.startReplaceGroup(5004770)
                    val onQuantityUpdated = composer.cache(composer.changedInstance(quantityViewModel)) {
                        quantityViewModel::onQuantityUpdated
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1633490746)
                    // linker must be a MutableState. In this branch it serves only as a cache key,
                    // so replacing it or changing its value rebuilds the category callback below.
                    val columnSizeState = linker as MutableState<*>
                    // The lambda takes an index and a category and reads viewStateHolder.value
                    // when it is called, not when it is cached. A tap therefore passes the
                    // categories current at that moment to selectCategory.
                    val onClose = composer.cache(
                        composer.changedInstance(fragment) or composer.changed(columnSizeState)
                    ) {
                        { index: Int, category: Category -> fragment.getViewModel().selectCategory(category, viewStateHolder.value.categories, index) }
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    // The four ShopCallbacks instances differ only by their index argument.
                    // Each is cached on its own, keyed by the fragment instance.
                    val onSearchQueryChange = composer.cache(composer.changedInstance(fragment)) {
                        ShopCallbacks(fragment, 0)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val onSearchDone = composer.cache(composer.changedInstance(fragment)) {
                        ShopCallbacks(fragment, 1)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val productCallback = composer.cache(composer.changedInstance(fragment)) {
                        ShopCallbacks(fragment, 2)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(5004770)
                    val quantityCallback = composer.cache(composer.changedInstance(fragment)) {
                        ShopCallbacks(fragment, 3)
                    }
                    composer.endReplaceGroup()
                    // Arguments are positional and must keep this order. Here data must be the
                    // FocusRequester for the search field.
                    composer.call {
                        ShopProductListScreen(
                            viewState,
                            router,
                            buttonLinker,
                            fragmentStyle,
                            customColumnSize,
                            onItemClicked,
                            onClose,
                            onSearchQueryChange,
                            productStateMapper,
                            setSearchQuery,
                            data as FocusRequester,
                            isSearchAutoFocus,
                            onSearchDone,
                            onAddToWishlistClicked,
                            productCallback,
                            onQuantityUpdated,
                            quantityCallback,
                        )
                    }
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null theme, or one without a background colour, passes a null colour to
                    // applyBackground and falls back to the default save label below.
                    val theme = state as AddressesTheme?
                    val color = theme?.backgroundColor?.color
                    // The scroll state starts at offset 0 and is remembered across recompositions,
                    // so the form keeps its scroll position.
                    val scrollState = composer.call { rememberScrollState(0) }
                    // Modifier order matters: the background is applied first, then full width,
                    // then vertical scrolling of the whole column.
                    val modifier = Modifier.applyBackground(color, RectangleShape).fillMaxWidth(1.0f).verticalScroll(scrollState)
                    // The form view and the save label are the column's children.
                    composer.call {
                    Column(modifier, Arrangement.Top, Alignment.Start) {
                    composer.startReplaceGroup(-1633490746)
                    val formView = linker as AddressFormView
                    val viewState = data as MutableState<AddressViewState>
                    // The view factory is cached by the form view instance and the view state
                    // holder, so the same AndroidView factory survives recompositions until either
                    // of them changes.
                    val factory = composer.cache(
                        composer.changedInstance(formView) or composer.changed(viewState)
                    ) {
                        DispatchLambda(13, formView, viewState)
                    }
                    composer.endReplaceGroup()
                    // The factory is cast to a Context-to-View function, as AndroidView expects,
                    // and the form view appears as the first child of the column.
                    AndroidView(factory as (Context) -> View)
                    val modifierSaveButton = Modifier.fillMaxWidth(1.0f).padding(24.dp)
                    // The label text and the label theme fall back independently. For example, a
                    // theme whose saveButton is null gets both the resource string and the default
                    // black styling, while a saveButton that has no text gets only the resource
                    // string.
                    var text = theme?.saveButton?.text
                    // The group keeps the conditional stringResource call from shifting the slots
                    // of the groups after it.
                    composer.startReplaceGroup(-246808852)
                    if (text == null) {
                        text = stringResource(2131953629)
                    }
                    composer.endReplaceGroup()
                    // The default label is centred white 16-size text on a black background, with
                    // a fixed size of 55 and 16 padding on every side.
                    val saveButtonTheme = theme?.saveButton ?: LabelTheme(
                        textAlignment = LabelAlignment.Center,
                        textStyle = TextStyle(fontSize = 16, textColor = "#FFFFFF"),
                        backgroundColor = "#000000",
                        size = FixedSize(55.0f),
                        padding = Padding(16, 16, 16, 16),
                    )
                    val saveIsLoading = viewState.value.saveIsLoading
                    composer.startReplaceGroup(-1633490746)
                    val fragment = callback as AddressFragment
                    // The save callback is keyed by the form view and fragment instances. On each
                    // tap it reads billingAddress and shippingAddress from the form view at that
                    // moment and saves them in a coroutine on the view model's scope.
                    val onSave = composer.cache(
                        composer.changedInstance(formView) or composer.changedInstance(fragment)
                    ) {
                        {
                            fragment.viewModel.viewModelScope.launch {
                                fragment.viewModel.saveAddressContinuation(formView.billingAddress, formView.shippingAddress)
                            }
                            // The explicit Unit makes the lambda return Unit rather than the Job
                            // that launch returns.
                            Unit
                        }
                    }
                    composer.endReplaceGroup()
                    // takeUnless drops the click handler while a save is in progress. With
                    // saveIsLoading true, onClick is null; once it turns false, the cached onSave
                    // is passed again.
                    ThemedLabel(modifierSaveButton, text = text, theme = saveButtonTheme, onClick = (onSave as () -> Unit).takeUnless { saveIsLoading })
                    }
                    }
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(5004770)
                    // state is the dialog's visibility flag. Dismissing sets it to false, and the
                    // callback is rebuilt only when the state holder compares unequal.
                    val dialogState = state as MutableState<*>
                    val onDismiss = composer.cache(composer.changed(dialogState)) {
                        { (dialogState as MutableState<Boolean>).value = false }
                    }
                    composer.endReplaceGroup()
                    // Each slot is wrapped with composableLambda under its own fixed key. The
                    // confirm button gets both the visibility state and the state from linker, the
                    // dismiss button gets only the visibility state, and the title and body text
                    // come from data and callback, which must both be Strings.
                    val confirmButton = composableLambda(composer, -432158534, true, ScreenContentLambda(26, dialogState, linker as MutableState<*>))
                    val dismissButton = composableLambda(composer, -1153077956, true, LoginStateContent(4, dialogState))
                    val title = composableLambda(composer, -1513537667, true, LabelContent(data as String, 0))
                    val text = composableLambda(composer, -1873997378, true, LabelContent(callback as String, 1))
                    composer.call {
                        AlertDialog(
                            onDismissRequest = onDismiss,
                            confirmButton = confirmButton as @Composable () -> Unit,
                            dismissButton = dismissButton as @Composable () -> Unit,
                            title = title as @Composable () -> Unit,
                            text = text as @Composable () -> Unit,
                        )
                    }
                }
            }
            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The row wraps its children using the modifier taken from state.
                    composer.call {
                    // state must be a Modifier. The children are centred horizontally and
                    // vertically in the row.
                    Row(state as Modifier, Arrangement.Center, Alignment.CenterVertically) {
                    // When data is null, no navigation items are emitted. After this group closes,
                    // callback runs with this RowScope, so its content is laid out after the items
                    // in the same row.
                    composer.startReplaceGroup(2038833388)
                    (data as List<NavigationBarOptionsItem>?)?.map { item ->
                        TopBarItem(item, linker as ButtonLinker)
                    }
                    composer.endReplaceGroup()
                    (callback as Function3<RowScope, Composer, Int, Unit>).invoke(this, composer, 6)
                    }
                    }
                }
            }
            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierWidth = Modifier.fillMaxWidth(1.0f)
                    // The box fills the full width. It holds only the placeholder, so it stays in
                    // the tree while the input has text.
                    composer.call {
                    Box(modifierWidth, Alignment.TopStart, false) {
                    // The group keeps the placeholder's conditional content from disturbing the
                    // slot layout when the text toggles between empty and non-empty.
                    composer.startReplaceGroup(-1868486474)
                    // The placeholder is only shown while the input is empty.
                    if ((state as TextFieldValue).text.length == 0) {
                        val modifierPlaceholder = Modifier.fillMaxWidth(1.0f)
                        // A null linker gives an empty placeholder string.
                        val placeholderText = (linker as String?) ?: ""
                        // The theme is chosen in order: data's LabelTheme first, then the
                        // placeholder of callback's TextFieldTheme, then a default of
                        // start-aligned regular 14-size grey text. For example, a null data with a
                        // TextFieldTheme that has no placeholder ends at the default.
                        var labelTheme = data as LabelTheme?
                        if (labelTheme == null) {
                            val textFieldTheme = callback as TextFieldTheme?
                            val placeholder = textFieldTheme?.placeholder
                            labelTheme = placeholder ?: LabelTheme(
                                textAlignment = LabelAlignment.Start,
                                textStyle = TextStyle("regular", 14, "#999999", false),
                            )
                        }
                        ThemedLabel(modifierPlaceholder, text = placeholderText, theme = labelTheme)
                    }
                    composer.endReplaceGroup()
                    }
                    }
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // state must be an OrderTheme, data must be a Router and callback must be an
                    // Order.
                    val sectionContent = state as OrderTheme
                    val navigationBar = sectionContent.navigationBar
                    composer.startReplaceGroup(1877333058)
                    // The back arrow is built only when the theme defines no leading options.
                    // Otherwise leadingContent is null, and VennTopBar receives no leading slot
                    // from this code.
                    val leadingContent = if (sectionContent.navigationBar.options.leading.isEmpty()) {
                        // The back arrow in the back button's text colour (black without one);
                        // a tap goes back through the router.
                        composableLambda(composer, 1764080660, true) { c: Composer?, _: Int ->
                            c!!.call {
                                // The icon has no content description and is 28 dp. data is cast
                                // to a Router only when the icon is tapped, not while composing.
                                Icon(
                                    painterResource(2131231818), null,
                                    Modifier.size(28.dp).noRippleClickable { (data as Router).goBack() },
                                    Color(ColorUtils2.parseColorOrDefault(-16777216, navigationBar.backButton?.textStyle?.textColor)),
                                )
                            }
                        }
                    } else {
                        null
                    }
                    composer.endReplaceGroup()
                    // The title slot is the order number (OrderScreenContent's kind 0); the theme's
                    // own bar items are drawn by the top bar.
                    val order = callback as OrderItem
                    composer.call {
                        // A non-null leading slot is wrapped in a plain composable lambda. The
                        // title lambda builds a new OrderScreenContent from the order and theme
                        // each time it composes.
                        VennTopBar(
                            navigationBarTheme = navigationBar,
                            buttonLinker = linker as ButtonLinker,
                            leadingContent = leadingContent?.let { content -> { (content as @Composable () -> Unit)() } },
                            title = { OrderScreenContent(order, sectionContent).invoke(Unit) },
                        )
                    }
                }
            }
        }
    }
}
