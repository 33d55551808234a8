/*
 * Renders one of several composable bodies, chosen by the branch field: top bar titles and back
 * icons, the notifications screen, a clickable modifier and a pagination button. Callers pass a
 * layout argument (padding or modifier) as p1, the active Composer as p2 and a change mask as p3.
 * The payload and theme fields carry each branch's data and are cast to the type that branch
 * expects, so a mismatched pair throws ClassCastException. Drawing branches return Unit and may
 * skip when nothing changed, while branch 4 returns a new Modifier. Click handlers are stored in
 * the composer's remembered slots and reused until their source object changes.
 */
package app.basket3


import actions.OrderActions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.call
import app.di.ConfigManager
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel
import locals.LocalVennConfig
import util.AppUtils
import androidx.compose.ui.Modifier

import app.blog.BlogAction
import app.blog.BlogViewState
import app.blog.BlogCategoryFragment
import app.blog2.BackNavigationAction
import app.blog2.BlogPostFragment
import config.ButtonLinker

import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.blog.BlogTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.notifaction.NotificationsTheme
import com.dorravex.model.theme.orders.OrderTheme

import app.theme.defaults.DefaultThemes


import app.productlist.EditorialPagination
import actions.ActionLambdas
import links.LinkCallbacks

import androidx.compose.runtime.MutableState

import onboarding.notifications.NotificationsCallback
import onboarding.notifications.NotificationsFragment
import app.settings3.ThemeStyleIndexMap as VennStylesMappings
import app.compose.screens.OrdersViewModel
import pushpermission.PushPermissionScreens

/**
 * All three fields are read-only and read by invoke on every call, so one instance renders the
 * same variant with the same data each time.
 */
