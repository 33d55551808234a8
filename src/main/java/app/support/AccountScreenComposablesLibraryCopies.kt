package app.support

// Copies of library internals that the minifier merged into the AccountScreenComposables facade
// (Compose foundation's staggered grid measuring, text selection anchors and bring-into-view,
// Glide's image header parsing, jsoup's node traversal, Sentry's replay view hierarchy, Material's
// attribute and motion easing helpers, kotlin-metadata's version requirements and member
// signatures, Compose's TextRange packing and clamping, a callback source's suspending await). Nothing in the project calls them; they reach the
// libraries' non-public parts, so this file stays out of the build.

import callbacks.CallbackRegistry
import callbacks.CallbackSource
import callbacks.ContinuationCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Path
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.node.Owner
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import dnd.DropTargetNode
import app.seek.Orientation
import graphics.PathCommand
import grid.GridLine
import grid.GridLineItem
import handles.SelectionLayout
import html.HtmlNode
import html.HtmlNodeVisitor
import html.Validate
import io.sentry.android.replay.viewhierarchy.d_2
import io.sentry.h2_2
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import metadata.MemberSignature
import metadata.RequirementTable
import metadata.VersionRequirementTable
import metadata.methodSignature
import metadata.signatures.FieldSignature
import metadata.signatures.MethodSignature
import node.BringIntoViewParent
import node.DelegatableNode
import node.DelegatingNode
import node.InnerCoordinator
import node.ModifierNode
import node.NodeVector
import node.TailNode
import node.popOrNull
import node.requireCoordinator
import node.requireLayoutNode
import node.throwIllegalState
import pager.PageItem
import parser.HeaderParser
import pool.ArrayPool
import replay.fromView
import selectable.SelectableInfo
import selection.AnchorInfo
import selection.BoundaryFunction
import selection.CrossStatus
import selection.Selection
import selection.lineForOffset
import selection.snapToWordBoundary
import staggeredgrid.MeasuredItem
import staggeredgrid.ScrollAnimation
import staggeredgrid.SpannedItem
import staggeredgrid.StaggeredGridMeasureContext
import staggeredgrid.StaggeredGridMeasureResult
import stream.RecyclableBufferedInputStream
import text.TextLayout
import text.throwIllegalArgument
import util.createNodesFromPathData
import util.traverseComposeTree
import attrs.resolve
import java.io.IOException
import java.io.InputStream
import java.util.Collections

/**
 * annotationType() gives the declared annotation interface rather than the runtime proxy class.
 */
fun annotationKClass(annotation: Annotation): KClass<*> = kotlinClassOf(annotation.annotationType())

/**
 * Loads the EmojiConsistency set from the framework's EmojiConsistency class,
 * defaults to empty set if it cannot be found.
 */
@SuppressLint("BanUncheckedReflection")
@Suppress("ArrayReturn", "UncheckedCast")
fun loadEmojiConsistencySet(): Set<*> {
    // Any failure, including a missing class on older platforms, yields the empty set.
    return try {
        val layoutClass = Class.forName("android.text.EmojiConsistency")
        val getEmojiConsistencyMethod = layoutClass.getMethod("getEmojiConsistencySet")
        val logger = getEmojiConsistencyMethod.invoke(null) ?: return Collections.EMPTY_SET
        logger as Set<*>
        // A set containing anything other than IntArray is rejected as a whole.
        if (logger.any { it !is IntArray }) return Collections.EMPTY_SET
        logger
    } catch (_: Throwable) {
        Collections.EMPTY_SET
    }
}

/**
 * Parsers are tried in list order and the first result other than -1 wins; a null stream gives -1.
 */
@Throws(IOException::class)
fun getOrientation(arrayPool: ArrayPool, stream: InputStream?, parsers: ArrayList<*>): Int {
    if (stream != null) {
        var input: InputStream = stream
        // Every parser must start at byte 0, so a stream without mark support is wrapped in one
        // that has it.
        if (!input.markSupported()) {
            input = RecyclableBufferedInputStream(input, arrayPool)
        }
        // Each parser reads from the start of the stream
        input.mark(5242880)
        val size = parsers.size
        for (i in 0 until size) {
            val parser = parsers[i] as HeaderParser
            val orientation = try {
                parser.getOrientation(input, arrayPool)
            } finally {
                // Rewound in finally, so the next parser, or the caller after an exception, sees
                // the stream from the start.
                input.reset()
            }
            if (orientation != -1) {
                return orientation
            }
        }
    }
    return -1
}

/**
 * Same scheme as getOrientation: first non-UNKNOWN type wins, and null gives UNKNOWN.
 */
@Throws(IOException::class)
fun getImageType(arrayPool: ArrayPool, stream: InputStream?, parsers: ArrayList<*>): ImageType {
    if (stream == null) {
        return ImageType.UNKNOWN
    }
    var input: InputStream = stream
    if (!input.markSupported()) {
        input = RecyclableBufferedInputStream(input, arrayPool)
    }
    input.mark(5242880)
    val size = parsers.size
    for (i in 0 until size) {
        val parser = parsers[i] as HeaderParser
        val type = try {
            parser.getType(input)
        } finally {
            input.reset()
        }
        if (type != ImageType.UNKNOWN) {
            return type
        }
    }
    return ImageType.UNKNOWN
}

/**
 * Measures a staggered grid in passes. Each lane's first item is fixed first, then the start is
 * filled backward and the first items are measured again. The grid is then filled forward to the
 * viewport end and leading hidden items are dropped. If the content is too short it is filled
 * again from the end, and finally positioned. firstItemOffsets holds how far each lane's first
 * item starts before the viewport start. currentItemOffsets holds where each lane's last measured
 * item ends. Span ranges pack the first lane in the high 32 bits and the exclusive end lane in the
 * low 32 bits, so lanes 1 and 2 are (1 shl 32) or 3.
 */
