package app.lambda

// Copies of library internals that the minifier merged into LambdaWrapper's dispatch: Compose UI
// (touch, focus, key events, text field and selection, layout, frame clock, lifecycle and
// component callbacks), Navigation, Paging, Material sheets and scaffold, Sentry session replay.
// Nothing in the project builds these kinds; they reach the libraries' non-public parts, so this
// file stays out of the build. The branches are kept as they stood in `LambdaWrapper.invoke`'s `when`.

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.booking.ui.DisposableAdapter
import app.android.AppComponentCallbacks
import app.android.ComponentCallbacksHolder
import app.android.ForwardingHolder
import app.android.FrameCallbackEntry
import app.android.FrameClock
import app.android.FrameHolder
import app.android.InputSessionImpl
import app.android.LifecycleComposition
import app.android.LifecycleHolder
import app.android.LifecycleRunnable
import app.android.SessionRegistry
import app.callbacks.StateCallback
import app.compose.lambda.ListItemLambda
import app.composable.ComposableLambda
import app.concurrent.CancellableHolder
import app.consent.ConsentHolder
import app.core.IllegalResultException
import app.core.LazyValue
import app.coroutines2.CoroutineScope
import app.coroutines.PendingJob
import app.focus.FocusHost
import app.focus.FocusHostImpl
import app.search3.ForwardingFunction
import app.ui.view.DisposableImpl
import app.foundation.ViewSpec
import app.geometry.PointSpec
import app.compose.components.ScaffoldSlotsSpec
import app.keyevent.KeyEventWrapper
import app.keyevent.KeyEvents
import app.layout.LayoutMeasurePolicy
import app.layout.LayoutScope
import app.navhost.NavEntry
import app.navigation.NavAnimBuilder
import app.navigation.NavAnimOptions
import app.navigation.NavContext
import app.navigation.NavOptionsBuilder
import app.navigation.NavPopUpOptions
import app.navigation.NavRoute
import app.navigation.NavTarget
import app.navutils.NavUtils
import app.paging.LoadType
import app.paging.OrderListUiState
import app.paging.ProductSellingPlanAction
import app.platform.DefaultLinkValue
import app.platform.SessionEntry
import app.pointer.TouchResult
import app.pointer.TouchWrapper
import app.ref.WeakRef
import app.runtime.MutableState
import app.runtime.SnapshotState
import app.runtime.StateHolder
import app.scaffold.ScaffoldHolder
import app.ui.content.ScaffoldInsets
import app.scaffold.ScaffoldInsetsHolder
import app.selection.Updatable
import app.semantics.AccessibilityKeys
import app.semantics.SemanticsAction
import app.sequences.SequenceBuilders
import app.sequences.SequenceHolder
import app.sequences.SequenceUtils
import app.session.DateCallback
import app.sheet.ScaffoldSlotsHolder
import app.sheet.SheetAction
import app.compose.components.SheetController
import app.compose.components.SheetValue
import app.state.TouchDispatcher
import app.textfield.FocusState
import app.textfield.LayoutHolder
import app.textfield.LinkItemWrapper
import app.textfield.ObserverHolder
import app.textfield.SelectionController
import app.textfield.TextFieldLambda
import app.textfield.TextFieldUtils
import app.textlayout.ErrorEventHolder
import app.textlayout.LinkItem
import app.unit.DensityValue
import app.unit.ViewBridge
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.min

