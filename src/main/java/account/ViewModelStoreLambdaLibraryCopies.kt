package account

// Copies of library internals that the minifier merged into ViewModelStoreLambda's dispatch
// (Compose's lazy-list key maps, saveable registry, modifier-node and semantics walks, layout
// placement, AndroidComposeView's key/touch/view-holder handling and scroll-bounds bridge,
// Navigation's navigator-state callbacks, a MoEngage push log message). Nothing in the project
// constructs these kinds; they reach the libraries' non-public parts, so this file stays out of
// the build. The branches are kept as they stood in `ViewModelStoreLambda.invoke`'s `when`.

import T.M_2
import T.h0
import Z.K0_2
import Z.p0_2
import Z0.O_2
import Z0.P_2
import Z0.U_2
import Z0.i0
import Z0.t0_2
import Z0.x0_2
import Z0.y0_2
import app.ui.view.R0_2
import app.ui.view.T0_2
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.lifecycle.r0_2
import k1.L_2
import kotlin.collections.S_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

internal object ViewModelStoreLambdaLibraryCopies {
    /** The former secondary constructor: the flag is ignored, and it always selected kind 10. */
    fun navigatorStateLambda(navigatorState: U3.p_2, entry: U3.m, flag: Boolean) =
        invoke(10, navigatorState, entry)