fun measureStaggeredGrid(
    context: StaggeredGridMeasureContext,
    initialScrollDelta: Int,
    initialItemIndices: IntArray,
    initialItemOffsets: IntArray,
    canRestartMeasure: Boolean,
): StaggeredGridMeasureResult {
    var scrollDelta = initialScrollDelta
    val itemProvider = context.itemProvider
    val itemCount = itemProvider.itemCount
    val state = context.state
    val mainAxisAvailableSize = context.mainAxisAvailableSize
    val measuredItemProvider = context.measuredItemProvider
    val constraints = context.constraints
    val measureScope = context.measureScope
    // With no items or no lanes, control falls to the empty result at the end, which returns the
    // initial arrays unchanged and takes the minimum constraints as size.
    if (itemCount > 0) {
        val laneCount = context.laneCount
        if (laneCount != 0) {
            // Copies keep the caller's arrays unchanged; the restart calls below pass their own
            // arrays.
            val firstItemIndices = initialItemIndices.copyOf()
            val firstItemOffsets = initialItemOffsets.copyOf()
            val laneInfo = context.laneInfo
            // Move each lane's first item back until it is valid and belongs to that lane
            for (lane in firstItemIndices.indices.reversed()) {
                while (firstItemIndices[lane] >= itemCount || !laneInfo.assignedToLane(firstItemIndices[lane], lane)) {
                    firstItemIndices[lane] = laneInfo.findPreviousItemIndex(firstItemIndices[lane], lane)
                }
                if (firstItemIndices[lane] >= 0) {
                    itemProvider.intervalContent.keyTracker.track(firstItemIndices[lane])
                    laneInfo.setLane(firstItemIndices[lane], lane)
                }
            }
            // After these two shifts offsets count from the content start rather than the viewport
            // start; the padding is added back once the backward fill is done.
            offsetBy(firstItemOffsets, -scrollDelta)
            val measuredItems = Array(laneCount) { ArrayDeque<MeasuredItem>(16) }
            val beforeContentPadding = context.beforeContentPadding
            offsetBy(firstItemOffsets, -beforeContentPadding)
            var remeasureNeeded = false
            val mainAxisSpacing = context.mainAxisSpacing
            var laneToCheck: Int
            // Measure items before the first ones while a lane still starts below the top
            while (true) {
                var hasGap = false
                for (lane in firstItemIndices.indices) {
                    if (firstItemOffsets[lane] < max(-mainAxisSpacing, 0) && firstItemIndices[lane] > 0) {
                        hasGap = true
                        break
                    }
                }
                if (!hasGap) {
                    laneToCheck = -1
                    break
                }
                // The lane holding the largest first index is filled first, since its previous
                // item is the nearest. Lanes with a different first item are raised to at least
                // that lane's offset, so an item prepended across them starts from a common line.
                laneToCheck = indexOfMaxValue(firstItemIndices)
                val maxIndex = firstItemIndices[laneToCheck]
                for (lane in firstItemOffsets.indices) {
                    if (firstItemIndices[lane] != firstItemIndices[laneToCheck]) {
                        if (firstItemOffsets[lane] < firstItemOffsets[laneToCheck]) {
                            firstItemOffsets[lane] = firstItemOffsets[laneToCheck]
                        }
                    }
                }
                val previousIndex = laneInfo.findPreviousItemIndex(maxIndex, laneToCheck)
                if (previousIndex < 0) {
                    break
                }
                val spanRange = context.getSpanRange(itemProvider, previousIndex, laneToCheck)
                val spanEnd = (spanRange and 0xffffffffL).toInt()
                val spanStart = (spanRange shr 32).toInt()
                val span = spanEnd - spanStart
                // -2 is stored for an item covering more than one lane; a single-lane item stores
                // its own lane.
                laneInfo.setLane(previousIndex, if (span != 1) -2 else spanStart)
                val measuredItem = measuredItemProvider.getAndMeasure(previousIndex, spanRange)
                val offset = maxInRange(firstItemOffsets, spanRange)
                // Stored gaps restore the space recorded when the multi-lane item was laid out
                // forward, so prepending gives the same per-lane positions.
                val gaps = if (span != 1) laneInfo.getGaps(previousIndex) else null
                for (lane in spanStart until spanEnd) {
                    firstItemIndices[lane] = previousIndex
                    val gap = if (gaps == null) 0 else gaps[lane]
                    firstItemOffsets[lane] = measuredItem.mainAxisSizeWithSpacings + offset + gap
                    // A lane that is still a whole viewport or more away after this step flags
                    // remeasureNeeded.
                    if (firstItemOffsets[lane] + mainAxisAvailableSize <= 0) {
                        remeasureNeeded = true
                    }
                }
            }
            // Only lane 0 is checked. If it starts after the top padding, every lane shifts back
            // and scrollDelta shrinks by the same amount. Example: padding 0 and lane 0 at -30
            // give a delta of 30, so a scrollDelta of 50 becomes 20.
            val minOffset = -beforeContentPadding
            val firstOffset = firstItemOffsets[0]
            if (firstOffset < minOffset) {
                val delta = minOffset - firstOffset
                offsetBy(firstItemOffsets, delta)
                scrollDelta -= delta
            }
            offsetBy(firstItemOffsets, beforeContentPadding)
            // Without a gap lane, the lane holding item 0 is the reference; it stays -1 when no
            // lane holds item 0, which skips the restart check.
            if (laneToCheck == -1) {
                laneToCheck = firstItemIndices.indexOf(0)
            }
            // The restart passes canRestartMeasure = false, so a measure restarts at most once. It
            // clears lane assignments and starts every lane at the reference lane's offset with
            // index -1.
            if (laneToCheck != -1 && hasMisalignedLanes(firstItemIndices, context, firstItemOffsets, laneToCheck) && canRestartMeasure) {
                laneInfo.reset()
                val restartLane = laneToCheck
                return measureStaggeredGrid(
                    context,
                    scrollDelta,
                    IntArray(firstItemIndices.size) { -1 },
                    IntArray(firstItemOffsets.size) { firstItemOffsets[restartLane] },
                    false
                )
            }
            val currentItemIndices = firstItemIndices.copyOf()
            val laneSize = firstItemOffsets.size
            // Negated so adding a first item's size gives its end relative to the viewport start.
            // Example: offset 40 and size 100 give an end of 60.
            val currentItemOffsets = IntArray(laneSize) { -firstItemOffsets[it] }
            val visibleThreshold = mainAxisSpacing + minOffset
            val afterContentPadding = context.afterContentPadding
            val maxOffset = max(afterContentPadding + mainAxisAvailableSize, 0)
            // Lanes are visited in ascending order of first index, and lanes sharing an index are
            // visited once. A multi-lane item ends the loop by setting measuredCount to laneCount.
            var laneIndex = indexOfMinValue(currentItemIndices)
            var measuredCount = 0
            // Re-measure the items that currently start each lane
            while (laneIndex != -1 && measuredCount < laneCount) {
                val itemIndex = currentItemIndices[laneIndex]
                var nextLowest = Int.MAX_VALUE
                var nextLane = -1
                for (lane in currentItemIndices.indices) {
                    val value = currentItemIndices[lane]
                    if (itemIndex + 1 <= value && value < nextLowest) {
                        nextLowest = value
                        nextLane = lane
                    }
                }
                measuredCount++
                if (itemIndex >= 0) {
                    val spanRange = context.getSpanRange(itemProvider, itemIndex, laneIndex)
                    val measuredItem = measuredItemProvider.getAndMeasure(itemIndex, spanRange)
                    val spanEnd = (spanRange and 0xffffffffL).toInt()
                    val spanStart = (spanRange shr 32).toInt()
                    val span = spanEnd - spanStart
                    laneInfo.setLane(itemIndex, if (span != 1) -2 else spanStart)
                    val offset = maxInRange(currentItemOffsets, spanRange)
                    for (lane in spanStart until spanEnd) {
                        currentItemOffsets[lane] = measuredItem.mainAxisSizeWithSpacings + offset
                        currentItemIndices[lane] = itemIndex
                        measuredItems[lane].addLast(measuredItem)
                    }
                    // An item that starts and ends before visibleThreshold stays measured but
                    // hidden, and a remeasure is requested.
                    if (offset < visibleThreshold && currentItemOffsets[spanStart] <= visibleThreshold) {
                        measuredItem.isVisible = false
                        remeasureNeeded = true
                    }
                    if (span != 1) {
                        measuredCount = laneCount
                    }
                }
                laneIndex = nextLane
            }
            // Measure following items until every lane reaches the end of the viewport
            while (true) {
                var needsMore = false
                for (lane in 0 until laneSize) {
                    val offset = currentItemOffsets[lane]
                    if (!(offset >= maxOffset && offset > 0)) {
                        needsMore = true
                        break
                    }
                }
                if (!needsMore) {
                    needsMore = measuredItems.all { it.isEmpty() }
                }
                if (!needsMore) {
                    break
                }
                val lane = indexOfMinValue(currentItemOffsets)
                val nextIndex = currentItemIndices.max() + 1
                if (nextIndex >= itemCount) {
                    break
                }
                val spanRange = context.getSpanRange(itemProvider, nextIndex, lane)
                val spanEnd = (spanRange and 0xffffffffL).toInt()
                val spanStart = (spanRange shr 32).toInt()
                val span = spanEnd - spanStart
                laneInfo.setLane(nextIndex, if (span != 1) -2 else spanStart)
                val measuredItem = measuredItemProvider.getAndMeasure(nextIndex, spanRange)
                val offset = maxInRange(currentItemOffsets, spanRange)
                // For a multi-lane item, gaps hold per lane how far its start lies past that
                // lane's own end. Example: lanes ending at 100 and 140 give offset 140 and gaps of
                // 40 and 0.
                val gaps = if (span != 1) {
                    laneInfo.getGaps(nextIndex) ?: IntArray(laneCount)
                } else {
                    null
                }
                for (spanLane in spanStart until spanEnd) {
                    if (gaps != null) {
                        gaps[spanLane] = offset - currentItemOffsets[spanLane]
                    }
                    currentItemIndices[spanLane] = nextIndex
                    currentItemOffsets[spanLane] = measuredItem.mainAxisSizeWithSpacings + offset
                    measuredItems[spanLane].addLast(measuredItem)
                }
                @Suppress("UNCHECKED_CAST")
                val spannedItems = laneInfo.spannedItems as ArrayDeque<SpannedItem>
                // spannedItems stays sorted by index. A miss returns -(insertion point) - 1, so -3
                // becomes insertion point 2. An item that now covers one lane is removed from the
                // list.
                var position = spannedItems.binarySearch(0, spannedItems.size) { compareValues(it.index, nextIndex) }
                if (position < 0) {
                    if (gaps != null) {
                        position++
                        spannedItems.add(-position, SpannedItem(gaps, nextIndex))
                    }
                } else if (gaps == null) {
                    spannedItems.removeAt(position)
                } else {
                    spannedItems[position].gaps = gaps
                }
                if (offset < visibleThreshold && currentItemOffsets[spanStart] <= visibleThreshold) {
                    measuredItem.isVisible = false
                }
            }
            // Drop leading items that are not visible anymore
            for (lane in 0 until laneCount) {
                val laneItems = measuredItems[lane]
                while (laneItems.size > 1 && !laneItems.first().isVisible) {
                    val item = laneItems.removeFirst()
                    val gaps = if (item.span != 1) laneInfo.getGaps(item.index) else null
                    val gap = if (gaps == null) 0 else gaps[lane]
                    firstItemOffsets[lane] = firstItemOffsets[lane] - (item.mainAxisSizeWithSpacings + gap)
                }
                val first = laneItems.firstOrNull()
                firstItemIndices[lane] = first?.index ?: -1
            }
            // Once the last item is measured, the spacing after it is taken off every lane's end.
            for (index in currentItemIndices) {
                if (index == itemCount - 1) {
                    offsetBy(currentItemOffsets, -mainAxisSpacing)
                    break
                }
            }
            val scrollDeltaBeforeFill: Int
            // The content ends before the viewport end, so everything moves down by the remaining
            // space. Earlier items are then prepended until every lane starts at or before
            // beforeContentPadding or none is left. The lane with the smallest first offset goes
            // first. On a tie with the lane holding the largest first index, that lane is used to
            // keep index order.
            if (currentItemOffsets.all { it < mainAxisAvailableSize }) {
                // The content ends before the viewport end: shift it down and fill from the start
                val remainingSpace = mainAxisAvailableSize - currentItemOffsets[indexOfMaxValue(currentItemOffsets)]
                offsetBy(firstItemOffsets, -remainingSpace)
                offsetBy(currentItemOffsets, remainingSpace)
                var misaligned = false
                while (true) {
                    if (firstItemOffsets.none { it < beforeContentPadding }) {
                        break
                    }
                    var lane = indexOfMinValue(firstItemOffsets)
                    val maxLane = indexOfMaxValue(firstItemIndices)
                    if (lane != maxLane) {
                        if (firstItemOffsets[lane] == firstItemOffsets[maxLane]) {
                            lane = maxLane
                        } else {
                            misaligned = true
                        }
                    }
                    var startIndex = firstItemIndices[lane]
                    // A lane with no items searches back from the end of the list.
                    if (startIndex == -1) {
                        startIndex = itemCount
                    }
                    val previousIndex = laneInfo.findPreviousItemIndex(startIndex, lane)
                    if (previousIndex >= 0) {
                        val spanRange = context.getSpanRange(itemProvider, previousIndex, lane)
                        val spanEnd = (spanRange and 0xffffffffL).toInt()
                        val spanStart = (spanRange shr 32).toInt()
                        val span = spanEnd - spanStart
                        laneInfo.setLane(previousIndex, if (span != 1) -2 else spanStart)
                        val measuredItem = measuredItemProvider.getAndMeasure(previousIndex, spanRange)
                        val offset = maxInRange(firstItemOffsets, spanRange)
                        val gaps = if (span != 1) laneInfo.getGaps(previousIndex) else null
                        for (spanLane in spanStart until spanEnd) {
                            // Prepending one item over lanes that start at different offsets marks
                            // the layout misaligned.
                            if (firstItemOffsets[spanLane] != offset) {
                                misaligned = true
                            }
                            measuredItems[spanLane].addFirst(measuredItem)
                            firstItemIndices[spanLane] = previousIndex
                            val gap = if (gaps == null) 0 else gaps[spanLane]
                            firstItemOffsets[spanLane] = measuredItem.mainAxisSizeWithSpacings + offset + gap
                        }
                        continue
                    }
                    if ((misaligned || hasMisalignedLanes(firstItemIndices, context, firstItemOffsets, lane)) && canRestartMeasure) {
                        laneInfo.reset()
                        val restartLane = lane
                        return measureStaggeredGrid(
                            context,
                            scrollDelta,
                            IntArray(firstItemIndices.size) { -1 },
                            IntArray(firstItemOffsets.size) { firstItemOffsets[restartLane] },
                            false
                        )
                    }
                    break
                }
                scrollDeltaBeforeFill = scrollDelta
                if (misaligned && canRestartMeasure) {
                    laneInfo.reset()
                    return measureStaggeredGrid(context, scrollDeltaBeforeFill, firstItemIndices, firstItemOffsets, false)
                }
                // The downward shift counts as scroll. If too few items exist to fill the start,
                // the negative first offset is removed again and scrollDelta reduced by it.
                scrollDelta = scrollDeltaBeforeFill + remainingSpace
                val minFirstOffset = firstItemOffsets[indexOfMinValue(firstItemOffsets)]
                if (minFirstOffset < 0) {
                    scrollDelta += minFirstOffset
                    offsetBy(currentItemOffsets, minFirstOffset)
                    offsetBy(firstItemOffsets, -minFirstOffset)
                }
            } else {
                scrollDeltaBeforeFill = scrollDelta
            }
            // In a non-lookahead pass during an approach, the pending scroll comes from the
            // approach animation instead of scrollToBeConsumed.
            val scrollToConsume = if (!measureScope.subcomposeScope.isLookingAhead && state.approachInProgress) {
                ((state.approachScroll.holder as ScrollAnimation).state.value as Number).toFloat()
            } else {
                state.scrollToBeConsumed
            }
            // If the request has the same sign as the applied delta and a rounded size at least as
            // large, only the delta counts as consumed. Example: request 50.4 with delta 30
            // consumes 30 and leaves 20.4; request 20 with delta 30 is reported whole.
            val consumedScroll = if (Integer.signum(Math.round(scrollToConsume)) == Integer.signum(scrollDelta) &&
                abs(Math.round(scrollToConsume)) >= abs(scrollDelta)
            ) {
                scrollDelta.toFloat()
            } else {
                scrollToConsume
            }
            val unconsumedScroll = scrollToConsume - consumedScroll
            val layoutScope = measureScope.subcomposeScope
            // Overflow is reported only by a lookahead pass that filled from the end and left
            // nothing unconsumed.
            val lookaheadOverflow = if (layoutScope.isLookingAhead && scrollDelta > scrollDeltaBeforeFill && unconsumedScroll <= 0.0f) {
                scrollDelta - scrollDeltaBeforeFill + unconsumedScroll
            } else {
                0.0f
            }
            // Start positions for placement, copied before the adjustment below changes
            // firstItemOffsets.
            val positionOffsets = firstItemOffsets.copyOf()
            for (i in positionOffsets.indices) {
                positionOffsets[i] = -positionOffsets[i]
            }
            // With padding larger than the spacing, each lane's reported first index moves past
            // items fully scrolled off, never past the lane's last item; placement is unaffected.
            if (beforeContentPadding > mainAxisSpacing) {
                for (lane in 0 until laneCount) {
                    val laneItems = measuredItems[lane]
                    val size = laneItems.size
                    var i = 0
                    while (i < size) {
                        val item = laneItems[i]
                        val gaps = laneInfo.getGaps(item.index)
                        val gap = if (gaps == null) 0 else gaps[lane]
                        val itemSize = item.mainAxisSizeWithSpacings + gap
                        if (i == laneItems.lastIndex) {
                            break
                        }
                        val laneOffset = firstItemOffsets[lane]
                        if (laneOffset == 0 || laneOffset < itemSize) {
                            break
                        }
                        firstItemOffsets[lane] = laneOffset - itemSize
                        i++
                        firstItemIndices[lane] = laneItems[i].index
                    }
                }
            }
            val contentPaddings = afterContentPadding + beforeContentPadding
            val isVertical = context.isVertical
            // The cross axis takes the maximum constraint; the main axis is the content end plus
            // both paddings, clamped to the constraints.
            var layoutWidth = if (isVertical) {
                constraints.maxWidth
            } else {
                constraints.constrainWidth(currentItemOffsets.max() + contentPaddings)
            }
            var layoutHeight = if (isVertical) {
                constraints.constrainHeight(currentItemOffsets.max() + contentPaddings)
            } else {
                constraints.maxHeight
            }
            val mainAxisLayoutSize = if (isVertical) layoutHeight else layoutWidth
            val positionOffset = afterContentPadding + (min(mainAxisLayoutSize, mainAxisAvailableSize) - beforeContentPadding)
            var offsetBefore = positionOffsets[0]
            val pinnedItems = context.pinnedItems()
            var pinnedBefore: ArrayList<MeasuredItem>? = null
            // Pinned items before the visible range are stacked upward from lane 0's start in
            // reverse list order and placed at cross offset 0.
            for (i in pinnedItems.size - 1 downTo 0) {
                val index = (pinnedItems[i] as Number).toInt()
                val lane = laneInfo.getLane(index)
                val isBefore = if (lane == -2 || lane == -1) {
                    measuredItems.all { (it.firstOrNull()?.index ?: -1) > index }
                } else {
                    (measuredItems[lane].firstOrNull()?.index ?: -1) > index
                }
                if (isBefore) {
                    val spanRange = context.getSpanRange(itemProvider, index, 0)
                    if (pinnedBefore == null) {
                        pinnedBefore = ArrayList()
                    }
                    val item = measuredItemProvider.getAndMeasure(index, spanRange)
                    offsetBefore -= item.mainAxisSizeWithSpacings
                    item.position(offsetBefore, 0, positionOffset)
                    pinnedBefore.add(item)
                }
            }
            val visibleItems = ArrayList<MeasuredItem>(measuredItems.sumOf { it.size })
            // Position items lane by lane in index order
            while (measuredItems.any { it.isNotEmpty() }) {
                var minIndex = Int.MAX_VALUE
                var minLane = -1
                for (lane in 0 until laneCount) {
                    val first = measuredItems[lane].firstOrNull()
                    val index = first?.index ?: Int.MAX_VALUE
                    if (minIndex > index) {
                        minIndex = index
                        minLane = lane
                    }
                }
                val item = measuredItems[minLane].removeFirst()
                val itemLane = item.lane
                if (itemLane != minLane) {
                    continue
                }
                // Rebuilds the packed range from the item's lane and span; lane 1 with span 2
                // gives (1 shl 32) or 3.
                val spanRange = (itemLane.toLong() shl 32) or ((item.span + itemLane).toLong() and 0xffffffffL)
                val mainAxisOffset = maxInRange(positionOffsets, spanRange)
                val crossAxisOffset = context.resolvedSlots.positions[minLane]
                // Items outside minOffset..maxOffset are not placed but still advance their lanes.
                if (item.mainAxisSize + mainAxisOffset >= minOffset && mainAxisOffset <= maxOffset) {
                    item.position(mainAxisOffset, crossAxisOffset, positionOffset)
                    visibleItems.add(item)
                }
                val spanEnd = (spanRange and 0xffffffffL).toInt()
                for (lane in (spanRange shr 32).toInt() until spanEnd) {
                    positionOffsets[lane] = item.mainAxisSizeWithSpacings + mainAxisOffset
                }
            }
            var offsetAfter = positionOffsets[0]
            val lastVisibleIndex = visibleItems.lastOrNull()?.index ?: -1
            var lookaheadItems: ArrayList<MeasuredItem>? = null
            // In lookahead, items visible in the previous result past the new last visible index
            // are measured again and placed after the visible ones in index order. Each uses its
            // previous lane (0 when unknown), and cross offset 0 when that lane has no slot.
            if (layoutScope.isLookingAhead) {
                val previous = context.lastMeasureResult
                if (previous != null && previous.visibleItemsInfo.isNotEmpty()) {
                    val previousItems = previous.visibleItemsInfo
                    var firstNotVisible: MeasuredItem? = null
                    for (i in previousItems.size - 1 downTo 0) {
                        if (previousItems[i].index > lastVisibleIndex &&
                            (i == 0 || previousItems[i - 1].index <= lastVisibleIndex)
                        ) {
                            firstNotVisible = previousItems[i]
                            break
                        }
                    }
                    val lastPrevious = previous.visibleItemsInfo.last()
                    if (firstNotVisible != null) {
                        val lastIndex = min(lastPrevious.index, itemCount - 1)
                        for (index in firstNotVisible.index..lastIndex) {
                            if (lookaheadItems?.any { it.index == index } != true) {
                                if (lookaheadItems == null) {
                                    lookaheadItems = ArrayList()
                                }
                                val previousItem = previous.visibleItemsInfo.firstOrNull { it.index == index }
                                val lane = previousItem?.lane ?: 0
                                val item = measuredItemProvider.getAndMeasure(index, context.getSpanRange(itemProvider, index, lane))
                                lookaheadItems.add(item)
                                val slots = context.resolvedSlots.positions
                                item.position(offsetAfter, if (slots.size > lane) slots[lane] else 0, positionOffset)
                                offsetAfter = item.mainAxisSizeWithSpacings + offsetAfter
                            }
                        }
                    }
                }
            }
            val pinnedItemsAfter = context.pinnedItems()
            var pinnedAfter: ArrayList<MeasuredItem>? = null
            for (i in 0 until pinnedItemsAfter.size) {
                val index = (pinnedItemsAfter[i] as Number).toInt()
                // A pinned item goes after the content only if it lies beyond every lane it can
                // occupy and lookahead has not already added it.
                val isAfter = index < itemCount &&
                    lookaheadItems?.any { it.index == index } != true &&
                    run {
                        val lane = laneInfo.getLane(index)
                        if (lane == -2 || lane == -1) {
                            currentItemIndices.all { it < index }
                        } else {
                            currentItemIndices[lane] < index
                        }
                    }
                if (isAfter) {
                    val spanRange = context.getSpanRange(itemProvider, index, 0)
                    if (pinnedAfter == null) {
                        pinnedAfter = ArrayList()
                    }
                    val item = measuredItemProvider.getAndMeasure(index, spanRange)
                    item.position(offsetAfter, 0, positionOffset)
                    offsetAfter = item.mainAxisSizeWithSpacings + offsetAfter
                    pinnedAfter.add(item)
                }
            }
            // Placement order: pinned before, visible, lookahead, pinned after.
            val positionedItems = ArrayList<MeasuredItem>()
            positionedItems.addAll(pinnedBefore ?: emptyList())
            positionedItems.addAll(visibleItems)
            if (lookaheadItems != null) {
                positionedItems.addAll(lookaheadItems)
            }
            positionedItems.addAll(pinnedAfter ?: emptyList())
            val itemAnimator = state.itemAnimator
            val consumed = consumedScroll.toInt()
            val keyIndexMap = measuredItemProvider.itemProvider.keyIndexMap
            val isLookingAhead = layoutScope.isLookingAhead
            val layoutMinOffset = firstItemOffsets.min()
            val layoutMaxOffset = currentItemOffsets.max() + contentPaddings
            itemAnimator.d(
                consumed, layoutWidth, layoutHeight, positionedItems, keyIndexMap, measuredItemProvider,
                context.isVertical, isLookingAhead, context.laneCount, context.lookaheadOccurred,
                layoutMinOffset, layoutMaxOffset, context.scope, context.graphics
            )
            // Outside lookahead the animator may request a minimum size packed as width (high 32
            // bits) and height (low 32). The layout grows to it within constraints, and positioned
            // items get the new main axis size.
            if (!layoutScope.isLookingAhead) {
                val minSize = state.itemAnimator.b()
                if (minSize != 0L) {
                    val oldMainAxisSize = if (isVertical) layoutHeight else layoutWidth
                    layoutWidth = constraints.constrainWidth(max(layoutWidth, (minSize shr 32).toInt()))
                    layoutHeight = constraints.constrainHeight(max(layoutHeight, (minSize and 0xffffffffL).toInt()))
                    val newMainAxisSize = if (isVertical) layoutHeight else layoutWidth
                    if (newMainAxisSize != oldMainAxisSize) {
                        for (item in positionedItems) {
                            item.mainAxisLayoutSize = newMainAxisSize
                            item.maxMainAxisOffset = item.afterContentPadding + newMainAxisSize
                        }
                    }
                }
            }
            // More content lies ahead when some lane ends past the viewport or no lane has reached
            // the last item.
            val canScrollForward = currentItemOffsets.any { it > mainAxisAvailableSize } ||
                currentItemIndices.all { it < itemCount - 1 }
            val measureResult = measureScope.layout(layoutWidth, layoutHeight) {
                positionedItems.forEach { it.place(this, context) }
            }
            val keyTracker = itemProvider.intervalContent.keyTracker
            return StaggeredGridMeasureResult(
                firstItemIndices, firstItemOffsets, consumedScroll, measureResult, lookaheadOverflow,
                canScrollForward, context.isVertical, remeasureNeeded, context.resolvedSlots, keyTracker,
                measureScope, itemCount, visibleItems,
                (layoutWidth.toLong() shl 32) or (layoutHeight.toLong() and 0xffffffffL),
                minOffset, maxOffset, context.beforeContentPadding, context.afterContentPadding,
                context.mainAxisSpacing, context.scope
            )
        }
    }
    var layoutWidth = constraints.minWidth
    var layoutHeight = constraints.minHeight
    val itemAnimator = state.itemAnimator
    val positionedItems = ArrayList<MeasuredItem>()
    val keyIndexMap = measuredItemProvider.itemProvider.keyIndexMap
    val isLookingAhead = measureScope.subcomposeScope.isLookingAhead
    itemAnimator.d(
        0, layoutWidth, layoutHeight, positionedItems, keyIndexMap, measuredItemProvider, context.isVertical,
        isLookingAhead, context.laneCount, context.lookaheadOccurred, 0, 0, context.scope, context.graphics
    )
    if (!measureScope.subcomposeScope.isLookingAhead) {
        val minSize = state.itemAnimator.b()
        if (minSize != 0L) {
            layoutWidth = constraints.constrainWidth((minSize shr 32).toInt())
            layoutHeight = constraints.constrainHeight((minSize and 0xffffffffL).toInt())
        }
    }
    val measureResult = measureScope.layout(layoutWidth, layoutHeight) {}
    val emptySize = (constraints.minWidth.toLong() shl 32) or (constraints.minHeight.toLong() and 0xffffffffL)
    val beforeContentPadding = context.beforeContentPadding
    val afterContentPadding = context.afterContentPadding
    val keyTracker = itemProvider.intervalContent.keyTracker
    return StaggeredGridMeasureResult(
        initialItemIndices, initialItemOffsets, 0.0f, measureResult, 0.0f, false, context.isVertical, false,
        context.resolvedSlots, keyTracker, measureScope, itemCount, emptyList<MeasuredItem>(), emptySize,
        -beforeContentPadding, afterContentPadding + mainAxisAvailableSize, beforeContentPadding,
        afterContentPadding, context.mainAxisSpacing, context.scope
    )
}

