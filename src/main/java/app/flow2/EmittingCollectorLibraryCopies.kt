@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

// Copy of library code that the minifier merged into EmittingCollector's emit: Compose foundation's
// hover/focus interaction state (kind 1), AndroidX Paging's page event collectors (6 to 9), and
// Compose material's ripple and state layer interaction handling (10 to 13). Nothing in the project
// builds those kinds; they reach the libraries' internals, so this file stays out of the build. The
// cases are kept as they stood.

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import B6.T_2
import android.os.Build
import android.util.Log
import kotlinx.coroutines.withContext
import mapping.ItemMapper
import kotlinx.coroutines.launch

// The fields are EmittingCollector's.
internal class EmittingCollectorLibraryCopies(val kind: Int, val target: Any?, val delegate: Any?) {

    suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val event = value as Interaction
                val items = target as ArrayList<Interaction>
                val state = this.delegate as MutableState<Boolean>
                if (event is N.d_2) {
                    items.add(event)
                } else if (event is N.e_2) {
                    // Removes the interaction that this end event refers to, not the end event
                    // itself.
                    items.remove(event.a)
                }
                // The flag is true while at least one interaction added by this collector has not
                // yet been ended.
                state.value = items.isNotEmpty()
                return
            }

            6 -> {
                W3.p0_2.b(target as W3.p0_2, delegate as W3.E_2, value as W3.v_2)
                return
            }

            7 -> {
                val freshState = value as W3.Q_2
                if (
                    Build.ID != null &&
                    Log.isLoggable("Paging", Log.VERBOSE)
                ) {
                    Log.v("Paging", "Collected $freshState", null)
                }

                val scope = target as X3.b_2
                val placeholderHint = delegate as W3.z0_2
                withContext(scope.a, W3.F0_2(freshState, scope, placeholderHint, null))
                return
            }

            8 -> {
                value as W3.Q_2
                (target as FlowCollector<Any?>).emit(
                    value.a(delegate as ItemMapper)
                )
                return
            }

            9 -> {
                val sharedFlowStart = value as W3.Q_2
                (target as FlowCollector<Any?>).emit(
                    sharedFlowStart.b(delegate as Function2<Any?, Any?, Any?>)
                )
                return
            }

            10 -> {
                val event = value as Interaction
                val interactions = target as F.H_2
                // Start events are added to the list, and each matching end, release or cancel
                // removes the interaction it refers to.
                if (event is N.g_2 || event is N.d_2 || event is PressInteraction.Press) {
                    interactions.a(event)
                } else if (event is N.h_2) {
                    interactions.i(event.a)
                } else if (event is N.e_2) {
                    interactions.i(event.a)
                } else if (event is PressInteraction.Release) {
                    interactions.i(event.press)
                } else if (event is PressInteraction.Cancel) {
                    interactions.i(event.press)
                }
                val content = interactions.a
                val size = interactions.b
                // One bit per kind of interaction that is still active
                var flags = 0
                val holder = delegate as Z.f0_2
                for (index in 0 until size) {
                    val interaction = content[index] as Interaction
                    if (interaction is N.g_2) {
                        flags = flags or 2
                    } else if (interaction is N.d_2) {
                        flags = flags or 1
                    } else if (interaction is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                holder.b.x(flags)
                return
            }

            11 -> {
                val splashSize = value as Offset
                val state = target as Animatable<Offset, *>
                // Only a change in y while both offsets are specified is animated in a launched
                // coroutine; every other case snaps straight to the new value.
                if (
                    state.value.isSpecified &&
                    splashSize.isSpecified &&
                    state.value.y != splashSize.y
                ) {
                    (delegate as CoroutineScope).launch(block = d0.B_2(state, splashSize, null))
                } else {
                    state.snapTo(splashSize)
                }
                return
            }

            12 -> {
                val event = value as Interaction
                val state = target as j0.a_2
                if (event is PressInteraction.Press) {
                    var container = state.h
                    // The container is created lazily on the first press and reused by later
                    // presses.
                    if (container == null) {
                        container = T_2.n(state.g)
                        state.h = container
                    }
                    val rippleView = container.a(state)
                    rippleView.b(
                        event,
                        state.c,
                        state.k,
                        state.l,
                        state.e.value as Color,
                        (state.f.value as RippleAlpha).pressedAlpha,
                        state.m
                    )
                    // Kept so that a later release or cancel can end this same ripple.
                    state.i.value = rippleView
                } else if (event is PressInteraction.Release) {
                    (state.i.value as j0.j_2?)?.d()
                } else if (event is PressInteraction.Cancel) {
                    (state.i.value as j0.j_2?)?.d()
                } else {
                    state.b.l(event, this.delegate as CoroutineScope)
                }
                return
            }

            13 -> {
                val event = value as Interaction
                val rippleNode = target as RippleNode
                if (event is PressInteraction) {
                    // When the flag v is not set, the press is handed to w instead of being passed
                    // to K0.
                    if (rippleNode.v) {
                        rippleNode.K0(event)
                    } else {
                        rippleNode.w.a(event)
                    }
                } else {
                    var j = rippleNode.s
                    // Created on the first non-press interaction and cached in s.
                    if (j == null) {
                        j = K0.a_2(rippleNode.p, rippleNode.r)
                        Z0.f_2.m(rippleNode)
                        rippleNode.s = j
                    }
                    j.l(event, this.delegate as CoroutineScope)
                }
                return
            }

            else -> throw IllegalArgumentException()
        }
    }
}
