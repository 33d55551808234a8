/*
 * Renders one of many small Compose pieces used by the app's screens, such as back icons, titles,
 * account labels, filter pages, image rows and password fields, through a single function object.
 * A caller builds ScreenContentLambda with a kind number and two values, state and config. It
 * later calls the object the way a composable lambda is called, with a slot argument, the current
 * Composer and the change flags. invoke asks content() for the body chosen by kind; that body
 * casts state and config to the types its kind expects and passes the slot argument on only where
 * a scope or padding is needed. The render methods then draw with the given theme and fall back to
 * built-in icons, fixed colors or default themes when theme fields are null.
 */
package app.compose.screens

import app.account.ClassicAccountDetailsFragment as AccountDetailsScreen
import app.addresses.AddressFragment as AddressesScreen
import app.address.AddressFormFragment as AddressFormScreen
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.foundation.layout.Box
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import app.support2.ColorUtils2
import app.filter.FilterViewState as FiltersUiState
import com.dorravex.model.api.product.SellingPlan
import com.dorravex.model.config.AddressesTheme
import com.dorravex.model.config.Customer
import com.dorravex.model.config.CustomerTagMessage
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.ThemeStyle
import com.dorravex.model.theme.account.AccountDetailsTheme
import com.dorravex.model.theme.account.AccountInfoTheme
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.ClearButtonTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.login.LoginTheme
import com.dorravex.model.theme.loyalty.TransactionsTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.ProductListTheme
import com.dorravex.model.theme.plp.ProductPageThemeConfig
import com.dorravex.model.theme.product.CornerTag
import com.dorravex.model.theme.settings.SettingsTheme
import com.dorravex.model.theme.shop.ShopTheme
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme
import app.theme.mapping.Router
import app.theme.defaults.DefaultThemes
import filters.FilterScreen as FiltersContent
import app.search3.FilterFragment as FiltersDialog
import app.search3.SortFilterDialogFragment as FiltersSheet
import footer.AccountFooter
import app.account2.ForgotPasswordFragment
import account.ViewState as HeaderState
import androidx.compose.material3.Icon
import icons.TopBarIconButton
import app.image2.ThemedImage
import app.image2.ThemedImageBox
import app.ui.label.ThemedLabel
import androidx.compose.foundation.lazy.LazyListState as ScrollableListState
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import modifiers.noRippleClickable
import navigation.NavigationBackIcon
import app.fragment.InstagramFeedFragment as PagedItemsScreen
import app.fragment.FeedViewState as PagedItemsState
import password.PasswordThemeComposables
import scrolltop.ScrollToTopButton
import scrolltop.ScrollToTopState
import sections.SectionState
import sectionui.SectionHeader
import app.settings3.SettingsFragment as SettingsScreen
import app.orders.OrderFragment as OrdersScreen
import app.search.ViewState as ShopScreenState
import spacing.padding
import app.passcode.ViewState as LockViewState
import app.ui.input.VennTextField
import topbar.TopBarContent

/**
 * A three-argument function whose behavior is fixed at construction: kind picks the renderer, and
 * state and config carry the two values that renderer needs, typed as Any? because their types
 * differ from kind to kind. The pairing of kind with the right state and config types is a
 * precondition the caller must keep.
 */