/**
 * True when the lanes cannot be kept as measured: a lane with nothing before it starts at a
 * different offset than mainLane. Also true when a lane that still has earlier items is at or past
 * mainLane's offset, or when item 0 is assigned to a single lane other than 0.
 */
fun hasMisalignedLanes(
    itemIndices: IntArray,
    context: StaggeredGridMeasureContext,
    itemOffsets: IntArray,
    mainLane: Int,
): Boolean {
    for (lane in itemIndices.indices) {
        if (context.laneInfo.findPreviousItemIndex(itemIndices[lane], lane) == -1 &&
            itemOffsets[lane] != itemOffsets[mainLane]
        ) {
            return true
        }
    }
    val laneInfo = context.laneInfo
    for (lane in itemIndices.indices) {
        if (laneInfo.findPreviousItemIndex(itemIndices[lane], lane) != -1 && itemOffsets[lane] >= itemOffsets[mainLane]) {
            return true
        }
    }
    val firstItemLane = laneInfo.getLane(0)
    return firstItemLane != 0 && firstItemLane != -1 && firstItemLane != -2
}

/**
 * size packs width high and height low, so a vertical pager reads the height. Example: (300 shl
 * 32) or 500 gives 500 vertically.
 */
fun mainAxisSize(item: PageItem, orientation: Orientation): Int {
    return (if (orientation == Orientation.Vertical) item.size and 0xffffffffL else item.size shr 32).toInt()
}