class ScreenBarContent(
    val branch: Int,
    val payload: Any?,
    val theme: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the blog title variant (branch 6). The argument order is theme, then payload, which
     * is the reverse of the primary constructor.
     */
    constructor(theme: BlogTheme?, payload: String?) : this(6, payload, theme)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any branch value outside 0 to 7 falls through to the pagination button, including
        // negative numbers.
        return when (branch) {
            // Top bar title styled by the navigation bar theme
            0 -> {
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Skips only when the masked bits equal 16 and the composer allows skipping. With
                // p3 = 16, 16 and 17 = 16, so a skipping composer jumps to the group end; with p3
                // = 17 the result is 17 and the title is drawn.
                if ((intValue and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val width = Modifier.fillMaxWidth(1.0f)
                    val navTheme = theme as NavigationBarTheme?
                    val effectiveLt = navTheme?.title ?: DefaultThemes.titleLabel
                    // Kerning is read from the given theme only, so with the default label it is
                    // 0. toInt drops any fraction, so 1.8 becomes 1.
                    val kerning = navTheme?.title?.textStyle?.textKerning?.toInt() ?: 0
                    composer.call {
                        // A null payload shows an empty label rather than failing.
                        ThemedLabel(modifier = width, text = payload as String? ?: "", theme = effectiveLt, kerning = kerning)
                    }
                }
                Unit
            }
            // Notifications screen: push permission prompt or login redirect content
            1 -> {
                val r0 = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                var effectiveMask = intValue
                // When the caller set neither of the bits in 6, the composer compares the padding
                // itself and adds 4 if it changed or 2 if not.
                if ((intValue and 6) == 0) {
                    effectiveMask = intValue or if (composer.changed(r0)) 4 else 2
                }
                // Worked trace: p3 = 16 with unchanged padding gives 18, and 18 and 19 = 18, so a
                // skipping composer skips. Changed padding gives 20, and 20 and 19 = 16, so the
                // content is drawn.
                if ((effectiveMask and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Content fills the screen inside the scaffold padding, with the theme's
                    // background colour behind it. A null theme or colour is passed on to
                    // applyBackground as null.
                    val baseWidthMod = Modifier.fillMaxSize().padding(r0)
                    val notificationsTheme = payload as NotificationsTheme?
                    val bgColorModifier = AppUtils.applyBackground(
                        baseWidthMod,
                        notificationsTheme?.backgroundColor?.color,
                        RectangleShape
                    )
                    val composerImpl = composer
                    composerImpl.call { Column(bgColorModifier, Arrangement.Top, Alignment.CenterHorizontally) {
                    // theme must be a NotificationsFragment here, and its vennConfig a
                    // ConfigManager, or the casts throw.
                    val viewModel = theme as NotificationsFragment
                    val vennContext = viewModel.vennConfig
                    val loginRedirect = (vennContext as ConfigManager).getInfoConfig().loginRedirect
                    val emptyState = androidx.compose.runtime.Composer.Empty
                    // Without a login redirect, the screen depends on the style configured for
                    // PushPermissions. With a redirect, the request screen is shown.
                    if (loginRedirect == null) {
                        // Each path opens a replace group with its own key and closes it before
                        // leaving, so switching paths replaces the old content instead of reusing
                        // its slots.
                        composerImpl.startReplaceGroup(-654923734)
                        // The style comes from the config provided through LocalVennConfig, not
                        // from the fragment's own config read above.
                        val permissionStyle =
                            (composerImpl.consume(LocalVennConfig) as ConfigManager).getInfoConfig()
                                .screenConfigurations.get(ScreenConfigurations.PushPermissions) as VennStyles?
                        val styleIndex = if (permissionStyle == null) -1
                        else VennStylesMappings.`$SwitchMap$com$dorravex$model$theme$VennStyles`[permissionStyle.ordinal]
                        if (styleIndex == 1) {
                            composerImpl.startReplaceGroup(117427218)
                            val callbackState = viewModel.vennSharedPreferences
                            composerImpl.startReplaceGroup(5004770)
                            val keyCheck: Boolean = composerImpl.changedInstance(viewModel)
                            // The navigate-next lambda is rebuilt only when the fragment instance
                            // changed or nothing is stored yet. Otherwise the stored lambda is
                            // reused across recompositions.
                            var providerStore = composerImpl.rememberedValue()
                            if (keyCheck || providerStore == emptyState) {
                                providerStore = @DontMemoize { viewModel.navigateNext() }
                                composerImpl.updateRememberedValue(providerStore)
                            }
                            val updateCallback = providerStore as Function0<Unit>
                            composerImpl.endReplaceGroup()
                            composerImpl.call { PushPermissionScreens.Request(notificationsTheme, callbackState, updateCallback) }
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-654350079)
                            val callbackState = viewModel.vennSharedPreferences
                            composerImpl.startReplaceGroup(5004770)
                            val keyCheck: Boolean = composerImpl.changedInstance(viewModel)
                            var navStore = composerImpl.rememberedValue()
                            if (keyCheck || navStore == emptyState) {
                                navStore = @DontMemoize { viewModel.navigateNext() }
                                composerImpl.updateRememberedValue(navStore)
                            }
                            val navigateCallback = navStore as Function0<Unit>
                            composerImpl.endReplaceGroup()
                            // A second remembered slot in its own group holds the permission
                            // callback, so the two callbacks are cached independently under the
                            // same rule.
                            composerImpl.startReplaceGroup(5004770)
                            val keyCheck2: Boolean = composerImpl.changedInstance(viewModel)
                            var providerStore = composerImpl.rememberedValue()
                            if (keyCheck2 || providerStore == emptyState) {
                                providerStore = NotificationsCallback(viewModel, 1)
                                composerImpl.updateRememberedValue(providerStore)
                            }
                            val permissionCallback = providerStore as Function0<Unit>
                            composerImpl.endReplaceGroup()
                            // The prompt receives both callbacks, the permission callback first
                            // and navigation second.
                            composerImpl.call { PushPermissionScreens.Prompt(
                                notificationsTheme,
                                callbackState,
                                permissionCallback,
                                navigateCallback
                            ) }
                            composerImpl.endReplaceGroup()
                        }
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-653489736)
                        val callbackState = viewModel.vennSharedPreferences
                        composerImpl.startReplaceGroup(5004770)
                        val keyCheck: Boolean = composerImpl.changedInstance(viewModel)
                        // This path caches the same navigate-next lambda as the other paths and
                        // passes it to the request screen.
                        var successCallback = composerImpl.rememberedValue()
                        if (keyCheck || successCallback == emptyState) {
                            successCallback = @DontMemoize { viewModel.navigateNext() }
                            composerImpl.updateRememberedValue(successCallback)
                        }
                        val onErrorCallback = successCallback as Function0<Unit>
                        composerImpl.endReplaceGroup()
                        composerImpl.call { PushPermissionScreens.Request(notificationsTheme, callbackState, onErrorCallback) }
                        composerImpl.endReplaceGroup()
                    }
                    // The Column's end closes the node opened above, unlike the endReplaceGroup calls
                    // that close the replace groups.
                    } }
                }
                Unit
            }
            // Blog top bar back icon
            2 -> {
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val iconSize = Modifier.size(28.dp)
                    val composerImpl = composer
                    // The click action is cached and rebuilt only when a different
                    // BlogCategoryFragment instance arrives in payload.
                    composerImpl.startReplaceGroup(5004770)
                    val clickAction = payload as BlogCategoryFragment
                    val modifierStore: Boolean = composerImpl.changedInstance(clickAction)
                    var clickCallback = composerImpl.rememberedValue()
                    if (modifierStore || clickCallback == androidx.compose.runtime.Composer.Empty) {
                        clickCallback = BlogAction(clickAction, 1)
                        composerImpl.updateRememberedValue(clickCallback)
                    }
                    val blogNavItem = clickCallback as Function0<Unit>
                    composerImpl.endReplaceGroup()
                    val clickModifier = iconSize.clickable(onClick = blogNavItem)
                    // Branches 2, 5 and 7 all use the same drawable resource id.
                    val painter = composerImpl.call { painterResource(2131231818) }
                    val textColor = (theme as BlogTheme?)?.navigationBar?.title?.textStyle?.textColor
                    // If the theme, navigation bar, title, style or colour string is missing, the
                    // tint falls back to the default passed to parseColorOrDefault.
                    val tint = Color(ColorUtils2.parseColorOrDefault(-16777216, textColor))
                    composerImpl.call {
                        // SrcIn keeps the image's shape and replaces its colours with the tint.
                        Image(painter, null, clickModifier, colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn))
                    }
                }
                Unit
            }
            // Blog top bar title, falling back to the title held in the UI state
            3 -> {
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navTheme = payload as BlogTheme?
                    val blogNavData = theme as MutableState<*>
                    // The state value is read, and cast to BlogViewState, only when the theme has
                    // no title text. In that case its blogTitle is shown.
                    val navBarTitle =
                        navTheme?.navigationBar?.title?.text ?: (blogNavData.value as BlogViewState).blogTitle

                    // The label theme stays null when the blog theme has no title; no default
                    // label is substituted.
                    val selectedLt = navTheme?.navigationBar?.title

                    composer.call { ThemedLabel(text = navBarTitle, theme = selectedLt) }
                }
                Unit
            }
            // Makes the modifier clickable, forwarding to the linker
            4 -> {
                // Unlike the other branches, this one has no skip check and hands the clickable
                // Modifier back as its result.
                val modifier = p1 as Modifier
                val composerImpl = p2 as Composer
                // Two nested groups are opened here, and both are closed before returning; the
                // inner one wraps the remembered callback.
                composerImpl.startReplaceGroup(804820808)
                composerImpl.startReplaceGroup(-1633490746)
                val tabState = payload as ButtonLinker
                val keyCheck: Boolean = composerImpl.changedInstance(tabState)
                val provider2 = theme as Function1<*, *>
                // Uses or, not ||, so both checks run and both values are recorded on every call.
                // The callback is rebuilt when the linker instance changes or the function differs
                // by equality.
                val providerStore = keyCheck or composerImpl.changed(provider2)
                var linkCallback = composerImpl.rememberedValue()
                if (providerStore || linkCallback == androidx.compose.runtime.Composer.Empty) {
                    linkCallback = LinkCallbacks(0, tabState, provider2)
                    composerImpl.updateRememberedValue(linkCallback)
                }
                val tabNavigateCallback = linkCallback as Function0<Unit>
                composerImpl.endReplaceGroup()
                val accessibilityIdentifier = modifier.clickable(onClick = tabNavigateCallback)
                composerImpl.endReplaceGroup()
                accessibilityIdentifier
            }
            // Blog post top bar back icon
            5 -> {
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val iconSize = Modifier.size(28.dp)
                    val composerImpl = composer
                    // The back action is cached per BlogPostFragment instance and rebuilt only
                    // when a different fragment is passed.
                    composerImpl.startReplaceGroup(5004770)
                    val productClick = payload as BlogPostFragment
                    val cachedCallback: Boolean = composerImpl.changedInstance(productClick)
                    var dispatchGesture = composerImpl.rememberedValue()
                    if (cachedCallback || dispatchGesture == androidx.compose.runtime.Composer.Empty) {
                        dispatchGesture = BackNavigationAction(productClick, 1)
                        composerImpl.updateRememberedValue(dispatchGesture)
                    }
                    val cachedCallback2 = dispatchGesture as Function0<Unit>
                    composerImpl.endReplaceGroup()
                    val clickModifier = iconSize.clickable(onClick = cachedCallback2)
                    val painter = composerImpl.call { painterResource(2131231818) }
                    // The tint follows the blog navigation title colour, under the same fallback
                    // rule as the blog category back icon.
                    val textColor = (theme as BlogTheme?)?.navigationBar?.title?.textStyle?.textColor
                    val tint = Color(ColorUtils2.parseColorOrDefault(-16777216, textColor))
                    composerImpl.call {
                        Image(painter, null, clickModifier, colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn))
                    }
                }
                Unit
            }
            // Blog top bar title, falling back to the given text
            6 -> {
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val width = Modifier.fillMaxWidth(1.0f)
                    // The theme's title text takes precedence over payload; if both are null, the
                    // label shows an empty string.
                    val blogTheme = theme as BlogTheme?
                    val text = blogTheme?.navigationBar?.title?.text ?: payload as String?
                    val textAlignment = blogTheme?.navigationBar?.title
                    composer.call { ThemedLabel(modifier = width, text = text ?: "", theme = textAlignment) }
                }
                Unit
            }
            // Orders top bar back icon
            7 -> {
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val iconSize = Modifier.size(28.dp)
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(5004770)
                    val orderCallback = payload as OrdersViewModel
                    // The back callback is cached per OrdersViewModel instance and rebuilt only
                    // when that instance changes.
                    val isBackPressed: Boolean = composerImpl.changedInstance(orderCallback)
                    var backCallback = composerImpl.rememberedValue()
                    if (isBackPressed || backCallback == androidx.compose.runtime.Composer.Empty) {
                        backCallback = OrderActions(orderCallback, 8)
                        composerImpl.updateRememberedValue(backCallback)
                    }
                    val backClickCallback = backCallback as Function0<Unit>
                    composerImpl.endReplaceGroup()
                    val clickModifier = iconSize.clickable(onClick = backClickCallback)
                    val painter = composerImpl.call { painterResource(2131231818) }
                    // theme must be a non-null OrderTheme here. Only the back button may be null,
                    // and then the default colour is used.
                    val navIcon = (theme as OrderTheme).navigationBar.backButton
                    composerImpl.call {
                        // Icon takes the colour as its tint directly, so no colour filter is
                        // needed, unlike the blog icons.
                        Icon(painter, null, clickModifier, Color(ColorUtils2.parseColorOrDefault(-16777216, navIcon?.textStyle?.textColor)))
                    }
                }
                Unit
            }
            // Editorial pagination "View More" button
            else -> {
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierL = Modifier.fillMaxWidth(1.0f)
                    val editorialState = payload as EditorialPagination
                    val ltTitle = editorialState.editorialPaginationTheme
                    // Without a pagination theme or button text, the label reads View More.
                    val buttonText = ltTitle?.paginationButton?.text ?: "View More"
                    val persistenceChecksListener = editorialState.editorialPaginationTheme
                    val buttonStyle = persistenceChecksListener?.paginationButton
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(5004770)
                    val settingsArg = theme as Function0<*>
                    // The click function is compared by equality with changed, not by instance,
                    // and its wrapper is rebuilt when it differs.
                    val blogPreferenceKey: Boolean = composerImpl.changed(settingsArg)
                    var recentlyViewedResult = composerImpl.rememberedValue()
                    if (blogPreferenceKey || recentlyViewedResult == androidx.compose.runtime.Composer.Empty) {
                        recentlyViewedResult = ActionLambdas(settingsArg, 12)
                        composerImpl.updateRememberedValue(recentlyViewedResult)
                    }
                    val paginationCallback = recentlyViewedResult as Function0<Unit>
                    composerImpl.endReplaceGroup()
                    // The button is a clickable themed label spanning the full width.
                    composerImpl.call { ThemedLabel(modifier = modifierL, text = buttonText, theme = buttonStyle, onClick = paginationCallback) }
                }
                Unit
            }
        }
    }
}
