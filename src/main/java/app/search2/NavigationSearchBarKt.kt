/*
 * Composes the search navigation bar and its trailing icons, driving the Compose runtime through
 * an explicit Composer. SearchBar stacks a themed top bar, whose content topBarSearchContent
 * builds from the state and callbacks, above an optional border line. NavigationBarIcons shows a
 * separator and cancel label while the search field is focused, and otherwise wishlist and basket
 * shortcuts with a count badge. Both read ShopTheme and ThemeConfig from composition locals, leave
 * their previous output in place when the runtime reports no changed argument, and register a
 * restart lambda that re-invokes them with the same arguments. Icon clicks go through the router,
 * which must be a VennNavigator.
 */
@file:JvmName("NavigationSearchBarKt")

package app.search2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.basket3.SelectedTab
import app.compose.call
import app.navigation.VennNavigator
import app.support2.ColorUtils2
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import config.ButtonLinker
import locals.LocalIconProvider
import locals.LocalShopTheme
import locals.LocalThemeConfig
import app.theme.mapping.Router
import app.search.ViewState
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.shop.ShopTheme
import topbar.VennTopBar
import util.applyBackground
import app.theme.defaults.DefaultThemes

/**
 * Emits a column holding the top bar and an optional divider. The focus requester, searchEnabled
 * and every callback are only passed on to topBarSearchContent, and composer must be non-null
 * because it is cast without a check.
 */
public fun SearchBar(
    state: ViewState,
    buttonLinker: ButtonLinker,
    router: Router,
    isVisible: Boolean,
    onSearchBarClick: (Any?) -> Unit,
    onValueChanged: (Any?) -> Unit,
    onFocusRequester: FocusRequester,
    searchEnabled: Boolean,
    onCancelClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    composer: Composer?,
    changed: Int
) {
    // visible is set to true after a full composition and handed to the restart lambda, so a
    // recomposition started by the runtime passes true instead of the caller's isVisible; when the
    // body is skipped the original value is kept.
    var visible = isVisible
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-2094401455)
    // Dirty flags: which arguments changed since the last composition
    val dirty = changed or (if (composerImpl.changedInstance(state)) 4 else 2) or (if (composerImpl.changedInstance(buttonLinker)) 32 else 16) or
        (if (composerImpl.changedInstance(router)) 256 else 128) or
        (if (composerImpl.changedInstance(onSearchBarClick)) 16384 else 8192) or
        (if (composerImpl.changedInstance(onValueChanged)) 131072 else 65536) or
        (if (composerImpl.changed(onFocusRequester)) 1048576 else 524288) or
        (if (composerImpl.changed(searchEnabled)) 8388608 else 4194304) or
        (if (composerImpl.changedInstance(onCancelClicked)) 67108864 else 33554432) or
        (if (composerImpl.changedInstance(onSearchClicked)) 536870912 else 268435456)
    // Each argument contributes one bit of a pair to dirty (for state, 4 when changedInstance
    // reports a new reference, otherwise 2), while FocusRequester and searchEnabled use changed,
    // an equality check. The body is skipped only when the masked flags equal the fixed pattern
    // and the composer is skipping; otherwise the whole layout is rebuilt.
    if ((dirty and 0x12492093) == 306782354 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        // Theme data comes from composition locals and not from parameters, so the bar follows
        // whatever ThemeConfig and ShopTheme are provided above it.
        val config = composerImpl.consume(LocalThemeConfig) as ThemeConfig
        val shopThemeLocal = LocalShopTheme
        val navigationBarTheme: NavigationBarTheme = (composerImpl.consume(shopThemeLocal) as ShopTheme).navigationBarTheme
        val modifierCompanion: Modifier = Modifier
        // Column layout node
        composerImpl.call { Column(modifierCompanion, Arrangement.Top, Alignment.Start) {
        val fullWidth: Modifier = modifierCompanion.fillMaxWidth(1.0f)
        val isSmartSearch = state.isSmartSearch
        val theme: NavigationBarTheme = navigationBarTheme
        // topBarSearchContent receives every callback and the focus requester, and the lambda it
        // returns is run inside the Row that VennTopBar hosts.
        val content = topBarSearchContent(
            theme, state, router, searchEnabled, onCancelClicked, config, onSearchBarClick,
            onValueChanged, onFocusRequester, onSearchClicked
        )
        // The bar gets navigationBarTheme read from LocalShopTheme a second time; it is the same
        // local that theme came from within this composition.
        VennTopBar(
            fullWidth,
            (composerImpl.consume(shopThemeLocal) as ShopTheme).navigationBarTheme,
            buttonLinker,
            null,
            null,
        ) { Row { content() } }
        // The replace group brackets the conditional divider so the slot table stays aligned
        // whether or not it is emitted; every startReplaceGroup in this file needs its matching
        // endReplaceGroup even when the branch draws nothing.
        composerImpl.startReplaceGroup(1892828639)
        // Bottom border line under the bar
        if (theme.border != BorderStyle.empty && theme.border.width > 0) {
            // The divider is always 1dp high and inset 12dp on each side whatever the border
            // width, so a border of width 3 still draws a 1dp line, coloured through
            // applyBackground with the border colour.
            Divider(
                modifierCompanion.fillMaxWidth(1.0f).padding(horizontal = 12f.dp)
                    .applyBackground(theme.border.color, RectangleShape)
                    .height(1f.dp)
            )
        }
        composerImpl.endReplaceGroup()
        } }
        visible = true
    }
    // When endRestartGroup returns a scope, the registered lambda re-runs SearchBar with the same
    // arguments and a fresh composer, which is how the runtime recomposes only this function.
    composerImpl.endRestartGroup()?.updateScope { c, _ ->
        SearchBar(
            state, buttonLinker, router, visible, onSearchBarClick, onValueChanged, onFocusRequester,
            searchEnabled, onCancelClicked, onSearchClicked, c, changed or 1
        )
    }
}