fun resolveIntAttribute(
    attrRes: Int,
    context: Context,
    fallbackValue: Int
): Int {
    // Only TYPE_INT_DEC is accepted; hexadecimal integers and other types fall back.
    val value = resolve(attrRes, context)
    if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
        return value.data
    }
    return fallbackValue
}

fun resolveMotionEasing(context: Context, attrRes: Int, defEasing: Interpolator): TimeInterpolator {
    val motionEasingAttribute = TypedValue()
    // Unresolved attributes use the default easing.
    if (!context.theme.resolveAttribute(attrRes, motionEasingAttribute, true)) {
        return defEasing
    }

    require(motionEasingAttribute.type == TypedValue.TYPE_STRING) {
        "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
    }

    val motionEasingString = motionEasingAttribute.string.toString()
    // Strings other than cubic-bezier(...) or path(...) fall through and are loaded as an
    // interpolator resource by resourceId. Example: "cubic-bezier(0.2, 0, 0, 1)" yields four
    // control points.
    if (isCallOf(motionEasingString, "cubic-bezier") || isCallOf(motionEasingString, "path")) {
        if (isCallOf(motionEasingString, "cubic-bezier")) {
            val controlPoints =
                motionEasingString
                    .substring("cubic-bezier".length + 1, motionEasingString.length - 1)
                    .split(",")
                    .toTypedArray()
            require(controlPoints.size == 4) {
                "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${controlPoints.size}"
            }
            val x1 = parseEasingControlPoint(0, controlPoints)
            val y1 = parseEasingControlPoint(1, controlPoints)
            val x2 = parseEasingControlPoint(2, controlPoints)
            val y2 = parseEasingControlPoint(3, controlPoints)
            return PathInterpolator(x1, y1, x2, y2)
        } else if (isCallOf(motionEasingString, "path")) {
            val value = motionEasingString.substring("path".length + 1, motionEasingString.length - 1)
            val path = Path()
            val commands = createNodesFromPathData(value)
            try {
                PathCommand.toPath(commands, path)
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $value", e)
            }
            return PathInterpolator(path)
        }
        throw IllegalArgumentException("Invalid motion easing type: $motionEasingString")
    }

    return AnimationUtils.loadInterpolator(context, motionEasingAttribute.resourceId)
}

