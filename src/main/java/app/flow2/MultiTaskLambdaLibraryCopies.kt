/*
 * Runs one of twenty-six fixed actions chosen by a MultiTaskLambda's type, and takes every input
 * from the receiver's infoBundle, mgr and context fields, each cast to whatever that action needs.
 * libraryInvoke is the only entry point. Types 0 to 5 run inline, types 6 to 25 each call one
 * extension function declared above it, and any other type falls through to invokeMethodOnFlow.
 * The actions never call one another, so a caller must fill the three fields to match the type it
 * sets, and a mismatch fails at the cast inside that branch. Most actions return Unit after a side
 * effect. A few return text, a newly built object or a query result.
 */
package app.flow2

// Library and SDK code that the minifier merged into MultiTaskLambda: WorkManager's network
// constraint callbacks (0, 1), ConstraintLayout Compose's constraint set and JSON parser (2),
// MoEngage's log messages and push listener (3 to 7, 25), Compose foundation's bring-into-view,
// lazy list, pager, text link and view pool pieces and material3's modal sheet (8 to 14, 22, 23),
// Sentry's session replay and SQLite spans (15 to 21) and the Compose runtime's change list (24).
// They read those libraries' internals, so this file stays out of the build; nothing in the
// project builds a MultiTaskLambda of those types. The members stand as they stood in
// MultiTaskLambda.kt.

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.CancellationSignal
import android.view.View
import bounds.BoundsSource
import bringinto.BringIntoViewNode
import changes.ChangeBuffer
import checks.InternalErrors
import constraintdsl.ConstrainBlockScope
import constraintdsl.InlineConstraintSet
import constraintdsl.LayoutState
import constraintdsl.ReferenceParentData
import coordinates.LayoutCoords
import dates.DateFormats
import fields.RevealJob
import focus.FocusTarget
import geometry.Bounds
import io.intercom.android.sdk.survey.block.BlockExtensionsKt
import io.sentry.android.replay.capture.c_2
import io.sentry.android.replay.t_2
import io.sentry.android.sqlite.d_2
import java.util.Date
import java.util.Locale
import jsonnodes.JsonArrayNode
import jsonnodes.JsonNumberNode
import jsonnodes.JsonObjectNode
import jsonnodes.JsonParseError
import keymaps.RangeKeyIndexMap
import kotlin.jvm.internal.Ref
import layout.MeasuredChild
import layouthelpers.BarrierRef
import layouthelpers.ChainRef
import layouthelpers.FlowRef
import layouthelpers.GridRef
import layouthelpers.HorizontalChainRef
import layouthelpers.VerticalChainRef
import layoutstate.ChainStyle
import layoutstate.FlowWrapModes
import layoutstate.RangeGenerator
import layoutstate.StepGenerator
import lazyitems.ItemIntervals
import lazyitems.ItemProviderImpl
import lazyitems.ItemScopeImpl
import lazyitems.LazyItemsState
import links.AnnotatedRange
import links.ClickableTarget
import links.UrlTarget
import pagercontent.ItemContentProvider
import pagers.PagerItemProvider
import parsing.VariablesHolder
import platform.ContainerListener
import platform.UriLauncher
import pushcache.PushEventTask
import pushcache.PushListenerRegistry
import pushlisteners.ListenerLogMessage
import pushpayload.NotificationFeatures
import pushpayload.NotificationPayload
import runtime.ComposerCore
import runtime.MutableValue
import runtime.ObservedState
import runtime.ParentContext
import runtime.TableReader
import scrolling.AnimationTarget
import scrolling.PendingBringRequest
import scrolling.ScrollIntoViewNode
import scrolling.ScrollSpec
import sdklog.SdkLog
import search.QueryHandler
import sheets.ExpandSheetTask
import sheets.HideCompletionHandler
import sheets.HideSheetTask
import sheets.ModalSheetState
import sheets.SheetPosition
import sizes.PackedSizes
import sqlitedb.DatabaseQuery
import support.ConstraintJsonParser
import support.WorkLogger
import tasks.Launchers
import tasks.Scope
import tasks.StartMode
import vectors.ItemVector
import viewhelpers.PoolingRegistries

/**
 * Always selects action 24, which is runWithChangeList.
 */
internal fun multiTaskLambda(composer: ComposerCore, changes: ChangeBuffer, reader: TableReader, parentContext: ParentContext): MultiTaskLambda =
    MultiTaskLambda(composer, changes, reader, 24)

/**
 * Type 6 builds log text without logging it. mgr is printed as the existing id and context as the
 * new id. Both go through string concatenation, so a null field prints as null instead of failing.
 */
internal fun MultiTaskLambda.modifyMutableSet(): Any = "Core_UserAttributeHandler processUserUniqueId(): Existing Id: " + mgr + ", New Id: " + context + " "

/**
 * Type 7 only builds log text. mgr must be a NotificationPayload whose addOnFeatures holds
 * NotificationFeatures, or the nested cast fails before any text is built. The dismiss flag is
 * printed in its string form, and context is printed as the tag.
 */
internal fun MultiTaskLambda.modifyInputParams(): Any = "PushBase_8.3.0_ClickHandler dismissNotificationAfterClick() : dismiss notification: " +
    ((mgr as NotificationPayload).addOnFeatures as NotificationFeatures).shouldDismissOnClick + ", Notification Tag: " + context

/**
 * Type 8 settles one step of a scroll-into-view node. It resumes requests from the end of the
 * queue for as long as they need no more scrolling, drops focus tracking once the focused area
 * fits, and then writes a new scroll delta to the animation target in mgr. The loop stops at the
 * first request from the end whose bounds are non-null and not fully visible. Older requests
 * queued behind that one stay queued even if they would already fit.
 */
internal fun MultiTaskLambda.processStringData(): Any {
    // infoBundle holds the node, context holds the scroll spec that shapes the delta, and mgr
    // holds the target that receives it.
    val node = infoBundle as ScrollIntoViewNode
    val requests = node.requests

    // Resume every pending request whose bounds are already fully visible, newest first.
    while (true) {
        // The vector is read again on each pass because the previous pass removed its last
        // element, so count shrinks by one for every resumed request.
        val queue = requests.vector as ItemVector
        val count = queue.size
        // An empty queue ends the draining. Focus handling and the delta below still run
        // afterwards.
        if (count == 0) {
            break
        }
        if (count == 0) {
            throw NoSuchElementException("MutableVector is empty.")
        }
        // currentBounds is invoked afresh for every check. A null result does not stop the loop,
        // so a request whose bounds are gone is resumed as if it were visible. For example, a
        // queue of [A visible, B null] resumes B first and then A.
        val bounds = (queue.content[count - 1] as PendingBringRequest).currentBounds.invoke() as Bounds?
        if (if (bounds == null) false else !node.isMaxVisible(bounds, node.viewportSize)) {
            break
        }
        val pending = requests.vector as ItemVector
        // Removes the same last element whose bounds were just checked.
        val continuation = (pending.removeAt(pending.size - 1) as PendingBringRequest).continuation
        // The request leaves the queue before its continuation resumes, so the next pass checks
        // the request that was queued behind it.
        continuation.resumeWith(Result.success(Unit))
    }

    // Focus tracking ends once the focused bounds fit inside the viewport.
    if (node.trackingFocus) {
        // focusedBounds can return null. In that case tracking stays on, and the check is repeated
        // on the next call.
        val focused = node.focusedBounds()
        if (focused != null && node.isMaxVisible(focused, node.viewportSize)) {
            node.trackingFocus = false
        }
    }

    // The delta is computed after the resumed requests have left the queue.
    val delta = ScrollIntoViewNode.scrollDelta(node, context as ScrollSpec)
    (mgr as AnimationTarget).value = delta
    return kotlin.Unit
}

