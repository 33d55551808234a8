package app.store.locations

// Copies of library internals that the minifier merged into DispatchingLambda's dispatch (Compose
// text selection's magnifier, draggable anchors, window insets, focus bounds, Material 3's sheet
// state, accessibility listeners, the consent SDK's banner buttons, Sentry's SQLite and replay
// callbacks, the chat SDK's event processor (8), MoEngage's log messages, a nested scroll view factory). Nothing in the project
// constructs these kinds (16 comes from a Compose internal, animation/lambdas); they reach the
// libraries' non-public parts, so this file stays out of the build. The branches are kept as they
// stood in `DispatchingLambda.invoke`'s `when`.

import androidx.compose.runtime.MutableState
import I.J0_2
import Op.C_2
import Op.E_2
import Z.Q_2
import Z0.i0
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.accessibility.AccessibilityManager
import android.webkit.PermissionRequest
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import d0.U_2
import d0.W_2
import app.compose.components.o1_2
import app.compose.components.p1_2
import app.compose.components.z_2
import model.x_2
import k.w_2
import k0.P2_2
import k0.Q2_2
import k0.R2_2
import k0.U2_2
import k0.c1_2
import k0.g2_2
import kotlin.collections.F_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import l0.D_2
import l0.G_2
import n0.d0_2
import org.json.JSONObject

