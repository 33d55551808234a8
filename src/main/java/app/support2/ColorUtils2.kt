/*
 * Static helpers for Android screens built on Compose, with a few unrelated utilities beside them.
 * The Bundle helpers keep parcelables in a nested "map_state" bundle, and copyMapOptions moves
 * entries between bundles through that same nesting. The composable functions drive the Composer
 * by hand: each opens a restart group, builds a dirty bit mask of which parameters changed, skips
 * its body when nothing changed, and ends by registering a restart lambda that calls the function
 * again with bit 0 of changed set. The color helpers parse, fade, blend and classify ARGB ints.
 * The price and date helpers format text, and computePoly1305 builds a tag from
 * readLittleEndianLong and writeIntLe.
 */
package app.support2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.height
import app.image2.ProductGridCellStyles.resolveStyles
import locals.LocalVennConfig
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.dp
import app.compose.call
import util.applyBackground
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.input.nestedscroll.nestedScroll
import modifiers.conditional
import spacing.padding
import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.gms.common.internal.Preconditions
import com.dorravex.model.api.product.Price
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.OverrideStringKey
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductRecommendationKey
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.wishlist.WishlistTheme
import com.dorravex.model.vlayout.VProductGrid
import java.math.BigDecimal
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Currency
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.lifecycle.viewmodel.compose.viewModel
import app.basket.BrandsScreenContent
import app.basket.BrandsViewModel
import app.compose.product.ViewLambda
import app.login.LoadStartScreenItemsLambda
import app.login.LoginScreenContent
import app.login.StartScreenViewModel
import app.navigation.OnboardingNavigator
import app.theme.mapping.FragmentStyle
import app.ui.theme.VennTheme
import config.ButtonLinker
import config.VennConfig
import emptystate.EmptyStateView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.booking.ui.ThemedSlotLambda
import app.compose.components.Separator
import app.core.ClickModifiers
import products.ProductList
import app.filter.FilterGroupState
import app.filter.FilterGroupValueState
import app.support.FilterActionButtons
import app.ui.label.ThemedLabel
import app.ui3.BasketCheckoutBar
import locals.LocalThemeConfig
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffect

abstract class ColorUtils2 {
    constructor()

    constructor(kind: Int)

    companion object {
        // Writes the low 32 bits of value at offset, least significant byte first.
        @JvmStatic
        fun writeIntLe(bytes: ByteArray, offset: Int, value: Long) {
            var index = 0
            var remaining = value

            // Exactly four bytes are written, so offset + 3 must lie inside bytes, and bits above
            // 32 are dropped. For value 0x104030201 the bytes are 01 02 03 04 and the leading 1 is
            // lost.
            while (index < 4) {
                bytes[offset + index] = (remaining and 0xffL).toByte()
                index++
                remaining = remaining shr 8
            }
        }

        @JvmStatic
        fun booleanToByte(value: Boolean?): Byte {
            // Three-state encoding that byteToBoolean reverses: null becomes -1, false becomes 0
            // and true becomes 1.
            return if (value != null) (if (!value) 0 else 1) else -1
        }

        // Maps an ordinal 0..5 to the value 1..6; anything else falls back to 1.
        @JvmStatic
        fun findOrdinalValue(ordinal: Int): Int {
            // The search returns ordinal + 1 when ordinal is 0..5, so 3 gives 4. An ordinal of 0
            // and any out-of-range ordinal, such as 7 or -1, both give 1, so callers can't tell
            // them apart from the result.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)

            for (index in 0 until 6) {
                val value = values[index]
                if (value - 1 == ordinal) {
                    return value
                }
            }

            return 1
        }

        @JvmStatic
        fun getMapParcelable(bundle: Bundle, key: String): Parcelable? {
            // Both the outer bundle and the nested one get this class's loader before they are
            // read, so the stored parcelable classes can be found when the bundle unparcels.
            // Preconditions.checkNotNull throws if the loader is null.
            val classLoader = ColorUtils2::class.java.classLoader
            Preconditions.checkNotNull(classLoader)
            bundle.classLoader = classLoader
            // A bundle that never went through putMapParcelable has no "map_state" entry, so every
            // key reads as null.
            val mapState = bundle.getBundle("map_state") ?: return null
            mapState.classLoader = classLoader
            return mapState.getParcelable(key)
        }

        @JvmStatic
        fun byteToBoolean(value: Byte): Boolean? {
            return when (value.toInt()) {
                0 -> false
                1 -> true
                else -> null
            }
        }

        @JvmStatic
        fun copyMapOptions(source: Bundle, target: Bundle) {
            // Each of the three parcelables goes through getMapParcelable and putMapParcelable, so
            // it stays inside "map_state" on the target. A parcelable missing on the source is
            // left untouched on the target and is not removed.
            val mapOptions = getMapParcelable(source, "MapOptions")
            if (mapOptions != null) {
                putMapParcelable(target, "MapOptions", mapOptions)
            }

            val panoramaOptions = getMapParcelable(source, "StreetViewPanoramaOptions")
            if (panoramaOptions != null) {
                putMapParcelable(target, "StreetViewPanoramaOptions", panoramaOptions)
            }

            val camera = getMapParcelable(source, "camera")
            if (camera != null) {
                putMapParcelable(target, "camera", camera)
            }

            // The plain entries are copied only when the key is present, so a target value for a
            // missing key survives. A present key whose value is null is copied as null.
            if (source.containsKey("position")) {
                target.putString("position", source.getString("position"))
            }

            // The false default only applies when the stored value isn't a boolean, since
            // containsKey has already confirmed that the key exists.
            if (source.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                target.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", source.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false))
            }
        }

        @JvmStatic
        fun putMapParcelable(bundle: Bundle, key: String, value: Parcelable) {
            // Mirrors getMapParcelable: the loader must be set before getBundle reads the existing
            // nested bundle, or its parcelables could fail to unparcel.
            val classLoader = ColorUtils2::class.java.classLoader
            Preconditions.checkNotNull(classLoader)
            bundle.classLoader = classLoader
            var mapState = bundle.getBundle("map_state")

            // On the first write the nested bundle is created. Later writes add keys to the same
            // bundle, and keys already in it are kept.
            if (mapState == null) {
                mapState = Bundle()
            }

            mapState.classLoader = classLoader
            mapState.putParcelable(key, value)
            // Putting the nested bundle back is needed only when it was just created, but it does
            // no harm when the bundle already existed.
            bundle.putBundle("map_state", mapState)
        }

        @JvmStatic
        fun BrandsScreen(viewModel: BrandsViewModel?, fragmentStyle: FragmentStyle, buttonLinker: Function1<LinkConfig, Unit>, onBackClicked: Function0<Unit>, goToAccount: Function0<Unit>, goToLogin: Function0<Unit>, goToProductList: Function1<String, Unit>, composer: Composer, changed: Int) {
            // startRestartGroup must be matched by endRestartGroup on both the skip path and the
            // compose path. Otherwise the composer's group structure no longer matches the calls.
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-480029146)
            val menuViewModel: BrandsViewModel?

            val dirty = changed or 2 or (if (composerImpl.changed(fragmentStyle.ordinal)) 32 else 16) or (if (composerImpl.changedInstance(buttonLinker)) 256 else 128) or (if (composerImpl.changedInstance(onBackClicked)) 2048 else 1024) or (if (composerImpl.changedInstance(goToAccount)) 16384 else 8192) or (if (composerImpl.changedInstance(goToLogin)) 131072 else 65536) or (if (composerImpl.changedInstance(goToProductList)) 1048576 else 524288)
            // Parameter slots in dirty are three bits wide and start at bit 3*i + 1: 2 or 4 for
            // viewModel, 16 or 32 for fragmentStyle, and so on. viewModel's slot is always set to
            // 2 without a check. Skipping requires every slot to hold its lower value, bit 0
            // clear, and a skipping composer.
            if ((dirty and 0x92493) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                menuViewModel = viewModel
            } else {
                var currentViewModel = viewModel
                composerImpl.startDefaults()
                // Bit 0 of changed, with valid defaults, keeps the passed viewModel. Every other
                // case creates the default from the current ViewModelStoreOwner.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                } else {
                    currentViewModel = composerImpl.call { viewModel<BrandsViewModel>() }
                }

                menuViewModel = currentViewModel
                composerImpl.endDefaults()
                // All seven inputs are captured in the content lambda. The lambda then runs inside
                // VennTheme, configured from the chosen view model's vennConfig, and the !! throws
                // if that view model is null.
                val content = composableLambda(composerImpl, -866949414, true, BrandsScreenContent(menuViewModel, fragmentStyle, buttonLinker, onBackClicked, goToAccount, goToLogin, goToProductList))
                composerImpl.call { VennTheme(menuViewModel!!.vennConfig, content = content as @Composable () -> Unit) }
            }

