/*
 * Builds a composable lambda that picks one of three views from the shared uiState: a centered
 * loading indicator, the fragment's bundle content, or a search mode. State is read through
 * uiState.value, and the search flag is changed only through the view model's setSearchOpen. In
 * search mode a header row, a results grid and a bottom-aligned call to action share a full-size
 * Box. The call to action's measured height is fed back as the grid's bottom padding, so the last
 * cells can scroll clear of it.
 */
package app.bundle.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import locals.LocalThemeConfig
import util.applyBackground
import modifiers.noRippleClickable
import app.ui.label.ThemedLabel
import loading.LoadingIndicator
import spacing.padding
import com.dorravex.model.config.BundleTheme
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.Padding
import spacing.themePadding

/**
 * Content of the bundle screen: a loading indicator, the bundle details, or the bundle
 * search with a results grid and a sticky call to action at the bottom.
 */
internal fun bundleScreenContent(
    viewModel: ChooseProductBundleFragment,
    bundleTheme: BundleTheme?,
    uiState: MutableState<BundleViewState>,
    searchInteractions: FocusRequester,
): @Composable () -> Unit = {
    when {
        // Loading is checked first, so while isLoading is true nothing else is shown, even if
        // searchIsActive is also true.
        uiState.value.isLoading -> {
            Box(
                modifier = Modifier.applyBackground(LocalThemeConfig.current.backgroundColor?.color, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator(color = LocalThemeConfig.current.loadingIndicatorColor.color)
            }
        }
        // With search closed, the fragment renders the bundle details; its trailing callback asks
        // the view model to open search, and the else branch is reached once uiState reports
        // searchIsActive.
        !uiState.value.searchIsActive -> {
            viewModel.content(bundleTheme, uiState.value, uiState.value.pdpState) {
                viewModel.viewModel.setSearchOpen(true)
            }
        }
        else -> {
            // Measured height of the sticky call to action, kept free below the grid.
            val ctaHeight = remember { mutableFloatStateOf(0f) }
            // Both values are remembered across recompositions and passed to onStickyCtaClick; the
            // scope from rememberCoroutineScope is cancelled when this content leaves the
            // composition.
            val listState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()
            Box(Modifier.fillMaxSize()) {
                Column(Modifier.fillMaxWidth()) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // Search bar takes the remaining row width through weight(1f); its theme's
                        // border is replaced by BorderStyle.empty, and each input change goes to
                        // filterItems.
                        viewModel.searchBar(
                            Modifier.weight(1f),
                            bundleTheme?.searchBar?.copy(border = BorderStyle.empty),
                            true,
                            searchInteractions,
                            uiState.value.searchInput,
                            viewModel.viewModel::filterItems,
                        )
                        // Label themed by the search bar's cancelButton; a tap, with no ripple,
                        // closes search through setSearchOpen(false).
                        ThemedLabel(
                            text = stringResource(0x7f1300ae),
                            theme = bundleTheme?.searchBar?.cancelButton,
                            modifier = Modifier.noRippleClickable { viewModel.viewModel.setSearchOpen(false) },
                        )
                    }
                    // Without list settings in the theme the grid has one column and 10 dp between
                    // cells both ways; the bottom padding converts the measured call-to-action
                    // height from pixels to dp, e.g. 168 px at density 2.0 gives 84 dp.
                    LazyVerticalGrid(
                        modifier = Modifier.padding(bundleTheme?.bundleList?.list?.padding).fillMaxWidth(),
                        columns = GridCells.Fixed(bundleTheme?.bundleList?.list?.columnCount ?: 1),
                        horizontalArrangement = Arrangement.spacedBy((bundleTheme?.bundleList?.list?.cellSpacing ?: 10).dp),
                        verticalArrangement = Arrangement.spacedBy((bundleTheme?.bundleList?.list?.cellSpacing ?: 10).dp),
                        contentPadding = PaddingValues(bottom = with(LocalDensity.current) { ctaHeight.floatValue.toDp() }),
                    ) {
                        // The fragment fills the grid from the current state and theme, receiving
                        // the grid scope as this.
                        viewModel.bundleGridItems(this, uiState.value, bundleTheme)
                    }
                }
                // onGloballyPositioned writes the box's pixel height into ctaHeight after layout,
                // so the grid's bottom padding starts at 0 and is updated after the first layout
                // pass.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart)
                        .applyBackground(bundleTheme?.stickCta?.button?.backgroundColor, RectangleShape)
                        .onGloballyPositioned { ctaHeight.floatValue = it.size.height.toFloat() }
                ) {
                    // Each missing padding side falls back to 16.
                    val left = bundleTheme?.stickCta?.button?.padding?.left ?: 16
                    val right = bundleTheme?.stickCta?.button?.padding?.right ?: 16
                    val bottom = bundleTheme?.stickCta?.button?.padding?.bottom ?: 16
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .themePadding(
                                Padding(bundleTheme?.stickCta?.button?.padding?.bottom ?: 16, right, bottom, left)
                            )
                    ) {
                        // SELECT_COLOR and CHOOSE_COLOR each get their own theme; any other
                        // buttonBehavior uses addToCart.
                        val ctaTheme = when {
                            uiState.value.buttonBehavior == ButtonBehavior.SELECT_COLOR -> bundleTheme?.stickCta?.button?.selectColor
                            uiState.value.buttonBehavior == ButtonBehavior.CHOOSE_COLOR -> bundleTheme?.stickCta?.button?.chooseColor
                            else -> bundleTheme?.stickCta?.button?.addToCart
                        }
                        // When the chosen theme is null, for example with no stickCta, no label is
                        // drawn, but the box is still laid out and measured.
                        if (ctaTheme != null) {
                            // A null text is shown as an empty string.
                            ThemedLabel(
                                modifier = Modifier.noRippleClickable { viewModel.onStickyCtaClick(uiState.value, coroutineScope, listState) },
                                text = ctaTheme.text ?: "",
                                theme = ctaTheme,
                            )
                        }
                    }
                }
            }
        }
    }
}