/**
 * Type 9 builds a new lazy item provider on every call. The intervals object is taken from the
 * observed state's value at this moment, so if that value is later replaced, the new intervals do
 * not reach this provider. The items state itself is passed on as it is.
 */
internal fun MultiTaskLambda.dispatchEventUpdate(): Any {
    val intervals = (infoBundle as ObservedState).value as ItemIntervals
    val itemsState = mgr as LazyItemsState
    // The key-to-index map covers only the nearest range of the current scroll position.
    val keyIndexMap = RangeKeyIndexMap(itemsState.scrollPosition.nearestRange.value as IntRange, intervals)
    // The provider is returned directly, and libraryInvoke hands this new ItemProviderImpl back to
    // its caller.
    return ItemProviderImpl(itemsState, intervals, context as ItemScopeImpl, keyIndexMap)
}

/**
 * Type 10 passes the contents of the two MutableValues, not the holders, so a value assigned to
 * either holder later does not reach the provider built here. For example, a page count function
 * that returns 7.9 gives 7 pages.
 */
internal fun MultiTaskLambda.handleListChanges(): Any {
    // The page count is taken from the function at build time and truncated to an Int.
    return PagerItemProvider(
        (infoBundle as MutableValue).value as ItemContentProvider,
        (mgr as MutableValue).value as Function1<*, *>,
        ((context as Function0<*>).invoke() as Number).toInt()
    )
}

/**
 * Type 11 maps a child's rect into the bring-into-view responder's space and returns it translated
 * by the negated relocation offset. It returns null when localRect finds no rect for the given
 * coordinates and bounds source.
 */
internal fun MultiTaskLambda.transformDataset(): Any? {
    val coordinates = mgr as LayoutCoords
    val boundsSource = context as BoundsSource
    val node = infoBundle as BringIntoViewNode
    val bounds = BringIntoViewNode.localRect(node, coordinates, boundsSource)
    // Returns null when the node yields no local rect, and no offset is applied.
    if (bounds != null) {
        // relocationOffset receives the same bounds and viewport size, so the offset is measured
        // for exactly the rect that is then translated.
        val responder = node.responder
        // A zero packed viewport size is reported, but the offset is still computed and
        // applied.
        if (PackedSizes.areEqual(responder.viewportSize, 0L)) {
            InternalErrors.report("Expected BringIntoViewRequester to not be used before parents are placed.")
        }
        // Flipping both sign bits negates the packed offset.
        return bounds.translate(responder.relocationOffset(bounds, responder.viewportSize) xor -0x7FFFFFFF80000000L)
    }
    return null
}

/**
 * Type 12 launches a RevealJob for the selection holder and focus target in the scope from
 * infoBundle. It returns Unit as soon as launch returns, without waiting for the job and without
 * keeping a reference to it.
 */
internal fun MultiTaskLambda.fetchDataAsync(): Any {
    val start = StartMode.UNDISPATCHED
    val focusTarget = context as FocusTarget
    val selection = mgr as MutableValue
    val revealJob = RevealJob(selection, focusTarget, null)
    Launchers.launch(infoBundle as Scope, null, start, revealJob, 1)
    return kotlin.Unit
}

/**
 * Type 13 handles a click on an annotated link range. A URL target is opened in a viewing activity
 * through the launcher's context. A clickable target passes its listener's two fields and the link
 * to BlockExtensionsKt.a. An item of any other kind, or a clickable target with no listener,
 * leaves the method with no effect.
 */
internal fun MultiTaskLambda.require(): Any {
    val link = (mgr as AnnotatedRange).item
    val uriLauncher = context as UriLauncher
    if (link is UrlTarget) {
        // A URL with no activity to handle it is turned into IllegalArgumentException and
        // caught by the outer handler, so the click ends without an error reaching the caller.
        try {
            // The outer catch covers every IllegalArgumentException raised in this block, not only
            // the wrapped one below, and drops each of them.
            val url = link.url
            try {
                // Uri.parse does not validate the text, so a malformed URL still goes to
                // startActivity.
                uriLauncher.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                throw IllegalArgumentException("Can't open " + url + '.', e)
            }
        } catch (e: IllegalArgumentException) {
        }
    } else if (link is ClickableTarget) {
        val listener = link.listener
        // A null listener ends the click with no effect.
        if (listener != null) {
            BlockExtensionsKt.a(listener.a, listener.b, link)
        }
    }
    return kotlin.Unit
}

/**
 * Type 14 undoes a view registration. infoBundle is the view, mgr is the attach-state listener
 * removed from it, and context is the listener removed from the view's pooling registry.
 */
internal fun MultiTaskLambda.handleViewDetach(): Any {
    val view = infoBundle as View
    view.removeOnAttachStateChangeListener(mgr as View.OnAttachStateChangeListener)
    val listener = context as ContainerListener
    // The listener is removed both from the view's attach-state listeners and from the view's
    // pooling registry.
    PoolingRegistries.registryOf(view).listeners.remove(listener)
    return kotlin.Unit
}

/**
 * Type 15 records a configuration as four string keys through context's h. Nothing is written when
 * the config is null, and when h is null the safe call skips each write. The value under
 * config.height comes from field b, config.width from a, config.frame-rate from e and
 * config.bit-rate from f.
 */
internal fun MultiTaskLambda.eventFairD(): Any {
    val config = mgr as t_2?
    if (config != null) {
        // context is cast only after the config null check, so a null config never touches
        // context.
        val strategy = context as c_2
        strategy.h?.f("config.height", config.b.toString())
        strategy.h?.f("config.width", config.a.toString())
        strategy.h?.f("config.frame-rate", config.e.toString())
        strategy.h?.f("config.bit-rate", config.f.toString())
    }

    return kotlin.Unit
}

/**
 * Type 16 writes mgr's string form under replay.id when context's h is non-null, and does nothing
 * otherwise.
 */
internal fun MultiTaskLambda.eventFairI(): Any {
    (context as c_2).h?.f("replay.id", mgr.toString())
    return kotlin.Unit
}

/**
 * Type 17 does the same for segment.id, again through toString on mgr.
 */
internal fun MultiTaskLambda.eventFairS(): Any {
    (context as c_2).h?.f("segment.id", mgr.toString())
    return kotlin.Unit
}

/**
 * Type 18 does the same for replay.type.
 */
internal fun MultiTaskLambda.persistReplayType(): Any {
    (context as c_2).h?.f("replay.type", mgr.toString())
    return kotlin.Unit
}

/**
 * Type 19 reads h once into a local, so the null check and the write use the same object. Unlike
 * the other key writers, it formats the date with DateFormats.toIsoTimestamp instead of toString.
 */
internal fun MultiTaskLambda.eventFairE(): Any {
    val cache = (context as c_2).h
    if (cache != null) {
        // A null timestamp is written as a null value rather than leaving the key untouched.
        val timestamp = mgr as Date?
        cache.f("segment.timestamp", if (timestamp == null) null else DateFormats.toIsoTimestamp(timestamp))
    }
    return kotlin.Unit
}

/**
 * Type 20 does the same as types 16 to 18 for replay.screen-at-start.
 */
internal fun MultiTaskLambda.eventFairSt(): Any {
    (context as c_2).h?.f("replay.screen-at-start", mgr.toString())
    return kotlin.Unit
}

/**
 * Type 21 runs the query from mgr on the database held in infoBundle's field a and returns the
 * result straight to libraryInvoke's caller. Any exception from the query passes through
 * unchanged.
 */
internal fun MultiTaskLambda.handleObjectEvent(): Any {
    val database = (infoBundle as d_2).a
    // The query receives the caller's cancellation signal.
    val cancellationSignal = context as CancellationSignal
    return database.query(mgr as DatabaseQuery, cancellationSignal)
}

