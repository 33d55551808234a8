/*
 * Builds a two-page basket and wishlist screen in Compose, with an optional row of tab buttons
 * above a pager that cannot be swiped. BasketWishlistScreen collects the view model's UI state and
 * keeps a two-page PagerState. A tab click goes to the view model through setSelectedTab, and the
 * pager follows it by animating to the selected tab's ordinal whenever that state changes.
 * TabButton builds each tab's label, underline and image from the basket-wishlist theme config,
 * falling back step by step to shared or default values. getNavigationBarTheme picks the basket or
 * wishlist navigation bar theme by page index for both the top bar and the tab titles.
 */
package app.basket3

import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dorravex.android.R
import app.basket2.AddToBasketResultHandler
import locals.LocalVennConfig
import config.ButtonLinker
import config.VennConfig
import app.di.ConfigManager
import app.image2.ThemedImage
import topbar.VennTopBar
import app.navigation.VennNavigator
import app.pricing.PriceFormatter
import modifiers.noRippleClickable
import modifiers.conditional
import app.ui.modifier.drawUnderLine
import spacing.padding
import app.ui.label.ThemedLabel
import util.AppUtils
import app.wishlist.BookmarksFragment
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.basket.BasketWishlistThemeConfig
import com.dorravex.model.theme.basket.TabAlignment
import com.dorravex.model.theme.basket.TabFill
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.wishlist.WishlistTheme
import java.util.Locale

/**
 * Lays out the tab row (only when showTabs is true) above the pager. The padding is applied before
 * the background, so the themed background covers only the area inside contentPadding.
 */
@Composable
fun BasketWishlistTabs(
    activity: FragmentActivity,
    addToBasketViewUtil: AddToBasketResultHandler,
    contentPadding: PaddingValues,
    pagerState: PagerState,
    state: ViewState,
    fragmentManager: FragmentManager,
    router: VennNavigator,
    buttonLinker: ButtonLinker,
    currencyUtils: PriceFormatter,
    vennConfig: VennConfig,
    showNavBar: Boolean,
    showTabs: Boolean,
    onTabClicked: (SelectedTab) -> Unit,
    onDismissClicked: () -> Unit
) {
    // The local config must be a ConfigManager, or this cast throws. A null basketWishlistTheme is
    // allowed, and every later read of it falls back to a default.
    val basketWishlistThemeConfig = (LocalVennConfig.current as ConfigManager).getThemeConfig().basketWishlistTheme
    val modifier = Modifier.fillMaxSize()
        .padding(contentPadding).let {
            AppUtils.applyBackground(
                it,
                basketWishlistThemeConfig?.backgroundColor?.color,
                RectangleShape
            )
        }
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showTabs) {
            Row(
                Modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .padding(basketWishlistThemeConfig?.header?.margin),
                horizontalArrangement = when (basketWishlistThemeConfig?.tabArrangement?.horizontalAlignment) {
                    TabAlignment.Center -> Arrangement.Center
                    TabAlignment.End -> Arrangement.End
                    TabAlignment.Start -> Arrangement.Start
                    TabAlignment.Spaced -> Arrangement.SpaceBetween
                    else -> Arrangement.Center
                },
                verticalAlignment = Alignment.Top
            ) {
                // The list index is compared with pagerState.currentPage, and the pager scrolls to
                // the tab's ordinal, so this order has to match the SelectedTab ordinals. Each tab
                // gets weight(1f) unless tabFill is exactly Wrap, so a missing tabArrangement also
                // gives equal-width tabs.
                listOf(SelectedTab.Basket, SelectedTab.Wishlist).forEachIndexed { index, tab ->
                    TabButton(
                        Modifier
                            .conditional(
                                basketWishlistThemeConfig?.tabArrangement?.tabFill != TabFill.Wrap,
                                null
                            ) { weight(1f) }
                            .noRippleClickable { onTabClicked(tab) },
                        basketWishlistThemeConfig,
                        vennConfig = vennConfig,
                        state,
                        tab,
                        index,
                        pagerState
                    )
                }
            }
        }

        BasketWishlistContent(
            router,
            activity,
            addToBasketViewUtil,
            buttonLinker,
            currencyUtils,
            vennConfig,
            fragmentManager,
            showNavBar,
            pagerState,
            onDismissClicked
        )
    }
}

/**
 * Holds the selected tab in the view model and passes the collected state down. The pager position
 * comes only from that state, never from user swipes.
 */