    fun invoke(kind: Int, target: Any?, argument: Any?): Any? = when (kind) {
        5 -> {
            val content = (target as n0.C_2).value as S.j_2
            val state = argument as S.A_2
            val range = state.d.f.value as IntRange
            // The range is read from state on each call, so the key index map follows its current
            // range.
            val keyIndexMap = Ck.i_2(range, content)
            S.k_2(state, content, keyIndexMap)
        }

        6 -> {
            val restoredValues = S_2.d()
            val saveableHolder = argument as x0.f_2
            val saveableRegistry = target as x0.i_2
            h0(saveableRegistry, restoredValues, saveableHolder)
        }

        7 -> {
            val root = (target as Po.a_2).c as T0.i_2
            val pending = root.b
            // The pending list is cleared and seeded with the root on every run, so nothing left
            // from an earlier run is visited.
            pending.c()
            pending.a(root)
            while (pending.h()) {
                // The entry at the last index is taken next, so the most recently added node is
                // processed first.
                val parent = pending.j(pending.b - 1) as T0.i_2
                var index = 0
                while (true) {
                    val children = parent.a
                    if (index >= children.c) break

                    val child = children.a[index] as T0.h_2

                    // Any child whose c matches argument is unlinked and has c() called on it. Any
                    // other child is queued so its own children are checked too.
                    if (child.c == (argument as A0.s)) {
                        parent.a.k(child)
                        child.c()
                        // The removed child shifts the next one into this index, so the index is
                        // not advanced and the same slot is read again.
                        continue
                    }
                    pending.a(child)
                    index++
                }
            }
            Unit
        }

        9 -> {
            val content = (target as n0.C_2).value as U.e_2
            val state = argument as U.z_2
            val range = (state.c.h as M_2).value as IntRange
            val keyIndexMap = Ck.i_2(range, content)
            U.f_2(state, content, keyIndexMap)
        }

        10 -> {
            val entry = argument as U3.m
            (target as U3.p_2).d(entry)
            Unit
        }

        12 -> {
            val content = (target as n0.C_2).value as V.w_2
            val state = argument as V.K_2
            val range = (state.d.f as M_2).value as IntRange
            val keyIndexMap = Ck.i_2(range, content)
            V.x_2(state, content, keyIndexMap)
        }

        13 -> {
            (target as V3.n_2).e(argument as U3.m, false)
            Unit
        }

        15 -> {
            "PushBase_8.3.0_PushMessageListener customizeNotificationBuilder() : NotificationPayload: " + (argument as Tb.b_2)
        }

        20 -> {
            val newValue = target as p1.x_2
            val state = argument as MutableState<Any?>
            val selection = (state.value as p1.x_2).b
            // State is written only when the selection or the composition differs, so an equal
            // value causes no write.
            if (L_2.a(newValue.b, selection)) {
                val composition = (state.value as p1.x_2).c
                if (newValue.c != composition) {
                    state.value = newValue
                }
            } else {
                state.value = newValue
            }
            Unit
        }

        21 -> {
            val transformer = target as K0_2?
            var text: k1.f_2? = null
            if (transformer != null) {
                val actions = transformer.c
                // With no actions, the stored text is reused as it is. Otherwise each action runs
                // in list order on a builder seeded with that text.
                text = if (actions.isEmpty()) transformer.b else {
                    val builder = p0_2(transformer.b)
                    val size = actions.size
                    for (index in 0 until size) (actions[index] as (p0_2) -> Any?).invoke(builder)
                    builder.b
                }
                // The result is stored back, so the same actions are not applied again on the next
                // call.
                transformer.b = text
            }
            // Falls back to argument when there is no transformer or the result is null.
            text ?: argument as k1.f_2
        }

        22 -> {
            val nodes = (target as Z0.I_2).F
            // If bit 8 is absent from the aggregate flags, no node in the chain can have it, so
            // the whole walk is skipped.
            if (((nodes.f as A0.s).d and 8) != 0) {
                var node: A0.s? = nodes.e as y0_2
                while (node != null) {
                    if ((node.c and 8) != 0) {
                        var pending: p0.e_2? = null
                        var current: A0.s? = node
                        while (current != null) {
                            if (current is x0_2) {
                                val clearsDescendants = current.G()
                                val config = argument as Ref.ObjectRef<Any?>
                                // A node that clears descendants starts a fresh configuration. The
                                // nodes after it write into the new object, not the shared one.
                                if (clearsDescendants) {
                                    val configuration = SemanticsConfiguration()
                                    config.element = configuration
                                    configuration.d = true
                                }
                                if (current.w0()) {
                                    (config.element as SemanticsConfiguration).c = true
                                }
                                current.w(config.element as h1.u_2)
                            } else if ((current.c and 8) != 0 && current is Z0.n_2) {
                                var child: A0.s? = current.p
                                var count = 0
                                while (child != null) {
                                    if ((child.c and 8) != 0) {
                                        // The first matching child becomes current directly, so no
                                        // list is allocated. Only a second match moves current and
                                        // later matches into pending.
                                        if (++count == 1) {
                                            current = child
                                        } else {
                                            // The pending list is created on first need with room
                                            // for 16 entries.
                                            if (pending == null) pending = p0.e_2(arrayOfNulls<A0.s>(16))
                                            if (current != null) {
                                                pending.b(current)
                                                current = null
                                            }
                                            pending.b(child)
                                        }
                                    }
                                    child = child.f
                                }
                                // With exactly one matching child the walk descends into it. With
                                // none, or with several, the next node comes from pending.
                                if (count == 1) continue
                            }
                            current = Z0.f_2.f(pending)
                        }
                    }
                    node = node.e
                }
            }
            Unit
        }

        23 -> {
            // When no callback is set, nothing is invoked.
            val callback = (target as t0_2).a.c() as ((Any?) -> Any?)?
            if (callback != null) {
                val placementScope = argument as P_2
                callback.invoke(O_2(placementScope))
            }
            Unit
        }

        24 -> {
            val delegate = target as U_2
            val layoutDelegate = delegate.f
            // Steps must stay in this order. Orders are snapshotted into h and i is reset to
            // MAX_VALUE before placement runs. This lets placement assign fresh orders.
            layoutDelegate.h = 0
            val children = layoutDelegate.a.M()
            val childArray = children.a
            val childCount = children.c
            for (index in 0 until childCount) {
                val child = (childArray[index] as Z0.I_2).u().q!!
                child.h = child.i
                child.i = Integer.MAX_VALUE
                if (child.j == Z0.G_2.InLayoutBlock) child.j = Z0.G_2.NotUsed
            }
            val currentDelegate = delegate.f
            val resetChildren = currentDelegate.a.M()
            val resetArray = resetChildren.a
            val resetCount = resetChildren.c
            for (index in 0 until resetCount) {
                val child = (resetArray[index] as Z0.I_2).u().q!!
                child.s.d = false
            }
            // The lookahead flag is set on children only for the placement call, and it is cleared
            // again at line 310.
            val lookaheadDelegate = delegate.f().O
            val layoutNode = currentDelegate.a
            if (lookaheadDelegate != null) {
                val placingFlag = lookaheadDelegate.h
                val childList = layoutNode.r() as p0.b_2
                val listSize = childList.a.c
                for (index in 0 until listSize) {
                    val childLookahead = ((childList.get(index) as Z0.I_2).F.d as i0).R0()
                    if (childLookahead != null) childLookahead.h = placingFlag
                }
            }

            (argument as Z0.v_2).C0().b()

            if (delegate.f().O != null) {
                val childList = layoutNode.r() as p0.b_2
                val listSize = childList.a.c
                for (index in 0 until listSize) {
                    val childLookahead = ((childList.get(index) as Z0.I_2).F.d as i0).R0()
                    if (childLookahead != null) childLookahead.h = false
                }
            }

            val placedChildren = layoutNode.M()
            val placedArray = placedChildren.a
            val placedCount = placedChildren.c
            for (index in 0 until placedCount) {
                val child = (placedArray[index] as Z0.I_2).u().q!!
                val previousOrder = child.h
                val order = child.i
                // A child that had an order before but kept MAX_VALUE was not placed in this pass.
                // For example, h=3 and i=MAX_VALUE gives w0(true).
                if (previousOrder != order && order == Integer.MAX_VALUE) child.w0(true)
            }

            val finalChildren = layoutNode.M()
            val finalArray = finalChildren.a
            val finalCount = finalChildren.c
            for (index in 0 until finalCount) {
                val child = (finalArray[index] as Z0.I_2).u().q!!
                val alignment = child.s
                // The d flag of each child is copied into e only after placement, because d was
                // reset to false before it.
                alignment.e = alignment.d
            }
            Unit
        }

        26 -> AndroidComposeView.g(target as AndroidComposeView, argument as KeyEvent)
        27 -> {
            val view = target as AndroidComposeView
            AndroidComposeView.d(argument as MotionEvent, view)
        }
        28 -> {
            val view = target as AndroidComposeView
            val handler = view.`getAndroidViewsHandler$ui_release`()
            val holder = argument as A1.w_2
            handler.removeViewInLayout(holder)
            // The holder's removal returns its layout node, which is then used as the key to drop
            // the reverse entry. This keeps both maps in step.
            view.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder.remove(
                view.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder)
            )
            // Resets the holder's accessibility importance to 0 after removal.
            holder.importantForAccessibility = 0
            Unit
        }

