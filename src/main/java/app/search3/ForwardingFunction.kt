/*
 * Bundles many unrelated zero-argument callbacks into one class: the action code picks a branch,
 * and that branch casts target to the type it expects, so a mismatched pair throws
 * ClassCastException. Some branches return target as it is, some call another provider and cast
 * its result to ViewModelStoreOwner, and the rest act on layout nodes, paging, input, consent or
 * log objects. Branches 2, 20 and the fallback let instances nest, with each level invoking the
 * inner one. The class keeps no state beyond the two constructor values.
 */
package app.search3

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.e0_2
import androidx.room.G_2
import app.addresses.AddressFragment
import app.coroutines2.CoroutineLauncher
import app.flow.collect2.EventBuffer
import app.flow.collect2.LoadStateEvent
import app.flow.collect2.LoadType
import app.flow.collect2.PagingEvent
import app.flow.collect2.ProducerScope
import app.paging.PagingItems
import app.prefs.PreferencesHolder
import app.product.ui4.WishlistButton
import app.settings4.SettingsFragment
import app.store.locations.StoreLocationsFragment
import app.text.spans.AnnotatedText
import app.settings3.FragmentOwnerLambda
import consent5.ConsentManager
import graphics.RenderState
import kotlin.jvm.internal.Lambda
import logging.LogConfig
import pricing.DispatchingSupplier
import ui.collection.VectorList
import ui.focus.InvalidationManager
import ui.focus.InvalidationState
import ui.foundation.ScrollController
import ui.layout.NodeState
import ui.layout.SubcomposeLayoutState
import ui.lazy.LazyItemState
import ui.material.IconButtonHost
import ui.material.ValueHolder
import ui.modifier.ModifierNode
import ui.node.InvalidatableNode
import ui.node.LayoutNode
import ui.text.ime.InputMethodController
import ui.text.ime.InputSession
import ui.text.input.ItemBounds
import ui.text.input.TypeAdapter
import ui.toggle.ToggleableNode
import ui.units.PackedSize
import ui.units.SizeProvider