/** Depth-first walk that calls head on entering and tail on leaving each node. */
fun traverse(visitor: HtmlNodeVisitor, root: HtmlNode) {
    Validate.notNull(root)
    var node: HtmlNode = root
    var depth = 0
    while (true) {
        val parent = node.parentNode
        val origSize = parent?.childNodeSize() ?: 0
        // Captured before head, so the walk can continue if the visitor removes the node.
        val next = node.nextSibling()
        visitor.head(node, depth)
        if (parent != null && node.parentNode == null) {
            if (origSize != parent.childNodeSize()) {
                if (next == null) {
                    depth--
                    node = parent
                    continue
                }
                node = next
                continue
            }
            // Child count unchanged after the node left its parent means it was replaced, so the
            // walk continues with whatever now sits at the same index.
            val index = node.siblingIndex
            node = parent.childNodes()[index] as HtmlNode
        }
        if (node.childNodeSize() > 0) {
            node = node.childNodes()[0] as HtmlNode
            depth++
            continue
        }
        while (node.nextSibling() == null && depth > 0) {
            visitor.tail(node, depth)
            node = node.parentNode!!
            depth--
        }
        visitor.tail(node, depth)
        if (node === root) {
            break
        }
        node = node.nextSibling() ?: break
    }
}

fun traverseViewHierarchy(view: View, parentNode: d_2, options: h2_2) {
    if (view is ViewGroup) {
        val name = view.javaClass.name
        // Compose hosts are detected by class name. When their root is available, the Compose tree
        // supplies the children and the View walk stops. On failure the error is logged and child
        // Views are walked instead.
        if (name.contains("AndroidComposeView", false)) {
            try {
                val owner = view as? Owner
                if (owner != null) {
                    val root = owner.root
                    if (root != null) {
                        traverseComposeTree(root, parentNode, true, options)
                        return
                    }
                }
            } catch (e: Throwable) {
                options.logger.d(
                    io.sentry.R1_2.ERROR, e,
                    "Error traversing Compose tree. Most likely you're using an unsupported version of\nandroidx.compose.ui:ui. The minimum supported version is 1.5.0. If it's a newer\nversion, please open a github issue with the version you're using, so we can add\nsupport for it."
                )
            }
        }
        if (view.childCount != 0) {
            val children = ArrayList<d_2>(view.childCount)
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val childAt = view.getChildAt(i)
                if (childAt != null) {
                    view.indexOfChild(childAt)
                    val child = fromView(childAt, parentNode, options)
                    children.add(child)
                    traverseViewHierarchy(childAt, child, options)
                }
            }
            // The children list is assigned to parentNode only after every child has been built
            // and walked; null children are skipped.
            parentNode.f = children
        }
    }
}