@Composable
fun BasketWishlistScreen(
    viewModel: TabsViewModel = viewModel(),
    activity: FragmentActivity,
    addToBasketViewUtil: AddToBasketResultHandler,
    initialTab: SelectedTab,
    router: VennNavigator,
    buttonLinker: ButtonLinker,
    currencyUtils: PriceFormatter,
    vennConfig: VennConfig,
    fragmentManager: FragmentManager,
    showNavBar: Boolean,
    showTabs: Boolean,
    onDismissClicked: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    // The page count is fixed at two: page 0 for the basket and page 1 for the wishlist.
    val pagerState = rememberPagerState { 2 }

    // Keyed on initialTab, so this runs again only when the caller passes a different tab. A
    // selection made by clicking survives recomposition.
    LaunchedEffect(initialTab) {
        viewModel.setSelectedTab(initialTab)
    }
    LaunchedEffect(uiState.selectedTab) {
        // Runs for each change of selectedTab. A null selection scrolls to page 0, the basket.
        pagerState.animateScrollToPage(uiState.selectedTab?.ordinal ?: 0)
    }

    Scaffold(
        topBar = {
            if (showNavBar) {
                // The top bar follows the selected tab, so switching to the wishlist swaps in the
                // wishlist's navigation bar theme. If no theme resolves, no top bar is drawn.
                val config = getNavigationBarTheme(vennConfig, uiState.selectedTab?.ordinal ?: 0)
                if (config != null) {
                    VennTopBar(
                        navigationBarTheme = config,
                        buttonLinker = buttonLinker
                    )
                }
            }
        }
    ) { innerPadding ->
        BasketWishlistTabs(
            activity,
            addToBasketViewUtil,
            innerPadding,
            pagerState,
            uiState,
            fragmentManager,
            router,
            buttonLinker,
            currencyUtils,
            vennConfig,
            showNavBar,
            showTabs,
            onTabClicked = { viewModel.setSelectedTab(it) },
            onDismissClicked = onDismissClicked
        )
    }
}

/**
 * Hosts a fragment in a FrameLayout whose view id is containerId, so the FragmentManager can place
 * the fragment into it and find it again later.
 */
