/*
 * Packs several callbacks into one Function1 whose behaviour depends on kind, with the three
 * constructor values cast to different types in each branch. Kind 0 handles a failed events
 * request: it logs the error, runs a callback, and then either schedules a retry or updates the
 * flush state with false. Kinds 1 and 2 and the fallback branch fill a lazy list with blog items
 * taken from paged items, a plain list or a state holder. Kind 3 works out where a label sits
 * inside a panel and returns the packed offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tordanix.events

import blog.BlogCallbacks
import bloglist.BlogListActions
import bloglist.BlogUiState
import blogui.BlogItemContent
import callbacks.Callback
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.blog.BlogTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import concurrency.CoroutineLauncher
import config.Repository
import androidx.compose.ui.unit.IntOffset as PackedOffset
import androidx.compose.ui.unit.IntSize as PackedSize
import androidx.compose.ui.unit.Density as ScreenDensity
import androidx.compose.foundation.lazy.LazyListScope
import logging.CountdownComposables
import app.image2.StartPointOrdinals as StartPointMappings
import network.ApiError
import requests.MobileEventsRequest as EventsRequest
import androidx.paging.compose.LazyPagingItems as PagedItems
import androidx.compose.runtime.MutableState as MutableValue
import android.util.Log
import app.compose.composableOf2

/**
 * param0 to param2 must match the types that each kind casts them to; a mismatch throws
 * ClassCastException when invoke runs, not at construction.
 */