/**
 * Type 22 asks the sheet's anchored state whether moving to Hidden is allowed. If it is, the
 * method launches the hide task in the scope from mgr and attaches a completion handler that
 * carries the sheet state and the context callback. The return value is Unit either way, so a
 * caller cannot tell from it whether hiding started.
 */
internal fun MultiTaskLambda.executeOnEventData(): Any {
    val sheetState = infoBundle as ModalSheetState
    // Hiding runs only if confirmValueChange accepts Hidden. When it is refused, nothing is
    // launched and the context callback never runs.
    if ((sheetState.anchoredState.confirmValueChange as Function1<Any?, *>).invoke(SheetPosition.Hidden) as Boolean) {
        val hideTask = HideSheetTask(sheetState, null)
        Launchers.launch(mgr as Scope, null, null, hideTask, 3)
            .invokeOnCompletion(HideCompletionHandler(sheetState, context as Function0<*>, 0))
    }
    return kotlin.Unit
}

/**
 * Type 23 checks confirmValueChange on the sheet state in infoBundle but builds the expand task
 * for the sheet state in context, and the scope comes from mgr. The two sheet-state fields are
 * read separately, and nothing here requires them to hold the same object.
 */
internal fun MultiTaskLambda.configInit(): Any {
    // Expansion is launched only if confirmValueChange accepts Expanded.
    if (((infoBundle as ModalSheetState).anchoredState.confirmValueChange as Function1<Any?, *>).invoke(SheetPosition.Expanded) as Boolean) {
        val expandTask = ExpandSheetTask(context as ModalSheetState, null)
        Launchers.launch(mgr as Scope, null, null, expandTask, 3)
    }
    // Returns TRUE whether or not the expansion was launched.
    return java.lang.Boolean.TRUE
}

/**
 * Type 24 points the composer's change-list writer at the buffer in mgr, points the composer at
 * the reader in context, and clears the node count overrides and provider updates for the duration
 * of the call. Each value is saved before its field changes, and each finally restores the fields
 * changed inside or just before its own try.
 */
internal fun MultiTaskLambda.runWithChangeList(): Any {
    // infoBundle holds the composer, mgr holds the change buffer to write into, and context holds
    // the table reader to read from.
    val composer = infoBundle as ComposerCore
    val writer = composer.changeListWriter
    val changes = mgr as ChangeBuffer
    val reader = context as TableReader
    // This is saved before the outer try opens, so the outer finally always has the earlier list
    // to put back.
    val savedChanges = writer.changeList
    // Every field swapped in is restored in a finally block, innermost first. The change list,
    // reader, node count overrides, provider updates and implicit root flag all return to
    // their earlier values however the call exits.
    return try {
        writer.changeList = changes
        // All three are saved before any of them changes, because the inner finally restores them
        // together.
        val savedReader = composer.reader
        val savedNodeCounts = composer.nodeCountOverrides
        val savedProviderUpdates = composer.providerUpdates
        // These stay null for the length of the call and get their saved values back
        // afterwards.
        composer.nodeCountOverrides = null
        composer.providerUpdates = null
        try {
            composer.reader = reader
            val savedImplicitRootStart = writer.implicitRootStart
            try {
                writer.implicitRootStart = false
                throw NullPointerException()
            } finally {
                writer.implicitRootStart = savedImplicitRootStart
            }
        } finally {
            composer.reader = savedReader
            composer.nodeCountOverrides = savedNodeCounts
            composer.providerUpdates = savedProviderUpdates
        }
    } finally {
        writer.changeList = savedChanges
    }
}

/**
 * Type 25 builds log text from mgr and context with a string template. Like types 3, 4, 6 and 7,
 * it returns the text without logging it.
 */
internal fun MultiTaskLambda.dataSetTestFun(): Any = "Core_Properties processObjectAttribute() : Will process: $mgr : $context"