@Composable
fun FragmentContainer(
    containerId: Int,
    fragmentManager: FragmentManager,
    wishListFragment: BookmarksFragment
) {
    AndroidView(
        factory = { context -> FrameLayout(context).apply { id = containerId } },
        modifier = Modifier.fillMaxSize(),
        update = {
            if (fragmentManager.findFragmentById(containerId) == null) {
                fragmentManager.beginTransaction().replace(containerId, wishListFragment).commitAllowingStateLoss()
            }
        }
    )
    // Keyed on the current context. When the composable leaves the composition or the context
    // changes, whatever fragment sits in the container is removed.
    DisposableEffect(LocalContext.current) {
        onDispose {
            fragmentManager.findFragmentById(containerId)?.let {
                fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
    }
}

/**
 * Hosts one page per tab. TabsPagerContent receives the page index and decides what each page
 * shows.
 */
@Composable
fun BasketWishlistContent(
    router: VennNavigator,
    activity: FragmentActivity,
    addToBasketViewUtil: AddToBasketResultHandler,
    buttonLinker: ButtonLinker,
    currencyUtils: PriceFormatter,
    vennConfig: VennConfig,
    fragmentManager: FragmentManager,
    showNavBar: Boolean,
    pagerState: PagerState,
    onDismissClicked: () -> Unit
) {
    // Pages only change through the tab buttons, not by swiping.
    HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
        TabsPagerContent(
            page,
            activity,
            router,
            buttonLinker,
            currencyUtils,
            vennConfig,
            onDismissClicked,
            fragmentManager,
            showNavBar,
            addToBasketViewUtil
        )
    }
}

/**
 * Resolves one tab's label theme, title, underline and image, and draws them in a row. Whether the
 * tab counts as selected comes from pagerState.currentPage == index, not from the view model
 * state, so the look switches as the pager settles.
 */
@Composable
fun TabButton(
    modifier: Modifier,
    basketWishlistThemeConfig: BasketWishlistThemeConfig?,
    vennConfig: VennConfig,
    state: ViewState,
    tabValue: SelectedTab,
    index: Int,
    pagerState: PagerState
) {
    // The selected theme is chosen in this order: the per-tab selected button, then the shared
    // selectedButton forced to centred text, then a built LabelTheme. The built theme uses centred
    // text, the configured font type or "bold", and the configured size or 14.
    val selectedTabTheme = (if (tabValue == SelectedTab.Basket) {
        basketWishlistThemeConfig?.basketTab?.selectedTab?.button
    } else {
        basketWishlistThemeConfig?.wishlistTab?.selectedTab?.button
    }) ?: basketWishlistThemeConfig?.selectedButton?.copy(textAlignment = LabelAlignment.Center)
    ?: LabelTheme(
        textAlignment = LabelAlignment.Center,
        textStyle = TextStyle(
            fontStyle = basketWishlistThemeConfig?.selectedButtonFontType ?: "bold",
            fontSize = basketWishlistThemeConfig?.selectedButtonFontSize?.toInt() ?: 14,
            textColor = basketWishlistThemeConfig?.selectedButtonTextColor?.color
        )
    )

    // Same chain for the unselected look, except that the final fallback uses the plain button
    // font fields and "regular".
    val unselectedTabTheme = (if (tabValue == SelectedTab.Basket) {
        basketWishlistThemeConfig?.basketTab?.unselectedTab?.button
    } else {
        basketWishlistThemeConfig?.wishlistTab?.unselectedTab?.button
    }) ?: basketWishlistThemeConfig?.unselectedButton?.copy(textAlignment = LabelAlignment.Center)
    ?: LabelTheme(
        textAlignment = LabelAlignment.Center,
        textStyle = TextStyle(
            fontStyle = basketWishlistThemeConfig?.buttonFontType ?: "regular",
            fontSize = basketWishlistThemeConfig?.buttonFontSize?.toInt() ?: 14,
            textColor = basketWishlistThemeConfig?.buttonTextColor?.color
        )
    )

    // Basket title: tab config, then theme title, then nav bar title, then the capitalised info config title.
    val basketTabTitle = basketWishlistThemeConfig?.basketTab?.title
        ?: basketWishlistThemeConfig?.basketTabTitle
        ?: getNavigationBarTheme(vennConfig, 0)?.title?.text
        ?: (vennConfig as ConfigManager).getInfoConfig().basketTitle?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    // A non-empty counter is appended after a space. For example, title "Basket" with counter "3"
    // gives "Basket 3", and an empty counter leaves "Basket". With no title found anywhere, the
    // string resource is formatted with the counter instead.
    val basketTitle = basketTabTitle?.let {
        if (state.basketCounter.isNotEmpty()) "$it ${state.basketCounter}" else it
    } ?: stringResource(R.string.basket_tab_title, state.basketCounter)

    // Unlike the basket title, the wishlist title has no info-config fallback after the navigation
    // bar title.
    val wishlistTabTitle = basketWishlistThemeConfig?.wishlistTab?.title
        ?: basketWishlistThemeConfig?.wishlistTabTitle
        ?: getNavigationBarTheme(vennConfig, 1)?.title?.text
    val wishlistTitle = wishlistTabTitle?.let {
        if (state.wishlistCounter.isNotEmpty()) "$it ${state.wishlistCounter}" else it
    } ?: stringResource(R.string.wishlist_title, state.wishlistCounter)

    // Tab images come only from the per-tab config, with no shared fallback. A null image means
    // none is drawn.
    val selectedImage = if (tabValue == SelectedTab.Basket) {
        basketWishlistThemeConfig?.basketTab?.selectedTab?.image
    } else {
        basketWishlistThemeConfig?.wishlistTab?.selectedTab?.image
    }

    val unSelectedImage = if (tabValue == SelectedTab.Basket) {
        basketWishlistThemeConfig?.basketTab?.unselectedTab?.image
    } else {
        basketWishlistThemeConfig?.wishlistTab?.unselectedTab?.image
    }
    // The underline colour depends on whether this tab's index is the pager's current page. A null
    // colour turns the underline off further down.
    val tabUnderlineColor = if (pagerState.currentPage == index) {
        basketWishlistThemeConfig?.selectedButtonUnderlineColor?.color

    } else {
        basketWishlistThemeConfig?.buttonUnderlineColor?.color
    }

    // The text alignment is taken from whichever theme is in use, so the row's arrangement below
    // matches the label's alignment.
    val textAlignment =
        if (pagerState.currentPage == index) selectedTabTheme.textAlignment
        else unselectedTabTheme.textAlignment

    Row(
        modifier = modifier,
        horizontalArrangement = when (textAlignment) {
            LabelAlignment.Center -> Arrangement.Center
            LabelAlignment.End -> Arrangement.End
            else -> Arrangement.Start
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        ThemedLabel(
            modifier = Modifier
                .padding(basketWishlistThemeConfig?.tabArrangement?.tabPadding)
                .conditional(tabUnderlineColor != null, null) { drawUnderLine(tabUnderlineColor) },
            maxLines = 2,
            text = if (tabValue == SelectedTab.Basket) basketTitle else wishlistTitle,
            theme = if (pagerState.currentPage == index) selectedTabTheme
            else unselectedTabTheme,
        )
        // The image goes after the label, and its selected or unselected variant follows the same
        // current-page test as the label theme.
        if (pagerState.currentPage == index) {
            if (selectedImage != null) {
                ThemedImage(url = selectedImage.url, imageTheme = selectedImage)
            }
        } else {
            if (unSelectedImage != null) {
                ThemedImage(url = unSelectedImage.url, imageTheme = unSelectedImage)
            }
        }
    }
}

// Index 0 is the basket tab, any other index the wishlist tab.
fun getNavigationBarTheme(vennConfig: VennConfig, index: Int): NavigationBarTheme? {
    // Indexes are compared with the Basket ordinal, so any other index, including out-of-range
    // ones, resolves the wishlist theme. The theme is looked up through VennStyles with the info
    // config and that screen's configuration. A null resolved theme gives null.
    return if (index == SelectedTab.Basket.ordinal) {
        val theme =
            VennStyles.getTheme(
                (vennConfig as ConfigManager).getThemeConfig().basketTheme,
                vennConfig.getInfoConfig(),
                ScreenConfigurations.Basket
            ).theme as BasketTheme?
        theme?.navigationBar
    } else (VennStyles.getTheme(
        (vennConfig as ConfigManager).getThemeConfig().wishlistTheme,
        vennConfig.getInfoConfig(),
        ScreenConfigurations.Wishlist
    ).theme as WishlistTheme?)?.navigationBar
}