internal fun lambdaWrapperLibraryKind(kind: Int, capture1: Any?, capture2: Any?, input: Any?): Any? = when (kind) {
        0 -> {
            val grid = capture1 as ItemsGrid
            grid.entries.add(capture2)
            DisposableAdapter(6, grid, capture2)
        }
        1 -> {
            val event = input as MotionEvent
            val actionMasked = event.actionMasked
            val wrapper = capture2 as TouchWrapper
            // Only action 0 stores whether the handler consumed the event. Other actions still
            // reach the handler, but its result is dropped and the dispatcher state is left as it
            // was.
            if (actionMasked == 0) {
                val result =
                    if (wrapper.onTouchEvent.invoke(event) as Boolean) TouchResult.Dispatching else TouchResult.NotDispatching
                (capture1 as TouchDispatcher).state = result
            } else {
                wrapper.onTouchEvent.invoke(event)
            }
            Unit
        }
        2 -> {
            val navOptions = input as NavOptionsBuilder
            val animSpec = NavAnimBuilder.animSpec
            val anim = NavAnimOptions()
            // Both values start at -1, so any value animSpec leaves unset reaches the options as
            // -1.
            anim.enter = -1
            anim.exit = -1
            animSpec.invoke(anim)
            val enter = anim.enter
            val options = navOptions.builder
            options.enterAnim = enter
            options.exitAnim = anim.exit
            val route = capture1 as NavRoute
            if (route is NavTarget) {
                // Pops up unless the current destination is part of the route's hierarchy
                val iterator = NavUtils.hierarchy(route).iterator()
                // The loop ends with no pop-up as soon as a destination in the hierarchy matches
                // the current entry's destination. Only an exhausted hierarchy reaches the pop-up
                // branch.
                while (true) {
                    val hasNext = iterator.hasNext()
                    val context = capture2 as NavContext
                    if (!hasNext) {
                        val graph = context.graph()
                        val popUpToId =
                            (SequenceUtils.last(SequenceBuilders.generate(graph, NavAnimBuilder.parentOf)) as NavRoute).id
                        val popUpSpec = NavAnimBuilder.popUpSpec
                        navOptions.popUpToId = popUpToId
                        // inclusive is cleared before popUpSpec runs and is then overwritten by
                        // its result, so the NavPopUpOptions values decide both flags.
                        navOptions.inclusive = false
                        val popUp = NavPopUpOptions()
                        popUpSpec.invoke(popUp)
                        navOptions.inclusive = popUp.inclusive
                        navOptions.saveState = popUp.saveState
                        break
                    }
                    val destination = iterator.next() as NavRoute
                    val current = context.currentEntry()
                    if (destination == current?.destination) break
                }
            }
            Unit
        }
        3 -> {
            val scope = input as LayoutScope
            val items = capture2 as ArrayList<*>
            val placer = ListItemLambda(3, items)
            // The flag is true only while the placer runs.
            scope.placingChildren = true
            placer.invoke(scope)
            scope.placingChildren = false
            (capture1 as StateHolder).value
            Unit
        }
        4 -> {
            val context = capture1 as NavContext
            val owner = capture2 as LifecycleOwner
            // The observer moves only when the owner changes. It is removed from the previous
            // owner first, so it is never added twice or left on two lifecycles.
            if (owner != context.lifecycleOwner) {
                val previousOwner = context.lifecycleOwner
                val observer = context.lifecycleObserver
                previousOwner?.lifecycle?.removeObserver(observer)
                context.lifecycleOwner = owner
                owner.lifecycle.addObserver(observer)
            }
            DisposableImpl(1)
        }
        5 -> DisposableAdapter(8, capture1 as MutableState, capture2 as NavEntry)
        6 -> {
            val state = input as OrderListUiState?
            val source = state?.source ?: ProductSellingPlanAction.DEFAULT
            val mediator = state?.mediator
            // Ordinals 0, 1 and 2 map to 6, 5 and 3. Any other ordinal throws
            // IllegalResultException.
            val updated = when ((capture1 as LoadType).ordinal) {
                0 -> ProductSellingPlanAction.copyWith(source, 6)
                1 -> ProductSellingPlanAction.copyWith(source, 5)
                2 -> ProductSellingPlanAction.copyWith(source, 3)
                else -> throw IllegalResultException(0)
            }
            TouchDispatcher.update(capture2 as TouchDispatcher, state, updated, mediator)
        }
        7 -> {
            // input must be a valid index into capture2, or the list lookup throws.
            val item = (capture2 as List<*>)[(input as Number).toInt()]
            (capture1 as SequenceHolder).invoke(item)
        }
        8 -> {
            val link = input as DefaultLinkValue?
            if ((capture1 as DefaultLinkValue?) != link) (capture2 as Function1<Any?, Any?>).invoke(link)
            Unit
        }
        9 -> {
            val position = (input as PointSpec).packedValue
            val layout = (capture1 as StateHolder).value as ErrorEventHolder?
            if (layout != null) {
                val offset = layout.paragraphs.offsetForPosition(position)
                (capture2 as Function1<Any?, Any?>).invoke(offset)
            }
            Unit
        }
        10 -> {
            val event = (input as KeyEventWrapper).event
            // Consumes the event only in Selection state for this key and action type, after
            // clearing the selection with update(null). Everything else returns false.
            if ((capture1 as ObserverHolder).currentState() == FocusState.Selection && event.keyCode == 4 &&
                KeyEvents.getActionType(event) == 1
            ) {
                (capture2 as Updatable).update(null)
                true
            } else false
        }
        11 -> {
            val scope = input as LayoutScope
            val holder = capture2 as LayoutHolder
            val list = TextFieldUtils.placeablesFor(capture1 as List<*>, holder.constraints)
            if (list != null) {
                for (i in 0 until list.size) {
                    val pair = list[i] as Pair<*, *>
                    // A null offset lambda places the item at 0L.
                    val offset = pair.second as Function0<*>?
                    LayoutScope.place(
                        scope,
                        pair.first as LayoutMeasurePolicy,
                        if (offset != null) (offset.invoke() as DensityValue).packed else 0L
                    )
                }
            }
            Unit
        }
        12 -> {
            val event = (input as KeyEventWrapper).event
            val device = event.device
            // Null or virtual devices, devices without source 513, other action types and events
            // from source 257 are all left unconsumed.
            if (device != null && device.supportsSource(513) && !device.isVirtual &&
                KeyEvents.getActionType(event) == 2 && event.source != 257
            ) {
                val upPressed = TextFieldUtils.isKey(19, event)
                val focusHost = capture1 as FocusHost
                // Each of these branches returns moveFocus's own result as the consumed flag.
                if (upPressed) {
                    (focusHost as FocusHostImpl).moveFocus(5)
                } else if (TextFieldUtils.isKey(20, event)) {
                    (focusHost as FocusHostImpl).moveFocus(6)
                } else if (TextFieldUtils.isKey(21, event)) {
                    (focusHost as FocusHostImpl).moveFocus(3)
                } else if (TextFieldUtils.isKey(22, event)) {
                    (focusHost as FocusHostImpl).moveFocus(4)
                } else if (TextFieldUtils.isKey(23, event)) {
                    val session = (capture2 as ObserverHolder).inputSession
                    if (session != null) {
                        (session as InputSessionImpl).show()
                    }
                    // Key 23 is always consumed, even when no input session exists to show.
                    true
                } else false
            } else false
        }
        13 -> DisposableAdapter(9, capture1 as StateHolder, capture2 as StateCallback)
        14 -> {
            val graphicsScope = input as ScaffoldSlotsSpec
            val controller = capture1 as SelectionController
            val layout =
                if (TextFieldLambda(controller, 2).invoke() as Boolean) controller.layoutState.value as ErrorEventHolder? else null
            val range = if (layout != null) SelectionController.resolveRange(capture2 as LinkItem, layout) else null
            val path = if (layout != null && range != null) {
                val start = range.start
                val end = range.end
                val rangePath = layout.pathForRange(start, end)
                val startBox = layout.boundingBox(start)
                // end is exclusive, so the last character of the range sits at end - 1.
                val last = end - 1
                val endBox = layout.boundingBox(last)
                val paragraphs = layout.paragraphs
                // A range on one line starts at the smaller left of its first and last boxes. A
                // range spanning lines starts at x 0, since its lines can begin anywhere.
                val left =
                    if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last)) min(endBox.left, startBox.left) else 0.0f
                // Packs (left, top) into one offset and negates both coordinates
                rangePath.translate(
                    ((left.toRawBits().toLong() shl 32) or (startBox.top.toRawBits().toLong() and 0xffffffffL)) xor
                        -0x7fffffff80000000L
                )
                rangePath
            } else null
            val outline = if (path != null) LinkItemWrapper(path) else null
            // Without a resolvable path, the graphics scope keeps its previous shape and clip.
            if (outline != null) {
                graphicsScope.applyShape(outline)
                graphicsScope.applyClip(true)
            }
            Unit
        }
        15 -> {
            val scope = input as LayoutScope
            val placed = capture1 as ArrayList<*>?
            if (placed != null) {
                for (i in 0 until placed.size) {
                    val pair = placed[i] as Pair<*, *>
                    LayoutScope.place(scope, pair.first as LayoutMeasurePolicy, (pair.second as DensityValue).packed)
                }
            }
            val deferred = capture2 as ArrayList<*>?
            if (deferred != null) {
                for (i in 0 until deferred.size) {
                    val pair = deferred[i] as Pair<*, *>
                    val offset = pair.second as Function0<*>?
                    LayoutScope.place(
                        scope,
                        pair.first as LayoutMeasurePolicy,
                        if (offset != null) (offset.invoke() as DensityValue).packed else 0L
                    )
                }
            }
            Unit
        }
        17 -> {
            val context = capture1 as Context
            val applicationContext = context.applicationContext
            val callbacks = capture2 as ComponentCallbacksHolder
            // The callbacks are registered on the application context, not on context itself. The
            // adapter receives the same context and callbacks.
            applicationContext.registerComponentCallbacks(callbacks)
            DisposableAdapter(11, context, callbacks)
        }
        18 -> {
            val context = capture1 as Context
            val applicationContext = context.applicationContext
            val callbacks = capture2 as AppComponentCallbacks
            applicationContext.registerComponentCallbacks(callbacks)
            DisposableAdapter(12, context, callbacks)
        }
        19 -> {
            val holder = capture2 as ForwardingHolder
            val forwarding = ForwardingFunction(holder, 21)
            SessionRegistry(capture1 as ConsentHolder, forwarding)
        }
        20 -> {
            val registry = capture1 as SessionRegistry
            synchronized(registry.lock) {
                // disposed is set under the same lock before sessions close.
                registry.disposed = true
                val sessions = registry.sessions
                val content = sessions.content
                val size = sessions.size
                for (i in 0 until size) {
                    // Entries already collected through the weak reference are skipped.
                    val entry = (content[i] as WeakRef).get() as SessionEntry?
                    if (entry != null) {
                        val session = entry.session
                        if (session != null) {
                            entry.close(session)
                            // Clearing session after close means a second pass will not close it
                            // again.
                            entry.session = null
                        }
                    }
                }
                registry.sessions.clear()
            }
            val state = (capture2 as ForwardingHolder).state
            // The state is reset outside the registry lock, after every session is closed.
            state.current.set(null)
            state.events.cancel()
            Unit
        }
        21 -> {
            val clock = capture1 as FrameClock
            val callback = capture2 as FrameCallbackEntry
            synchronized(clock.lock) {
                // The callback is removed while clock.lock is held.
                clock.callbacks.remove(callback)
            }
            Unit
        }
        22 -> {
            (capture1 as FrameHolder).choreographer.removeFrameCallback(capture2 as FrameCallbackEntry)
            Unit
        }
        23 -> {
            val effect = input as LifecycleHolder
            val node = capture1 as LifecycleComposition
            // A disposed node ignores new content.
            if (!node.disposed) {
                val lifecycle = effect.owner.lifecycle
                val content = capture2 as ComposableLambda
                node.content = content
                // The first call adopts the lifecycle and starts observing it. Later calls reapply
                // content only at CREATED or above. Below that, only node.content changes.
                if (node.lifecycle == null) {
                    node.lifecycle = lifecycle
                    lifecycle.addObserver(node)
                } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    val runnable = LifecycleRunnable(node, content, 1)
                    node.original.setContent(ComposableLambda(runnable, true, -2000640158))
                }
            }
            Unit
        }
        24 -> {
            val match = input as MatchResult
            val start = capture1 as Ref.IntRef
            // -1 marks no match yet, so start keeps the first match's start. end moves with every
            // match and is exclusive. For example, matches at 2..4 and 9..10 give start 2 and end
            // 11.
            if (start.element == -1) start.element = match.range.first
            val end = match.range.last + 1
            (capture2 as Ref.IntRef).element = end
            ""
        }
        25 -> {
            val sheet = capture1 as SheetController
            val dragState = sheet.dragState
            // A Hidden sheet exposes no actions. Otherwise dismiss is always set, expand is set at
            // HalfExpanded, and collapse is set only when a HalfExpanded anchor exists and the
            // sheet is not already there.
            if ((dragState.currentValue as SnapshotState).value != SheetValue.Hidden) {
                val scope = capture2 as CoroutineScope
                val dismissAction = SheetAction(1, scope, sheet)
                val configuration = input as SemanticsConfiguration
                configuration.set(AccessibilityKeys.dismiss, SemanticsAction(null, dismissAction))
                val value = (dragState.currentValue as SnapshotState).value
                if (value == SheetValue.HalfExpanded) {
                    configuration.set(AccessibilityKeys.expand, SemanticsAction(null, SheetAction(2, scope, sheet)))
                } else if ((dragState.anchors().positions as Map<*, *>).containsKey(SheetValue.HalfExpanded)) {
                    configuration.set(AccessibilityKeys.collapse, SemanticsAction(null, SheetAction(3, scope, sheet)))
                }
            }
            Unit
        }
        26 -> SheetController(
            input as SheetValue,
            capture1 as ViewBridge,
            capture2 as ViewSpec,
        )
        27 -> {
            val insets = input as ScaffoldInsets
            val holder = ScaffoldHolder(capture2 as ScaffoldInsetsHolder, insets)
            (capture1 as ScaffoldSlotsHolder).state.value = holder
            Unit
        }
        28 -> {
            val node = input as io.sentry.android.replay.viewhierarchy.d_2
            // Returns true without drawing when these checks fail, and false when e is null.
            if (node.d && node.a > 0 && node.b > 0) {
                val visibleRect = node.e
                if (visibleRect == null) {
                    false
                } else {
                    val recorder = capture1 as io.sentry.android.replay.s
                    val pair = if (node is io.sentry.android.replay.viewhierarchy.b_2) {
                        val rects = listOf(visibleRect)
                        val screenshot = recorder.i
                        val rect = Rect(visibleRect)
                        val scaled = RectF(rect)
                        ((recorder.k as LazyValue).value as Matrix).mapRect(scaled)
                        scaled.round(rect)
                        // Samples the image area down to a single pixel to get its color
                        ((recorder.j as LazyValue).value as Canvas).drawBitmap(screenshot, rect, Rect(0, 0, 1, 1), null)
                        val color = ((recorder.h as LazyValue).value as Bitmap).getPixel(0, 0)
                        Pair(rects, color)
                    } else if (node is io.sentry.android.replay.viewhierarchy.c_2) {
                        var color = -16777216
                        val layout = node.g
                        val textColor = layout?.k() ?: node.h
                        if (textColor != null) {
                            color = textColor
                        }
                        val rects = if (layout == null) {
                            listOf(visibleRect)
                        } else {
                            // One rectangle per visible text line
                            val lineRects = ArrayList<Rect>()
                            val lineCount = layout.i()
                            for (line in 0 until lineCount) {
                                val lineLeft = layout.b(line, layout.h(line)).toInt()
                                val ellipsisCount = layout.m(line)
                                val visibleEnd = layout.l(line)
                                var lineRight =
                                    layout.b(line, visibleEnd - ellipsisCount + (if (ellipsisCount > 0) 1 else 0)).toInt()
                                // A right edge of 0 on a non-empty line falls back to the position
                                // of character visibleEnd - 1, plus 1.
                                if (lineRight == 0 && visibleEnd > 0) {
                                    lineRight = layout.b(line, visibleEnd - 1).toInt() + 1
                                }
                                val lineTop = layout.a(line)
                                val lineBottom = layout.f(line)
                                val rect = Rect()
                                // Line rectangles are offset by the visible rect plus node.i and
                                // node.j, and keep the line's own width and height.
                                rect.left = visibleRect.left + node.i + lineLeft
                                rect.right = lineRight - lineLeft + rect.left
                                rect.top = visibleRect.top + node.j + lineTop
                                rect.bottom = lineBottom - lineTop + rect.top
                                lineRects.add(rect)
                            }
                            lineRects
                        }
                        Pair(rects, color)
                    } else {
                        Pair(listOf(visibleRect), -16777216)
                    }
                    val rects = pair.first
                    val color = pair.second
                    ((recorder.g as LazyValue).value as Paint).color = color
                    for (rect in rects) {
                        val bounds = RectF(rect)
                        val paint = (recorder.g as LazyValue).value as Paint
                        (capture2 as Canvas).drawRoundRect(bounds, 10.0f, 10.0f, paint)
                    }
                    true
                }
            } else true
        }
        else -> {
            val segment = input as io.sentry.android.replay.capture.l
            val strategy = capture1 as io.sentry.android.replay.capture.f_2
            val buffered = strategy.v
            // Buffered segments are drained oldest first. Each send is followed by a 100 ms sleep
            // on the calling thread, and s is re-read before the next send.
            var next = buffered.removeFirstOrNull() as io.sentry.android.replay.capture.j_2?
            var hub = strategy.s
            // Sends the buffered segments first, pausing between them
            while (next != null) {
                io.sentry.android.replay.capture.j_2.a(next, hub)
                next = buffered.removeFirstOrNull() as io.sentry.android.replay.capture.j_2?
                Thread.sleep(100L)
                hub = strategy.s
            }
            // The incoming segment is sent after the buffer. Only a j_2 segment is sent and
            // reports its replay timestamp.
            if (segment is io.sentry.android.replay.capture.j_2) {
                io.sentry.android.replay.capture.j_2.a(segment, hub)
                val timestamp = segment.replay.timestamp
                (capture2 as DateCallback).invoke(timestamp)
            }
            Unit
        }
    }
