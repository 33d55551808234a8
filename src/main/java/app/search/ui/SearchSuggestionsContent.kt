/*
 * Renders the body of the search screen as a composable function object that receives content
 * padding from its host. It shows related-search suggestions when the configured suggestion list
 * is non-empty, the search bar is focused and shopSmartSearch is off. Otherwise it shows a loading
 * indicator while searchState.isLoading is true, or else a product list whose layout is chosen by
 * the ordinal of themeStyle.style. Callbacks and theme objects come in through the constructor and
 * pass down unchanged, except that productState also supplies the suggestion click action and a
 * remembered quantity-picker reference. Every start of a replace group must stay paired with its
 * end in the same order, since each branch opens its own keyed group.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.call
import app.core.ClickModifiers
import com.dorravex.android.R
import loading.LoadingIndicator
import util.AppUtils

import config.ButtonLinker
import app.di.ConfigManager
import app.theme.mapping.FragmentStyle
import app.theme.mapping.Router
import app.productcard.ProductStateMapper
import app.search.ViewState
import locals.LocalVennConfig
import locals.LocalShopTheme

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.api.Category
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.ThemeStyle
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.shop.ShopTheme

import java.util.Locale

import kotlin.Unit
import kotlin.jvm.functions.Function3


/**
 * invoke reads all of these values. productState is the Router whose showSearchResults and
 * showQuantityPicker back the suggestion clicks and the quantity picker, and the other callbacks
 * and themes are forwarded to whichever product list composable is chosen.
 */