/**
 * Integer average plus spacing. Example: sizes 10 and 15 with spacing 4 give 12 + 4 = 16. A line
 * without items divides by zero.
 */
fun averageItemSize(line: GridLine): Int {
    val items = line.items as List<*>
    var total = 0
    for (i in 0 until items.size) {
        total += (items[i] as GridLineItem).mainAxisSize
    }
    return total / items.size + line.spacing
}

/**
 * Both ends must be non-negative. end is masked so its sign bits cannot reach start. Example:
 * textRange(2, 5) is (2 shl 32) or 5.
 */
fun textRange(start: Int, end: Int): Long {
    if (start < 0 || end < 0) {
        throwIllegalArgument("start and end cannot be negative. [start: $start, end: $end]")
    }
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

fun adjustToBoundaries(layout: SelectionLayout, boundaryFunction: BoundaryFunction): Selection {
    val crossed = layout.crossStatus() == CrossStatus.CROSSED
    val info = layout.currentInfo as SelectableInfo
    // Both anchors come from the same selectable and share its crossed state.
    return Selection(
        anchorOnBoundary(info, crossed, true, boundaryFunction),
        anchorOnBoundary(info, crossed, false, boundaryFunction),
        crossed
    )
}

/**
 * topLeft and position pack float bits, x high and y low, while size packs integer width high and
 * height low. Edges count as inside, and a detached node or tail is never hit.
 */
fun containsPosition(target: DropTargetNode, position: Long): Boolean {
    if (target.node.isAttached) {
        val coordinator = requireLayoutNode(target).nodes.innerCoordinator as InnerCoordinator
        if (coordinator.tail.isAttached) {
            val topLeft = coordinator.localToRoot(0L)
            val left = java.lang.Float.intBitsToFloat((topLeft shr 32).toInt())
            val top = java.lang.Float.intBitsToFloat((topLeft and 0xffffffffL).toInt())
            val size = target.size
            val bottom = (size and 0xffffffffL).toInt() + top
            val x = java.lang.Float.intBitsToFloat((position shr 32).toInt())
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Picks the selection anchor for the moving handle. The line and the word-snapped anchor are lazy,
 * so each is computed only on the paths that need it.
 */
fun updateSelectionAnchor(layout: SelectionLayout, info: SelectableInfo, previous: AnchorInfo): AnchorInfo {
    val isStartHandle = layout.isStartHandle
    val rawEnd = info.rawEndOffset
    val rawStart = info.rawStartOffset
    val currentOffset = if (isStartHandle) rawStart else rawEnd
    val currentLine = lazy(LazyThreadSafetyMode.NONE) { lineForOffset(info, currentOffset) }
    val otherOffset = if (isStartHandle) rawEnd else rawStart
    val snappedAnchor = lazy(LazyThreadSafetyMode.NONE) {
        snapToWordBoundary(info, currentOffset, otherOffset, layout, currentLine)
    }
    // Any previous anchor whose selectableId isn't 1 snaps to the word boundary.
    if (1L != previous.selectableId) {
        return snappedAnchor.value
    }
    val previousOffset = info.rawPreviousOffset
    if (currentOffset == previousOffset) {
        return previous
    }
    val textLayout = info.textLayout as TextLayout
    val previousLine = textLayout.multiParagraph.lineForOffset(previousOffset)
    // Moving to another line always snaps to the word boundary.
    if ((currentLine.value as Number).toInt() != previousLine) {
        return snappedAnchor.value
    }
    val anchorOffset = previous.offset
    val wordBoundary = textLayout.wordBoundary(anchorOffset)
    val crossStatus = if (rawStart < rawEnd) {
        CrossStatus.NOT_CROSSED
    } else if (rawStart > rawEnd) {
        CrossStatus.CROSSED
    } else {
        CrossStatus.COLLAPSED
    }
    // For the start handle of an uncrossed selection this is true when the offset moves backward.
    // Using the end handle or a crossed selection flips the direction.
    val movingTowardsAnchor = if (isStartHandle xor (crossStatus == CrossStatus.CROSSED)) {
        currentOffset < previousOffset
    } else {
        currentOffset > previousOffset
    }
    if (previousOffset == -1 || currentOffset != previousOffset && movingTowardsAnchor) {
        // wordBoundary packs the word start high and end low. If the previous anchor sits inside a
        // word rather than on either end, the raw offset is used instead of snapping.
        if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (0xffffffffL and wordBoundary).toInt()) {
            return info.anchorForOffset(currentOffset)
        }
        return snappedAnchor.value
    }
    return info.anchorForOffset(currentOffset)
}

fun anchorOnBoundary(
    info: SelectableInfo,
    crossed: Boolean,
    isStart: Boolean,
    boundaryFunction: BoundaryFunction
): AnchorInfo {
    val boundary = boundaryFunction.getBoundary(info, if (isStart) info.rawStartOffset else info.rawEndOffset)
    // Takes the boundary start (high 32 bits) for the start handle and the end (low 32 bits) for
    // the end handle, swapped when crossed. Example: an uncrossed end handle takes the low half.
    val offset = if (crossed xor isStart) {
        boundary shr 32
    } else {
        0xffffffffL and boundary
    }
    return info.anchorForOffset(offset.toInt())
}

/** Asks the nearest [BringIntoViewParent] ancestor to bring this node into view. */
suspend fun bringIntoView(node: DelegatableNode, rectProvider: () -> Any?) {
    val self = node as ModifierNode
    val attached = self.node.isAttached
    if (!attached) {
        return
    }
    if (!attached) {
        throwIllegalState("visitAncestors called on an unattached node")
    }
    var current = self.node.parent
    var layoutNode = requireLayoutNode(node)
    var found: ModifierNode? = null
    outer@ while (layoutNode != null) {
        if (((layoutNode.nodes.head as ModifierNode).aggregateChildKindSet and 0x80000) != 0) {
            while (current != null) {
                if ((current.kindSet and 0x80000) != 0) {
                    var stackNode: ModifierNode? = current
                    var stack: NodeVector? = null
                    while (stackNode != null) {
                        if (stackNode is BringIntoViewParent) {
                            found = stackNode
                            break@outer
                        }
                        // A single matching delegate is followed in place; when several match they
                        // are pushed on a stack and popped one by one.
                        if ((stackNode.kindSet and 0x80000) != 0 && stackNode is DelegatingNode) {
                            var delegate = stackNode.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x80000) != 0) {
                                    if (++count == 1) {
                                        stackNode = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (stackNode != null) {
                                            stack.add(stackNode)
                                            stackNode = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        stackNode = popOrNull(stack)
                    }
                }
                current = current.parent
            }
        }
        layoutNode = layoutNode.parent
        val nodes = layoutNode?.nodes
        current = if (nodes != null) nodes.tail as TailNode else null
    }
    // Nothing happens when the node is detached or no ancestor is a BringIntoViewParent.
    val parent = found as BringIntoViewParent? ?: return
    val coordinator = requireCoordinator(node)
    parent.bringChildIntoView(coordinator) { rectProvider() }
}

/**
 * Keeps the anchor's selectableId and takes the text direction at the new offset.
 */
fun anchorWithOffset(anchor: AnchorInfo, info: SelectableInfo, offset: Int): AnchorInfo {
    val direction = (info.textLayout as TextLayout).directionAt(offset)
    val selectableId = anchor.selectableId
    return AnchorInfo(direction, offset, selectableId)
}

/**
 * Empty lists share VersionRequirementTable.EMPTY.
 */
fun versionRequirementTable(table: RequirementTable): VersionRequirementTable {
    if (table.requirementList.size == 0) {
        return VersionRequirementTable.EMPTY
    }
    val requirements = table.requirementList
    return VersionRequirementTable(requirements)
}

/**
 * Anything other than a method or field signature throws NoWhenBranchMatchedException.
 */
fun memberSignatureOf(signature: io.channel.com.bumptech.glide.d_2): MemberSignature {
    return when (signature) {
        is MethodSignature -> MemberSignature(methodSignature(signature.name, signature.desc))
        is FieldSignature -> MemberSignature(androidx.appcompat.widget.Q0_2.j('#', signature.name, signature.desc))
        else -> throw NoWhenBranchMatchedException()
    }
}

/** Clamps both ends of the packed [range] into 0..[length]. */
fun coerceRange(length: Int, range: Long): Long {
    var end = length
    val start = (range shr 32).toInt()
    var coercedStart = if (start < 0) 0 else start
    if (coercedStart > end) {
        coercedStart = end
    }
    val rawEnd = (0xffffffffL and range).toInt()
    val coercedEnd = if (rawEnd >= 0) rawEnd else 0
    if (coercedEnd <= end) {
        end = coercedEnd
    }
    if (coercedStart == start && end == rawEnd) {
        return range
    }
    return textRange(coercedStart, end)
}

suspend fun awaitCallback(source: CallbackSource): Any? = suspendCancellableCoroutine { continuation ->
    val handlers = CallbackRegistry.handlers
    if (handlers.isNotEmpty()) {
        @Suppress("UNUSED_VARIABLE")
        val first = handlers[0]
        throw NullPointerException()
    }
    val callback = ContinuationCallback()
    callback.continuation = continuation
    source.register(callback)
}