// Runs one of several small provider and callback bodies, selected by action, on target
class ForwardingFunction(private val target: Any, private val action: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each branch returns directly; branches that only do work return Unit, and branch 4 returns
     * null when no refresh event heads the buffer.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                return (target as DispatchingSupplier).invoke() as ViewModelStoreOwner
            }
            1 -> {
                return target as AddressFragment
            }
            2 -> {
                // Delegates to a nested ForwardingFunction; the inner result must be a
                // ViewModelStoreOwner or the cast throws.
                return (target as ForwardingFunction).invoke() as ViewModelStoreOwner
            }
            3 -> {
                return target as RenderState
            }
            4 -> {
                // Looks only at the first event in the snapshot: an empty buffer, an event that is
                // not a load state, or a load type other than REFRESH all give null, even if a
                // refresh event comes later.
                val firstEvent = (((target as ProducerScope).source.state as PreferencesHolder).events as EventBuffer)
                    .snapshot().firstOrNull() as PagingEvent?
                if (firstEvent != null && firstEvent is LoadStateEvent) {
                    if (firstEvent.loadType == LoadType.REFRESH) {
                        return firstEvent
                    }
                }
                return null
            }
            // Requests a refresh by emitting Unit on refreshEvents without suspending.
            5 -> {
                (target as PagingItems).refreshEvents.tryEmit(Unit)
                return Unit
            }
            6 -> {
                // Builds a log message by appending the config's string form to a fixed prefix.
                return "Core__RemoteLogManager setupLogger() : " + (target as LogConfig)
            }
            7 -> {
                return (target as FragmentOwnerLambda).invoke() as ViewModelStoreOwner
            }
            8 -> {
                return (target as FragmentOwnerLambda).invoke() as ViewModelStoreOwner
            }
            9 -> {
                val node = target as ToggleableNode
                // Passes the negated current value to the callback; the node's value itself is not
                // changed here.
                node.onValueChange.invoke(!node.value)
                return Unit
            }
            10 -> {
                val state = (target as SubcomposeLayoutState).requireState()
                val root = state.root
                val childCount = (root.getFoldedChildren() as VectorList).vector.size
                // All work is skipped when currentIndex already equals the root's folded child
                // count.
                if (state.currentIndex != childCount) {
                    val nodeStates = state.nodeToNodeState
                    val values = nodeStates.values
                    val metadata = nodeStates.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            // Each metadata long packs eight one-byte slot markers, so a slot's
                            // entry in values sits at index times 8 plus its position in the
                            // group.
                            var slot = metadata[index]
                            // A group of eight slots holding at least one occupied slot
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // Full groups scan 8 slots and the last group scans 7. For index
                                // below lastIndex the difference is negative, its inverse is
                                // non-negative, and ushr 31 gives 0. At index equal to lastIndex
                                // the inverse of 0 is -1, and ushr 31 gives 1. Example: with three
                                // metadata longs, lastIndex is 1, so group 0 scans 8 slots and
                                // group 1 scans 7.
                                val slotsInGroup = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotsInGroup) {
                                    // A low byte under 128 marks an occupied slot, and that slot's
                                    // NodeState is flagged for recomposition.
                                    if ((slot and 0xffL) < 128L) {
                                        (values[(index shl 3) + slotIndex] as NodeState).forceRecompose = true
                                    }
                                    slot = slot shr 8
                                }
                                // A partial group can only be the last one, so the scan ends
                                // there.
                                if (slotsInGroup != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    if (!root.isDeactivated()) {
                        LayoutNode.requestRemeasure(root, false, 7)
                    }
                }
                return Unit
            }
            11 -> {
                val manager = target as InvalidationManager
                manager.scheduled = false
                // This set is passed to every invalidateNode call; as a HashSet it holds any node
                // only once, so the final loop calls invalidate once per distinct node it
                // contains.
                val set = HashSet<InvalidatableNode>()
                val layoutNodes = manager.pendingLayoutNodes
                val layoutNodeArray = layoutNodes.content
                val layoutNodeCount = layoutNodes.size
                val layoutStates = manager.pendingLayoutStates
                // pendingLayoutNodes and pendingLayoutStates are parallel lists read at the same
                // index, so they must stay the same length; both are cleared together afterward.
                for (index in 0 until layoutNodeCount) {
                    val layoutNode = layoutNodeArray[index] as LayoutNode
                    val state = layoutStates.content[index] as InvalidationState
                    val head = layoutNode.nodes.head as ModifierNode
                    // Only attached heads are invalidated; detached ones are discarded when the
                    // lists are cleared.
                    if (head.isAttached) {
                        InvalidationManager.invalidateNode(head, state, set)
                    }
                }
                layoutNodes.clear()
                layoutStates.clear()
                val nodes = manager.pendingNodes
                val nodeArray = nodes.content
                val nodeCount = nodes.size
                val nodeStates = manager.pendingNodeStates
                // The second pass does the same for individually queued modifier nodes and their
                // states.
                for (index in 0 until nodeCount) {
                    val node: ModifierNode = nodeArray[index] as InvalidatableNode
                    val state = nodeStates.content[index] as InvalidationState
                    if (node.isAttached) {
                        InvalidationManager.invalidateNode(node, state, set)
                    }
                }
                nodes.clear()
                nodeStates.clear()
                for (node in set) {
                    node.invalidate()
                }
                return Unit
            }
            12 -> {
                return (target as ConsentManager).settingsState.current
            }
            13 -> {
                return target as AnnotatedText
            }
            14 -> {
                WishlistButton.onStateChanged(target as LazyItemState)
                return Unit
            }
            15 -> {
                return (target as ValueHolder).currentValue()
            }
            16 -> {
                return IconButtonHost(target as ScrollController, 0.0f)
            }
            17 -> {
                val size = (target as SizeProvider).packedSize()
                return PackedSize(size)
            }
            18 -> {
                val layoutDelegate = (target as LayoutNode).getLayoutDelegate()
                // Marks the measure pass as pending, and the lookahead pass too when the node has
                // one.
                layoutDelegate.measurePassDelegate.measurePending = true
                val lookaheadDelegate = layoutDelegate.lookaheadPassDelegate
                if (lookaheadDelegate != null) {
                    lookaheadDelegate.lookaheadMeasurePending = true
                }
                return Unit
            }
            19 -> {
                return target as SettingsFragment
            }
            20 -> {
                return (target as ForwardingFunction).invoke() as ViewModelStoreOwner
            }
            21 -> {
                // Cancels the adapter's coroutine scope without a cause.
                CoroutineLauncher.cancel((target as TypeAdapter).coroutineScope, null)
                return Unit
            }
            22 -> {
                (target as ItemBounds).pending = null
                return Unit
            }
            23 -> {
                return e0_2.i(target as ViewModelStoreOwner)
            }
            24 -> {
                return G_2.`_access$createNewStatement`(target as G_2)
            }
            25 -> {
                // Looks up the input method service from the controller's view context; the cast
                // throws if the service is null.
                val systemService = ((target as InputMethodController).view as View).context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            26 -> {
                // Creates a connection on the session's view with fullEditor set to false.
                return BaseInputConnection((target as InputSession).view, false)
            }
            27 -> {
                return "SDKDebugger_1.2.0_DebuggerViewModelFactory create(): "
            }
            28 -> {
                return target as StoreLocationsFragment
            }
            else -> {
                // Any action code above 28 or below 0 lands here and needs target to be a
                // ForwardingFunction.
                return (target as ForwardingFunction).invoke() as ViewModelStoreOwner
            }
        }
    }
}