internal object DispatchingLambdaLibraryCopies {
    fun invoke(kind: Int, target: Any?, argument: Any?): Any? = when (kind) {
            3 -> {
                val magnifierSize = ((argument as MutableState<Any?>).value as x1.l).a
                val manager = target as U_2
                val dragPosition = manager.g()
                // Both coordinates NaN: no position
                var center = 9205357640488583168L
                if (dragPosition != null) {
                    val text = manager.d?.a?.a
                    if (text != null && text.b.length != 0) {
                        val handle = manager.r.value as Q_2?
                        val handleIndex = if (handle == null) -1 else W_2.`$SwitchMap$Z$Q_2`[handle.ordinal]
                        if (handleIndex != -1) {
                            // Table values 1 and 2 take the high 32 bits of the packed range,
                            // value 3 the low 32 bits; any other value throws.
                            val selectionEdge = if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    throw go.o_2(0)
                                }
                                manager.k().b and 0xffffffffL
                            } else {
                                manager.k().b shr 32
                            }
                            val rawOffset = selectionEdge.toInt()
                            val layoutResult = manager.d?.d()
                            if (layoutResult != null) {
                                val layoutText = manager.d?.a?.a
                                if (layoutText != null) {
                                    // The mapped offset is clamped to 0..text length, so an edge
                                    // past the end still resolves to a valid line.
                                    val textOffset = Ao.p_2.d(manager.b.s(rawOffset), 0, layoutText.b.length)
                                    // The high 32 bits of the packed drag position hold the x
                                    // coordinate as raw float bits.
                                    val dragX = java.lang.Float.intBitsToFloat(
                                        (layoutResult.d(dragPosition.a) shr 32).toInt()
                                    )
                                    val textLayout = layoutResult.a
                                    val paragraphs = textLayout.b
                                    val line = paragraphs.d(textOffset)
                                    val lineLeft = textLayout.f(line)
                                    val lineRight = textLayout.g(line)
                                    // x is clamped between the line's left and right ends, taken
                                    // with min/max so it also works when left exceeds right.
                                    val centerX = Ao.p_2.c(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                    // A zero magnifier size skips the distance test; otherwise, a
                                    // drag more than half the magnifier width away from the
                                    // clamped x leaves the NaN position in place.
                                    if (x1.l.a(magnifierSize, 0L) ||
                                        !(Math.abs(dragX - centerX) > ((magnifierSize shr 32).toInt() / 2).toFloat())
                                    ) {
                                        val lineTop = paragraphs.f(line)
                                        // Vertical centre of the line: with top 10 and bottom 30,
                                        // (30 - 10) / 2 + 10 = 20.
                                        val centerY = (paragraphs.b(line) - lineTop) / 2 + lineTop
                                        // Packs x into the high 32 bits and y into the low 32; the
                                        // mask stops a negative y's sign bits from overwriting x.
                                        center = (java.lang.Float.floatToRawIntBits(centerX).toLong() shl 32) or
                                            (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL)
                                    }
                                }
                            }
                        }
                    }
                }
                G0.b_2(center)
            }
            5 -> {
                val state = target as F4.s
                val owner = state.o as z_2
                // A NaN offset means no position was found for the target; the inner values are
                // then left unchanged and only v() runs.
                val offset = state.h().c(argument)
                if (!offset.isNaN()) {
                    val inner = owner.a
                    (inner.k as d0_2).x(offset)
                    (inner.l as d0_2).x(0.0f)
                    state.w(null)
                }
                state.v(argument)
                Unit
            }
            6 -> {
                val insets = argument as J0_2
                val density = target as x1.c_2
                o1_2(p1_2.Hidden, density, insets)
            }
            7 -> {
                val boundsProvider = target as Function0<*>?
                if (boundsProvider != null) {
                    // A non-null result from the provider wins; the node's value is computed only
                    // when the provider is absent or returns null.
                    val bounds = boundsProvider.invoke() as G0.c_2?
                    if (bounds != null) {
                        return bounds
                    }
                }
                val node = argument as i0
                // Yields null when the node's n flag is false.
                if (node.T0().n) w6.a_2.l(0L, S7.f_2.c0(node.c)) else null
            }
            8 -> {
                (target as model.x_2).c.invoke(argument as fc.p_2)
                Unit
            }
            10 -> {
                (target as List<List<Nc.B_2>>).map { row ->
                    row.map { button ->
                        val theme = argument as ud.l
                        // Button kinds map one-to-one onto ordinals 0 to 4; any other ordinal
                        // throws rather than picking a default.
                        val type = when (button.c.ordinal) {
                            0 -> gd.e_2.ACCEPT_ALL
                            1 -> gd.e_2.DENY_ALL
                            2 -> gd.e_2.OK
                            3 -> gd.e_2.SAVE
                            4 -> gd.e_2.MORE
                            else -> throw go.o_2(0)
                        }
                        val colors = theme.d
                        // Colour slots are not in ordinal order: ordinal 2 reads d and ordinal 3
                        // reads c.
                        val buttonColors = when (type.ordinal) {
                            0 -> colors.a
                            1 -> colors.b
                            2 -> colors.d
                            3 -> colors.c
                            4 -> colors.e
                            else -> throw go.o_2(0)
                        }
                        val typeface = Typeface.DEFAULT_BOLD
                        val font = theme.b.a
                        gd.c_2(button.b, buttonColors.b, buttonColors.c, buttonColors.a, font.b, type)
                    }
                }
            }
            13 -> {
                (target as io.sentry.android.sqlite.d_2).a.i0(argument as i4.e_2)
            }
            15 -> {
                val sheetState = target as P2_2
                // Expansion starts only when the state's check accepts PartiallyExpanded; the
                // result is true in both cases.
                if ((sheetState.b.e as Function1<Any?, *>).invoke(Q2_2.PartiallyExpanded) as Boolean) {
                    val expand = g2_2(sheetState, null)
                    E_2.B(argument as C_2, null, null, expand, 3)
                }
                true
            }
            16 -> {
                val state = argument as c1_2
                val current = state.a
                val key = target as R2_2
                // An unchanged key adds nothing and leaves the scope untouched.
                if (key != current) {
                    // Records the change as U2_2(key, 1) before calling c() on the scope, which
                    // may be null.
                    F_2.z(state.b, U2_2(key, 1))
                    val scope = state.c
                    if (scope != null) {
                        scope.c()
                    }
                }
                Unit
            }
            17 -> {
                "Core_RemoteConfigHandler loadConfig() : Stored Config: " + (argument as JSONObject).toString(4)
            }
            18 -> {
                val listener = target as G_2
                val manager = argument as AccessibilityManager
                // The accessibility-state listener is always removed; the other two only when they
                // are present.
                manager.removeAccessibilityStateChangeListener(listener)
                val touchListener = listener.b
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                // The services listener is removed only on API 33 and above.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.c
                    if (servicesListener != null) {
                        D_2.b(manager, w_2.f(servicesListener))
                    }
                }
                Unit
            }
            19 -> {
                val state = target as F4.s
                val owner = state.o as l0.o_2
                val offset = state.i().c(argument)
                if (!offset.isNaN()) {
                    val inner = owner.a
                    (inner.k as d0_2).x(offset)
                    (inner.l as d0_2).x(0.0f)
                    state.w(null)
                }
                state.v(argument)
                Unit
            }
            20 -> {
                "Core_CoreRepository syncReports() : Syncing reports: requestId: " + (argument as String?)
            }
            21 -> {
                val view = NestedScrollView(target as o.d_2, null)
                view.id = 2131364010
                (argument as ld.e_2).setOrientation(1)
                // Lets the child stretch to fill the viewport when its content is shorter than the
                // view.
                view.isFillViewport = true
                view
            }
            23 -> {
                "Core_LocalRepositoryImpl addOrUpdateAttribute() : Attribute: " + (argument as bb.a_2?)
            }
            24 -> {
                "Core_LocalRepositoryImpl addOrUpdateDeviceAttribute() : " + (argument as Xa.h_2?)
            }
            26 -> {
                val error = argument as Throwable
                // Wraps the error with an empty message before passing it on as a failure value.
                val failure = xc.e_2(xc.f_2("", error))
                (target as io.sentry.android.replay.capture.g_2).invoke(failure)
                Unit
            }
            28 -> {
                val holder = target as ua.f_2
                val function = argument as Function1<*, *>
                (holder.f as Bd.c_2).a(E0.c_2(function, 7))
                Unit
            }
            29 -> {
                // Handles every kind not listed above, 29 in practice; ordinal 3 calls c(null)
                // instead of the callback.
                val type = (argument as gd.c_2).f
                val view = target as ld.g_2
                val ordinal = type.ordinal
                val labels = view.c
                val callback = view.g
                when (ordinal) {
                    0 -> callback.a(Yj.f_2.c0(labels.c(bd.i_2.FIRST_LAYER)))
                    1 -> callback.a(Yj.f_2.c0(labels.l(bd.i_2.FIRST_LAYER)))
                    2 -> callback.a(Yj.f_2.c0(labels.D(bd.i_2.FIRST_LAYER, view.h.s())))
                    3 -> view.c(null)
                    4 -> callback.a(
                        Yj.f_2.c0(
                            if (view.k == true) labels.l(bd.i_2.FIRST_LAYER)
                            else labels.c(bd.i_2.FIRST_LAYER)
                        )
                    )
                }
                Unit
            }
            9 -> {
                val client = target as model.x_2
                val request = argument as PermissionRequest
                client.a.l(request)
                Unit
            }
            else -> null
        }

    // DispatchingLambda's constructors of library kinds 7 and 6:
    //     constructor(function: Function0<*>?, node: i0) : this(7, function, node)
    //     constructor(density: x1.c_2, insets: J0_2) : this(6, density, insets)
}
