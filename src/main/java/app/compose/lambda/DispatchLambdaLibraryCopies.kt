package app.compose.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Copies of library internals that the minifier merged into DispatchLambda (Compose UI, foundation
// layout and lazy lists, Material, Navigation Compose, Paging). Nothing in the project builds these
// kinds (their one caller, the kind 19 sheet content, is Navigation Compose code too); they reach the
// libraries' non-public parts, so this file stays out of the build. The typed constructors and the
// branches are kept as they stood in DispatchLambda.

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal class DispatchLambdaLibraryCopies(val kind: Int, val first: Any?, val second: Any?) {
    /**
     * Branch 4 reads first as the state and second as the holder, matching this argument order.
     */
    constructor(state: K.d_2, holder: A1.h_2) : this(4, state, holder)

    /**
     * The cells argument is not kept; branch 14 always splits the space into three columns.
     */
    constructor(
        contentPadding: P.t0_2,
        cells: U.B_2,
        arrangement: Arrangement.Horizontal,
    ) : this(14, contentPadding, arrangement)

    fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = n0.k_2.a
        return when (kind) {
            0 -> {
                val composer = p1 as n0.o_2
                val changed = p2 as Int
                // The low two bits of changed carry the skip state; when they equal 2 and the
                // composer agrees, the body is skipped and composer.S() runs instead.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val modifier = h1.l.a(A0.q_2.a, false, B1.d_2.e)
                    val holder = first as B1.F_2
                    val holderChanged = composer.i(holder)
                    var onPositioned = composer.M()
                    // The callback is rebuilt only when the holder changed or nothing is
                    // remembered yet, so recomposition reuses the same instance.
                    if (holderChanged || onPositioned === empty) {
                        onPositioned = B1.n_2(holder, 1)
                        composer.j0(onPositioned)
                    }
                    val positioned = n6.b_2.p(
                        androidx.compose.ui.layout.a_2.f(modifier, onPositioned as Function1<Any?, Unit>),
                        if (holder.canCalculatePosition) 1.0f else 0.0f,
                    )
                    val content = (second as n0.Z_2).value as Function2<Any?, Any?, Any?>
                    val measurePolicy = B1.h_2.c
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = A0.a_2.c(composer, positioned)
                    val factory = Z0.j_2.b
                    // The node group opened here must be closed by composer.p(true) after content
                    // runs, or the group structure goes out of balance.
                    composer.c0()
                    // While inserting, a new node is created from the factory; otherwise the
                    // existing node is reused.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.m0()
                    }
                    n0.b_2.A(composer, measurePolicy, Z0.j_2.f)
                    n0.b_2.A(composer, localMap, Z0.j_2.e)
                    val setCompositeKeyHash = Z0.j_2.g
                    // The hash is written on insert and again whenever the remembered value
                    // differs from the current one.
                    if (composer.O || composer.M() != compositeKeyHash) {
                        A2.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    n0.b_2.A(composer, materialized, Z0.j_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.S()
                }
                Unit
            }
            1 -> {
                val index = p1 as Int
                val node = p2 as h1.n_2
                // The node is passed on and a notification sent only when node.g is not already
                // present in the set.
                if (!(first as a1.S0_2).b.b(node.g)) {
                    val target = second as C0.c_2
                    target.k(index, node)
                    target.h.l(Unit)
                }
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                // Passes 1 as the changed flags, so the callee recomposes.
                val flags = n0.b_2.E(1)
                (first as K.j_2).a(second as K.d_2, composer, flags)
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                val flags = n0.b_2.E(385)
                val content = second as v0.b_2
                K.p_2.a(first as K.d_2, content, composer, flags)
                Unit
            }
            4 -> {
                val composer = p1 as n0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val holder = second as A1.h_2
                    val state = first as K.d_2
                    // The key passed to v0.c_2.d keeps the group identity stable across
                    // recompositions; changing it would discard remembered state.
                    K.p_2.a(state, v0.c_2.d(1156688164, H.E_2(3, holder, state), composer), composer, 384)
                } else {
                    composer.S()
                }
                Unit
            }
            5 -> {
                val change = p1 as T0.r_2
                // The offset is read before the change is handed on, so it reflects the value as
                // passed in.
                val offset = (p2 as G0.b_2).a
                Yj.f_2.r(first as U0.c_2, change)
                val channel = (second as L.S_2).u
                // When the channel is null the offset is dropped silently.
                channel?.l(L.r_2(offset))
                Unit
            }
            6 -> {
                val value = p1 as Float
                val previous = first as Ref.FloatRef
                val last = previous.element
                // Only the transformed delta is added, so the stored value follows the output of
                // the mapping rather than the raw input. With last 10, value 14 and a mapping that
                // halves, it becomes 12.
                previous.element = (second as L.C0_2).a(value - last) + last
                Unit
            }
            7 -> {
                val composer = p1 as n0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    (first as v0.b_2).invoke(second as androidx.compose.foundation.layout.c_2, composer, 0)
                } else {
                    composer.S()
                }
                Unit
            }
            8 -> {
                val scope = p1 as X0.l0_2
                val constraints = (p2 as x1.a_2).a
                val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints)
                val content = second as v0.b_2
                // The content is wrapped as kind 7 so it runs with the box scope built from these
                // constraints.
                val wrapped = DispatchLambda(7, content, boxScope)
                val measurables = scope.j(Unit, v0.b_2(wrapped, true, -1945019079))
                (first as X0.L_2).d(scope, measurables, constraints)
            }
            9 -> {
                val density = p1 as x1.c_2
                val constraints = (p2 as x1.a_2).a
                // An unbounded width cannot be split into columns, so it is reported before sizes
                // are computed.
                if (x1.a_2.h(constraints) == Int.MAX_VALUE) {
                    O.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = x1.a_2.h(constraints)
                val arrangement = second as Arrangement.Horizontal
                val spacing = density.j0(arrangement.spacing.value)
                val sizes = (first as S.a_2).a(width, spacing).toIntArray()
                val positions = IntArray(sizes.size)
                // Positions are always filled left to right here, whatever the real layout
                // direction.
                arrangement.e(density, width, sizes, x1.m.Ltr, positions)
                S.u_2(sizes, positions)
            }
            10 -> {
                val density = p1 as x1.c_2
                val constraints = (p2 as x1.a_2).a
                if (x1.a_2.g(constraints) == Int.MAX_VALUE) {
                    O.a_2.a("LazyHorizontalGrid's height should be bound by parent.")
                }
                val height = x1.a_2.g(constraints)
                second as P.f_2
                // Spacing is fixed at zero; the arrangement in second is only cast and not read
                // further.
                val spacing = density.j0(0f)
                val sizes = (first as S.a_2).a(height, spacing).toIntArray()
                val positions = IntArray(sizes.size)
                P.l.b(sizes, positions, false)
                S.u_2(sizes, positions)
            }
            11 -> {
                val composer = p1 as n0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (3 and changed) != 2)) {
                    val holder = first as T.F_2
                    val provider = holder.b.invoke() as T.G_2
                    val item = second as T.E_2
                    var index = item.c
                    val itemCount = provider.itemCount
                    val key = item.a
                    // The cached index is stale when the key moved; look it up again.
                    if (index >= itemCount || provider.a(index) != key) {
                        index = provider.d(key)
                        // On -1 the cached index is left unchanged and nothing is composed for the
                        // item.
                        if (index != -1) {
                            item.c = index
                        }
                    }
                    if (index != -1) {
                        // Distinct group keys for each branch keep the two shapes from being
                        // matched against each other on recomposition.
                        composer.Y(-660404355)
                        T.D_2.f(provider, holder.a, index, item.a, composer, 0)
                        composer.p(false)
                    } else {
                        composer.Y(-660169871)
                        composer.p(false)
                    }
                    val itemChanged = composer.i(item)
                    var effect = composer.M()
                    if (itemChanged || effect === empty) {
                        effect = Sc.b_2(item, 1)
                        composer.j0(effect)
                    }
                    // The effect is keyed on the item key, so it restarts when the key changes.
                    n0.b_2.d(key, effect as Function1<Any?, Any?>, composer)
                } else {
                    composer.S()
                }
                Unit
            }
            12 -> {
                val scope = p1 as X0.l0_2
                val constraints = (p2 as x1.a_2).a
                val holder = first as T.F_2
                val measureScope = T.I_2(holder, scope)
                val boxedConstraints = x1.a_2(constraints)
                (second as Function2<Any?, Any?, Any?>).invoke(measureScope, boxedConstraints) as X0.M_2
            }
            13 -> {
                val composer = p1 as n0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    (first as v0.b_2).invoke(second as T.h0, composer, 0)
                } else {
                    composer.S()
                }
                Unit
            }
            14 -> {
                val density = p1 as x1.c_2
                val constraints = (p2 as x1.a_2).a
                if (x1.a_2.h(constraints) == Int.MAX_VALUE) {
                    O.a_2.a("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                val direction = x1.m.Ltr
                val padding = first as P.t0_2
                val startPadding = androidx.compose.foundation.layout.a_2.f(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.e(padding, direction) + startPadding
                // Horizontal padding is taken off first. With width 1000 px, 16 px padding per
                // side and 8 px spacing, available is 968 and cellSpace 952.
                val available = x1.a_2.h(constraints) - density.j0(horizontalPadding)
                val arrangement = second as Arrangement.Horizontal
                val cellSpace = available - density.j0(arrangement.spacing.value) * 2
                // Three columns; the remainder goes one pixel each to the first ones.
                val cellSize = cellSpace / 3
                // For 952 px this gives cellSize 317 and remainder 1, so the sizes are 318, 317,
                // 317.
                val remainder = cellSpace % 3
                val sizes = IntArray(3)
                for (index in 0 until 3) {
                    // A negative cell size makes every column zero wide instead of negative.
                    sizes[index] = if (cellSize < 0) 0 else (if (index < remainder) 1 else 0) + cellSize
                }
                val positions = IntArray(3)
                arrangement.e(density, available, sizes, x1.m.Ltr, positions)
                U.v_2(positions, sizes)
            }
            15 -> {
                val value = p1 as Float
                val previous = first as Ref.FloatRef
                val delta = value - previous.element
                // Only the consumed part advances the stored value, so any delta left unconsumed
                // is offered again on the next call.
                val consumed = (second as R.v_2).b.a(delta)
                previous.element += consumed
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                // Skips only when the flags say the inputs are unchanged and the composer allows
                // skipping.
                if (((p2 as Int) and 3) == 2 && (composer as n0.o_2).C()) {
                    composer.S()
                } else {
                    val content = (first as V3.m).k
                    content.invoke(second as U3.m, composer, 0)
                }
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                val flags = n0.b_2.E(1)
                B6.e0_2.f(first as y0.q_2, second as List<Any?>, composer, flags)
                Unit
            }
            18 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as n0.o_2).C()) {
                    composer.S()
                } else {
                    val content = second as v0.b_2
                    Bo.I_2.n(first as x0.f_2, content, composer, 0)
                }
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as n0.o_2).C()) {
                    composer.S()
                } else {
                    val entry = first as U3.m
                    val destination = entry.b as V3.h_2
                    destination.j.invoke(second as H.n_2, entry, composer, 0)
                }
                Unit
            }
            20 -> {
                // p1 receives the hint for prepend loads and p2 the hint for append loads.
                val prependHint = p1 as W3.w_2
                val appendHint = p2 as W3.w_2
                val prepend = W3.E_2.PREPEND
                val loadType = first as W3.E_2
                val hint = second as W3.k1_2?
                if (loadType == prepend) {
                    prependHint.a = hint
                    // A null hint clears the stored value without notifying.
                    if (hint != null) {
                        prependHint.b.d(hint)
                    }
                } else {
                    appendHint.a = hint
                    if (hint != null) {
                        appendHint.b.d(hint)
                    }
                }
                Unit
            }
            21 -> {
                val composer = p1 as n0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (3 and changed) != 2)) {
                    val active = (first as X0.A_2).f.value as Boolean
                    // The group is keyed on the active flag, so switching it swaps the whole
                    // subtree.
                    composer.b0(active)
                    val activeChanged = composer.h(active)
                    if (active) {
                        (second as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        // Deactivation requires that nothing was emitted inside this group yet.
                        if (composer.k != 0) {
                            n0.p_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        if (!composer.O) {
                            // With no change in the flag, the inactive group is skipped as it
                            // stands.
                            if (!activeChanged) {
                                composer.R()
                            } else {
                                // Record a deactivation of the current group range.
                                val reader = composer.F_3
                                val start = reader.g
                                val end = reader.h
                                val changeList = composer.L
                                changeList.e(false)
                                val operations = changeList.b
                                val deactivate = o0.i_2.d
                                operations.e.V0(deactivate)
                                n0.p_2.a(composer.r, start, end)
                                composer.F_3.q()
                            }
                        }
                    }
                    // Once the reader reaches the recorded end position the pending mark is reset.
                    if (composer.x && composer.F_3.i == composer.y) {
                        composer.y = -1
                        composer.x = false
                    }
                    composer.p(false)
                } else {
                    composer.S()
                }
                Unit
            }
            22 -> {
                val canvas = p1 as H0.o_2
                val layer = p2 as K0.c_2
                val coordinator = first as Z0.i0
                // When the node is not attached, drawing is skipped and E is set to true.
                if (coordinator.l.W()) {
                    coordinator.B = canvas
                    coordinator.A = layer
                    val snapshotObserver = Z0.L_2.a(coordinator.l).snapshotObserver
                    snapshotObserver.a(coordinator, Z0.e_2.d, second as Z0.e0_2)
                    coordinator.E = false
                } else {
                    coordinator.E = true
                }
                Unit
            }
            23 -> {
                val composer = p1 as Composer
                val flags = n0.b_2.E(1)
                AndroidCompositionLocals_androidKt.a(first as AndroidComposeView, second as v0.b_2, composer, flags)
                Unit
            }
            24 -> {
                val x = p1 as Float
                val y = p2 as Float
                val state = (first as e0.z_2).a
                (state.k as n0.d0_2).x(x)
                (state.l as n0.d0_2).x(y)
                (second as Ref.FloatRef).element = x
                Unit
            }
            25 -> {
                val composer = p1 as n0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val textStyle = (first as app.compose.components.G2_2).i
                    val content = second as v0.b_2
                    // Passes 48 as the changed flags, marking the second argument.
                    app.compose.components.F2_2.a(textStyle, v0.c_2.d(181426554, P.Q_2(content, 12), composer), composer, 48)
                } else {
                    composer.S()
                }
                Unit
            }
            26 -> {
                val composer = p1 as n0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val scope = (second as app.compose.components.K1_2).a
                    (first as v0.b_2).invoke(scope, composer, 0)
                } else {
                    composer.S()
                }
                Unit
            }
            27 -> {
                val composer = p1 as n0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    (first as v0.b_2).invoke(second as app.compose.components.H1_2, composer, 6)
                } else {
                    composer.S()
                }
                Unit
            }
            28 -> {
                val composer = p1 as n0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    n0.b_2.a(app.compose.components.I1_2.a.a(first as L5.c_2), second as v0.b_2, composer, 8)
                } else {
                    composer.S()
                }
                Unit
            }
            else -> {
                val composer = p1 as Composer
                // These fixed flags are passed on unchanged on every call.
                val flags = n0.b_2.E(1572865)
                Yj.f_2.e(first as a5.i_2, second as Modifier, composer, flags)
                Unit
            }
        }
    }
}