internal fun MultiTaskLambda.libraryInvoke(): Any? {
    // Dispatches on type. Values 0 to 25 are fixed actions, and any other value runs the
    // toggle in invokeMethodOnFlow. Side-effect actions return Unit, and types 9, 10, 11 and
    // 21 return built objects; type 11 can return null.
    return when (type) {
        // Type 0 undoes one network callback registration. The flag is held in a Ref.BooleanRef,
        // so the value read here is whatever was last stored in that shared box, not a copy taken
        // when this lambda was created.
        0 -> {
            // Unregisters the callback only when the captured flag is set. Otherwise nothing
            // is unregistered.
            if ((infoBundle as Ref.BooleanRef).element) {
                // The debug line is written only when the callback is actually unregistered.
                WorkLogger.get().debug(NetworkConstraintLog.TAG, "NetworkRequestConstraintController unregister callback")
                (mgr as ConnectivityManager).unregisterNetworkCallback(context as NetworkStateCallback)
            }
            kotlin.Unit
        }
        // Type 1 removes one request from the shared callback's request set and tears down the
        // single shared registration once no requests remain.
        1 -> {
            // The lock is reached through the class, not an instance, so every removal made
            // through this branch is serialised on the same object.
            val lock = SharedNetworkCallback.lock
            val request = infoBundle as NetworkRequest
            val connectivityManager = mgr as ConnectivityManager
            val callback = context as SharedNetworkCallback
            // The removal and the emptiness check share one lock. The shared callback is
            // unregistered only when its last request goes.
            synchronized(lock) {
                val requests = SharedNetworkCallback.requests
                // The emptiness check runs after every removal, whether or not this request was
                // still in the set.
                requests.remove(request)
                if (requests.isEmpty()) {
                    WorkLogger.get().debug(NetworkConstraintLog.TAG, "NetworkRequestConstraintController unregister shared callback")
                    connectivityManager.unregisterNetworkCallback(callback)
                }
            }
            kotlin.Unit
        }
        // Type 2 builds a constraint set in two passes. The first pass runs each measurable's
        // constrain block against a reference object from the scope root and records that child's
        // parent data in order. The second pass parses the scope root's JSON into the LayoutState
        // from context. The JSON pass keeps its own variables holder, which holds only what the
        // root keys visited so far have stored.
        2 -> {
            val measurables = infoBundle as List<*>
            val constraintSet = mgr as InlineConstraintSet
            for (index in 0 until measurables.size) {
                // The safe cast gives null for any other kind of parent data, and that skips the
                // constrain block for the child.
                val parentData = (measurables[index] as MeasuredChild).parentData as? ReferenceParentData
                if (parentData != null) {
                    val scopeRoot = constraintSet.scopeRoot
                    val reference = parentData.reference
                    // objectFor returns the container for this reference. The scope built from the
                    // reference id and that container is what the constrain block receives.
                    val container = scopeRoot.objectFor(reference)
                    val scope = ConstrainBlockScope(reference.id, container)
                    parentData.constrain.invoke(scope)
                }
                // Runs once per measurable, including when parentData is null, so entry i of
                // parentDataList always lines up with measurable i.
                constraintSet.parentDataList.add(parentData)
            }

            // The JSON pass starts only after every measurable has been recorded, so
            // parentDataList is complete before any JSON is read.
            val scopeRoot = constraintSet.scopeRoot
            // The holder's three maps are replaced with fresh empty HashMaps, so every parse
            // starts with no integers, generators or id lists.
            val variables = VariablesHolder(14, false)
            variables.integers = HashMap<String, Int>()
            variables.generators = HashMap<String, Any>()
            variables.arrayIds = HashMap<String, ArrayList<String>?>()
            val root = scopeRoot.root
            // Root keys are handled in the order names() returns them. "Generate" only finds
            // ids that "Variables" has already stored, so a "Generate" block visited before
            // its "Variables" block produces no widgets.
            rootLoop@ for (elementName in root.names()) {
                val element = root.get(elementName)
                // context is cast again for each root key, and every key writes into the same
                // LayoutState.
                val state = context as LayoutState
                when (elementName) {
                    "Helpers" -> if (element is JsonArrayNode) {
                        for (i in 0 until element.elements.size) {
                            val item = element.elementAt(i)
                            // Entries with fewer than two elements, or with an unrecognised
                            // first string, are ignored.
                            if (item is JsonArrayNode && item.elements.size > 1) {
                                // Chain entries pass the whole item array to parseChain, with 0
                                // for hChain and 1 for vChain. Guideline entries pass only the
                                // object at index 1.
                                when (item.stringAt(0)) {
                                    "vGuideline" -> {
                                        val spec = item.elementAt(1)
                                        // A guideline is created only from an object with an
                                        // "id". The first argument is 1 for "vGuideline" and 0
                                        // for "hGuideline".
                                        if (spec is JsonObjectNode) {
                                            // A spec without an id is skipped silently, and so is
                                            // an entry whose second element is not an object.
                                            val id = spec.stringOrNull("id")
                                            if (id != null) {
                                                ConstraintJsonParser.parseGuideline(1, state, id, spec)
                                            }
                                        }
                                    }
                                    "hChain" -> ConstraintJsonParser.parseChain(0, state, variables, item)
                                    "vChain" -> ConstraintJsonParser.parseChain(1, state, variables, item)
                                    "hGuideline" -> {
                                        val spec = item.elementAt(1)
                                        if (spec is JsonObjectNode) {
                                            val id = spec.stringOrNull("id")
                                            if (id != null) {
                                                ConstraintJsonParser.parseGuideline(0, state, id, spec)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "Generate" -> if (element is JsonObjectNode) {
                        // Each name is looked up in the id lists that Variables built. The same
                        // object is parsed once per listed id, so a list of three ids gives three
                        // widgets with identical attributes.
                        for (name in element.names()) {
                            val value = element.get(name)
                            val arrays = variables.arrayIds as HashMap<String, ArrayList<String>?>
                            // Widgets are generated only when the name has an id list and the
                            // value is an object. Each id gets a widget parsed from the same
                            // object.
                            val ids = if (arrays.containsKey(name)) arrays.get(name) else null
                            if (ids != null && value is JsonObjectNode) {
                                for (id in ids) {
                                    ConstraintJsonParser.parseWidget(state, variables, id, value)
                                }
                            }
                        }
                    }
                    "Variables" -> if (element is JsonObjectNode) {
                        // A value that is neither a number nor an object is skipped. Within an
                        // object the checks run in a fixed order, so an object with from, to and
                        // step is treated as a range and its step is ignored.
                        for (name in element.names()) {
                            val value = element.get(name)
                            // Numbers are stored as ints, so 2.7 is stored as 2.
                            if (value is JsonNumberNode) {
                                (variables.integers as HashMap<String, Int>).put(name, value.intValue())
                                continue
                            }
                            if (value is JsonObjectNode) {
                                // Both bounds are resolved and then truncated, and the range
                                // includes both ends. For example, prefix "box", from 1 and to
                                // 3 give "box1", "box2", "box3". When to is below from, an
                                // empty list is still stored under the name. A missing prefix
                                // or postfix becomes "".
                                if (value.has("from") && value.has("to")) {
                                    val from = variables.resolve(value.get("from"))
                                    val to = variables.resolve(value.get("to"))
                                    // A missing prefix or postfix is read as null and replaced by
                                    // an empty string below. For example, from 1 to 2 with neither
                                    // gives the ids "1" and "2".
                                    var prefix = value.stringOrNull("prefix")
                                    var postfix = value.stringOrNull("postfix")
                                    val generators = variables.generators as HashMap<String, Any>
                                    if (generators.containsKey(name)) {
                                        generators.get(name)
                                    }
                                    // A new RangeGenerator replaces any generator already stored
                                    // under this name.
                                    val generator = RangeGenerator()
                                    generator.started = false
                                    generator.current = 0.0f
                                    if (prefix == null) {
                                        prefix = ""
                                    }
                                    generator.prefix = prefix
                                    if (postfix == null) {
                                        postfix = ""
                                    }
                                    generator.postfix = postfix
                                    generator.last = to
                                    generators.put(name, generator)
                                    val arrays = variables.arrayIds as HashMap<String, ArrayList<String>?>
                                    val ids = ArrayList<String>()
                                    // toInt truncates toward zero. For example, from -1.5 and to
                                    // 1.5 with prefix "box" give "box-1", "box0" and "box1".
                                    var index = from.toInt()
                                    val end = to.toInt()
                                    var current = index
                                    // Lists one id per integer from the truncated from to the
                                    // truncated to, inclusive.
                                    while (index <= end) {
                                        // current is an Int, so each number appears without a
                                        // decimal point.
                                        ids.add(generator.prefix + current + generator.postfix)
                                        current += 1
                                        index++
                                    }
                                    // put replaces any id list stored earlier under this name,
                                    // including one that an ids or tag entry visited before
                                    // stored.
                                    arrays.put(name, ids)
                                    continue
                                }
                                // A step generator only records its start and step, and no ids
                                // are listed for it here.
                                if (value.has("from") && value.has("step")) {
                                    // No id list is written for a step generator, so any list
                                    // stored under the same name earlier stays in place for
                                    // Generate.
                                    val from = variables.resolve(value.get("from"))
                                    val step = variables.resolve(value.get("step"))
                                    val generators = variables.generators as HashMap<String, Any>
                                    if (generators.containsKey(name)) {
                                        generators.get(name)
                                    }
                                    val generator = StepGenerator()
                                    generator.step = step
                                    generator.start = from
                                    generators.put(name, generator)
                                    continue
                                }
                                if (value.has("ids")) {
                                    val idsElement = value.get("ids")
                                    // "ids" must be an array. Any other node aborts parsing
                                    // with JsonParseError.
                                    if (idsElement !is JsonArrayNode) {
                                        throw JsonParseError(
                                            "no array found for key <ids>, found [" + idsElement.typeName() + "] : " + idsElement,
                                            value
                                        )
                                    }
                                    // Each element is read with stringAt, and the new list
                                    // replaces any list stored earlier under the name.
                                    val ids = ArrayList<String>()
                                    for (i in 0 until idsElement.elements.size) {
                                        ids.add(idsElement.stringAt(i))
                                    }
                                    (variables.arrayIds as HashMap<String, ArrayList<String>?>).put(name, ids)
                                    continue
                                }
                                if (value.has("tag")) {
                                    val tag = value.getString("tag")
                                    val tags = state.tags
                                    // An unknown tag stores null. "Generate" then skips that
                                    // name.
                                    val ids = if (tags.containsKey(tag)) tags.get(tag) as ArrayList<String>? else null
                                    (variables.arrayIds as HashMap<String, ArrayList<String>?>).put(name, ids)
                                }
                            }
                        }
                    }
                    else -> {
                        // A bare number at the root is stored as an integer variable, just as
                        // under "Variables".
                        if (element is JsonObjectNode) {
                            // An object root entry is either a helper with a type or a plain
                            // widget. A root entry that is a string or an array is ignored.
                            var typeName: String? = null
                            // Only the first "type" key counts. An object without one is
                            // parsed as a plain widget below.
                            for (key in element.names()) {
                                if (key == "type") {
                                    typeName = element.getString("type")
                                    break
                                }
                            }
                            // A type value that matches none of the names below leaves the
                            // element unparsed.
                            if (typeName != null) {
                                when (typeName) {
                                    "vGuideline" -> ConstraintJsonParser.parseGuideline(1, state, elementName, element)
                                    "column", "row", "grid" -> {
                                        // state.constraints returns the reference for this name,
                                        // and the grid is stored on it as the facade, so a later
                                        // root entry with the same name reuses this grid.
                                        val reference = state.constraints(elementName)
                                        if (reference.facade !is GridRef) {
                                            // The first letter picks the helper type: "row"
                                            // gives 10, "column" gives 11, and "grid" gives 9.
                                            // An existing GridRef keeps its type.
                                            val gridType = if (typeName[0] == 'r') 10 else if (typeName[0] == 'c') 11 else 9
                                            // The new grid's helper widget is installed on the
                                            // reference at once, so the grid is in place before
                                            // any of its attributes are read.
                                            val newGrid = GridRef(state, gridType)
                                            reference.facade = newGrid
                                            reference.setWidget(newGrid.helperWidget())
                                        }
                                        // A reused grid can carry settings from an earlier entry
                                        // of the same name, because only the attributes present in
                                        // this element are written.
                                        val grid = reference.facade as GridRef
                                        for (attribute in element.names()) {
                                            when (attribute) {
                                                "orientation" -> grid.orientation = element.get(attribute).intValue()
                                                "padding" -> {
                                                    val padding = element.get(attribute)
                                                    val start: Float
                                                    val top: Float
                                                    val end: Float
                                                    val bottom: Float
                                                    // An array needs at least two numbers. With two, end
                                                    // mirrors start and bottom mirrors top. With three,
                                                    // bottom falls back to 0. For example, [8, 4] gives
                                                    // 8, 4, 8, 4 and [8, 4, 2] gives 8, 4, 2, 0. A
                                                    // single value is truncated with intValue and used
                                                    // on all four sides.
                                                    if (padding is JsonArrayNode && padding.elements.size > 1) {
                                                        start = padding.floatAt(0)
                                                        top = padding.floatAt(1)
                                                        if (padding.elements.size > 2) {
                                                            end = padding.floatAt(2)
                                                            bottom = try {
                                                                padding.floatAt(3)
                                                            } catch (e: ArrayIndexOutOfBoundsException) {
                                                                0.0f
                                                            }
                                                        } else {
                                                            end = start
                                                            bottom = top
                                                        }
                                                    } else {
                                                        // intValue truncates, so a single 8.9 gives 8 on
                                                        // every side before unit conversion.
                                                        start = padding.intValue().toFloat()
                                                        bottom = start
                                                        end = bottom
                                                        top = end
                                                    }
                                                    // Padding values are converted through the state's
                                                    // units and then rounded to whole pixels.
                                                    grid.paddingStart = Math.round(state.units.convert(start))
                                                    grid.paddingTop = Math.round(state.units.convert(top))
                                                    grid.paddingEnd = Math.round(state.units.convert(end))
                                                    grid.paddingBottom = Math.round(state.units.convert(bottom))
                                                }
                                                "contains" -> {
                                                    // A contains value that is not an array is ignored
                                                    // without a message, unlike the chain and flow
                                                    // cases, which print a message and abandon the
                                                    // element.
                                                    val contained = element.getOrNull(attribute)
                                                    val ids = if (contained is JsonArrayNode) contained else null
                                                    if (ids != null) {
                                                        for (i in 0 until ids.elements.size) {
                                                            // Each listed id is turned into its reference
                                                            // through state.constraints before it is added to
                                                            // the grid.
                                                            grid.add(state.constraints(ids.elementAt(i).content()))
                                                        }
                                                    }
                                                }
                                                "hGap" -> {
                                                    // Grid gaps are read as floats and converted through
                                                    // the units. The flow gaps further down are
                                                    // truncated to Int and not converted.
                                                    val gap = element.get(attribute).floatValue()
                                                    grid.horizontalGap = state.units.convert(gap)
                                                }
                                                "rows" -> {
                                                    val rows = element.get(attribute).intValue()
                                                    // Non-positive counts are ignored. "rows" has no
                                                    // effect on a grid of helper type 11, the type
                                                    // created for "column".
                                                    if (rows > 0 && grid.helperType != 11) {
                                                        grid.rowCount = rows
                                                    }
                                                }
                                                "vGap" -> {
                                                    val gap = element.get(attribute).floatValue()
                                                    grid.verticalGap = state.units.convert(gap)
                                                }
                                                "flags" -> {
                                                    // A numeric value is used as the raw flag bits. A
                                                    // string is treated as names joined by "|". Any read
                                                    // error resets the flags to 0.
                                                    var flagNames: String? = ""
                                                    var flagValue = 0
                                                    try {
                                                        val flags = element.get(attribute)
                                                        if (flags is JsonNumberNode) {
                                                            flagValue = flags.intValue()
                                                            flagNames = ""
                                                        } else {
                                                            flagNames = flags.content()
                                                            flagValue = 0
                                                        }
                                                    } catch (e: Exception) {
                                                        // The error goes to standard error, the flags are
                                                        // written as 0 below, and parsing moves on to the
                                                        // next attribute.
                                                        System.err.println("Error parsing grid flags " + e)
                                                        flagNames = ""
                                                        flagValue = 0
                                                    }
                                                    // An empty name string takes the else branch, and a
                                                    // numeric value always leaves it empty, so a number
                                                    // such as 3 sets the flags to 3 directly.
                                                    if (flagNames != null && !flagNames.isEmpty()) {
                                                        if (flagNames.isEmpty()) {
                                                            continue
                                                        }
                                                        // The flags are cleared before the names are ORed
                                                        // in, so earlier bits never survive. Names are
                                                        // matched case-insensitively, and unknown names add
                                                        // nothing. For example,
                                                        // "subGridByColRow|spansRespectWidgetOrder" gives 3.
                                                        val parts = flagNames.split("|")
                                                        grid.flags = 0
                                                        for (part in parts) {
                                                            // Lowercasing uses the default locale before the
                                                            // names are matched.
                                                            when (part.lowercase(Locale.getDefault())) {
                                                                "subgridbycolrow" -> grid.flags = grid.flags or 1
                                                                "spansrespectwidgetorder" -> grid.flags = grid.flags or 2
                                                            }
                                                        }
                                                    } else {
                                                        grid.flags = flagValue
                                                    }
                                                }
                                                "skips" -> {
                                                    // Only the presence of a colon is checked. The
                                                    // string is stored as given, and its format is not
                                                    // validated here.
                                                    val skips = element.get(attribute).content()
                                                    // A value without ":" is ignored, and the previous
                                                    // skips are kept.
                                                    if (skips != null && skips.contains(":")) {
                                                        grid.skips = skips
                                                    }
                                                }
                                                "spans" -> {
                                                    // Spans follow the same rule as skips: a value
                                                    // without ":" is ignored, and the earlier spans are
                                                    // kept.
                                                    val spans = element.get(attribute).content()
                                                    if (spans != null && spans.contains(":")) {
                                                        grid.spans = spans
                                                    }
                                                }
                                                "rowWeights" -> {
                                                    val weights = element.get(attribute).content()
                                                    // A single weight with no "," is ignored, and the
                                                    // previous row weights are kept.
                                                    if (weights != null && weights.contains(",")) {
                                                        grid.rowWeights = weights
                                                    }
                                                }
                                                "columns" -> {
                                                    val columns = element.get(attribute).intValue()
                                                    // Non-positive counts are ignored. "columns" has no
                                                    // effect on a grid of helper type 10, the type
                                                    // created for "row".
                                                    if (columns > 0 && grid.helperType != 10) {
                                                        grid.columnCount = columns
                                                    }
                                                }
                                                "columnWeights" -> {
                                                    val weights = element.get(attribute).content()
                                                    // As with rows, column weights need at least one ","
                                                    // to be stored.
                                                    if (weights != null && weights.contains(",")) {
                                                        grid.columnWeights = weights
                                                    }
                                                }
                                                else -> ConstraintJsonParser.applyAttribute(
                                                    variables, state, element, state.constraints(elementName), attribute
                                                )
                                            }
                                        }
                                    }
                                    "hChain", "vChain" -> {
                                        // "hChain" takes helper kind 1 and "vChain" takes kind
                                        // 2. The element name becomes the chain key.
                                        val chain: ChainRef = if (typeName[0] == 'h') {
                                            state.helper(1) as HorizontalChainRef
                                        } else {
                                            state.helper(2) as VerticalChainRef
                                        }
                                        // The element name becomes the chain's key, and the
                                        // attributes are then applied in the order names() returns
                                        // them.
                                        chain.key = elementName
                                        for (attribute in element.names()) {
                                            when (attribute) {
                                                "bottom", "end", "top", "left", "right", "start" ->
                                                    ConstraintJsonParser.parseConstraint(variables, state, element, chain, attribute)
                                                "contains" -> {
                                                    val contained = element.get(attribute)
                                                    // An empty array also fails the size check, so
                                                    // "contains": [] prints the message and abandons the
                                                    // element as well.
                                                    if (contained is JsonArrayNode && contained.elements.size >= 1) {
                                                        for (i in 0 until contained.elements.size) {
                                                            val entry = contained.elementAt(i)
                                                            if (entry is JsonArrayNode) {
                                                                if (entry.elements.size > 0) {
                                                                    // The id is the first element's content, whatever
                                                                    // kind of node that element is.
                                                                    val id = entry.elementAt(0).content()
                                                                    val weight: Float
                                                                    val preMargin: Float
                                                                    val postMargin: Float
                                                                    val preGoneMargin: Float
                                                                    val postGoneMargin: Float
                                                                    // Entry layout is [id, weight, preMargin,
                                                                    // postMargin, preGoneMargin, postGoneMargin]. Only
                                                                    // lengths 2, 3, 4 and 6 are read, and lengths 1 and
                                                                    // 5 keep just the id. For example, ["a", 1, 8] gives
                                                                    // weight 1, and both margins become
                                                                    // units.convert(8).
                                                                    when (entry.elements.size) {
                                                                        2 -> {
                                                                            weight = entry.floatOrNaN(1)
                                                                            preGoneMargin = Float.NaN
                                                                            postGoneMargin = Float.NaN
                                                                            preMargin = Float.NaN
                                                                            postMargin = Float.NaN
                                                                        }
                                                                        3 -> {
                                                                            weight = entry.floatOrNaN(1)
                                                                            preMargin = state.units.convert(entry.floatOrNaN(2))
                                                                            postMargin = preMargin
                                                                            preGoneMargin = Float.NaN
                                                                            postGoneMargin = Float.NaN
                                                                        }
                                                                        4 -> {
                                                                            weight = entry.floatOrNaN(1)
                                                                            preMargin = state.units.convert(entry.floatOrNaN(2))
                                                                            postMargin = state.units.convert(entry.floatOrNaN(3))
                                                                            preGoneMargin = Float.NaN
                                                                            postGoneMargin = Float.NaN
                                                                        }
                                                                        6 -> {
                                                                            weight = entry.floatOrNaN(1)
                                                                            preMargin = state.units.convert(entry.floatOrNaN(2))
                                                                            postMargin = state.units.convert(entry.floatOrNaN(3))
                                                                            preGoneMargin = state.units.convert(entry.floatOrNaN(4))
                                                                            postGoneMargin = state.units.convert(entry.floatOrNaN(5))
                                                                        }
                                                                        else -> {
                                                                            preGoneMargin = Float.NaN
                                                                            postGoneMargin = Float.NaN
                                                                            preMargin = Float.NaN
                                                                            postMargin = Float.NaN
                                                                            weight = Float.NaN
                                                                        }
                                                                    }
                                                                    // The id is added even when every value is NaN, so
                                                                    // an entry that holds only an id still joins the
                                                                    // chain.
                                                                    chain.add(id)
                                                                    // The map keys use the string form of the id, while
                                                                    // chain.add receives the id itself.
                                                                    val key = id.toString()
                                                                    // NaN marks "not given". Only values that were
                                                                    // present reach the maps, and the gone-margin maps
                                                                    // are created on first use.
                                                                    if (!weight.isNaN()) {
                                                                        // A repeated id overwrites its earlier weight in the
                                                                        // map, and chain.add is called again for it.
                                                                        chain.weights.put(key, weight)
                                                                    }
                                                                    if (!preMargin.isNaN()) {
                                                                        chain.preMargins.put(key, preMargin)
                                                                    }
                                                                    if (!postMargin.isNaN()) {
                                                                        chain.postMargins.put(key, postMargin)
                                                                    }
                                                                    if (!preGoneMargin.isNaN()) {
                                                                        if (chain.preGoneMargins == null) {
                                                                            chain.preGoneMargins = HashMap()
                                                                        }
                                                                        chain.preGoneMargins!!.put(key, preGoneMargin)
                                                                    }
                                                                    if (!postGoneMargin.isNaN()) {
                                                                        if (chain.postGoneMargins == null) {
                                                                            chain.postGoneMargins = HashMap()
                                                                        }
                                                                        chain.postGoneMargins!!.put(key, postGoneMargin)
                                                                    }
                                                                }
                                                            } else {
                                                                // A bare entry such as "a" joins the chain with no
                                                                // weight and no margins.
                                                                chain.add(entry.content())
                                                            }
                                                        }
                                                    } else {
                                                        System.err.println(
                                                            elementName + " contains should be an array \"" + contained.content() + "\""
                                                        )
                                                        // A non-array "contains" ends work on this whole
                                                        // element, not just this attribute. Any later
                                                        // attributes of the chain are skipped and the loop
                                                        // moves on to the next root element.
                                                        continue@rootLoop
                                                    }
                                                }
                                                "style" -> {
                                                    val style = element.get(attribute)
                                                    val styleName: String
                                                    // An array such as ["packed", 0.3] sets both the
                                                    // style and the bias. A plain string sets only the
                                                    // style and leaves the bias as it was.
                                                    if (style is JsonArrayNode && style.elements.size > 1) {
                                                        // The second element is written to bias by
                                                        // floatOrNaN with no NaN check, unlike the weights
                                                        // and margins in contains.
                                                        styleName = style.stringAt(0)
                                                        chain.bias = style.floatOrNaN(1)
                                                    } else {
                                                        styleName = style.content()
                                                    }
                                                    // Any name other than "packed" or "spread_inside"
                                                    // falls back to SPREAD.
                                                    when (styleName) {
                                                        "packed" -> chain.style = ChainStyle.PACKED
                                                        "spread_inside" -> chain.style = ChainStyle.SPREAD_INSIDE
                                                        else -> chain.style = ChainStyle.SPREAD
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    "barrier" -> {
                                        // The layout direction is read once. It resolves
                                        // "start" and "end" to 1 or 2, while "left" and
                                        // "right" are fixed at 1 and 2.
                                        val isLtr = state.isLtr
                                        // The reference comes from state.constraints by element
                                        // name, and the barrier is stored on it as the facade.
                                        val reference = state.constraints(elementName)
                                        // A new barrier starts at direction 4 and keeps it if
                                        // "direction" is missing or names no known side. An
                                        // existing barrier keeps its current direction.
                                        if (reference.facade !is BarrierRef) {
                                            val newBarrier = BarrierRef(state, 5)
                                            newBarrier.direction = 4
                                            reference.facade = newBarrier
                                            reference.setWidget(newBarrier.helperWidget())
                                        }
                                        // The barrier is read back from the facade whether it was
                                        // just created or reused, so the attributes below apply to
                                        // whichever barrier is on the reference.
                                        val barrier = reference.facade as BarrierRef
                                        for (attribute in element.names()) {
                                            when (attribute) {
                                                "margin" -> {
                                                    val margin = element.getOrNull(attribute)
                                                    // Only a numeric margin is applied, converted
                                                    // through the state's units. Any other node leaves
                                                    // the margin unchanged.
                                                    val value = if (margin is JsonNumberNode) margin.floatValue() else Float.NaN
                                                    if (!value.isNaN()) {
                                                        barrier.margin(state.units.convert(value))
                                                    }
                                                }
                                                "direction" -> when (element.getString(attribute)) {
                                                    "bottom" -> barrier.direction = 6
                                                    "end" -> barrier.direction = if (isLtr) 2 else 1
                                                    "top" -> barrier.direction = 5
                                                    "left" -> barrier.direction = 1
                                                    "right" -> barrier.direction = 2
                                                    "start" -> barrier.direction = if (isLtr) 1 else 2
                                                }
                                                "contains" -> {
                                                    // A contains value that is not an array is ignored
                                                    // here as well, without a message.
                                                    val contained = element.getOrNull(attribute)
                                                    val ids = if (contained is JsonArrayNode) contained else null
                                                    if (ids != null) {
                                                        for (i in 0 until ids.elements.size) {
                                                            barrier.add(state.constraints(ids.elementAt(i).content()))
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    "hFlow", "vFlow" -> {
                                        // "vFlow" creates helper kind 8 and "hFlow" creates
                                        // kind 7. An existing FlowRef is reused whatever its
                                        // kind.
                                        val vertical = if (typeName[0] == 'v') 1 else 0
                                        val reference = state.constraints(elementName)
                                        if (reference.facade !is FlowRef) {
                                            val newFlow = if (vertical != 0) FlowRef(state, 8) else FlowRef(state, 7)
                                            reference.facade = newFlow
                                            reference.setWidget(newFlow.helperWidget())
                                        }
                                        // Only the attributes present in the element are written,
                                        // so every other setting on a reused FlowRef keeps its
                                        // earlier value.
                                        val flow = reference.facade as FlowRef
                                        for (attribute in element.names()) {
                                            when (attribute) {
                                                "hAlign" -> when (element.get(attribute).content()) {
                                                    "end" -> flow.horizontalAlign = 1
                                                    "start" -> flow.horizontalAlign = 0
                                                    else -> flow.horizontalAlign = 2
                                                }
                                                "hStyle" -> {
                                                    // An array is read as [first, middle, last]. A plain
                                                    // string sets only the middle style. Empty entries
                                                    // leave the matching style unchanged, so ["spread",
                                                    // "packed"] does not touch the last style.
                                                    val style = element.get(attribute)
                                                    val middle: String
                                                    val first: String
                                                    val last: String
                                                    if (style is JsonArrayNode && style.elements.size > 1) {
                                                        first = style.stringAt(0)
                                                        middle = style.stringAt(1)
                                                        // A two-element array gives an empty last entry, and
                                                        // the checks below skip empty entries.
                                                        last = if (style.elements.size > 2) style.stringAt(2) else ""
                                                    } else {
                                                        middle = style.content()
                                                        first = ""
                                                        last = ""
                                                    }
                                                    if (middle != "") {
                                                        // fromName maps the text to a chain style. Empty
                                                        // text never reaches it.
                                                        flow.horizontalStyle = ChainStyle.fromName(middle)
                                                    }
                                                    if (first != "") {
                                                        flow.firstHorizontalStyle = ChainStyle.fromName(first)
                                                    }
                                                    if (last != "") {
                                                        flow.lastHorizontalStyle = ChainStyle.fromName(last)
                                                    }
                                                }
                                                "hFlowBias" -> {
                                                    val bias = element.get(attribute)
                                                    // First and last stay at 0.5 unless an array
                                                    // supplies them. Because a value equal to 0.5 is not
                                                    // written, an explicit 0.5 leaves any earlier first
                                                    // or last bias in place.
                                                    var first: Float = 0.5f
                                                    var last: Float = 0.5f
                                                    val middle: Float
                                                    // For example, [0.2, 0.4] sets first to 0.2 and
                                                    // middle to 0.4 and leaves last untouched. A plain
                                                    // 0.3 sets only the middle bias.
                                                    if (bias is JsonArrayNode && bias.elements.size > 1) {
                                                        first = bias.floatOrNaN(0)
                                                        middle = bias.floatOrNaN(1)
                                                        if (bias.elements.size > 2) {
                                                            last = bias.floatOrNaN(2)
                                                        }
                                                    } else {
                                                        middle = bias.floatValue()
                                                    }
                                                    try {
                                                        flow.horizontalBias = middle
                                                        if (first != 0.5f) {
                                                            flow.firstHorizontalBias = first
                                                        }
                                                        if (last != 0.5f) {
                                                            flow.lastHorizontalBias = last
                                                        }
                                                    } catch (e: NumberFormatException) {
                                                    }
                                                }
                                                "vAlign" -> when (element.get(attribute).content()) {
                                                    "baseline" -> flow.verticalAlign = 3
                                                    "bottom" -> flow.verticalAlign = 1
                                                    "top" -> flow.verticalAlign = 0
                                                    else -> flow.verticalAlign = 2
                                                }
                                                "vStyle" -> {
                                                    // vStyle follows the same first, middle and last
                                                    // layout as hStyle, and empty entries are skipped in
                                                    // the same way.
                                                    val style = element.get(attribute)
                                                    val middle: String
                                                    val first: String
                                                    val last: String
                                                    if (style is JsonArrayNode && style.elements.size > 1) {
                                                        first = style.stringAt(0)
                                                        middle = style.stringAt(1)
                                                        last = if (style.elements.size > 2) style.stringAt(2) else ""
                                                    } else {
                                                        middle = style.content()
                                                        first = ""
                                                        last = ""
                                                    }
                                                    if (middle != "") {
                                                        flow.verticalStyle = ChainStyle.fromName(middle)
                                                    }
                                                    if (first != "") {
                                                        flow.firstVerticalStyle = ChainStyle.fromName(first)
                                                    }
                                                    if (last != "") {
                                                        flow.lastVerticalStyle = ChainStyle.fromName(last)
                                                    }
                                                }
                                                "padding" -> {
                                                    val padding = element.get(attribute)
                                                    val start: Float
                                                    val top: Float
                                                    val end: Float
                                                    var bottom: Float
                                                    // Follows the same rule as grid padding: [8, 4]
                                                    // gives 8, 4, 8, 4, and [8, 4, 2] leaves bottom at
                                                    // 0.
                                                    if (padding is JsonArrayNode && padding.elements.size > 1) {
                                                        start = padding.floatAt(0)
                                                        top = padding.floatAt(1)
                                                        if (padding.elements.size > 2) {
                                                            end = padding.floatAt(2)
                                                            bottom = 0.0f
                                                            try {
                                                                bottom = padding.floatAt(3)
                                                            } catch (e: ArrayIndexOutOfBoundsException) {
                                                            }
                                                        } else {
                                                            end = start
                                                            bottom = top
                                                        }
                                                    } else {
                                                        start = padding.intValue().toFloat()
                                                        bottom = start
                                                        end = bottom
                                                        top = end
                                                    }
                                                    // As with the grid, each side is converted through
                                                    // the units and then rounded to a whole number.
                                                    flow.paddingStart = Math.round(state.units.convert(start))
                                                    flow.paddingTop = Math.round(state.units.convert(top))
                                                    flow.paddingEnd = Math.round(state.units.convert(end))
                                                    flow.paddingBottom = Math.round(state.units.convert(bottom))
                                                }
                                                "vFlowBias" -> {
                                                    val bias = element.get(attribute)
                                                    // Follows the same rule as hFlowBias: only a first
                                                    // or last bias other than 0.5 is written.
                                                    var first: Float = 0.5f
                                                    var last: Float = 0.5f
                                                    val middle: Float
                                                    if (bias is JsonArrayNode && bias.elements.size > 1) {
                                                        first = bias.floatOrNaN(0)
                                                        middle = bias.floatOrNaN(1)
                                                        if (bias.elements.size > 2) {
                                                            last = bias.floatOrNaN(2)
                                                        }
                                                    } else {
                                                        middle = bias.floatValue()
                                                    }
                                                    try {
                                                        flow.verticalBias = middle
                                                        if (first != 0.5f) {
                                                            flow.firstVerticalBias = first
                                                        }
                                                        if (last != 0.5f) {
                                                            flow.lastVerticalBias = last
                                                        }
                                                    } catch (e: NumberFormatException) {
                                                    }
                                                }
                                                "contains" -> {
                                                    // As with chains, an empty array also fails this
                                                    // check and abandons the element.
                                                    val contained = element.get(attribute)
                                                    if (contained is JsonArrayNode && contained.elements.size >= 1) {
                                                        for (i in 0 until contained.elements.size) {
                                                            val entry = contained.elementAt(i)
                                                            if (entry is JsonArrayNode) {
                                                                if (entry.elements.size > 0) {
                                                                    val id = entry.elementAt(0).content()
                                                                    val weight: Float
                                                                    val postMargin: Float
                                                                    val preMargin: Float
                                                                    // Entry layout is [id, weight, preMargin,
                                                                    // postMargin], and any other length keeps only the
                                                                    // id. A length-3 entry such as ["a", 2, 8] applies
                                                                    // units.convert(8) to both sides.
                                                                    when (entry.elements.size) {
                                                                        2 -> {
                                                                            weight = entry.floatOrNaN(1)
                                                                            postMargin = Float.NaN
                                                                            preMargin = postMargin
                                                                        }
                                                                        3 -> {
                                                                            weight = entry.floatOrNaN(1)
                                                                            postMargin = state.units.convert(entry.floatOrNaN(2))
                                                                            preMargin = postMargin
                                                                        }
                                                                        4 -> {
                                                                            weight = entry.floatOrNaN(1)
                                                                            preMargin = state.units.convert(entry.floatOrNaN(2))
                                                                            postMargin = state.units.convert(entry.floatOrNaN(3))
                                                                        }
                                                                        else -> {
                                                                            weight = Float.NaN
                                                                            postMargin = Float.NaN
                                                                            preMargin = postMargin
                                                                        }
                                                                    }
                                                                    // The id joins the flow even when no weight or
                                                                    // margin was given.
                                                                    flow.add(id)
                                                                    // The weight and margin maps stay null until a value
                                                                    // is present for some entry.
                                                                    if (!weight.isNaN()) {
                                                                        if (flow.weights == null) {
                                                                            flow.weights = HashMap()
                                                                        }
                                                                        // A repeated id overwrites its earlier weight, and
                                                                        // flow.add is called again for it.
                                                                        flow.weights!!.put(id, weight)
                                                                    }
                                                                    if (!preMargin.isNaN()) {
                                                                        if (flow.preMargins == null) {
                                                                            flow.preMargins = HashMap()
                                                                        }
                                                                        flow.preMargins!!.put(id, preMargin)
                                                                    }
                                                                    if (!postMargin.isNaN()) {
                                                                        if (flow.postMargins == null) {
                                                                            flow.postMargins = HashMap()
                                                                        }
                                                                        flow.postMargins!!.put(id, postMargin)
                                                                    }
                                                                }
                                                            } else {
                                                                // A bare entry joins the flow with no weight and no
                                                                // margins.
                                                                flow.add(entry.content())
                                                            }
                                                        }
                                                    } else {
                                                        System.err.println(
                                                            elementName + " contains should be an array \"" + contained.content() + "\""
                                                        )
                                                        // As with chains, a bad "contains" abandons the
                                                        // remaining attributes of this flow and moves on to
                                                        // the next root element.
                                                        continue@rootLoop
                                                    }
                                                }
                                                "maxElement" -> flow.maxElementsWrap = element.get(attribute).intValue()
                                                "hGap" -> flow.horizontalGap = element.get(attribute).intValue()
                                                "type" -> if (element.get(attribute).content() == "hFlow") {
                                                    // This branch always runs, since a "type" key is
                                                    // what routed the element here. Any value other than
                                                    // "hFlow" gives orientation 1.
                                                    flow.orientation = 0
                                                } else {
                                                    flow.orientation = 1
                                                }
                                                "vGap" -> flow.verticalGap = element.get(attribute).intValue()
                                                "wrap" -> {
                                                    val wrap = element.get(attribute).content()
                                                    val modes = FlowWrapModes.byName
                                                    // A wrap name that is not in FlowWrapModes.byName
                                                    // sets the mode to -1.
                                                    flow.wrapMode = if (modes.containsKey(wrap)) (modes.get(wrap) as Int) else -1
                                                }
                                                else -> ConstraintJsonParser.applyAttribute(
                                                    variables, state, element, state.constraints(elementName), attribute
                                                )
                                            }
                                        }
                                    }
                                    "hGuideline" -> ConstraintJsonParser.parseGuideline(0, state, elementName, element)
                                }
                            } else {
                                // The element's own name becomes the widget id.
                                ConstraintJsonParser.parseWidget(state, variables, elementName, element)
                            }
                        } else if (element is JsonNumberNode) {
                            (variables.integers as HashMap<String, Int>).put(elementName, element.intValue())
                        }
                    }
                }
            }
            // Type 2 returns Unit. Its results are held in the constraint set's parent data list
            // and in the LayoutState.
            kotlin.Unit
        }
        // These branches only build and return log text, and nothing is logged here. In type
        // 4, any non-null context prints as true.
        3 -> "FCM_7.2.0_FcmController processToken() : Will try to process push token. Token:" + mgr + " registered by: " + context
        4 -> "PushBase_8.3.0_MemoryCache getBitmapFromUrl(): Cache for image " + mgr + " exists - " + (context != null)
        // Type 5 looks up the message listener registered for the task's instance and logs a
        // ListenerLogMessage built from it through that listener's logger. The numeric and null
        // arguments pass straight to SdkLog.log.
        5 -> {
            val listener = PushListenerRegistry.forInstance((infoBundle as PushEventTask).sdkInstance).messageListener
            SdkLog.log(listener.a.logger, 0, null, null, ListenerLogMessage(listener, 3), 7)
            kotlin.Unit
        }
        // Types 6, 7 and 25 also only return text.
        6 -> modifyMutableSet()
        7 -> modifyInputParams()
        // Types 8, 12, 13, 14 and 22 each return Unit after their side effects.
        8 -> processStringData()
        // Types 9 and 10 return a newly built provider on every call.
        9 -> dispatchEventUpdate()
        10 -> handleListChanges()
        11 -> transformDataset()
        12 -> fetchDataAsync()
        13 -> require()
        14 -> handleViewDetach()
        // Types 15 to 20 write keys through context's h and return Unit.
        15 -> eventFairD()
        16 -> eventFairI()
        17 -> eventFairS()
        18 -> persistReplayType()
        19 -> eventFairE()
        20 -> eventFairSt()
        // Type 21 returns the query result unchanged.
        21 -> handleObjectEvent()
        22 -> executeOnEventData()
        23 -> configInit()
        24 -> runWithChangeList()
        25 -> dataSetTestFun()
        else -> invokeMethodOnFlow()
    }
}
