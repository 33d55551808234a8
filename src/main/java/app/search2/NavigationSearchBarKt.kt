@file:JvmName("NavigationSearchBarKt")

package app.search2

import A0.q_2
import F0.u_2
import H0.J_2
import H0.K_2
import P.r_2
import P.y_2
import P.z_2
import X0.L_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.api.ApiClient
import app.support2.ColorUtils2
import app.bundle.ui.ComposeAction
import app.image2.ImageKt
import app.label.ResultKt
import config.ButtonLinker
import app.locals.IconsLocal
import app.locals.ShopThemeLocal
import app.locals.ThemeLocal
import app.navbar.NavigationBarKt
import app.theme.mapping.Router
import app.search.ViewState
import app.theme.defaults.DefaultThemes
import app.ui.ClickModifiers
import app.venn.util.AppUtils
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.shop.ShopTheme
import n0.S_2
import n0.X0_2
import n0.l0_2
import n0.r0_2

public fun SearchBar(
    state: ViewState,
    buttonLinker: ButtonLinker,
    router: Router,
    isVisible: Boolean,
    onSearchBarClick: (Any?) -> Unit,
    onValueChanged: (Any?) -> Unit,
    onFocusRequester: u_2,
    searchEnabled: Boolean,
    onCancelClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    composer: Composer?,
    changed: Int
) {
    // This copy of isVisible is passed to the restart lambda. It is set to true only after a full
    // composition, so a skipped pass hands back the caller's value.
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
    // When the argument bits match only the "unchanged" pattern and the composer allows skipping,
    // the whole bar is skipped and the previous output is kept.
    if ((dirty and 0x12492093) == 306782354 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val config = composerImpl.consume(ThemeLocal.LocalThemeConfig) as ThemeConfig
        val shopThemeLocal: X0_2 = ShopThemeLocal.LocalShopTheme
        val navigationBarTheme: NavigationBarTheme = (composerImpl.consume(shopThemeLocal) as ShopTheme).navigationBarTheme
        val modifierCompanion: q_2 = q_2.a
        // Column layout node
        val columnPolicy: z_2 = y_2.a(P.l.c, A0.d_2.m, composerImpl, 0)
        // The key hash and locals have to be read before the node is started, because they
        // describe the position where the new Column node will go.
        val keyHash = composerImpl.compoundKeyHash
        val locals: l0_2 = composerImpl.currentCompositionLocalMap
        val materialized: Modifier = A0.a_2.c(composerImpl, modifierCompanion)
        val nodeFactory = Z0.j_2.b
        composerImpl.startReusableNode()
        // When inserting, a fresh layout node is created. Otherwise the existing node is reused,
        // and only the setters below refresh its properties.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        n0.b_2.A(composerImpl, columnPolicy, Z0.j_2.f)
        n0.b_2.A(composerImpl, locals, Z0.j_2.e)
        val setKeyHash = Z0.j_2.g
        // The key hash is written only on first insert or when it differs from the stored one, so
        // recompositions that keep the same position do not rewrite the node.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            A2.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        n0.b_2.A(composerImpl, materialized, Z0.j_2.d)
        val fullWidth: Modifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
        // The smart-search flag is forwarded to NavigationBar, so the bar can change its layout
        // depending on the search mode.
        val isSmartSearch = state.isSmartSearch
        val theme: NavigationBarTheme = navigationBarTheme
        NavigationBarKt.NavigationBar(
            fullWidth,
            (composerImpl.consume(shopThemeLocal) as ShopTheme).navigationBarTheme,
            buttonLinker,
            null,
            isSmartSearch,
            null,
            null,
            null,
            v0.c_2.d(
                1297393809,
                SearchBarContent(
                    theme, state, router, searchEnabled, onCancelClicked, config, onSearchBarClick,
                    onValueChanged, onFocusRequester, onSearchClicked
                ),
                composerImpl
            ),
            composerImpl,
            (dirty shl 3) and 0x380 or 0x6000006,
            232
        )
        // Group keys like this one mark a conditional region. Every Y call must be matched by a
        // p(false) before the function returns, or the slot table goes out of balance.
        composerImpl.startReplaceGroup(1892828639)
        // Bottom border line under the bar
        if (theme.border != BorderStyle.empty && theme.border.width > 0) {
            N2.c_2.e(
                androidx.compose.foundation.layout.d_2.g(
                    AppUtils.backgroundColor(
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), 12f, 0.0f, 2
                        ),
                        theme.border.color,
                        K_2.a
                    ),
                    1f
                ),
                0L, 0.0f, 0.0f, composerImpl, 0, 14
            )
        }
        // The first call closes the border group. The second, p(true), closes the Column node that
        // c0 opened.
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
        visible = true
    }
    // A non-null scope means this call can be restarted on its own. The restart block re-runs
    // SearchBar with the same arguments and the original changed flags.
    val scope: r0_2? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = SearchBarRestart(
            state, buttonLinker, router, visible, onSearchBarClick, onValueChanged, onFocusRequester,
            searchEnabled, onCancelClicked, onSearchClicked, changed
        )
    }
}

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
    // The skip mask covers state, router, isHidden and onCancelClicked. A hidden bar still records
    // its restart scope so that it can show again later.
    if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else if (!isHidden) {
        val theme = composerImpl.consume(ShopThemeLocal.LocalShopTheme) as ShopTheme
        val searchBarFocused = state.isSearchBarFocused
        val modifierCompanion: q_2 = q_2.a
        // While the search field has focus, the icons give way to a separator and a Cancel label.
        // Otherwise the wishlist and basket icons are shown.
        if (searchBarFocused) {
            composerImpl.startReplaceGroup(-720172532)
            val separatorTheme: ListSeparatorTheme? = theme.navigationBarTheme.separatorTheme
            composerImpl.startReplaceGroup(-2101439816)
            // The separator is optional. If the theme has none, Cancel is drawn without a divider
            // in front of it.
            if (separatorTheme != null) {
                N2.c_2.e(
                    androidx.compose.foundation.layout.d_2.t(
                        androidx.compose.foundation.layout.d_2.g(modifierCompanion, 32f),
                        separatorTheme.width
                    ),
                    K_2.c(ColorUtils2.parseColorOrDefault(-16777216, separatorTheme.color)),
                    0.0f, 0.0f, composerImpl, 0, 12
                )
            }
            composerImpl.endReplaceGroup()
            val cancelText = y.a_2.e1(composerImpl, 2131951790)
            val cancelButton: LabelTheme? = theme.navigationBarTheme.cancelButton
            ResultKt.Label(
                modifierCompanion, null, 0, 0, null, cancelText,
                cancelButton ?: DefaultThemes.defaultLabelTheme,
                null, null, onCancelClicked, null, 0, null, false, null, null, composerImpl,
                (dirty shl 18) and 0x70000000 or 6, 0, 64926
            )
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-719457114)
            composerImpl.startReplaceGroup(-2101421235)
            val displayWishlistIcon: Boolean? = theme.navigationBarTheme.displayWishlistIcon
            // A null flag counts as false, so the wishlist icon appears only when the theme turns
            // it on explicitly.
            val showWishlist = displayWishlistIcon == true
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val center: A0.k_2 = A0.d_2.e
            val emptyMarker: S_2 = Composer.Empty
            val rectangleShape: J_2 = K_2.a
            if (showWishlist) {
                // Wishlist icon box
                val boxModifier: Modifier = androidx.compose.foundation.layout.d_2.p(modifierCompanion, 24f)
                val boxPolicy: L_2 = r_2.d(A0.d_2.a, false)
                val keyHash = composerImpl.compoundKeyHash
                val locals: l0_2 = composerImpl.currentCompositionLocalMap
                val materialized: Modifier = A0.a_2.c(composerImpl, boxModifier)
                val nodeFactory = Z0.j_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                n0.b_2.A(composerImpl, boxPolicy, Z0.j_2.f)
                n0.b_2.A(composerImpl, locals, Z0.j_2.e)
                val setKeyHash = Z0.j_2.g
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    A2.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                n0.b_2.A(composerImpl, materialized, Z0.j_2.d)
                val wishlistIcon: ImageTheme? = theme.navigationBarTheme.searchBarTheme.wishlistIcon
                composerImpl.startReplaceGroup(-2060399524)
                val unit: Unit?
                if (wishlistIcon == null) {
                    unit = null
                } else {
                    composerImpl.startReplaceGroup(5004770)
                    val routerChanged = composerImpl.changedInstance(router)
                    var remembered = composerImpl.rememberedValue()
                    // The click lambda is remembered and rebuilt only when the router changes, so
                    // recompositions keep the same instance. emptyMarker means no value has been
                    // stored yet.
                    if (routerChanged || remembered === emptyMarker) {
                        // The second argument picks which router action runs. Each icon and
                        // fallback path uses its own value, from 3 to 6.
                        remembered = RouterAction(router, 3)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onWishlistClick = remembered as Function0<*>
                    composerImpl.endReplaceGroup()
                    ImageKt.ThemedImage(
                        boxScope.a(
                            androidx.compose.foundation.layout.d_2.p(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.a_2.e(modifierCompanion, false, null, onWishlistClick, 7),
                                    H0.q_2.j,
                                    rectangleShape
                                ),
                                20f
                            ),
                            center
                        ),
                        wishlistIcon.url, null, wishlistIcon, false, false, null, null, false, null, null, null,
                        composerImpl, 0, 0, 4084
                    )
                    unit = Unit
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-2060400638)
                // Fall back to the bundled wishlist icon when the theme has none
                if (unit == null) {
                    val painter: M0.a_2? = (composerImpl.consume(IconsLocal.LocalIcons) as ApiClient).wishlistPainter(composerImpl)
                    composerImpl.startReplaceGroup(-2060377813)
                    if (painter != null) {
                        composerImpl.startReplaceGroup(5004770)
                        val routerChanged = composerImpl.changedInstance(router)
                        var remembered = composerImpl.rememberedValue()
                        if (routerChanged || remembered === emptyMarker) {
                            remembered = RouterAction(router, 4)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onWishlistClick = remembered as Function0<*>
                        composerImpl.endReplaceGroup()
                        Yj.f_2.c(
                            painter, null,
                            androidx.compose.foundation.layout.d_2.p(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.a_2.e(modifierCompanion, false, null, onWishlistClick, 7),
                                    H0.q_2.j,
                                    rectangleShape
                                ),
                                20f
                            ),
                            null, null, 0.0f, null, composerImpl, 48, 120
                        )
                    }
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
            }
            composerImpl.endReplaceGroup()
            if (theme.navigationBarTheme.displayBasketIcon == true) {
                val badgeSize = 12f
                // A spacer as wide as the badge separates the wishlist and basket boxes.
                P.e_2.b(composerImpl, androidx.compose.foundation.layout.d_2.t(modifierCompanion, badgeSize))
                // Basket icon box
                val boxModifier: Modifier = androidx.compose.foundation.layout.d_2.p(modifierCompanion, 24f)
                // The basket box uses a different alignment from the wishlist box, so the count
                // badge sits in a corner over the icon.
                val boxPolicy: L_2 = r_2.d(A0.d_2.c, false)
                val keyHash = composerImpl.compoundKeyHash
                val locals: l0_2 = composerImpl.currentCompositionLocalMap
                val materialized: Modifier = A0.a_2.c(composerImpl, boxModifier)
                val nodeFactory = Z0.j_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = Z0.j_2.f
                n0.b_2.A(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = Z0.j_2.e
                n0.b_2.A(composerImpl, locals, setLocals)
                val setKeyHash = Z0.j_2.g
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    A2.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = Z0.j_2.d
                n0.b_2.A(composerImpl, materialized, setModifier)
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
                        remembered = RouterAction(router, 5)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onBasketClick = remembered as Function0<*>
                    composerImpl.endReplaceGroup()
                    ImageKt.ThemedImage(
                        boxScope.a(
                            androidx.compose.foundation.layout.d_2.p(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.a_2.e(modifierCompanion, false, null, onBasketClick, 7),
                                    H0.q_2.j,
                                    rectangleShape
                                ),
                                20f
                            ),
                            center
                        ),
                        basketIcon.url, null, basketIcon, false, false, null, null, false, null, null, null,
                        composerImpl, 0, 0, 4084
                    )
                    unit = Unit
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(931986684)
                // Fall back to the bundled basket icon when the theme has none
                if (unit == null) {
                    val painter: M0.a_2? = (composerImpl.consume(IconsLocal.LocalIcons) as ApiClient).basketPainter(composerImpl)
                    composerImpl.startReplaceGroup(932009416)
                    if (painter != null) {
                        composerImpl.startReplaceGroup(5004770)
                        val routerChanged = composerImpl.changedInstance(router)
                        var remembered = composerImpl.rememberedValue()
                        if (routerChanged || remembered === emptyMarker) {
                            remembered = RouterAction(router, 6)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onBasketClick = remembered as Function0<*>
                        composerImpl.endReplaceGroup()
                        Yj.f_2.c(
                            painter, null,
                            boxScope.a(
                                androidx.compose.foundation.layout.d_2.p(
                                    androidx.compose.foundation.a_2.b(
                                        ClickModifiers.clickable(modifierCompanion, onBasketClick),
                                        H0.q_2.j,
                                        rectangleShape
                                    ),
                                    20f
                                ),
                                center
                            ),
                            null, null, 0.0f, null, composerImpl, 48, 120
                        )
                    }
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(932032208)
                val basketCount = state.basketTotalCount
                // The badge appears only for a positive count. With zero or negative counts no
                // badge node is created at all.
                if (basketCount > 0) {
                    // Basket count badge
                    val badgeModifier: Modifier = androidx.compose.foundation.layout.d_2.p(modifierCompanion, badgeSize)
                    val themeConfigLocal: X0_2 = ThemeLocal.LocalThemeConfig
                    val badgeBackground: Modifier = androidx.compose.foundation.a_2.b(
                        badgeModifier,
                        K_2.c(ColorUtils2.parseColorOrDefault(-16777216, (composerImpl.consume(themeConfigLocal) as ThemeConfig).badgeColor.color)),
                        Y.i_2.a
                    )
                    val badgePolicy: L_2 = r_2.d(center, false)
                    val badgeKeyHash = composerImpl.compoundKeyHash
                    val badgeLocals: l0_2 = composerImpl.currentCompositionLocalMap
                    val badgeMaterialized: Modifier = A0.a_2.c(composerImpl, badgeBackground)
                    // The badge reuses the node factory and setters captured for the basket box,
                    // since both are plain layout nodes.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    n0.b_2.A(composerImpl, badgePolicy, setMeasurePolicy)
                    n0.b_2.A(composerImpl, badgeLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != badgeKeyHash) {
                        A2.a_2.v(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash)
                    }
                    n0.b_2.A(composerImpl, badgeMaterialized, setModifier)
                    val countText = basketCount.toString()
                    composerImpl.startReplaceGroup(-1419696801)
                    // An empty badge text colour from the config falls back to white, so the count
                    // stays readable on the badge background.
                    val textColor = if ((composerImpl.consume(themeConfigLocal) as ThemeConfig).badgeTextColor.color != "")
                        (composerImpl.consume(themeConfigLocal) as ThemeConfig).badgeTextColor.color else "#FFFFFF"
                    composerImpl.endReplaceGroup()
                    val style = TextStyle("regular", 8, textColor, false, null, null, null)
                    val alignment = LabelAlignment.Center
                    ResultKt.Label(
                        null, null, 0, 1, null, countText,
                        LabelTheme(alignment = alignment, style = style, maxLines = 1),
                        null, null, null, null, 0, v1.k_2(3), false, null, null, composerImpl, 3072, 0, 61335
                    )
                    // p(true) closes the badge node. The basket box node is closed after this
                    // group ends.
                    composerImpl.endNode()
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
            }
            composerImpl.endReplaceGroup()
        }
    }
    val scope: r0_2? = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda reuses the original changed flags and not the recomputed dirty bits.
        // The 1 picks this function out of the shared ComposeAction.
        scope.d = ComposeAction(state, router, isHidden, onCancelClicked, changed, 1)
    }
}