class ScreenContentLambda(
    val kind: Int,
    val state: Any?,
    val config: Any?
) : (Any?, Any?, Any?) -> Any {

    /**
     * p1 is the slot argument handed to the chosen body, for example a padding, a layout scope or
     * an image scope; p2 must be the active Composer and p3 a Number holding the change flags. The
     * body is built afresh on every call from the current kind, state and config.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The composable body runs with the caller's composer and change flags.
        @Suppress("UNCHECKED_CAST")
        val body = content() as androidx.compose.runtime.internal.ComposableLambda
        // A p2 that is not a Composer or a p3 that is not a Number fails here with
        // ClassCastException before anything is drawn.
        body(p1, p2 as Composer, (p3 as Number).toInt())
        // The function type promises Any, so Unit is returned after drawing; callers get no other
        // result.
        return Unit
    }

    /**
     * Maps each kind to a lambda that casts state and config inside its body, so a wrong pairing
     * only fails with ClassCastException when that body runs, not when the object is built. Casts
     * to generic function types are unchecked, so a mismatch in parameter types surfaces even
     * later, when the function is called.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalLayoutApi::class)
    private fun content(): @Composable (Any?) -> Unit = when (kind) {
        // Kinds 0 to 28 each have their own branch; kind 29 and every other value, including
        // negative numbers, fall to the else branch and render the navigation back button.
        0 -> { _ -> renderOrdersTopBar(state as OrdersScreen, config as OrdersTheme) }
        1 -> { _ -> renderProductPageBackButton(state as ProductPageThemeConfig?, config as () -> Unit) }
        2 -> { _ -> renderProductListBackButton(state as ProductListTheme?, config as () -> Unit) }
        // Kind 3 does not cast state and config here; renderImageState reads them itself as the
        // loading and error slots.
        3 -> { scope -> renderImageState(scope as SubcomposeAsyncImageScope) }
        4 -> { _ -> renderClearButton(state as ClearButtonTheme, config as (String) -> Unit) }
        5 -> { _ -> renderShopTitle(state as ShopScreenState, config as ThemeStyle<*>) }
        6 -> { _ -> renderHeader(state as HeaderState, config as LabelTheme) }
        7 -> { _ -> renderAccountDetails(state as AccountInfoTheme, config as Customer) }
        8 -> { _ -> renderTagMessage(state as CustomerTagMessage, config as AccountTheme?) }
        9 -> { _ -> renderAccountFooter(state as AccountTheme, config as (String) -> Unit) }
        10 -> { _ -> renderAccountDetailsTopBar(state as AccountDetailsScreen, config as AccountDetailsTheme?) }
        11 -> { _ -> renderAddressesTopBar(state as AddressesScreen, config as AddressesTheme?) }
        // Kinds 12 and 13 are the only ones that use the slot argument as PaddingValues, which is
        // passed straight to the filter content.
        12 -> { paddingValues ->
            renderFilterDialog(
                state as FiltersDialog,
                config as State<FiltersUiState>,
                paddingValues as PaddingValues
            )
        }
        13 -> { paddingValues ->
            renderFilters(
                state as FiltersSheet,
                config as State<FiltersUiState>,
                paddingValues as PaddingValues
            )
        }
        14 -> { _ -> renderAddressFormTopBar(state as AddressFormScreen, config as AddressesTheme?) }
        15 -> { _ -> renderSettingsTopBar(state as SettingsScreen, config as SettingsTheme) }
        // The slot argument here must be a BoxWithConstraintsScope, because the image size is
        // taken from its maxWidth.
        16 -> { scope ->
            renderProductImage(
                scope as BoxWithConstraintsScope,
                state as ProductCellTheme?,
                config as ProductState
            )
        }
        17 -> { _ -> renderScrollToTop(state as ScrollToTopState, config as ScrollableListState) }
        18 -> { _ -> renderAnimatedSection(state as SectionState, config as (String) -> Unit) }
        19 -> { _ -> renderTagImages(state as List<CornerTag>, config as ProductCellTheme?) }
        // The slot argument must be a FlowRowScope so the row cells can use its weight modifier.
        20 -> { scope ->
            renderImageRow(
                scope as FlowRowScope,
                state as ProductState,
                config as @Composable (ProductState, Int) -> Unit
            )
        }
        21 -> { _ -> renderSellingPlanItem(state as SellingPlan, config as SubscriptionSelectorTheme) }
        22 -> { _ -> renderSearchField(state as PagedItemsScreen, config as State<PagedItemsState>) }
        23 -> { _ -> renderPasswordField(state as MutableState<String>, config as StorePasswordTheme) }
        24 -> { _ -> renderPasswordTitle(state as Modifier, config as StorePasswordTheme) }
        25 -> { _ -> renderPasswordHeader(state as StorePasswordTheme, config as LockViewState) }
        26 -> { _ -> renderLoginTopBar(state as Router, config as LoginTheme?) }
        27 -> { _ -> renderLoginNavBar(state as ForgotPasswordFragment, config as LoginTheme?) }
        28 -> { _ -> renderTransactionsTopBar(state as () -> Unit, config as TransactionsTheme?) }
        else -> { _ -> renderNavigationBackButton(state as Router, config as NavigationBarTheme) }
    }

    @Composable
    private fun renderOrdersTopBar(screen: OrdersScreen, ordersTheme: OrdersTheme) {
        // A 28dp tappable back icon with no ripple; tapping sends the screen's router back.
        val modifier = Modifier
            .size(28.dp)
            .noRippleClickable { screen.router.goBack() }
        val icon = painterResource(2131231818)
        val textColor = ordersTheme.navigationBar.backButton?.textStyle?.textColor
        // The theme's text color string, which may be null, goes to
        // ColorUtils2.parseColorOrDefault together with a fixed int, and the returned int becomes
        // the icon tint.
        Icon(icon, null, modifier, Color(ColorUtils2.parseColorOrDefault(-16777216, textColor)))
    }

    @Composable
    private fun renderProductPageBackButton(pageTheme: ProductPageThemeConfig?, onBack: () -> Unit) {
        // A configured back button image takes priority; without one, the standard top-bar back
        // arrow is shown. Both paths call the same onBack.
        if (pageTheme?.backButton != null) {
            ThemedImage(
                modifier = Modifier.noRippleClickable { onBack() },
                url = pageTheme.backButton?.image?.url,
                imageTheme = pageTheme.backButton?.image
            )
        } else {
            TopBarIconButton(onBack, content = TopBarContent.backArrow)
        }
    }

    @Composable
    private fun renderProductListBackButton(listTheme: ProductListTheme?, onBack: () -> Unit) {
        // The image URL decides the path: a non-null URL draws the themed image, while a null
        // anywhere along the chain draws the built-in icon.
        val url = listTheme?.navigationBar?.backButton?.image?.url
        url?.let {
            ThemedImage(
                modifier = Modifier.noRippleClickable { onBack() },
                url = it,
                imageTheme = listTheme?.navigationBar?.backButton?.image
            )
        } ?: run {
            val modifier = Modifier
                .size(28.dp)
                .noRippleClickable { onBack() }
            val icon = painterResource(2131231818)
            // The tint comes from the product list theme in LocalThemeConfig, not from the
            // listTheme parameter, and the hex string "#000000" is used when that chain is null.
            val textColor = LocalThemeConfig.current.productListTheme
                ?.navigationBar?.backButton?.textStyle?.textColor ?: "#000000"
            // An Image with a tint ColorFilter is used here, not Icon, so the tint is applied as a
            // color filter over the painter.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = modifier,
                colorFilter = ColorFilter.tint(Color(ColorUtils2.parseColorOrDefault(-16777216, textColor)))
            )
        }
    }

    @Composable
    private fun renderImageState(scope: SubcomposeAsyncImageScope) {
        // The loading and error slots replace the default image content when they are given.
        @Suppress("UNCHECKED_CAST")
        val drawContent = when (val painterState = scope.painter.state) {
            is AsyncImagePainter.State.Loading -> {
                // For kind 3, state is read as the optional loading slot. When it is given it
                // replaces the default content, so false is returned; when it is null, the default
                // content is drawn.
                val loading =
                    state as (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit)?
                if (loading != null) {
                    loading(scope, painterState)
                    false
                } else {
                    true
                }
            }
            is AsyncImagePainter.State.Success -> true
            is AsyncImagePainter.State.Error -> {
                // config is read the same way as the optional error slot; a null slot lets the
                // default content show for the error state too.
                val error =
                    config as (@Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit)?
                if (error != null) {
                    error(scope, painterState)
                    false
                } else {
                    true
                }
            }
            is AsyncImagePainter.State.Empty -> true
        }
        // Success and Empty always draw the default content, and Loading and Error draw it only
        // when no slot was given, so exactly one of slot or default appears.
        if (drawContent) {
            scope.SubcomposeAsyncImageContent()
        }
    }

    @Composable
    private fun renderClearButton(clearButton: ClearButtonTheme, onValueChange: (String) -> Unit) {
        val icon = clearButton.icon
        // A themed icon, when present, clears the text with no ripple. Otherwise a built-in 12dp
        // image with a normal clickable does the same, and both clear by sending an empty string
        // to onValueChange.
        icon?.let {
            ThemedImage(
                modifier = Modifier.noRippleClickable { onValueChange("") },
                url = it.url,
                imageTheme = it
            )
        } ?: run {
            val modifier = Modifier
                .size(12.dp)
                .clickable { onValueChange("") }
            Image(
                painter = painterResource(2131231892),
                contentDescription = null,
                modifier = modifier
            )
        }
    }

    @Composable
    private fun renderShopTitle(shopState: ShopScreenState, themeStyle: ThemeStyle<*>) {
        val modifier = Modifier.fillMaxWidth()
        // Only a nested shop shows a title: the selected category's name, or a string resource
        // when no category is selected. A top-level shop gets an empty string.
        val title = if (shopState.nested) {
            shopState.selectedCategory?.name ?: stringResource(2131953673)
        } else {
            ""
        }
        // The generic theme is cast to ShopTheme?; when it or its title label is null,
        // DefaultThemes.titleLabel styles the text.
        val shopTheme = themeStyle.theme as ShopTheme?
        ThemedLabel(
            modifier = modifier,
            text = title,
            theme = shopTheme?.navigationBarTheme?.title ?: DefaultThemes.titleLabel
        )
    }

    @Composable
    private fun renderHeader(header: HeaderState, labelTheme: LabelTheme) {
        // Nothing is drawn when the name is empty or the label's font size is zero or less. The
        // 24dp spacer appears only together with the label, so no gap is left behind when the
        // header is hidden.
        if (header.name.isNotEmpty()) {
            if (labelTheme.textStyle.fontSize > 0) {
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2131952633, header.name),
                    theme = labelTheme
                )
                Spacer(Modifier.height(24.dp))
            }
        }
    }

    @Composable
    private fun renderAccountDetails(infoTheme: AccountInfoTheme, customer: Customer) {
        // All account lines share one Column padded by the theme's margin, so they stack in the
        // order name, email, address.
        Column(modifier = Modifier.padding(infoTheme.margin)) {
            // Each flag is compared with true, so a null flag hides its line just like false.
            if (infoTheme.isNameEnabled == true) {
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = "${customer.firstName} ${customer.lastName}",
                    theme = infoTheme.name
                )
            }
            if (infoTheme.isEmailEnabled == true) {
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = customer.email,
                    theme = infoTheme.email
                )
            }
            if (infoTheme.isAddressEnabled == true) {
                // Prefer the default address, otherwise the first one.
                val address = customer.addresses.firstOrNull { it.isDefault == true }
                    ?: customer.addresses.firstOrNull()
                // A customer with no addresses gets no address label at all, even when the flag is
                // on.
                if (address != null) {
                    ThemedLabel(
                        modifier = Modifier.fillMaxWidth(),
                        text = "${customer.firstName} ${customer.lastName} \n${address.addressLine1}" +
                            " \n${address.city} \n${address.zip} \n${address.country}",
                        theme = infoTheme.address
                    )
                }
            }
        }
    }

    @Composable
    private fun renderTagMessage(message: CustomerTagMessage, accountTheme: AccountTheme?) {
        val imageURL = message.imageURL
        // A null or blank image URL falls back to the text message. An image is limited to at most
        // 100dp high and scaled with Inside, so it is never enlarged.
        if (imageURL != null && !imageURL.isBlank()) {
            AsyncImage(
                model = message.imageURL,
                contentDescription = null,
                modifier = Modifier
                    .heightIn(0.dp, 100.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Inside
            )
        } else {
            // A null account theme or any null step in list, cell or label passes a null theme to
            // the label.
            ThemedLabel(
                modifier = Modifier.fillMaxWidth(),
                text = message.message,
                theme = accountTheme?.list?.cell?.label
            )
        }
    }

    @Composable
    private fun renderAccountFooter(accountTheme: AccountTheme, onItemClick: (String) -> Unit) {
        // The footer is left out entirely when the profile footer is flagged hidden in
        // LocalInfoConfig.
        if (!LocalInfoConfig.current.profileFooterHidden) {
            AccountFooter(theme = accountTheme, onItemClick = onItemClick)
        }
    }

    @Composable
    private fun renderAccountDetailsTopBar(screen: AccountDetailsScreen, detailsTheme: AccountDetailsTheme?) {
        val icon = painterResource(2131231818)
        val modifier = Modifier
            .size(24.dp)
            .noRippleClickable { screen.requireActivity().onBackPressed() }
        val textColor = detailsTheme?.navigationBarTheme?.backButton?.textStyle?.textColor
        Icon(icon, null, modifier, Color(ColorUtils2.parseColorOrDefault(-16777216, textColor)))
    }

    @Composable
    private fun renderAddressesTopBar(screen: AddressesScreen, addressesTheme: AddressesTheme?) {
        val modifier = Modifier
            .size(28.dp)
            .noRippleClickable { screen.navigator.goBack() }
        val icon = painterResource(2131231818)
        // With no theme color the hex string "#FFFFFF" is used here, while the address form and
        // product list bars use "#000000", so changing one bar's default does not change the
        // others.
        val textColor = addressesTheme?.navigationBar?.backButton?.textStyle?.textColor ?: "#FFFFFF"
        Icon(icon, null, modifier, Color(ColorUtils2.parseColorOrDefault(-16777216, textColor)))
    }

    /**
     * Wraps each view model action in its own lambda, whereas renderFilters passes method
     * references; both feed the same FiltersContent with the current state value and the slot
     * padding.
     */
    @Composable
    private fun renderFilterDialog(
        dialog: FiltersDialog,
        uiState: State<FiltersUiState>,
        paddingValues: PaddingValues
    ) {
        // The full-page filters' view model; its apply and dismiss ask the page to close.
        FiltersContent(
            uiState.value,
            paddingValues,
            dialog.filterViewModel::onGroupClicked,
            dialog.filterViewModel::onFilterValueClicked,
            { dialog.filterViewModel.onApplyClicked() },
            { dialog.filterViewModel.onClearClicked() },
            { dialog.filterViewModel.onFiltersDismiss() }
        )
    }

    @Composable
    private fun renderFilters(
        sheet: FiltersSheet,
        uiState: State<FiltersUiState>,
        paddingValues: PaddingValues
    ) {
        // Reading uiState.value here makes this body recompose whenever the filter state changes.
        FiltersContent(
            uiState.value,
            paddingValues,
            sheet.viewModel::onGroupClicked,
            sheet.viewModel::onFilterValueClicked,
            sheet.viewModel::onApplyClicked,
            sheet.viewModel::onClearClicked,
            sheet.viewModel::onFiltersDismiss
        )
    }

    @Composable
    private fun renderAddressFormTopBar(screen: AddressFormScreen, addressesTheme: AddressesTheme?) {
        val modifier = Modifier
            .size(28.dp)
            .noRippleClickable { screen.router.goBack() }
        val icon = painterResource(2131231818)
        val textColor = addressesTheme?.navigationBar?.backButton?.textStyle?.textColor ?: "#000000"
        Icon(icon, null, modifier, Color(ColorUtils2.parseColorOrDefault(-16777216, textColor)))
    }

    @Composable
    private fun renderSettingsTopBar(screen: SettingsScreen, themeConfig: SettingsTheme) {
        val modifier = Modifier
            .size(28.dp)
            .noRippleClickable { screen.router.goBack() }
        val icon = painterResource(2131231818)
        val textColor = themeConfig.navigationBar?.backButton?.textStyle?.textColor
        Icon(icon, null, modifier, Color(ColorUtils2.parseColorOrDefault(-16777216, textColor)))
    }

    @Composable
    private fun renderProductImage(
        scope: BoxWithConstraintsScope,
        cellTheme: ProductCellTheme?,
        product: ProductState
    ) {
        // The image fills the available width, and its height is that width times the cell theme's
        // multiplier, or 1 when it is missing. For example, a 160dp maxWidth with multiplier 1.5
        // gives a 160dp by 240dp image, and no theme gives a square.
        ThemedImage(
            modifier = Modifier
                .width(scope.maxWidth)
                .height(scope.maxWidth * (cellTheme?.heightMultiplier ?: 1.0f)),
            url = product.imageUrl,
            imageTheme = cellTheme?.image
        )
    }

    @Composable
    private fun renderScrollToTop(scrollState: ScrollToTopState, listState: ScrollableListState) {
        // A 48dp button whose tap asks the scroll state to scroll the given list back to the top.
        ScrollToTopButton(
            Modifier
                .size(48.dp)
                .clickable { scrollState.scrollToTop(listState) }
        )
    }

    @Composable
    private fun renderAnimatedSection(section: SectionState, onAction: (String) -> Unit) {
        val content = section.content
        // Actions from the header are forwarded through a new lambda to onAction with the same
        // string.
        SectionHeader(section.title, content, { onAction(it) })
    }

    @Composable
    private fun renderTagImages(
        tags: List<CornerTag>,
        productTheme: ProductCellTheme?
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The first tag is always skipped, so four tags draw three images and an empty or
            // one-item list draws nothing.
            val tagsToRender = tags.drop(1)
            tagsToRender.forEachIndexed { index, cornerTag ->
                val imageUrl = cornerTag.imageConfig?.url ?: ""
                val height = cornerTag.imageConfig?.height ?: 50
                val imageModifier = Modifier.height(height.dp)
                // Only the first two drawn tags get padding: the first uses tag1Padding and the
                // second tag2Padding. From the third on the padding is null, as it is when the
                // theme or style is missing.
                val padding = when (index) {
                    0 -> productTheme?.cellTagStyle?.tag1Padding
                    1 -> productTheme?.cellTagStyle?.tag2Padding
                    else -> null
                }
                ThemedImageBox(
                    imageUrl = imageUrl,
                    visible = true,
                    modifier = imageModifier.padding(padding)
                )
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun renderImageRow(
        flowRow: FlowRowScope,
        product: ProductState,
        imageContent: @Composable (ProductState, Int) -> Unit
    ) {
        // Picks image positions by count. Three or four images give positions 1 and 2, five or
        // more give 1 through 4, and fewer than three give an empty row, so position 0 is never
        // drawn here.
        val row = mutableListOf<Int>()
        if (product.imagesUrl.size >= 3) {
            row.add(1)
            row.add(2)
        }
        if (product.imagesUrl.size >= 5) {
            row.add(3)
            row.add(4)
        }
        // Each cell gets weight 1 with fill on, so the chosen images share the row width equally;
        // the index passed to imageContent is the image position, not the cell number.
        row.forEach { index ->
            Box(with(flowRow) { Modifier.weight(1.0f, true) }) {
                imageContent(product, index)
            }
        }
    }

    @Composable
    private fun renderSellingPlanItem(
        plan: SellingPlan,
        dropdownTheme: SubscriptionSelectorTheme
    ) {
        // A plan with no name shows an empty label, styled by the selector's dropdown theme.
        val planText = plan.name ?: ""
        ThemedLabel(
            modifier = Modifier.fillMaxWidth(),
            text = planText,
            theme = dropdownTheme.dropdown
        )
    }

    @Composable
    private fun renderSearchField(screen: PagedItemsScreen, screenState: State<PagedItemsState>) {
        // The paged items are collected only when the state holds a paged source; otherwise null
        // goes to renderFeed along with the loading flag.
        val items = screenState.value.blogPostsPaged?.collectAsLazyPagingItems()
        val isLoading = screenState.value.isLoading
        // The feed is drawn by calling renderFeed directly with currentComposer and change flags
        // of 0.
        screen.renderFeed(isLoading, items, currentComposer, 0)
    }

    @Composable
    private fun renderPasswordField(
        passwordState: MutableState<String>,
        passwordTheme: StorePasswordTheme
    ) {
        // The field shows passwordState.value, and each value sent to errorLambda is written back
        // into passwordState. The keyboard offers a Done action that does nothing, and the field
        // never shows an error state, message or hint.
        VennTextField(
            modifier = Modifier,
            label = passwordState.value,
            theme = passwordTheme.passwordTextField,
            isError = false,
            errorMessage = null,
            hint = null,
            hintLabelTheme = null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onAny = { }),
            errorLambda = { passwordState.value = it }
        )
    }

    @Composable
    private fun renderPasswordTitle(
        modifier: Modifier,
        passwordTheme: StorePasswordTheme
    ) {
        // A missing title or title text shows an empty label, while the same title theme, which
        // may be null, still styles it.
        val title = passwordTheme.title?.text ?: ""

        // The caller's modifier is kept and fillMaxWidth is added after it.
        ThemedLabel(
            modifier = modifier.fillMaxWidth(),
            text = title,
            theme = passwordTheme.title
        )
    }

    @Composable
    private fun renderPasswordHeader(
        passwordTheme: StorePasswordTheme,
        viewState: LockViewState
    ) {
        // Drawing is handed to the shared password header with the theme and the lock view state.
        PasswordThemeComposables.header(passwordTheme, viewState)
    }

    @Composable
    private fun renderLoginTopBar(
        router: Router,
        loginTheme: LoginTheme?
    ) {
        val iconSize = 28.dp
        // A 28dp back icon with no ripple that sends the given router back.
        val modifier = Modifier
            .size(iconSize)
            .noRippleClickable { router.goBack() }
        val icon = painterResource(2131231818)
        val textColor = loginTheme?.navigationBar?.backButton?.textStyle?.textColor

        Icon(icon, null, modifier, Color(ColorUtils2.parseColorOrDefault(-16777216, textColor)))
    }

    @Composable
    private fun renderLoginNavBar(
        fragment: ForgotPasswordFragment,
        theme: LoginTheme?
    ) {
        val iconSize = 28.dp
        val modifier = Modifier
            .size(iconSize)
            .noRippleClickable { fragment.router.goBack() }
        val icon = painterResource(2131231818)
        val textColor = theme?.navigationBar?.backButton?.textStyle?.textColor

        Icon(icon, null, modifier, Color(ColorUtils2.parseColorOrDefault(-16777216, textColor)))
    }

    @Composable
    private fun renderTransactionsTopBar(
        onBackClick: () -> Unit,
        theme: TransactionsTheme?
    ) {
        val iconSize = 28.dp
        val modifier = Modifier
            .size(iconSize)
            .noRippleClickable { onBackClick() }
        val icon = painterResource(2131231818)
        val textColor = theme?.navigationBar?.backButton?.textStyle?.textColor

        Icon(icon, null, modifier, Color(ColorUtils2.parseColorOrDefault(-16777216, textColor)))
    }

    @Composable
    private fun renderNavigationBackButton(navigator: Router, navigationTheme: NavigationBarTheme) {
        // The icon inside the standard top-bar button is styled by the navigation bar theme, and
        // tapping sends the router back.
        TopBarIconButton({ navigator.goBack() }) {
            NavigationBackIcon(navigationTheme)
        }
    }
}