class SearchSuggestionsContent(
    val searchState: ViewState,
    val themeStyle: ThemeStyle<*>,
    val productState: Router,
    val onItemSelected: (Category) -> Unit,
    val onSuggestionAction: (Int, Category) -> Unit,
    val onStyleAction: (Boolean) -> Unit,
    val optionsState: ProductStateMapper,
    val onDismiss: (ProductState) -> Unit,
    val onSizeSelected: (ProductState) -> Unit,
    val onColorSelected: (ProductState) -> Unit,
    val onQuantityChanged: (ProductState, Int) -> Unit,
    val onNavigate: (LinkConfig) -> Unit,
    val productInfo: ButtonLinker,
    val compactLayout: Boolean,
    val variantState: FragmentStyle,
    val columnSizeButtonTheme: CustomColumnSizeButtonTheme?,
    val themeProvider: ConfigManager,
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * The unchecked casts turn remembered values, which the composer returns as Any?, back into
     * the function types they were stored as.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // dirty merges the caller's change flags with this call's own check of paddingValues,
        // which is the only input tracked here because everything else lives in constructor
        // fields.
        var dirty = changed
        // When neither bit of 0b0110 is set, the caller gave no answer for paddingValues, so the
        // composer compares it with its stored copy: 0b0100 marks it changed and 0b0010 marks it
        // the same.
        if (changed and 0b0110 == 0) {
            dirty = dirty or (if (composer.changed(paddingValues)) 0b0100 else 0b0010)
        }
        // Skipping needs bit 0 clear, the unchanged bit 0b0010 set and bit 0b10000 set. For
        // example, changed = 0b10000 with the same padding gives dirty = 0b10010, which matches
        // and skips if the composer allows it, while changed = 0 gives 0b00010, which does not
        // match, so the body runs.
        if (dirty and 0b10011 == 0b10010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            // Group keys are fixed numbers that let the composer match this group with the one
            // from the previous pass, and each start needs its matching end.
            composerImpl.startReplaceGroup(-506554359)
            val configLocal = LocalVennConfig
            // Suggestions take precedence: with a non-empty list, a focused bar and
            // shopSmartSearch false, this branch shows even while searchState.isLoading is true.
            // The config comes from the LocalVennConfig composition local, not from the
            // themeProvider field.
            val showSuggestions =
                (composerImpl.consume(configLocal) as ConfigManager).getInfoConfig().searchSuggestions.isNotEmpty() &&
                    searchState.isSearchBarFocused &&
                    !(composerImpl.consume(configLocal) as ConfigManager).getInfoConfig().shopSmartSearch
            composerImpl.endReplaceGroup()
            // rememberedValue returns Composer.Empty when a slot holds nothing yet, so comparing
            // against it detects the first composition.
            val emptyMarker = Composer.Empty
            if (showSuggestions) {
                // Related searches: a title followed by one clickable row per suggestion
                composerImpl.startReplaceGroup(1476867019)
                val spacing = 12f
                // The host padding is applied first, then 12dp left and right inside it. The same
                // 12 is used as vertical padding on each row, so two adjacent rows' labels sit
                // 24dp apart.
                val columnModifier = Modifier.padding(paddingValues).padding(horizontal = spacing.dp).fillMaxSize()
                composerImpl.call {
                    Column(columnModifier, Arrangement.Top, Alignment.Start) {
                        // The title uses uppercase() with no locale, which is locale-invariant,
                        // while each suggestion below is uppercased with the device's default
                        // locale.
                        val title = stringResource(R.string.title_related_searches).uppercase()
                        ThemedLabel(Modifier, text = title)
                        // The loop gets its own group, closed after the last row, so a change in
                        // the number of suggestions stays contained inside it.
                        composerImpl.startReplaceGroup(765930972)
                        // The list is read from the composition local again here instead of
                        // reusing the value from the visibility check.
                        for (suggestion in (composerImpl.consume(configLocal) as ConfigManager).getInfoConfig().searchSuggestions) {
                            Row(Modifier.padding(vertical = spacing.dp), Arrangement.Start, Alignment.CenterVertically) {
                                composerImpl.startReplaceGroup(-1633490746)
                                // The non-short-circuit or runs both checks on every pass, which
                                // keeps the slots they compare against in step. The click lambda
                                // is rebuilt only when the router instance or the suggestion text
                                // differs from the last pass.
                                val invalid = composerImpl.changedInstance(productState) or composerImpl.changed(suggestion)
                                var onClick: Any? = composerImpl.rememberedValue()
                                if (invalid || onClick === emptyMarker) {
                                    // Caching is handled by the explicit remembered-value check
                                    // around it, and DontMemoize keeps the lambda from being
                                    // wrapped in another remember.
                                    onClick = @DontMemoize { productState.showSearchResults(suggestion, false) }
                                    composerImpl.updateRememberedValue(onClick)
                                }
                                composerImpl.endReplaceGroup()
                                // withAction attaches the remembered lambda to this row's label,
                                // so tapping the text calls showSearchResults with that
                                // suggestion.
                                val clickableModifier = ClickModifiers.withAction(Modifier, onClick as () -> Unit)
                                ThemedLabel(clickableModifier, text = suggestion.uppercase(Locale.getDefault()))
                            }
                        }
                        // Closes the loop group.
                        composerImpl.endReplaceGroup()
                    }
                }
                // Closes the suggestion branch group.
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1478215798)
                // While loading, the box fills the whole area without the host padding. It is
                // painted with the ShopTheme background from LocalShopTheme, and the indicator is
                // centered in it.
                if (searchState.isLoading) {
                    composerImpl.startReplaceGroup(1478126053)
                    val boxModifier = AppUtils.applyBackground(
                        Modifier.fillMaxSize(),
                        (composerImpl.consume(LocalShopTheme) as ShopTheme).backgroundColor,
                        RectangleShape,
                    )
                    composerImpl.call {
                        Box(boxModifier, Alignment.Center, false) {
                            // The indicator color is read from the themeProvider field, unlike the
                            // suggestion config, which comes from the composition local.
                            LoadingIndicator(color = themeProvider.getThemeConfig().loadingIndicatorColor.color)
                        }
                    }
                    // Closes the loading group.
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1478666073)
                    // Ordinals 2, 6 and 18 each pick their own list composable, and any other
                    // ordinal falls through to ProductListWithPadding. Each case opens a group
                    // with its own key, so changing the style swaps the whole subtree.
                    val style: VennStyles = themeStyle.style
                    // The product list layout is chosen by the style's ordinal
                    when (style.ordinal) {
                        2 -> {
                            composerImpl.startReplaceGroup(1479608566)
                            // Key 5004770 repeats in every case, which works because each use sits
                            // inside a differently keyed outer group. The method reference is
                            // rebuilt only when productState is a different instance, so the list
                            // keeps getting the same function object while the router stays the
                            // same.
                            composerImpl.startReplaceGroup(5004770)
                            val routerChanged = composerImpl.changedInstance(productState)
                            var numberPickerRef: Any? = composerImpl.rememberedValue()
                            if (routerChanged || numberPickerRef === emptyMarker) {
                                numberPickerRef = productState::showQuantityPicker
                                composerImpl.updateRememberedValue(numberPickerRef)
                            }
                            composerImpl.endReplaceGroup()
                            composerImpl.call {
                                // Only this layout also receives compactLayout, alongside
                                // productInfo and variantState. The argument order differs between
                                // the four list composables and has to match each signature.
                                ProductListLayout(
                                    searchState,
                                    productInfo,
                                    productState,
                                    paddingValues,
                                    compactLayout,
                                    variantState,
                                    onItemSelected,
                                    onSuggestionAction,
                                    onStyleAction,
                                    optionsState,
                                    onDismiss,
                                    onSizeSelected,
                                    onColorSelected,
                                    onQuantityChanged,
                                    onNavigate,
                                    numberPickerRef as (ProductState) -> Unit,
                                )
                            }
                            composerImpl.endReplaceGroup()
                        }

                        6 -> {
                            composerImpl.startReplaceGroup(1478660741)
                            // This is the same remembered quantity-picker reference as in the
                            // other cases, scoped under this case's outer key.
                            composerImpl.startReplaceGroup(5004770)
                            val routerChanged = composerImpl.changedInstance(productState)
                            var numberPickerRef: Any? = composerImpl.rememberedValue()
                            if (routerChanged || numberPickerRef === emptyMarker) {
                                numberPickerRef = productState::showQuantityPicker
                                composerImpl.updateRememberedValue(numberPickerRef)
                            }
                            composerImpl.endReplaceGroup()
                            composerImpl.call {
                                // The footer variant takes neither productInfo, compactLayout nor
                                // variantState.
                                ProductListFooter(
                                    searchState,
                                    productState,
                                    paddingValues,
                                    onItemSelected,
                                    onSuggestionAction,
                                    onStyleAction,
                                    optionsState,
                                    onDismiss,
                                    onSizeSelected,
                                    onColorSelected,
                                    onQuantityChanged,
                                    onNavigate,
                                    numberPickerRef as (ProductState) -> Unit,
                                )
                            }
                            composerImpl.endReplaceGroup()
                        }

                        18 -> {
                            composerImpl.startReplaceGroup(-506424185)
                            composerImpl.startReplaceGroup(5004770)
                            val routerChanged = composerImpl.changedInstance(productState)
                            var numberPickerRef: Any? = composerImpl.rememberedValue()
                            if (routerChanged || numberPickerRef === emptyMarker) {
                                numberPickerRef = productState::showQuantityPicker
                                composerImpl.updateRememberedValue(numberPickerRef)
                            }
                            composerImpl.endReplaceGroup()
                            composerImpl.call {
                                // This is the only case that receives columnSizeButtonTheme, which
                                // may be null. It is also the only one given no paddingValues and
                                // no item or suggestion callbacks.
                                ProductListContent(
                                    searchState,
                                    productState,
                                    optionsState,
                                    columnSizeButtonTheme,
                                    onStyleAction,
                                    onDismiss,
                                    onSizeSelected,
                                    onColorSelected,
                                    onQuantityChanged,
                                    onNavigate,
                                    numberPickerRef as (ProductState) -> Unit,
                                )
                            }
                            composerImpl.endReplaceGroup()
                        }

                        else -> {
                            composerImpl.startReplaceGroup(1481570897)
                            composerImpl.startReplaceGroup(5004770)
                            val routerChanged = composerImpl.changedInstance(productState)
                            var numberPickerRef: Any? = composerImpl.rememberedValue()
                            if (routerChanged || numberPickerRef === emptyMarker) {
                                numberPickerRef = productState::showQuantityPicker
                                composerImpl.updateRememberedValue(numberPickerRef)
                            }
                            composerImpl.endReplaceGroup()
                            composerImpl.call {
                                // The fallback receives productInfo and variantState but not
                                // compactLayout.
                                ProductListWithPadding(
                                    searchState,
                                    productState,
                                    paddingValues,
                                    onItemSelected,
                                    onSuggestionAction,
                                    onStyleAction,
                                    optionsState,
                                    productInfo,
                                    variantState,
                                    onDismiss,
                                    onSizeSelected,
                                    onColorSelected,
                                    onQuantityChanged,
                                    onNavigate,
                                    numberPickerRef as (ProductState) -> Unit,
                                )
                            }
                            composerImpl.endReplaceGroup()
                        }
                    }
                    // Closes the results-branch group after whichever style case ran has closed
                    // its own.
                    composerImpl.endReplaceGroup()
                }
                // Closes the group shared by the loading and results branches, matching the start
                // placed before the isLoading check.
                composerImpl.endReplaceGroup()
            }
        }
    }
}