            // The restart passes the resolved menuViewModel with bit 0 of changed set. On
            // recomposition the defaults branch therefore keeps that view model instead of asking
            // viewModel() again.
            composerImpl.endRestartGroup()?.updateScope { c, _ -> BrandsScreen(menuViewModel, fragmentStyle, buttonLinker, onBackClicked, goToAccount, goToLogin, goToProductList, c, changed or 1) }
        }

        // Draws only when both theme and theme.emptyState are non-null. Otherwise the body
        // composes nothing.
        @JvmStatic
        fun WishlistEmptyState(theme: WishlistTheme?, buttonLinker: ButtonLinker, onContinueShoppingClicked: Function0<Unit>, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-730654199)
            // The low three bits of changed hold the caller's knowledge about theme. Only when
            // they are 0 (unknown) does the composer compare the instance: 4 means changed and 2
            // means same.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(theme)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(buttonLinker)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onContinueShoppingClicked)) 256 else 128)
            }
            // 0x93 tests bit 0 and the low bit of each of the three slots. With all three
            // unchanged, dirty reads 2 | 16 | 128 = 146, and the body is skipped only if the
            // composer also allows skipping.
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val emptyState = theme?.emptyState

                if (emptyState != null) {
                    val modifier = Modifier.fillMaxSize().applyBackground(emptyState.backgroundColor, RectangleShape)
                    val messageText = emptyState.message?.text
                    // stringResource runs only when the theme has no message text. The replace
                    // group keeps the composer's slot layout consistent whether or not that call
                    // happens.
                    composerImpl.startReplaceGroup(-2079000793)
                    val message = messageText ?: composerImpl.call { stringResource(2131952259) }
                    composerImpl.endReplaceGroup()

                    // The message shows the theme text when present, else the fallback resource
                    // string. buttonLinker is passed as imageLinker, and the click goes to
                    // onContinueShoppingClicked.
                    composerImpl.call { EmptyStateView(modifier = modifier, theme = emptyState, message = message, imageLinker = buttonLinker, onClick = onContinueShoppingClicked) }
                }
            }

            // The restart lambda captures the original arguments, so recomposition rechecks every
            // slot from scratch, with bit 0 of changed set.
            composerImpl.endRestartGroup()?.updateScope { c, _ -> WishlistEmptyState(theme, buttonLinker, onContinueShoppingClicked, c, changed or 1) }
        }

        // The modifier argument is not applied to the list. The LazyColumn starts from a fresh
        // Modifier with the theme background, and its padding and spacing come from theme.list.
        @JvmStatic
        fun FavouriteBrandsList(changed: Int, composer: Composer, modifier: Modifier?, theme: FavouriteBrandsTheme?, brands: List<*>, onItemClick: Function1<String, Unit>, onFavouriteIconClicked: Function1<Any?, Unit>) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(303827645)
            // Slot 0 is forced to 6, so its bits never block skipping. Only brands, theme,
            // onItemClick and onFavouriteIconClicked are compared, and 0x2493 == 9362 means all
            // four read as unchanged.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(brands)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(theme)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onItemClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onFavouriteIconClicked)) 16384 else 8192)
            }
            val resultModifier: Modifier?
            if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resultModifier = modifier
            } else {
                val companionModifier: Modifier = Modifier
                val backgroundModifier = companionModifier.applyBackground(theme?.backgroundColor, RectangleShape)

                // Each side defaults to 0 when the theme, its list or its padding is missing. For
                // example, a left padding of 16 becomes 16.dp of content padding before the first
                // item.
                val left = theme?.list?.padding?.left?.toFloat() ?: 0f
                val right = theme?.list?.padding?.right?.toFloat() ?: 0f
                val top = theme?.list?.padding?.top?.toFloat() ?: 0f
                val bottom = theme?.list?.padding?.bottom?.toFloat() ?: 0f
                val contentPadding = PaddingValues(left.dp, top.dp, right.dp, bottom.dp)

                // Missing cellSpacing gives a 1 dp gap between items, not 0.
                val spacing = theme?.list?.cellSpacing?.toFloat() ?: 1f
                val arrangement = Arrangement.spacedBy((spacing).dp)

                composerImpl.startReplaceGroup(-1224400529)
                // The item builder is rebuilt when the onItemClick slot (bits 10–12) reads 2048,
                // the onFavouriteIconClicked slot (bits 13–15) reads 16384, or the brands or theme
                // instance differs. Otherwise the remembered builder is reused across
                // recompositions.
                val invalid = ((dirty and 0x1c00) == 2048) or composerImpl.changedInstance(brands) or ((dirty and 0xe000) == 16384) or composerImpl.changedInstance(theme)
                var cached = composerImpl.rememberedValue()

                if (invalid || cached == Composer.Empty) {
                    val content = ViewLambda(brands, onItemClick, onFavouriteIconClicked, theme, 0)
                    composerImpl.updateRememberedValue(content)
                    cached = content
                }

                val listContent = cached as Function1<Any?, Unit>
                composerImpl.endReplaceGroup()

                // The remembered builder receives the LazyListScope as its single argument and
                // declares the items there.
                composerImpl.call { LazyColumn(backgroundModifier, contentPadding = contentPadding, verticalArrangement = arrangement) { listContent(this) } }
                resultModifier = companionModifier
            }

            composerImpl.endRestartGroup()?.updateScope { c, _ -> FavouriteBrandsList(changed or 1, c, modifier, theme, brands, onItemClick, onFavouriteIconClicked) }
        }

        // Lays out a full-height column: a navigation bar box with a title row and a cancel row
        // stacked in it, the filter group list taking the remaining height, then a bottom column
        // with selected-value chips, an optional separator and the apply/clear buttons.
        @JvmStatic
        fun FiltersScreen(paddingValues: PaddingValues, filterGroups: List<FilterGroupState>, onGroupClicked: Function1<FilterGroupState, Unit>, onFilterValueClicked: Function2<FilterGroupState, FilterGroupValueState, Unit>, onApplyClicked: Function0<Unit>, onClearClicked: Function0<Unit>, onCancelClicked: Function0<Unit>, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(299413143)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(paddingValues)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(filterGroups)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onGroupClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onFilterValueClicked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onApplyClicked)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClearClicked)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onCancelClicked)) 1048576 else 524288)
            }
            // Seven slots are compared. 0x92493 == 599186 holds only when each slot has its
            // unchanged value and bit 0 is clear.
            if ((dirty and 0x92493) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The theme comes from LocalThemeConfig, not from a parameter. A theme change
                // reaches this body through that composition local, and no dirty slot tracks it.
                val filtersTheme = composerImpl.consume(LocalThemeConfig).filtersTheme

                val companionModifier: Modifier = Modifier
                // The interop connection lets this screen's scrolling cooperate with a
                // nested-scroll parent in the view system that hosts it.
                val nestedScrollInterop = composerImpl.call { rememberNestedScrollInteropConnection() }
                val scrollModifier = companionModifier.nestedScroll(nestedScrollInterop, null)
                    .then(Modifier.fillMaxSize())
                val backgroundColor = filtersTheme?.backgroundColor
                val transparent = RectangleShape
                // Padding is applied after the background, so the background fills the whole
                // screen while the content is inset by paddingValues.
                val rootModifier = scrollModifier.applyBackground(backgroundColor, transparent).padding(paddingValues)

                // Root column
                val topArrangement = Arrangement.Top
                val startAlignment = Alignment.Start

                composerImpl.call { Column(rootModifier, topArrangement, startAlignment) {

                // Navigation bar box
                val topStartAlignment = Alignment.CenterStart
                val navigationBarWidth = companionModifier.fillMaxWidth()
                val navigationBarColor = filtersTheme?.navigationBar?.backgroundColor

                val navigationBarModifier = navigationBarWidth.applyBackground(navigationBarColor, transparent)

                // A Box overlays its children, so the title row and the cancel row share the same
                // bar area: the title is centered and the cancel label is aligned to the end.
                composerImpl.call { Box(navigationBarModifier, topStartAlignment, false) {

                // Title row
                val titleRowWidth = companionModifier.fillMaxWidth()
                val centerArrangement = Arrangement.Center
                val centerVertically = Alignment.Top

                composerImpl.call { Row(titleRowWidth, centerArrangement, centerVertically) {

                var titleText = filtersTheme?.navigationBar?.title?.text
                composerImpl.startReplaceGroup(1277292833)

                // The fallback resource text is used only when the theme gives no title. The
                // replace group around it keeps the slot layout stable either way.
                if (titleText == null) {
                    titleText = composerImpl.call { stringResource(2131952370) }
                }

                composerImpl.endReplaceGroup()

                val titleTheme = filtersTheme?.navigationBar?.title

                composerImpl.call { ThemedLabel(text = titleText, theme = titleTheme) }
                } }

                // Cancel button row
                val cancelRowWidth = companionModifier.fillMaxWidth()

                composerImpl.call { Row(cancelRowWidth, Arrangement.End, centerVertically) {

                var cancelText = filtersTheme?.navigationBar?.cancelButton?.text
                composerImpl.startReplaceGroup(-1287367556)

                if (cancelText == null) {
                    // Only the fallback text is uppercased, using Locale.ROOT so casing doesn't
                    // vary with the device language. A cancel text from the theme is shown as
                    // given.
                    cancelText = composerImpl.call { stringResource(2131951790) }.uppercase(Locale.ROOT)
                }

                composerImpl.endReplaceGroup()

                val cancelTheme = filtersTheme?.navigationBar?.cancelButton
                composerImpl.startReplaceGroup(5004770)

                // Bits 19–21 are onCancelClicked's slot, and a value of 1048576 means the instance
                // changed, so the wrapper is rebuilt around the new callback.
                val invalidCancel = (dirty and 0x380000) == 1048576

                var cachedCancel = composerImpl.rememberedValue()
                val empty = Composer.Empty

                if (invalidCancel || cachedCancel == empty) {
                    cachedCancel = @DontMemoize { onCancelClicked() }
                    composerImpl.updateRememberedValue(cachedCancel)
                }

                val onCancel = cachedCancel as Function0<Unit>
                composerImpl.endReplaceGroup()

                composerImpl.call { ThemedLabel(companionModifier, text = cancelText, theme = cancelTheme, onClick = onCancel) }
                } }
                } }

                // Shifting right by 3 moves the slots of filterGroups, onGroupClicked and
                // onFilterValueClicked down to slots 0–2 for the callee. The 0x3fe mask keeps
                // those nine bits and drops bit 0. weight(1.0f) lets the list fill the height left
                // between the bar and the bottom column.
                ClickModifiers.filterGroupList(filterGroups, onGroupClicked, onFilterValueClicked, Modifier.weight(1.0f), composerImpl, (dirty shr 3) and 0x3fe)

                // Bottom column with active filters and buttons

                composerImpl.call { Column(companionModifier, Arrangement.Bottom, startAlignment) {

                val activeFiltersWidth = companionModifier.fillMaxWidth()
                val activeFiltersColor = filtersTheme?.activeFiltersStack?.backgroundColor
                val activeFiltersModifier = activeFiltersWidth.applyBackground(activeFiltersColor, transparent).padding(12.dp)
                val borderWidth = filtersTheme?.activeFiltersStack?.borderStyle?.width
                // The border treatment applies only when a border width exists and is greater than
                // 0. A width of 0 counts as no border.
                val hasBorder: Boolean = if (borderWidth != null) {
                    val width = filtersTheme!!.activeFiltersStack?.borderStyle?.width
                    width!! > 0
                } else {
                    false
                }

                val activeFiltersStackModifier = activeFiltersModifier.conditional(hasBorder) { ThemedSlotLambda(filtersTheme, 17)(this) as Modifier }
                // Every selected value of every group is collected, in group order and then value
                // order, to become the chips of the active filters stack.
                val selectedValues = filterGroups.map { it.valueStates }.flatten().filter { it.isSelected }

                composerImpl.startReplaceGroup(-1633490746)

                // The click wrapper is rebuilt when the filterGroups instance changes or the
                // onFilterValueClicked slot reads 2048, so it never searches a stale group list.
                val invalidSelection = composerImpl.changedInstance(filterGroups) or ((dirty and 0x1c00) == 2048)
                var cachedSelection = composerImpl.rememberedValue()

                if (invalidSelection || cachedSelection == Composer.Empty) {
                    // A chip of the active filters stands for its value: the click goes to the
                    // value's group, as a click on the value in the list would.
                    cachedSelection = @DontMemoize { value: Any? ->
                        val group = filterGroups.first { value in it.valueStates }
                        // first throws NoSuchElementException if the clicked value belongs to no
                        // group in filterGroups.
                        onFilterValueClicked(group, value as FilterGroupValueState)
                    }
                    composerImpl.updateRememberedValue(cachedSelection)
                }

                val onActiveFilterClicked = cachedSelection as Function1<Any?, Unit>
                composerImpl.endReplaceGroup()

                // A new ArrayList is passed, so the stack receives its own list rather than the
                // filtered result.
                composerImpl.call { BasketCheckoutBar.ActiveFiltersStack(ArrayList(selectedValues), activeFiltersStackModifier, onActiveFilterClicked) }
                val bottomSpacer = filtersTheme?.activeFiltersStack?.bottomSpacer
                composerImpl.startReplaceGroup(-1822193228)

                // The separator is drawn only when the theme defines bottomSpacer. The replace
                // group keeps the slot layout stable when it is absent.
                if (bottomSpacer != null) {
                    composerImpl.call { Separator(theme = bottomSpacer) }
                }

                composerImpl.endReplaceGroup()

                composerImpl.call { FilterActionButtons(companionModifier.fillMaxWidth().padding(Padding(0, 10, 10, 10)), onApplyClicked, onClearClicked) }
                } }
                } }
            }

            // Recomposition calls the screen again with the same arguments and bit 0 of changed
            // set.
            composerImpl.endRestartGroup()?.updateScope { c, _ -> FiltersScreen(paddingValues, filterGroups, onGroupClicked, onFilterValueClicked, onApplyClicked, onClearClicked, onCancelClicked, c, changed or 1) }
        }

        // Resolves the view model, starts item loading once, routes system back to onBackClicked
        // while the navigator reports another onboarding step, and then draws LoginScreenContent
        // inside VennTheme.
        @JvmStatic
        fun StartScreen(viewModel: StartScreenViewModel?, onBoardingNavigation: OnboardingNavigator, navigateToMainApp: Function0<Unit>, onBackClicked: Function0<Unit>, onGuestClicked: Function0<Unit>, onLoginClicked: Function0<Unit>, onSignupClicked: Function0<Unit>, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer

            composerImpl.startRestartGroup(1208162738)

            // viewModel's slot is always set to 2 without a check, as in BrandsScreen; the other six
            // slots follow the parameter order.
            val dirty = changed or 2 or (if (composerImpl.changedInstance(onBoardingNavigation)) 32 else 16) or (if (composerImpl.changedInstance(navigateToMainApp)) 256 else 128) or (if (composerImpl.changedInstance(onBackClicked)) 2048 else 1024) or (if (composerImpl.changedInstance(onGuestClicked)) 16384 else 8192) or (if (composerImpl.changedInstance(onLoginClicked)) 131072 else 65536) or (if (composerImpl.changedInstance(onSignupClicked)) 1048576 else 524288)
            val onboardingViewModel: StartScreenViewModel?

            if ((dirty and 0x92493) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                onboardingViewModel = viewModel
            } else {
                composerImpl.startDefaults()
                val dirtyWithoutViewModel: Int

                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    // Both branches clear bits 1–3, the viewModel slot, so later slot tests only
                    // read the remaining parameters.
                    dirtyWithoutViewModel = dirty and 0xe.inv()
                    onboardingViewModel = viewModel
                } else {
                    val created = composerImpl.call { viewModel<StartScreenViewModel>() }

                    onboardingViewModel = created
                    dirtyWithoutViewModel = dirty and 0xe.inv()
                }

                composerImpl.endDefaults()
                composerImpl.startReplaceGroup(5004770)

                // The load lambda is rebuilt when the view model instance changes. LaunchedEffect
                // is keyed on Unit, so it starts once when this call enters the composition.
                val invalidEffect = composerImpl.changedInstance(onboardingViewModel)
                var cachedEffect = composerImpl.rememberedValue()
                val empty = Composer.Empty

                if (invalidEffect || cachedEffect == empty) {
                    val load = LoadStartScreenItemsLambda(onboardingViewModel!!)
                    val effect: suspend CoroutineScope.() -> Unit = { load(this) }
                    cachedEffect = effect
                    composerImpl.updateRememberedValue(cachedEffect)
                }

                val launchedEffect = cachedEffect as suspend CoroutineScope.() -> Unit
                composerImpl.endReplaceGroup()

                composerImpl.call { LaunchedEffect(Unit, launchedEffect) }
                // Back handling is enabled only while hasNextOnBoardStep() returns true. When it
                // is disabled, back presses go to other handlers.
                val backEnabled = onBoardingNavigation.hasNextOnBoardStep()
                composerImpl.startReplaceGroup(5004770)

                // Bits 10–12 are onBackClicked's slot, and 2048 means it changed, so the
                // remembered wrapper is rebuilt to call the new callback.
                val invalidBack = (dirtyWithoutViewModel and 0x1c00) == 2048
                var cachedBack = composerImpl.rememberedValue()

                if (invalidBack || cachedBack == empty) {
                    cachedBack = { onBackClicked() }
                    composerImpl.updateRememberedValue(cachedBack)
                }

                val onBack = cachedBack as Function0<Unit>
                composerImpl.endReplaceGroup()

                composerImpl.call { BackHandler(backEnabled, onBack) }
                val content = composableLambda(composerImpl, -943156354, true, LoginScreenContent(onboardingViewModel, navigateToMainApp, onBackClicked, onGuestClicked, onLoginClicked, onSignupClicked))
                composerImpl.call { VennTheme(onboardingViewModel!!.vennConfig, content = content as @Composable () -> Unit) }
            }

            // The restart passes the original viewModel argument, not the resolved one, together
            // with changed | 1.
            composerImpl.endRestartGroup()?.updateScope { c, _ -> StartScreen(viewModel, onBoardingNavigation, navigateToMainApp, onBackClicked, onGuestClicked, onLoginClicked, onSignupClicked, c, changed or 1) }
        }

        // Renders only when recommendations is non-null and not empty. moduleConfig.newAttributes
        // must be a VProductGrid or the cast throws ClassCastException.
        @JvmStatic
        fun ProductRecommendations(changed: Int, composer: Composer, moduleConfig: ModuleConfig, recommendations: Map<*, *>?, onProductCardClicked: Function1<Any?, Unit>, onAddToWishlistClicked: Function1<Any?, Unit>, onSubscribeToRestockNotification: Function1<Any?, Unit>, onAddToBasketClicked: Function1<Any?, Unit>, onOpenButtonLinkerClicked: Function1<Any?, Unit>, onNumberPickerClicked: Function1<Any?, Unit>, onQuantityUpdated: Function2<Any?, Any?, Unit>) {
            val composerImpl = composer as Composer

            composerImpl.startRestartGroup(702471615)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(moduleConfig)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(recommendations)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onProductCardClicked)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAddToWishlistClicked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSubscribeToRestockNotification)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                // onQuantityUpdated is tracked in slot 5 and onAddToBasketClicked in slot 6, in
                // that order.
                dirty = dirty or (if (composerImpl.changedInstance(onQuantityUpdated)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onAddToBasketClicked)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onOpenButtonLinkerClicked)) 8388608 else 4194304)
            }
            val fullDirty = if ((changed and 0x6000000) == 0) {
                dirty or (if (composerImpl.changedInstance(onNumberPickerClicked)) 67108864 else 33554432)
            } else {
                dirty
            }

            // Nine slots fill bits 1–27. 0x2492493 == 38347922 means every slot is unchanged and
            // bit 0 is clear.
            if ((fullDirty and 0x2492493) == 38347922 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val newAttributes = moduleConfig.newAttributes
                val grid = newAttributes as VProductGrid

                if (recommendations != null && !recommendations.isEmpty()) {
                    val companionModifier: Modifier = Modifier
                    val backgroundColor = grid.backgroundColor
                    val backgroundModifier = companionModifier.applyBackground(backgroundColor?.color, RectangleShape)


                    composerImpl.call { Box(backgroundModifier, Alignment.TopStart, false) {
                    composerImpl.startReplaceGroup(1015199586)

                    // Each entry gets its own replace group, so a varying number of entries
                    // doesn't shift the groups of the ones after it.
                    for (entry in recommendations.entries) {
                        composerImpl.startReplaceGroup(1015200378)

                        // Only entries whose key uuid matches this module's uuid are drawn. The
                        // other entries compose nothing, and every key must be a
                        // ProductRecommendationKey or the cast throws.
                        if ((entry.key as ProductRecommendationKey).uuid == moduleConfig.uuid) {
                            // An empty product list collapses the section to 0 height. Otherwise
                            // an explicit module height in dp is used, or the grid's themed sizing
                            // when no height is set, and 8 dp of padding is applied inside that
                            // size.
                            val sectionModifier = companionModifier.conditional((entry.value as List<*>).isEmpty()) { height(0.dp) }
                                .conditional(moduleConfig.height != null) { height(moduleConfig.height!!.dp) }
                                .conditional(moduleConfig.height == null) { ThemedSlotLambda(grid, 25)(this) as Modifier }
                                .padding(8.dp)


                            composerImpl.call { Column(sectionModifier, Arrangement.Top, Alignment.Start) {
                            composerImpl.startReplaceGroup(-150419672)

                            // An empty list gets only the collapsed column and no ProductList.
                            if (!(entry.value as Collection<*>).isEmpty()) {
                                val origin = ScreenOrigin.PDP
                                val orientation = Orientation.Vertical
                                val cardOrientation = ProductCardOrientation.VERTICAL
                                val styles = composerImpl.consume(LocalVennConfig).resolveStyles()
                                // take keeps at most productLimitDefault products. For example, 12
                                // products with a limit of 4 show the first 4, and take throws if
                                // the limit is negative.
                                val products = (entry.value as Iterable<*>).take(grid.productLimitDefault)
                                val cardContent: @Composable () -> Unit = {}

                                // The list is vertical with vertical cards, tagged with the PDP
                                // origin, uses styles resolved from LocalVennConfig and
                                // grid.columnCount columns, and forwards every callback unchanged.
                                ProductList(Modifier, false, origin, null, products, cardOrientation, orientation, styles, null, null, false, Modifier, null, onProductCardClicked, onAddToWishlistClicked, onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated, cardContent, null, onOpenButtonLinkerClicked, onNumberPickerClicked, grid.columnCount)
                            }

                            composerImpl.endReplaceGroup()
                            } }
                        }

                        composerImpl.endReplaceGroup()
                    }

                    composerImpl.endReplaceGroup()
                    } }
                }
            }

            composerImpl.endRestartGroup()?.updateScope { c, _ -> ProductRecommendations(changed or 1, c, moduleConfig, recommendations, onProductCardClicked, onAddToWishlistClicked, onSubscribeToRestockNotification, onAddToBasketClicked, onOpenButtonLinkerClicked, onNumberPickerClicked, onQuantityUpdated) }
        }

        // Bits of defaults match parameter positions: bit 0 modifier, 0x10 isPlayingInitially,
        // 0x40 interactive, 0x80 linkConfig, 0x100 onClick, 0x400 playerCallback. A set bit makes
        // the body use that parameter's default value instead of the argument.
        @JvmStatic
        fun VideoPlayer(modifier: Modifier?, url: String, loop: Boolean, muted: Boolean, isPlayingInitially: Boolean, media3Cache: app.account.AccountStateHolder, interactive: Boolean, linkConfig: LinkConfig?, onClick: Function0<Unit>?, onOpenButtonLinkerClicked: Function1<Any?, Unit>, playerCallback: Function0<Unit>?, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1817260287)

            val modifierDefault = defaults and 1
            var dirty: Int
            var resolvedModifier = modifier
            if (modifierDefault != 0) {
                // A defaulted parameter's slot is forced to its static value, so the argument
                // passed in is not compared.
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(url)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(loop)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(muted)) 2048 else 1024)
            }
            val playingDefault = defaults and 0x10
            var playingInitially = isPlayingInitially
            if (playingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(isPlayingInitially)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(media3Cache)) 131072 else 65536)
            }
            val interactiveDefault = defaults and 0x40
            var isInteractive = interactive
            if (interactiveDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(interactive)) 1048576 else 524288)
            }
            val linkConfigDefault = defaults and 0x80
            var resolvedLinkConfig = linkConfig
            if (linkConfigDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(linkConfig)) 8388608 else 4194304)
            }
            val onClickDefault = defaults and 0x100
            if (onClickDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onOpenButtonLinkerClicked)) 536870912 else 268435456)
            }
            val callbackDefault = defaults and 0x400
            // playerCallback is the eleventh parameter, so its slot sits in changed1 instead of
            // changed.
            val dirty1 = if (callbackDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changedInstance(playerCallback)) 4 else 2)
            } else {
                changed1
            }

            val resolvedCallback: Function0<Unit>?
            val resolvedOnClick: Function0<Unit>?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedCallback = playerCallback
                resolvedOnClick = onClick
            } else {
                // Defaults: an empty Modifier, playing on start, not interactive, no link and no
                // click callback.
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier
                }
                if (playingDefault != 0) {
                    playingInitially = true
                }
                if (interactiveDefault != 0) {
                    isInteractive = false
                }
                if (linkConfigDefault != 0) {
                    resolvedLinkConfig = null
                }
                resolvedOnClick = if (onClickDefault != 0) null else onClick

                val empty = Composer.Empty
                // The default callback is a remembered no-op lambda, so it keeps the same instance
                // across recompositions.
                if (callbackDefault != 0) {
                    composerImpl.startReplaceGroup(1849434622)
                    var cachedCallback = composerImpl.rememberedValue()
                    if (cachedCallback == empty) {
                        cachedCallback = {}
                        composerImpl.updateRememberedValue(cachedCallback)
                    }
                    resolvedCallback = cachedCallback as Function0<Unit>
                    composerImpl.endReplaceGroup()
                } else {
                    resolvedCallback = playerCallback
                }

                val context = composerImpl.consume(LocalContext) as Context
                composerImpl.startReplaceGroup(1849434622)
                var cachedState = composerImpl.rememberedValue()
                if (cachedState == empty) {
                    // The playing flag is remembered with the first composition's value. A later
                    // change to isPlayingInitially does not reset it.
                    cachedState = mutableStateOf(playingInitially)
                    composerImpl.updateRememberedValue(cachedState)
                }
                val playingState = cachedState as MutableState<Boolean>
                composerImpl.endReplaceGroup()

                // A new media source is built on every composition that runs the body, from the
                // url and media3Cache.
                val mediaSource = androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory(media3Cache).createMediaSource(androidx.media3.common.MediaItem.fromUri(url))

                composerImpl.startReplaceGroup(1849434622)
                var cachedPlayer = composerImpl.rememberedValue()
                // Because the player is remembered without keys, loop, muted and the first-frame
                // callback keep their first-composition values for the player's whole life.
                if (cachedPlayer == empty) {
                    // Build the player once per composition: limited video size, scaled video, muted or not, optional looping.
                    val trackSelector = androidx.media3.exoplayer.trackselection.DefaultTrackSelector(context)
                    // setMaxVideoSizeSd keeps track selection within standard-definition video
                    // sizes.
                    trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd())

                    val exoPlayer = ExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
                    exoPlayer.videoScalingMode = androidx.media3.common.C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                    exoPlayer.playWhenReady = playingInitially
                    exoPlayer.volume = if (muted) 0.0f else 1.0f
                    exoPlayer.repeatMode = if (loop) androidx.media3.common.Player.REPEAT_MODE_ALL else androidx.media3.common.Player.REPEAT_MODE_OFF
                    exoPlayer.prepare()
                    // The listener holds the callback resolved at creation time, and it runs every
                    // time the player reports its first rendered frame.
                    val callback = resolvedCallback!!
                    exoPlayer.addListener(object : androidx.media3.common.Player.Listener {
                        override fun onRenderedFirstFrame() = callback()
                    })
                    composerImpl.updateRememberedValue(exoPlayer)
                    cachedPlayer = exoPlayer
                }
                val player = cachedPlayer as ExoPlayer
                composerImpl.endReplaceGroup()

                composerImpl.startReplaceGroup(-1633490746)
                val invalidSource = composerImpl.changedInstance(player) or composerImpl.changedInstance(mediaSource)
                var cachedSourceEffect = composerImpl.rememberedValue()
                if (invalidSource || cachedSourceEffect == empty) {
                    val setSource: suspend CoroutineScope.() -> Unit = { player.setMediaSource(mediaSource); player.prepare() }
                    cachedSourceEffect = setSource
                    composerImpl.updateRememberedValue(cachedSourceEffect)
                }
                val sourceEffect = cachedSourceEffect as Function2<Any?, Any?, Any?>
                composerImpl.endReplaceGroup()
                // Keyed on Unit, the effect runs once per entry into the composition: it sets the
                // first media source and prepares again. A source built in a later recomposition
                // is not applied to the running player.
                composerImpl.call { LaunchedEffect(Unit, sourceEffect as suspend CoroutineScope.() -> Unit) }

                composerImpl.startReplaceGroup(5004770)
                val invalidDispose = composerImpl.changedInstance(player)
                var cachedDispose = composerImpl.rememberedValue()
                if (invalidDispose || cachedDispose == empty) {
                    // The player is released when this call leaves the composition. After that the
                    // remembered instance must not be used.
                    val release: DisposableEffectScope.() -> DisposableEffectResult = { onDispose { player.release() } }
                    cachedDispose = release
                    composerImpl.updateRememberedValue(cachedDispose)
                }
                val disposeEffect = cachedDispose as Function1<Any?, Any?>
                composerImpl.endReplaceGroup()
                composerImpl.call { DisposableEffect(Unit, disposeEffect as DisposableEffectScope.() -> DisposableEffectResult) }

                composerImpl.startReplaceGroup(-1224400529)
                // The handler is rebuilt when the player or linkConfig instance changes, or when
                // the onOpenButtonLinkerClicked (bits 28–30), onClick (bits 25–27) or interactive
                // (bits 19–21) slot reads changed.
                val invalidClick = composerImpl.changedInstance(player) or composerImpl.changedInstance(resolvedLinkConfig) or ((dirty and 0x70000000) == 536870912) or ((dirty and 0xe000000) == 67108864) or ((dirty and 0x380000) == 1048576)
                var cachedClick = composerImpl.rememberedValue()
                if (invalidClick || cachedClick == empty) {
                    val link = resolvedLinkConfig
                    val click = resolvedOnClick
                    // A link goes to the button linker, else the click callback runs; an
                    // interactive player without either pauses or resumes.
                    val onPlayerClick: () -> Unit = {
                        when {
                            link != null -> onOpenButtonLinkerClicked(link)
                            click != null -> click()
                            isInteractive -> {
                                playingState.value = !playingState.value
                                // The flag is flipped first and then read, so a player marked
                                // playing is paused and a paused one resumes.
                                if (playingState.value) player.play() else player.pause()
                            }
                        }
                    }
                    cachedClick = onPlayerClick
                    composerImpl.updateRememberedValue(cachedClick)
                }
                val clickHandler = cachedClick as Function0<Unit>
                composerImpl.endReplaceGroup()

                // resolvedModifier is never null on the compose path, because a defaulted modifier
                // was replaced by Modifier above.
                val clickableModifier = app.core.ClickModifiers.withAction(resolvedModifier!!, clickHandler)
                composerImpl.call { Box(clickableModifier, Alignment.TopStart, false) {

                composerImpl.startReplaceGroup(-1633490746)
                // The view factory is remembered per context and player, so the Android view is
                // created with the same player that the effects manage.
                val invalidView = composerImpl.changedInstance(context) or composerImpl.changedInstance(player)
                var cachedFactory = composerImpl.rememberedValue()
                if (invalidView || cachedFactory == empty) {
                    cachedFactory = app.loyalty.tiers.DispatchLambda(13, context, player)
                    composerImpl.updateRememberedValue(cachedFactory)
                }
                val viewFactory = cachedFactory as Function1<Any?, Any?>
                composerImpl.endReplaceGroup()
                composerImpl.call { androidx.compose.ui.viewinterop.AndroidView(factory = viewFactory as (Context) -> android.view.View) }
                } }
            }

            // The restart passes the original arguments and defaults, so default resolution runs
            // again on every restart.
            composerImpl.endRestartGroup()?.updateScope { c, _ -> VideoPlayer(modifier, url, loop, muted, isPlayingInitially, media3Cache, interactive, linkConfig, onClick, onOpenButtonLinkerClicked, playerCallback, c, changed or 1, changed1, defaults) }
        }

        // Null input, or text that Color.parseColor rejects, yields defaultColor. Only
        // IllegalArgumentException is caught.
        @JvmStatic
        fun parseColorOrDefault(defaultColor: Int, color: String?): Int {
            var result = defaultColor
            if (color != null) {
                try {
                    // Both "clear" and "#00FFFFFF" (compared ignoring case) give 0, and they
                    // bypass parsing.
                    if (color == "clear") {
                        return 0
                    }
                    if (color.uppercase(Locale.ROOT) == "#00FFFFFF") {
                        return 0
                    }
                    // Nine characters are taken to be '#' plus eight hex digits. For example
                    // "#FF000080" becomes "#80FF0000", red at alpha 0x80.
                    if (color.length == 9) {
                        // "#RRGGBBAA" is reordered to Android's "#AARRGGBB".
                        val alpha = color.substring(7, 9)
                        val rgb = color.substring(1, 7)
                        return Color.parseColor("#$alpha$rgb")
                    }
                    // Only the exact text "000000" gets a '#' prepended, which parses to opaque
                    // black 0xFF000000. Other six-digit values without '#' go to parseColor and
                    // fall back to the default.
                    if (color == "000000") {
                        return Color.parseColor("#".plus(color))
                    }
                    result = Color.parseColor(color)
                } catch (_: IllegalArgumentException) {
                }
            }
            return result
        }

        // Scales the color's existing alpha by alpha/255 with integer division, so an alpha of 255
        // keeps it and 0 clears it. For example alpha 128 on an opaque color gives 128, and on a
        // color whose alpha is 128 gives 16384/255 = 64.
        @JvmStatic
        fun applyAlpha(color: Int, alpha: Int): Int {
            return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255)
        }

        // Poly1305 one-time authenticator: 32-byte key (r || s), returns the 16-byte tag of data.
        @JvmStatic
        fun computePoly1305(key: ByteArray, data: ByteArray): ByteArray {
            // The first 16 key bytes form r, the multiplier, and the last 16 form s, which is
            // added to the result at the end.
            require(key.size == 32) { "The key length in bytes must be 32." }

            // r is split into five 26-bit limbs, limb i starting at bit 26·i: each limb is a
            // 32-bit read at byte offset 0, 3, 6, 9 or 12, shifted by 0, 2, 4, 6 or 8. The masks
            // also clear the bits of r that Poly1305 requires to be zero.
            val r0 = readLittleEndianLong(key, 0) and 0x3ffffffL
            val r1 = (readLittleEndianLong(key, 3) shr 2) and 0x3ffff03L
            val r2 = (readLittleEndianLong(key, 6) shr 4) and 0x3ffc0ffL
            val r3 = (readLittleEndianLong(key, 9) shr 6) and 0x3f03fffL
            val r4 = (readLittleEndianLong(key, 12) shr 8) and 0xfffffL
            // Products that spill past 2^130 wrap around multiplied by 5, because 2^130 ≡ 5 modulo
            // 2^130 − 5. Precomputing r·5 for limbs 1–4 folds that wrap into the multiplication.
            val s1 = r1 * 5L
            val s2 = r2 * 5L
            val s3 = r3 * 5L
            val s4 = r4 * 5L
            // A 17-byte block holds up to 16 message bytes plus the extra 1 byte that marks its
            // length. For a 3-byte tail, bytes 0–2 are data, byte 3 is 1 and bytes 4–16 are 0,
            // while a full block sets byte 16 to 1.
            val block = ByteArray(17)

            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            var h0 = 0L
            var offset = 0

            while (offset < data.size) {
                val length = Math.min(16, data.size - offset)
                System.arraycopy(data, offset, block, 0, length)
                block[length] = 1

                if (length != 16) {
                    block.fill(0, length + 1, 17)
                }

                val m0 = h0 + (readLittleEndianLong(block, 0) and 0x3ffffffL)
                val m1 = h1 + ((readLittleEndianLong(block, 3) shr 2) and 0x3ffffffL)
                val m2 = h2 + ((readLittleEndianLong(block, 6) shr 4) and 0x3ffffffL)
                val m3 = h3 + ((readLittleEndianLong(block, 9) shr 6) and 0x3ffffffL)
                // Limb 4 gets the marker byte at bit 24, which is bit 128 of the number, so a full
                // block adds 2^128 and a short block's marker lands just past its data.
                val m4 = h4 + (((readLittleEndianLong(block, 12) shr 8) and 0x3ffffffL) or (block[16].toInt() shl 24).toLong())
                // Each d is one column of the product (h + block) · r mod p, with the wrapped
                // terms using s1–s4. Limbs stay near 26 bits, so every 64-bit sum stays below
                // 2^63.
                val d0 = m4 * s1 + (m3 * s2 + (m2 * s3 + (m1 * s4 + m0 * r0)))
                // Each column adds the bits above 26 of the previous one, carrying upward as the
                // limbs are produced.
                val d1 = m4 * s2 + (m3 * s3 + (m2 * s4 + (m1 * r0 + m0 * r1))) + (d0 shr 26)
                val d2 = m4 * s3 + (m3 * s4 + (m2 * r0 + (m1 * r1 + m0 * r2))) + (d1 shr 26)
                val d3 = m4 * s4 + (m3 * r0 + (m2 * r1 + (m1 * r2 + m0 * r3))) + (d2 shr 26)
                val d4 = m4 * r0 + (m3 * r1 + (m2 * r2 + (m1 * r3 + m0 * r4))) + (d3 shr 26)
                h4 = d4 and 0x3ffffffL
                // The carry out of the top limb is worth 2^130, so it re-enters limb 0 multiplied
                // by 5. Any excess of limb 0 then moves into limb 1.
                val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
                offset += 16
                h2 = d2 and 0x3ffffffL
                h3 = d3 and 0x3ffffffL
                h0 = carry and 0x3ffffffL
                h1 = (d1 and 0x3ffffffL) + (carry shr 26)
            }

            // After the last block the carries are propagated fully, giving limbs of at most 26
            // bits. An empty data array skips the loop, so h stays 0 and the tag equals s.
            val t2 = h2 + (h1 shr 26)
            val f2 = t2 and 0x3ffffffL
            val t3 = h3 + (t2 shr 26)
            val f3 = t3 and 0x3ffffffL
            val t4 = h4 + (t3 shr 26)
            val f4 = t4 and 0x3ffffffL
            val t0 = (t4 shr 26) * 5L + h0
            val f0 = t0 and 0x3ffffffL
            val f1 = (h1 and 0x3ffffffL) + (t0 shr 26)
            // g is h + 5 − 2^130, which is h − p: 5 is added at limb 0 and 2^26 is taken from limb
            // 4, worth 2^130.
            val g0 = f0 + 5L
            val g1 = f1 + (g0 shr 26)
            val g2 = f2 + (g1 shr 26)
            val g3 = f3 + (g2 shr 26)
            val g4 = (f4 + (g3 shr 26)) - 67108864L
            // A negative g4 means h < p, and the shift sign-extends to an all-ones mask that
            // selects f (h itself). Otherwise the mask is zero and g (h − p) is chosen, with no
            // branch on the value.
            val selectMask = g4 shr 63
            val inverseMask = selectMask.inv()
            val out1 = (f1 and selectMask) or ((g1 and 0x3ffffffL) and inverseMask)
            val out2 = (f2 and selectMask) or ((g2 and 0x3ffffffL) and inverseMask)
            val out3 = (f3 and selectMask) or ((g3 and 0x3ffffffL) and inverseMask)
            // The selected 130-bit value is repacked from 26-bit limbs into four 32-bit words, and
            // s (key bytes 16–31) is added word by word, each step taking the carry of the one
            // before.
            val word0 = readLittleEndianLong(key, 16) + (((f0 and selectMask) or ((g0 and 0x3ffffffL) and inverseMask) or (out1 shl 26)) and 0xffffffffL)
            val word1 = readLittleEndianLong(key, 20) + (((out1 shr 6) or (out2 shl 20)) and 0xffffffffL) + (word0 shr 32)
            val word2 = readLittleEndianLong(key, 24) + (((out2 shr 12) or (out3 shl 14)) and 0xffffffffL) + (word1 shr 32)
            // The carry out of the last word is masked off, so the sum is taken modulo 2^128.
            val word3 = (readLittleEndianLong(key, 28) + (((out3 shr 18) or (((f4 and selectMask) or (g4 and inverseMask)) shl 8)) and 0xffffffffL) + (word2 shr 32)) and 0xffffffffL
            val tag = ByteArray(16)

            // The four words are written least significant first, giving the 16-byte tag.
            writeIntLe(tag, 0, word0 and 0xffffffffL)
            writeIntLe(tag, 4, word1 and 0xffffffffL)
            writeIntLe(tag, 8, word2 and 0xffffffffL)
            writeIntLe(tag, 12, word3)
            return tag
        }

        // Converts text matching yyyy-MM-dd'T'HH:mm:ss'Z' into a full month name, a two-digit day
        // and the year. Any text that doesn't match is returned unchanged.
        @JvmStatic
        fun formatIsoDate(date: String): String {
            return try {
                // The 'Z' is a literal, so offsets like +01:00 and fractional seconds fail to
                // parse, and the input text comes back as is. The month name follows the default
                // locale because ofPattern is given none.
                val localDateTime = LocalDateTime.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
                val format = localDateTime.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy"))
                format
            } catch (_: DateTimeParseException) {
                date
            }
        }

        // Without a currency code the amount comes back as plain digits. With one, it is formatted
        // with the configured number of decimals and either the ISO code or the currency symbol.
        @JvmStatic
        fun formatPrice(decimal: BigDecimal, vennConfig: VennConfig, currencyCode: String?): String {
            val locale = Locale("en", "UK")
            val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
            val symbols = DecimalFormatSymbols(locale)

            if (currencyCode == null) {
                // A zero amount always prints "0". Other amounts lose trailing zeros, so 12.50
                // gives "12.5" and 1.2E+3 gives "1200".
                val plain = if (decimal.signum() == 0) {
                    BigDecimal(BigInteger.ZERO, 0)
                } else {
                    decimal.stripTrailingZeros()
                }

                return plain.toPlainString()
            }

            // Currency.getInstance throws IllegalArgumentException for an unknown code.
            format.currency = Currency.getInstance(currencyCode)
            val config = vennConfig
            // Minimum and maximum are the same, so every price shows exactly priceDecimalPlaces
            // digits, and DecimalFormat rounds extra digits half-even.
            format.minimumFractionDigits = config.infoConfig.priceDecimalPlaces
            format.maximumFractionDigits = config.infoConfig.priceDecimalPlaces
            // Only the exact style "currencyISO" shows the three-letter code. Any other style uses
            // the currency's symbol for the locale.
            val currency = if (config.infoConfig.currencyStyle == "currencyISO") {
                Currency.getInstance(currencyCode).currencyCode
            } else {
                Currency.getInstance(currencyCode).getSymbol(locale)
            }

            symbols.currencySymbol = currency
            format.decimalFormatSymbols = symbols
            // The symbol in the format's symbols is replaced with the chosen text, so the pattern
            // of the locale places the code or the symbol.
            return format.format(decimal)
        }

        // With a currency code the result is the currency symbol in the default locale followed by
        // the amount. Without one it is just the amount, and a null price or null amount counts as
        // 0.0.
        @JvmStatic
        fun formatPriceAmount(price: Price?, decimals: Int): String {
            var amountValue = 0.0
            if (price?.currencyCode != null) {
                val currencyCode = price.currencyCode
                val currency = Currency.getInstance(currencyCode ?: "")
                val symbol = currency.symbol
                // decimals sets the digits after the point, so decimals 2 turns 3.5 into "3.50".
                // String.format uses the default locale, which may print a comma instead of a
                // point.
                val pattern = "%." + decimals + "f"
                val amount = price.amount
                // Currency.getInstance throws IllegalArgumentException for a code that isn't a
                // known currency.
                return symbol + String.format(pattern, amount ?: amountValue)
            }

            val pattern = "%." + decimals + "f"
            if (price != null) {
                val amount = price.amount
                if (amount != null) {
                    amountValue = amount
                }
            }
            return String.format(pattern, amountValue)
        }

        // The override is looked up by the enum constant's name in the android map. A missing
        // overrideStrings, android map or key all give null.
        @JvmStatic
        fun getOverrideString(config: InfoConfig, key: OverrideStringKey): String? {
            val overrideStrings = config.overrideStrings

            if (overrideStrings != null) {
                val androidStrings: Map<String, String>? = overrideStrings.android

                if (androidStrings != null) {
                    return androidStrings[key.name]
                }
            }
            return null
        }

        // calculateLuminance gives relative luminance from 0 (black) to 1 (white). Opaque mid-grey
        // 0xFF808080 has about 0.216 and counts as dark.
        @JvmStatic
        fun isDarkColor(color: Int): Boolean {
            // 0 is never reported as dark, whatever its luminance.
            return color != 0 && ColorUtils.calculateLuminance(color) < 0.5
        }

        // The foreground's alpha is scaled by ratio and rounded before it is composited over the
        // background. Ratio 0 gives the background, and ratio 0.5 on an opaque foreground uses
        // alpha 128. A ratio that pushes alpha past 255 or below 0 makes setAlphaComponent throw.
        @JvmStatic
        fun blendColors(background: Int, ratio: Float, foreground: Int): Int {
            return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * ratio)), background)
        }

        // Reads an unsigned 32-bit little-endian value.
        @JvmStatic
        fun readLittleEndianLong(bytes: ByteArray, offset: Int): Long {
            // Bytes are masked with 0xff so sign extension doesn't spill into higher bits. Bytes
            // 01 02 03 04 read as 0x04030201, and offset + 3 must be inside the array.
            val low = (bytes[offset].toInt() and 0xff) or ((bytes[offset + 1].toInt() and 0xff) shl 8) or ((bytes[offset + 2].toInt() and 0xff) shl 16)
            // The final mask undoes the Int sign, so bytes FF FF FF FF give 4294967295, not -1.
            return (((bytes[offset + 3].toInt() and 0xff) shl 24) or low).toLong() and 0xffffffffL
        }

        // A null map gives null and an empty map gives an empty ConcurrentHashMap. The copy is
        // shallow: the same key and value objects go into the new map.
        @JvmStatic
        fun toConcurrentMap(map: Map<*, *>?): ConcurrentHashMap<Any, Any>? {
            if (map != null) {
                val result = ConcurrentHashMap<Any, Any>()

                for (entry in map.entries) {
                    val key = entry.key
                    val value = entry.value
                    // ConcurrentHashMap throws on null keys or values, so entries with either null
                    // are dropped instead of copied.
                    if (key != null && value != null) {
                        result[key] = value
                    }
                }

                return result
            }

            return null
        }

    }
}
