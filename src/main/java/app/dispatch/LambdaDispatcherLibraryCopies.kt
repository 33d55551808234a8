package app.dispatch

// Copies of library internals that the minifier merged into LambdaDispatcher's dispatch
// (kotlin-reflect's type checker, Compose foundation's staggered grid lane layout, the Android
// Compose view's pointer dispatch, Compose foundation's focusable node's focus change and kotlinx.serialization's optional-element check). Nothing in
// the project constructs these indexes; they reach the libraries' non-public parts, so this file
// stays out of the build. The branches are kept as they stood in `LambdaDispatcher.invoke`'s
// `when`.

import app.account.AccountDetailsViewModel
import address.AddressFieldType
import app.address.AddressViewModel
import androidx.compose.ui.platform.AndroidComposeView
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import bundle.BundleFactory
import com.dorravex.model.config.ScreenType
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import concurrency.CoroutineLauncher
import app.di.ConfigManager
import diagnostics.Diagnostics
import app.booking.ui.ViewModelFactorySupplier
import app.filter.FilterGroupState
import app.filter.FilterGroupValueState
import app.filter.FilterViewModel
import filterui.FilterBottomSheetFragment
import filterui.FilterPageFragment
import app.lambda.FlagHolder
import app.homepage.HomepageFragment
import app.ui.selection.ProductCoroutineAction
import app.ui.selection.ScreenHostFragment
import input.BooleanState2
import input.PointerEventSource
import kotlin.collections.w_2
import kotlin.jvm.internal.K_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.serialization.descriptors.SerialDescriptor
import app.compose.FlowLaneLayout
import lanes.LaneLayoutState
import listeners.Listener
import listeners.ListenerWrapper
import markers.OptionalFlag
import navigation.Navigator
import pointer.PointerEventData
import app.productlist.ProductListViewModel
import app.productpage.ProductPageViewModel
import products.ProductQuantityHandler
import app.search.SearchViewModel
import sort.SortBottomSheetFragment
import timber.log.Timber
import types.KotlinType
import viewpage.ViewPageHelper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal object LambdaDispatcherLibraryCopies {
    fun invoke(index: Int, receiver: Any?, p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                // Returns true only when first is a strict subtype of second. Equal or unrelated
                // types give false.
                val first = p1 as KotlinType
                val second = p2 as KotlinType
                val checker = TypeCheckers.DEFAULT
                // Strictly more specific: a subtype one way but not the other
                return checker.isSubtypeOf(first, second) && !checker.isSubtypeOf(second, first)
            }

            1 -> {
                return (receiver as TypeChecker).equalTypes(p1 as KotlinType, p2 as KotlinType)
            }

            13 -> {
                // For each lane, finds the nearest item index around the given item
                var itemIndex = (p1 as Number).toInt()
                val laneCount = (p2 as Number).toInt()
                val receiver = receiver as FlowLaneLayout
                // One entry per lane; the result holds, for each lane, the item index chosen for
                // it.
                val indices = IntArray(laneCount)
                (receiver.layoutInfoState.value as LaneLayoutState).spanProvider.isFullSpan(itemIndex)
                val laneInfo = receiver.laneInfo
                // Makes sure lane data covers the item and the following laneCount positions
                // before any lookup. Example: item 10 with 3 lanes ensures index 13 is valid.
                laneInfo.ensureValidIndex(itemIndex + laneCount)
                val lane = laneInfo.getLane(itemIndex)
                var min: Int
                // -1 and -2 are treated as "no lane recorded" and place the item in lane 0; any
                // other negative value is reported as a failure. A lane at or beyond laneCount is
                // clamped to laneCount.
                if (lane != -2 && lane != -1) {
                    if (lane < 0) {
                        Diagnostics.fail("Expected positive lane number, got $lane instead.")
                    }
                    min = Math.min(lane, laneCount)
                } else {
                    min = 0
                }
                var previous = itemIndex
                // Walks lanes below the item's lane downward, each step searching backward from
                // the index found for the lane above it. Once a lane has no earlier item (-1),
                // every remaining lower lane is filled with -1 and the walk stops, since searching
                // further back from -1 cannot find anything.
                for (i2 in min - 1 downTo 0) {
                    previous = laneInfo.findPreviousItemIndex(previous, i2)
                    indices[i2] = previous
                    if (previous == -1) {
                        w_2.n(indices, -1, i2, 2)
                        break
                    }
                }
                // Assumes min is below laneCount; if the recorded lane was clamped to laneCount,
                // this write is out of bounds for the array.
                indices[min] = itemIndex
                // Lanes above the item's lane are filled by scanning forward from the item; each
                // lane's search starts after the index found for the previous lane, so results
                // never decrease across these lanes.
                while (++min < laneCount) {
                    itemIndex++
                    val end = laneInfo.anchor + (laneInfo.lanes as IntArray).size
                    while (true) {
                        if (itemIndex < end) {
                            if (!laneInfo.isInLane(itemIndex, min)) {
                                itemIndex++
                                continue
                            }
                        } else {
                            // Past the end of the tracked range the index is clamped to anchor
                            // plus the number of tracked entries, so lanes without a known item
                            // get the first untracked index instead of scanning further.
                            itemIndex = laneInfo.anchor + (laneInfo.lanes as IntArray).size
                        }
                        indices[min] = itemIndex
                        break
                    }
                }
                return indices
            }

            8 -> {
                val oldState = p1 as BooleanState2
                val newState = p2 as BooleanState2
                val receiver = receiver as ScreenHostFragment
                // Only reacts while the host is active, and only when the boolean value actually
                // flips; repeated states with the same value do nothing.
                if (receiver.isActive) {
                    val active = newState.value
                    if (active != oldState.value) {
                        receiver.onVisibilityChanging?.invoke(active)
                        if (active) {
                            receiver.lifecycleScope.launch(block = ProductCoroutineAction(receiver, null))
                            // The page manager is filled in by the registration below; its element
                            // is read afterwards, so this order must stay.
                            val pageManager = Ref.ObjectRef<Any?>()
                            ViewPageHelper.register(
                                receiver,
                                ViewModelFactorySupplier(15, pageManager, receiver)
                            )
                            val flagHolder = pageManager.element as FlagHolder?
                            flagHolder?.activate()
                            receiver.flagHolder = flagHolder

                            // A page is only attached when it reports itself visible; otherwise
                            // the host view keeps its current page until the next change.
                            val page = receiver.page
                            if (page != null && page.visibilityState().isVisible) {
                                receiver.hostView?.setPage(receiver.page)
                            }
                        } else {
                            // On deactivation the flag holder is released and cleared and the host
                            // view is detached, undoing the activation branch.
                            receiver.flagHolder?.deactivate()
                            receiver.flagHolder = null
                            receiver.hostView?.setPage(null)
                        }
                        ViewPageHelper.refresh(receiver)
                        val listenerOwner = receiver.listenerOwner
                        if (listenerOwner != null) {
                            if (active) {
                                // Any previous listener is handed over wrapped before being
                                // dropped, so at most one current listener is kept. On activation
                                // a fresh listener then replaces it; on deactivation none is set.
                                val previous = receiver.currentListener
                                if (previous != null) {
                                    receiver.updateListener(listenerOwner, ListenerWrapper(previous))
                                    receiver.currentListener = null
                                }
                                val newListener = Listener()
                                receiver.updateListener(listenerOwner, newListener)
                                receiver.currentListener = newListener
                            } else {
                                val previous = receiver.currentListener
                                if (previous != null) {
                                    receiver.updateListener(listenerOwner, ListenerWrapper(previous))
                                    receiver.currentListener = null
                                }
                            }
                        }
                    }
                }
                return Unit
            }

            24 -> {
                // The only pointer branch whose result is returned as is; both arguments may be
                // null.
                return AndroidComposeView.i(
                    receiver as AndroidComposeView,
                    p1 as PointerEventSource?,
                    p2 as PointerEventData?
                )
            }

            27 -> {
                val descriptor = p1 as SerialDescriptor
                val intValue = (p2 as Number).toInt()
                val receiver = receiver as OptionalFlag
                // An element counts as optional only if the first check on its index fails and the
                // element's descriptor passes its own check. The result is both stored on the
                // receiver and returned.
                val optional = !descriptor.j(intValue) && descriptor.i(intValue).d()
                receiver.isOptional = optional
                return optional
            }

            else -> return null
        }
    }
}