class BlogUiLambda(
    val param0: Any?, 
    val param1: Any?, 
    val param2: Any?, 
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val error = arg as ApiError
                // A null message falls back to a fixed text, so the log call always gets a string.
                var errorMessage = error.message
                if (errorMessage == null) {
                    errorMessage = "Unknown error"
                }
                if (CountdownComposables.logLevel <= 6) {
                    Log.e("TordanixSDK Network", errorMessage)
                }
                (param0 as Callback).invoke()
                val repository = param1 as Repository
                val range = repository.statusCodeRange as IntRange
                val statusCode = error.statusCode
                // Adding 429 to the range gives a list of the range's codes plus 429. With a range
                // of 500..599, statuses 429 and 503 retry, while 400 does not.
                val shouldRetry = (range + 429).contains(statusCode)
                val request = param2 as EventsRequest
                val requestBody = request.events
                // A retry needs a request body, so a retryable error with no events launches
                // nothing. A non-retryable error always launches the flush-state update with
                // false, even when the body is null.
                if (shouldRetry) {
                    if (requestBody != null) {
                        CoroutineLauncher.launch(RetryEventsTask(repository, requestBody, null))
                    }
                } else {
                    CoroutineLauncher.launch(UpdateEventsFlushStateTask(repository, requestBody, false, null))
                }
                return Unit
            }
            1 -> {
                val scope = arg as LazyListScope
                val items = param0 as PagedItems<*>
                val itemCount = items.itemCount
                val theme = param1 as BlogTheme
                val callbacks = param2 as BlogCallbacks
                val callback = BlogItemContent(theme, items, callbacks, 7)
                val itemWrapper = composableOf2<LazyItemScope, Int>(composableLambdaInstance(667249879, true, callback))
                scope.items(itemCount, null, itemContent = itemWrapper)
                return Unit
            }
            2 -> {
                val scope = arg as LazyListScope
                val list = param0 as List<*>
                // The list's size when the content is built fixes the item count, and
                // BlogItemContent receives the same list to read each index from.
                val itemCount = list.size
                val theme = param1 as BlogTheme
                val callbacks = param2 as BlogCallbacks
                val callback = BlogItemContent(theme, list, callbacks, 6)
                val itemWrapper = composableOf2<LazyItemScope, Int>(composableLambdaInstance(1457193971, true, callback))
                scope.items(itemCount, null, itemContent = itemWrapper)
                return Unit
            }
            3 -> {
                arg as ScreenDensity
                val labelTheme = param0 as LabelTheme
                // The label theme must have a position; a null position throws
                // NullPointerException.
                val position = labelTheme.position!!
                val panelSize = param1 as MutableValue<*>
                // IntSize keeps the width in the upper 32 bits and the height in the lower 32, so
                // shifting right by 32 gives the width.
                val panelWidth = ((panelSize.value as PackedSize).packedValue shr 32).toInt()
                val labelSize = param2 as MutableValue<*>
                val labelWidth = ((labelSize.value as PackedSize).packedValue shr 32).toInt()

                val xMultiplier = position.xMultiplier?.toDouble() ?: 0.0
                val startPoint = position.startPoint
                // Branch index of the start point, -1 when none is set
                val xBranch = if (startPoint == null) {
                    -1
                } else {
                    StartPointMappings.`$SwitchMap$com$dorravex$model$theme$base$StartPoint`[startPoint.ordinal]
                }
                // Example: panel width 1000, label width 200 and multiplier 0.25 give 250 for
                // branches -1, 1 and 2, 550 for branches 3 and 4 (750 minus 200), and 150 for
                // branch 5 (250 minus half the label).
                val xPosition = when (xBranch) {
                    -1, 1, 2 -> (panelWidth * xMultiplier).toInt()
                    3, 4 -> ((1 - xMultiplier) * panelWidth).toInt() - labelWidth
                    5 -> (panelWidth * xMultiplier).toInt() - labelWidth / 2
                    else -> throw NoWhenBranchMatchedException()
                }

                // Clamps the result to 0..panelWidth-labelWidth, so 950 becomes 800 in the example
                // above. coerceIn throws IllegalArgumentException when the label is wider than the
                // panel.
                val xCoerced = xPosition.coerceIn(0, panelWidth - labelWidth)

                val position2 = labelTheme.position!!
                val panelHeight = ((panelSize.value as PackedSize).packedValue and 0xFFFFFFFFL).toInt()
                val labelHeight = ((labelSize.value as PackedSize).packedValue and 0xFFFFFFFFL).toInt()

                val yMultiplier = position2.yMultiplier?.toDouble() ?: 0.0
                val startPoint2 = position2.startPoint
                val yBranch = if (startPoint2 == null) {
                    -1
                } else {
                    StartPointMappings.`$SwitchMap$com$dorravex$model$theme$base$StartPoint`[startPoint2.ordinal]
                }
                // The vertical mapping differs from the horizontal one: branches 2 and 4 use (1 -
                // multiplier) × height minus the label height. With height 600, label height 100
                // and multiplier 0.5, branches -1, 1 and 3 give 300, branches 2 and 4 give 200,
                // and branch 5 gives 250.
                val yPosition = when (yBranch) {
                    -1, 1 -> (panelHeight * yMultiplier).toInt()
                    2 -> ((1 - yMultiplier) * panelHeight).toInt() - labelHeight
                    3 -> (panelHeight * yMultiplier).toInt()
                    4 -> ((1 - yMultiplier) * panelHeight).toInt() - labelHeight
                    5 -> (panelHeight * yMultiplier).toInt() - labelHeight / 2
                    else -> throw NoWhenBranchMatchedException()
                }

                val yCoerced = yPosition.coerceIn(0, panelHeight - labelHeight)

                // Packs x into the upper 32 bits and y into the lower 32, masking y so that sign
                // bits cannot spill into x.
                return PackedOffset(
                    (xCoerced.toLong() shl 32) or (yCoerced.toLong() and 0xFFFFFFFFL)
                )
            }
            else -> {
                val scope = arg as LazyListScope
                val listState = param0 as MutableValue<*>
                // The count comes from the blog posts in the state's current value, and
                // BlogItemContent receives the state holder itself rather than the list.
                val itemCount = (listState.value as BlogUiState).blogPosts.size
                val actions = param2 as BlogListActions
                val theme = param1 as BlogTheme
                val callback = BlogItemContent(theme, actions, listState, 9)
                val itemWrapper = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-510941993, true, callback))
                scope.items(itemCount, null, itemContent = itemWrapper)
                return Unit
            }
        }
    }
}