/**
 * Emits nothing when isHidden is true, otherwise the focused or unfocused variant chosen from
 * state.isSearchBarFocused. composer must be non-null because it is cast unchecked.
 */
public fun NavigationBarIcons(
    state: ViewState,
    router: Router,
    isHidden: Boolean,
    onCancelClicked: () -> Unit,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1973230066)
    val dirty = changed or (if (composerImpl.changedInstance(state)) 4 else 2) or (if (composerImpl.changedInstance(router)) 32 else 16) or
        (if (composerImpl.changed(isHidden)) 256 else 128) or (if (composerImpl.changedInstance(onCancelClicked)) 2048 else 1024)
    // Same skip rule as SearchBar over four arguments: for isHidden, changed yields 256 on a new
    // value and 128 otherwise, and a match with a skipping composer leaves the previous output in
    // place.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else if (!isHidden) {
        val theme = composerImpl.consume(LocalShopTheme) as ShopTheme
        val searchBarFocused = state.isSearchBarFocused
        val modifierCompanion: Modifier = Modifier
        // While the search field is focused the shortcuts give way to a cancel action; the two
        // branches open replace groups with different keys, so switching between them replaces one
        // subtree with the other.
        if (searchBarFocused) {
            composerImpl.startReplaceGroup(-720172532)
            val separatorTheme: ListSeparatorTheme? = theme.navigationBarTheme.separatorTheme
            composerImpl.startReplaceGroup(-2101439816)
            // Without a separatorTheme only the cancel label is shown. When present the separator
            // is 32dp tall, as wide in dp as separatorTheme.width, and its colour comes from
            // parseColorOrDefault with a fixed default.
            if (separatorTheme != null) {
                composerImpl.call { Divider(
                    modifierCompanion.height(32f.dp).width(separatorTheme.width.dp),
                    Color(ColorUtils2.parseColorOrDefault(-16777216, separatorTheme.color)),
                ) }
            }
            composerImpl.endReplaceGroup()
            val cancelText = composerImpl.call { stringResource(2131951790) }
            // A missing cancelButton theme falls back to DefaultThemes.defaultLabelTheme, so the
            // label is always drawn; tapping it calls onCancelClicked.
            val cancelButton: LabelTheme? = theme.navigationBarTheme.cancelButton
            composerImpl.call { ThemedLabel(
                modifierCompanion, text = cancelText,
                theme = cancelButton ?: DefaultThemes.defaultLabelTheme,
                onClick = onCancelClicked,
            ) }
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-719457114)
            composerImpl.startReplaceGroup(-2101421235)
            val displayWishlistIcon: Boolean? = theme.navigationBarTheme.displayWishlistIcon
            // displayWishlistIcon is nullable, and comparing with true treats null as hidden, the
            // same way displayBasketIcon is tested below.
            val showWishlist = displayWishlistIcon == true
            val center: Alignment = Alignment.Center
            // Composer.Empty marks a slot that has never held a remembered value; the click
            // lambdas below compare against it to know when to create one.
            val emptyMarker: Any? = Composer.Empty
            val rectangleShape = RectangleShape
            if (showWishlist) {
                // Wishlist icon box
                val boxModifier: Modifier = modifierCompanion.size(24f.dp)
                composerImpl.call { Box(boxModifier, Alignment.TopStart, false) {
                val wishlistIcon: ImageTheme? = theme.navigationBarTheme.searchBarTheme.wishlistIcon
                composerImpl.startReplaceGroup(-2060399524)
                // unit records whether the themed icon was drawn: null means the theme gave no
                // wishlistIcon and the fallback below must run.
                val unit: Unit?
                if (wishlistIcon == null) {
                    unit = null
                } else {
                    composerImpl.startReplaceGroup(5004770)
                    val routerChanged = composerImpl.changedInstance(router)
                    var remembered = composerImpl.rememberedValue()
                    // The click lambda is recreated only when router is a different instance or
                    // the slot is still empty, so clickable receives the same lambda across
                    // recompositions; the cast to VennNavigator happens at click time and throws
                    // there if router is some other Router.
                    if (routerChanged || remembered === emptyMarker) {
                        remembered = @DontMemoize { (router as VennNavigator).showBasketWishlist(SelectedTab.Wishlist, null, true) }
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onWishlistClick = remembered as () -> Unit
                    composerImpl.endReplaceGroup()
                    // The themed icon is 20dp, loaded from wishlistIcon.url and centred in the
                    // 24dp box.
                    composerImpl.call { ThemedImage(
                        modifierCompanion.clickable(onClick = onWishlistClick).background(Color.Transparent, rectangleShape).size(20f.dp).align(center),
                        wishlistIcon.url, null, wishlistIcon, false, false, null, null, false
                    ) }
                    unit = Unit
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-2060400638)
                // Fall back to the bundled wishlist icon when the theme has none
                if (unit == null) {
                    // LocalIconProvider may return no painter; in that case the box stays empty
                    // and offers no click target.
                    val painter: Painter? = composerImpl.call { composerImpl.consume(LocalIconProvider).getWishlistIcon(false, null) }
                    composerImpl.startReplaceGroup(-2060377813)
                    if (painter != null) {
                        composerImpl.startReplaceGroup(5004770)
                        val routerChanged = composerImpl.changedInstance(router)
                        var remembered = composerImpl.rememberedValue()
                        if (routerChanged || remembered === emptyMarker) {
                            remembered = @DontMemoize { (router as VennNavigator).showBasketWishlist(SelectedTab.Wishlist, null, true) }
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onWishlistClick = remembered as () -> Unit
                        composerImpl.endReplaceGroup()
                        // Unlike the themed icon this image is not centred, so inside the TopStart
                        // box it sits at the top-start corner, leaving 4dp of the 24dp box beside
                        // and below it.
                        composerImpl.call { Image(
                            painter, null,
                            modifierCompanion.clickable(onClick = onWishlistClick).background(Color.Transparent, rectangleShape).size(20f.dp),
                        ) }
                    }
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
                } }
            }
            composerImpl.endReplaceGroup()
            // The basket shortcut appears only when displayBasketIcon is exactly true; a 12dp
            // spacer, the same size as the badge, is placed before it even when no wishlist box is
            // shown.
            if (theme.navigationBarTheme.displayBasketIcon == true) {
                val badgeSize = 12f
                composerImpl.call { Spacer(modifierCompanion.width(badgeSize.dp)) }
                // Basket icon box
                val boxModifier: Modifier = modifierCompanion.size(24f.dp)
                // The box aligns children to TopEnd; the icons override that with center, while
                // the badge below has no alignment of its own and so sits over the icon's top-end
                // corner.
                composerImpl.call { Box(boxModifier, Alignment.TopEnd, false) {
                val basketIcon: ImageTheme? = theme.navigationBarTheme.searchBarTheme.basketIcon
                composerImpl.startReplaceGroup(931987668)
                val unit: Unit?
                if (basketIcon == null) {
                    unit = null
                } else {
                    composerImpl.startReplaceGroup(5004770)
                    val routerChanged = composerImpl.changedInstance(router)
                    var remembered = composerImpl.rememberedValue()
                    if (routerChanged || remembered === emptyMarker) {
                        remembered = @DontMemoize { (router as VennNavigator).showBasketWishlist(SelectedTab.Basket, null, true) }
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onBasketClick = remembered as () -> Unit
                    composerImpl.endReplaceGroup()
                    composerImpl.call { ThemedImage(
                        modifierCompanion.clickable(onClick = onBasketClick).background(Color.Transparent, rectangleShape).size(20f.dp).align(center),
                        basketIcon.url, null, basketIcon, false, false, null, null, false
                    ) }
                    unit = Unit
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(931986684)
                // Fall back to the bundled basket icon when the theme has none
                if (unit == null) {
                    // getBagIcon is the fallback when the theme has no basketIcon; a null painter
                    // leaves only the badge, if any.
                    val painter: Painter? = composerImpl.call { composerImpl.consume(LocalIconProvider).getBagIcon() }
                    composerImpl.startReplaceGroup(932009416)
                    if (painter != null) {
                        composerImpl.startReplaceGroup(5004770)
                        val routerChanged = composerImpl.changedInstance(router)
                        var remembered = composerImpl.rememberedValue()
                        if (routerChanged || remembered === emptyMarker) {
                            remembered = @DontMemoize { (router as VennNavigator).showBasketWishlist(SelectedTab.Basket, null, true) }
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onBasketClick = remembered as () -> Unit
                        composerImpl.endReplaceGroup()
                        composerImpl.call { Image(
                            painter, null,
                            modifierCompanion.clickable(onClick = onBasketClick).background(Color.Transparent, rectangleShape).size(20f.dp).align(center),
                        ) }
                    }
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(932032208)
                val basketCount = state.basketTotalCount
                // The badge appears only for a positive count, so zero or a negative total hides
                // it. For a count of 3 the label shows "3" in a 12dp circle filled with the parsed
                // badgeColor.
                if (basketCount > 0) {
                    // Basket count badge
                    val badgeModifier: Modifier = modifierCompanion.size(badgeSize.dp)
                    val themeConfigLocal = LocalThemeConfig
                    val badgeBackground: Modifier = badgeModifier.background(
                        Color(ColorUtils2.parseColorOrDefault(-16777216, (composerImpl.consume(themeConfigLocal) as ThemeConfig).badgeColor.color)),
                        CircleShape
                    )
                    composerImpl.call { Box(badgeBackground, center, false) {
                    val countText = basketCount.toString()
                    composerImpl.startReplaceGroup(-1419696801)
                    // An empty badgeTextColor string falls back to #FFFFFF; any other value is
                    // passed to TextStyle as it is.
                    val textColor = if ((composerImpl.consume(themeConfigLocal) as ThemeConfig).badgeTextColor.color != "")
                        (composerImpl.consume(themeConfigLocal) as ThemeConfig).badgeTextColor.color else "#FFFFFF"
                    composerImpl.endReplaceGroup()
                    // The count uses a fixed regular style of size 8 and is limited to one line,
                    // so longer counts such as 120 still share the same 12dp circle.
                    val style = TextStyle("regular", 8, textColor, false, null, null, null)
                    val alignment = LabelAlignment.Center
                    composerImpl.call { ThemedLabel(
                        minLines = 1, text = countText,
                        theme = LabelTheme(textAlignment = alignment, textStyle = style, numberOfLines = 1),
                        textAlign = TextAlign.Center
                    ) }
                    } }
                }
                composerImpl.endReplaceGroup()
                } }
            }
            // Closes the group opened at the start of the unfocused branch; the wishlist group was
            // already closed before the basket section.
            composerImpl.endReplaceGroup()
        }
    }
    // The restart lambda reuses the original changed flags and not the recomputed dirty bits.
    composerImpl.endRestartGroup()?.updateScope { c, _ ->
        NavigationBarIcons(state, router, isHidden, onCancelClicked, c, changed or 1)
    }
}
