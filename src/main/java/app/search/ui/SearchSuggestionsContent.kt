package app.search.ui

import H0.K_2

import P.r0_2
import P.y0_2

import androidx.compose.runtime.Composer

import config.ButtonLinker
import app.di.ConfigManager
import app.theme.mapping.FragmentStyle
import app.theme.mapping.Router
import app.productcard.ProductStateMapper
import app.search.ViewState
import app.theme.LocalConfigManager
import app.theme.LocalShopTheme

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.ThemeStyle
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.shop.ShopTheme

import java.util.Locale

import kotlin.Unit
import kotlin.jvm.functions.Function3


class SearchSuggestionsContent(
    val searchState: ViewState,
    val themeStyle: ThemeStyle,
    val productState: Router,
    val onItemSelected: (String) -> Unit,
    val onSuggestionAction: (String, ListItem.SourceActions?) -> Unit,
    val onStyleAction: (ListItem.SourceActions?) -> Unit,
    val optionsState: ProductStateMapper,
    val onDismiss: (ClickableLink) -> Unit,
    val onSizeSelected: (ClickableLink) -> Unit,
    val onColorSelected: (ClickableLink) -> Unit,
    val onQuantityChanged: (ClickableLink, Int) -> Unit,
    val onNavigate: (String?) -> Unit,
    val productInfo: ButtonLinker,
    val compactLayout: Boolean,
    val variantState: FragmentStyle,
    val columnSizeButtonTheme: CustomColumnSizeButtonTheme,
    val themeProvider: ConfigManager,
) : Function3<r0_2, Composer?, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingValues: r0_2, composer: Composer?, changed: Int) {
        var dirty = changed
        // When the caller did not already classify paddingValues, ask the composer whether it
        // changed: 0b0100 means changed, 0b0010 means same. This result feeds both the skip test
        // and the flags passed down to the list layouts.
        if (changed and 0b0110 == 0) {
            dirty = dirty or (if (composer.changed(paddingValues)) 0b0100 else 0b0010)
        }
        // Skip only when the composer reports it can skip and the bits recorded for paddingValues
        // say it is unchanged (0b0010 = known same); any other bit pattern forces the body to run
        // again.
        if (dirty and 0b10011 == 0b10010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-506554359)
            val configLocal = LocalConfigManager
            // Suggestions show only when the config lists some, the search bar has focus, and
            // smart search is off; an empty suggestion list always falls through to the loading or
            // results branch.
            val showSuggestions =
                (composerImpl.consume(configLocal) as ConfigManager).current().searchSuggestions.isNotEmpty() &&
                    searchState.isSearchBarFocused &&
                    !(composerImpl.consume(configLocal) as ConfigManager).current().shopSmartSearch
            composerImpl.endReplaceGroup()
            val emptyMarker = Composer.Empty
            if (showSuggestions) {
                // Related searches: a title followed by one clickable row per suggestion
                composerImpl.startReplaceGroup(1476867019)
                val companion = A0.q_2.a
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(companion, paddingValues)
                // 12 is used as horizontal padding for the column and as vertical padding for each
                // suggestion row.
                val spacing = 12f
                val columnModifier = androidx.compose.foundation.layout.a_2.n(paddedModifier, spacing, 0.0f, 2)
                    .e(androidx.compose.foundation.layout.d_2.c)
                val columnPolicy = P.y_2.a(P.l.c, A0.d_2.m, composerImpl, 0)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val materializedColumn = A0.a_2.c(composerImpl, columnModifier)
                val columnFactory = Z0.j_2.b
                composerImpl.startReusableNode()
                // On insertion the node is created from the factory; otherwise the existing node
                // is reused. The policy, locals, key hash and modifier are set next in that order,
                // matching the other layouts below.
                if (composerImpl.inserting) {
                    composerImpl.createNode(columnFactory)
                } else {
                    composerImpl.useNode()
                }
                n0.b_2.A(composerImpl, columnPolicy, Z0.j_2.f)
                n0.b_2.A(composerImpl, columnLocals, Z0.j_2.e)
                val setColumnKeyHash = Z0.j_2.g
                // The key hash is written only for a new node or when it differs from the stored
                // one, which avoids redundant updates on recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    A2.a_2.v(columnKeyHash, composerImpl, columnKeyHash, setColumnKeyHash)
                }
                n0.b_2.A(composerImpl, materializedColumn, Z0.j_2.d)
                // The title is uppercased with the default locale, the same way the suggestion
                // rows are.
                val title = y.a_2.e1(composerImpl, R.string.title_related_searches).uppercase()
                B.e_2.Q(companion, null, 0, 0, title, xj.a_2.b, null, null, null, null, false, 0, null,
                    composerImpl, 6, 0, 32718)
                // Each Y(...) group opened here must be closed by a matching p(...) call, because
                // the composer depends on balanced groups. The loop group and the column are both
                // closed at the end of the suggestion branch.
                composerImpl.startReplaceGroup(765930972)
                for (suggestion in (composerImpl.consume(configLocal) as ConfigManager).current().searchSuggestions) {
                    val rowAlignment = A0.d_2.k
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(companion, 0.0f, spacing, 1)
                    val rowPolicy = y0_2.a(P.l.a, rowAlignment, composerImpl, 48)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val materializedRow = A0.a_2.c(composerImpl, rowModifier)
                    val rowFactory = Z0.j_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    n0.b_2.A(composerImpl, rowPolicy, Z0.j_2.f)
                    n0.b_2.A(composerImpl, rowLocals, Z0.j_2.e)
                    val setRowKeyHash = Z0.j_2.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        A2.a_2.v(rowKeyHash, composerImpl, rowKeyHash, setRowKeyHash)
                    }
                    n0.b_2.A(composerImpl, materializedRow, Z0.j_2.d)
                    composerImpl.startReplaceGroup(-1633490746)
                    // The cached click lambda is rebuilt when the router or the suggestion text
                    // changes, so a row never searches with a stale router or term.
                    val invalid = composerImpl.changedInstance(productState) or composerImpl.changed(suggestion)
                    var onClick: Any? = composerImpl.rememberedValue()
                    // emptyMarker means no slot value is stored yet, which happens on first
                    // composition, so a lambda must be created and stored.
                    if (invalid || onClick === emptyMarker) {
                        // Tapping a row searches for that exact suggestion; only the displayed
                        // label is uppercased.
                        onClick = { productState.searchFor(suggestion) }
                        composerImpl.updateRememberedValue(onClick)
                    }
                    composerImpl.endReplaceGroup()
                    val clickableModifier = Mq.i_2.A(companion, onClick as () -> Unit)
                    B.e_2.Q(clickableModifier, null, 0, 0, suggestion.uppercase(Locale.getDefault()), xj.a_2.b,
                        null, null, null, null, false, 0, null, composerImpl, 0, 6, 31694)
                    composerImpl.endNode()
                }
                // Closes the loop group, the column node and the suggestion branch group in one
                // call; this order must match the groups opened above.
                P2.c_2.y(composerImpl, false, true, false)
            } else {
                composerImpl.startReplaceGroup(1478215798)
                // While loading, a full-size box filled with the shop background shows only a
                // centred indicator in the theme's loading colour, in place of results.
                if (searchState.isLoading) {
                    composerImpl.startReplaceGroup(1478126053)
                    val boxModifier = L6.l.n(
                        androidx.compose.foundation.layout.d_2.c,
                        (composerImpl.consume(LocalShopTheme) as ShopTheme).backgroundColor,
                        K_2.a,
                    )
                    val boxPolicy = P.r_2.d(A0.d_2.e, false)
                    val boxKeyHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.currentCompositionLocalMap
                    val materializedBox = A0.a_2.c(composerImpl, boxModifier)
                    val boxFactory = Z0.j_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(boxFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    n0.b_2.A(composerImpl, boxPolicy, Z0.j_2.f)
                    n0.b_2.A(composerImpl, boxLocals, Z0.j_2.e)
                    val setBoxKeyHash = Z0.j_2.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                        A2.a_2.v(boxKeyHash, composerImpl, boxKeyHash, setBoxKeyHash)
                    }
                    n0.b_2.A(composerImpl, materializedBox, Z0.j_2.d)
                    Z5.i_2.h(null, themeProvider.getThemeConfig().loadingIndicatorColor.color, composerImpl, 0, 1)
                    // The first call closes the box node and the second closes the loading group.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1478666073)
                    val style: VennStyles = themeStyle.style
                    // The product list layout is chosen by the style's ordinal
                    when (style.ordinal) {
                        2 -> {
                            composerImpl.startReplaceGroup(1479608566)
                            composerImpl.startReplaceGroup(5004770)
                            // The method reference is cached in a slot and recreated only when the
                            // router instance changes, so the layout receives the same function
                            // object across recompositions.
                            val routerChanged = composerImpl.changedInstance(productState)
                            var numberPickerRef: Any? = composerImpl.rememberedValue()
                            if (routerChanged || numberPickerRef === emptyMarker) {
                                numberPickerRef = productState::goToNumberPickerBottomSheetFragment
                                composerImpl.updateRememberedValue(numberPickerRef)
                            }
                            composerImpl.endReplaceGroup()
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
                                composerImpl,
                                dirty shl 9 and 0x1c00,
                            )
                            composerImpl.endReplaceGroup()
                        }

                        6 -> {
                            composerImpl.startReplaceGroup(1478660741)
                            composerImpl.startReplaceGroup(5004770)
                            val routerChanged = composerImpl.changedInstance(productState)
                            var numberPickerRef: Any? = composerImpl.rememberedValue()
                            if (routerChanged || numberPickerRef === emptyMarker) {
                                numberPickerRef = productState::goToNumberPickerBottomSheetFragment
                                composerImpl.updateRememberedValue(numberPickerRef)
                            }
                            composerImpl.endReplaceGroup()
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
                                composerImpl,
                                dirty shl 6 and 0x380,
                            )
                            composerImpl.endReplaceGroup()
                        }

                        18 -> {
                            composerImpl.startReplaceGroup(-506424185)
                            composerImpl.startReplaceGroup(5004770)
                            val routerChanged = composerImpl.changedInstance(productState)
                            var numberPickerRef: Any? = composerImpl.rememberedValue()
                            if (routerChanged || numberPickerRef === emptyMarker) {
                                numberPickerRef = productState::goToNumberPickerBottomSheetFragment
                                composerImpl.updateRememberedValue(numberPickerRef)
                            }
                            composerImpl.endReplaceGroup()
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
                                composerImpl,
                                0,
                            )
                            composerImpl.endReplaceGroup()
                        }

                        else -> {
                            composerImpl.startReplaceGroup(1481570897)
                            composerImpl.startReplaceGroup(5004770)
                            val routerChanged = composerImpl.changedInstance(productState)
                            var numberPickerRef: Any? = composerImpl.rememberedValue()
                            if (routerChanged || numberPickerRef === emptyMarker) {
                                numberPickerRef = productState::goToNumberPickerBottomSheetFragment
                                composerImpl.updateRememberedValue(numberPickerRef)
                            }
                            composerImpl.endReplaceGroup()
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
                                composerImpl,
                                dirty shl 6 and 0x380,
                            )
                            composerImpl.endReplaceGroup()
                        }
                    }
                    // Closes the results group; the next call closes the non-suggestion branch.
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
            }
        }
    }
}