        else -> {
            val scroll = target as R0_2
            val horizontal = scroll.e
            val vertical = scroll.f
            val oldHorizontal = scroll.c
            val oldVertical = scroll.d

            // A delta is 0 unless both the current and the previous value exist. For example,
            // previous 10 and current 25 give 15.
            val horizontalDelta = if (horizontal != null && oldHorizontal != null)
                ((horizontal.a as () -> Any?).invoke() as Number).toFloat() - oldHorizontal else 0f
            val verticalDelta = if (vertical != null && oldVertical != null)
                ((vertical.a as () -> Any?).invoke() as Number).toFloat() - oldVertical else 0f

            if (horizontalDelta != 0f || verticalDelta != 0f) {
                val scrollNodeId = scroll.a
                val bridge = argument as app.ui.view.B_2
                val virtualId = bridge.q(scrollNodeId)

                val startNode = bridge.j().b(bridge.k) as T0_2?
                if (startNode != null) {
                    // An IllegalStateException while updating bounds is ignored, so the remaining
                    // updates still run.
                    try {
                        val startInfo = bridge.m_2
                        if (startInfo != null) {
                            val rect = bridge.b(startNode)
                            startInfo.a.setBoundsInScreen(rect)
                        }
                    } catch (e: IllegalStateException) {
                    }
                }

                val endNode = bridge.j().b(bridge.l) as T0_2?
                if (endNode != null) {
                    try {
                        val endInfo = bridge.n
                        if (endInfo != null) {
                            val rect = bridge.b(endNode)
                            endInfo.a.setBoundsInScreen(rect)
                        }
                    } catch (e: IllegalStateException) {
                    }
                }

                bridge.a.invalidate()

                val scrolledNode = bridge.j().b(virtualId) as T0_2?
                if (scrolledNode != null) {
                    val semanticsNode = scrolledNode.a
                    if (semanticsNode != null) {
                        val layoutNode = semanticsNode.c
                        if (layoutNode != null) {
                            // Scroll values are recorded under the mapped id, not the raw
                            // scroll.a.
                            if (horizontal != null) bridge.p.h(virtualId, horizontal)
                            if (vertical != null) bridge.q.h(virtualId, vertical)
                            bridge.m(layoutNode)
                        }
                    }
                }
            }

            // The latest values are saved on every run, even without movement, so the next delta
            // measures from now.
            if (horizontal != null) scroll.c = (horizontal.a as () -> Any?).invoke() as Float?
            if (vertical != null) scroll.d = (vertical.a as () -> Any?).invoke() as Float?
            Unit
        }
    }
}

