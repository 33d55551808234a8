/*
 * Lays out a horizontally scrollable tab row by subcomposition. Tabs are measured first and placed
 * side by side after a start padding. Their positions, in dp, feed the indicator slot, and the
 * divider and indicator are composed during placement. A remembered TabRowState keeps the
 * coroutine scopes, the scroll state and the last selected index. When the index changes, a scroll
 * target that centres the selected tab is computed, and TabRowScrollCoroutine is launched if the
 * scroll must move.
 */
package app.compose.components

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.coroutines2.CoroutineLauncher
import app.ui.common.LoadingIndicator
import callbacks.EmptyCallbacks
import kotlin.jvm.internal.Ref
import kotlin.math.max
import layout.Layout2
import layout.MeasureScope
import layout.PlacementScope
import layout.SubcomposeMeasureScope
import modifiers.ClipModifiers
import ranges.Ranges
import semantics.SemanticsModifiers
import ui.Alignments
import ui.ModifierCompanion
import ui.units.Checks
import ui.units.Constraints
import ui.units.ConstraintsKt

/**
 * padding is applied at both ends of the row, and selectedIndex decides which tab the row scrolls
 * towards.
 */
class TabRowComposable(
    val padding: Float,
    val tabs: @Composable () -> Unit,
    val divider: @Composable () -> Unit,
    val indicator: @Composable () -> Unit,
    val selectedIndex: Int,
) {
    @Composable
    operator fun invoke() {
        val scrollState = LoadingIndicator.rememberScrollState()
        val contentScope = rememberCoroutineScope()
        // Keyed on scroll state and scope, so the stored selected index survives recomposition and
        // resets only when one of them changes.
        val tabRowState = remember(scrollState, contentScope) {
            TabRowState(contentScope, scrollState)
        }
        Layout2.subcomposeLayout(
            ClipModifiers.clipToBounds(
                SemanticsModifiers.semantics(
                    LoadingIndicator.scrollModifier(
                        SizeKt.w(
                            SizeKt.e(ModifierCompanion.instance, 1f),
                            Alignments.centerStart,
                            2,
                        ),
                        scrollState,
                        false,
                        true,
                        false,
                    ),
                    false,
                    EmptyCallbacks.instance,
                ),
            ),
        ) { measureScope: SubcomposeMeasureScope, constraints: Constraints ->
            val constraintWidth = constraints.value
            val startSpacingPx = measureScope.roundToPx(TabRowMetrics.minTabWidth)
            val paddingPx = measureScope.roundToPx(padding)
            // Tab constraints are derived from the incoming ones and the rounded minimum tab
            // width.
            val tabsConstraints = Constraints.copy(constraintWidth, startSpacingPx, 0, 0, 0, 14)
            val tabsPlaceables = measureScope.subcompose(
                TabRowSlot.Tabs,
                tabs,
            ).map { it.measure(tabsConstraints) }
            val rowWidth = Ref.IntRef()
            // Row width is the sum of the tab widths plus padding on both sides, so a 16px padding
            // with tabs 90 and 120 gives 242. Row height is the tallest tab.
            rowWidth.element = paddingPx * 2
            val rowHeight = Ref.IntRef()
            for (index in tabsPlaceables.indices) {
                val placeable = tabsPlaceables[index]
                rowWidth.element += placeable.width
                rowHeight.element = max(rowHeight.element, placeable.height)
            }
            MeasureScope.layout(measureScope, rowWidth.element, rowHeight.element) { placementScope: PlacementScope ->
                var currentX = paddingPx
                val itemBounds = arrayListOf<ItemBounds>()
                for (index in tabsPlaceables.indices) {
                    val placeable = tabsPlaceables[index]
                    PlacementScope.place(placementScope, placeable, currentX, 0)
                    itemBounds.add(
                        ItemBounds(
                            measureScope.toDp(currentX),
                            measureScope.toDp(placeable.width),
                        )
                    )
                    currentX += placeable.width
                }
                // Divider and indicator are subcomposed during placement because they need the
                // finished row size and tab bounds.
                val dividers = measureScope.subcompose(
                    TabRowSlot.Divider,
                    divider,
                )
                for (index in dividers.indices) {
                    val placeable = dividers[index].measure(
                        Constraints.copy(
                            constraintWidth,
                            rowWidth.element,
                            rowWidth.element,
                            0,
                            0,
                            8,
                        ),
                    )
                    // Each divider sits on the bottom edge, at y = rowHeight minus its own height.
                    PlacementScope.place(placementScope, placeable, 0, rowHeight.element - placeable.height)
                }
                val indicators = measureScope.subcompose(
                    TabRowSlot.Indicator,
                    IndicatorLambda(indicator, itemBounds, 0),
                )
                for (index in indicators.indices) {
                    val width = rowWidth.element
                    val height = rowHeight.element
                    if (!((width >= 0) and (height >= 0))) {
                        Checks.throwIllegalArgument("width and height must be >= 0")
                    }
                    // Each indicator gets exactly the row's width and height and is placed at the
                    // origin, so it spans the whole row.
                    val placeable = indicators[index].measure(
                        ConstraintsKt.constraintsOf(
                            width,
                            width,
                            height,
                            height,
                        ),
                    )
                    PlacementScope.place(placementScope, placeable, 0, 0)
                }
                val currentSelectedIndex = tabRowState.selectedIndex
                // Scrolling happens only when the selection first appears or changes, so
                // remeasuring with the same index does not scroll again. An out-of-range index is
                // still stored, but getOrNull skips the scroll.
                if (currentSelectedIndex == null || currentSelectedIndex != selectedIndex) {
                    tabRowState.selectedIndex = selectedIndex
                    itemBounds.getOrNull(selectedIndex)?.let { selectedBounds ->
                        // Scroll so that the selected tab sits in the middle of the visible area where possible.
                        val lastBounds = itemBounds.last()
                        val contentWidthPx = measureScope.roundToPx(lastBounds.left + lastBounds.width) + paddingPx
                        val contentScope = tabRowState.contentScope
                        // With 16px padding, five 100px tabs and a 300px viewport, the content is
                        // 532 wide and maxScroll is 232. For tab 3, 316 - (150 - 50) = 216; for
                        // tab 0 the result is -84, clamped to 0.
                        val maxScroll = contentWidthPx - contentScope.viewportWidth.getIntValue()
                        val targetScroll = Ranges.coerceInInt(
                            measureScope.roundToPx(selectedBounds.left) -
                                ((contentScope.viewportWidth.getIntValue() / 2) - measureScope.roundToPx(selectedBounds.width) / 2),
                            0,
                            max(0, maxScroll),
                        )
                        // The coroutine is launched only when the current scroll differs from the
                        // target.
                        if (contentScope.scrollState.getIntValue() != targetScroll) {
                            CoroutineLauncher.launch(
                                tabRowState.scope,
                                null,
                                null,
                                TabRowScrollCoroutine(tabRowState, targetScroll, null),
                                3,
                            )
                        }
                    }
                }
            }
        }
    }
}
