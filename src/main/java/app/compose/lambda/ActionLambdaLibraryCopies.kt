package app.compose.lambda

// Copies of library internals that the minifier merged into ActionLambda (Compose UI, Material, fragment and consent SDK internals). Nothing in the
// project builds this class; it reaches the libraries' non-public parts, so this file stays out of
// the build. The class is kept as it stood, renamed.

import B1.C_2
import B1.z_2
import I.t0_2
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.j0_2
import androidx.fragment.app.n_2
import consent.ConsentData
import d0.Y_2
import java.util.Locale
import k0.P2_2
import k0.Q2_2
import k0.T1_2
import k0.U1_2
import k0.V1_2
import k0.W1_2
import k0.k2_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import n0.h0
import source.Source
import source.SourceOptions
import status.ConsentStatus

/**
 * Holds four untyped slots whose meaning depends on kind. Each branch casts the slots to the types
 * that kind expects.
 */
internal class ActionLambdaLibraryCopies : Lambda<Any?>, () -> Any? {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        kind: Int
    ) : super(0) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 5 keeps the callback in second and the input in third, which is not the parameter
     * order.
     */
    constructor(handler: P2_2, input: Op.C_2, animation: I.e_2, owner: () -> Unit) : super(0) {
        this.kind = 5
        this.first = handler
        this.third = input
        this.fourth = animation
        this.second = owner
    }

    constructor(
        listener: (ConsentData) -> Any?,
        source: Source,
        status: ConsentStatus,
        options: SourceOptions
    ) : super(0) {
        this.kind = 1
        this.first = listener
        this.second = source
        this.third = status
        this.fourth = options
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val holder = first as C_2
                val onDismiss = second as () -> Unit
                val properties = third as z_2

                holder.c(onDismiss, properties, fourth as x1.m)
            }

            1 -> {
                val listener = first as (ConsentData) -> Any?

                listener(ConsentData((second as Source).value, (third as ConsentStatus).value, fourth as SourceOptions))
            }

            2 -> {
                val handler = second as I.I_2

                // The state is rebuilt only when first or third differs from the stored pair.
                // Calling it again with the same values changes nothing.
                if (first != handler.a || third != handler.b) {
                    handler.a = first
                    handler.b = third
                    handler.e = t0_2(fourth as I.H_2, handler.c, first, third, null)
                    handler.i.b.value = true
                    handler.f = false
                    handler.g = true
                }
            }

            3 -> {
                val fragment = first as n_2
                val transition = third
                val container = second as ViewGroup
                val listener = fourth as Ref.ObjectRef<Any?>

                // The transition is stored before the null check, so a failed start leaves null in
                // q and then throws.
                fragment.q = fragment.f.i(container, transition)

                if (fragment.q == null) throw IllegalStateException("Unable to start transition ${transition} for container ${container}.")

                listener.element = androidx.fragment.app.m(fragment, transition, container)

                if (j0_2.L(2)) Log.v("FragmentManager", "Started executing operations from ${fragment.d} to ${fragment.e}")
            }

            4 -> {
                val timestamp = first as Long?
                val state = third as l0.t_2
                val formatPattern = second as l0.r_2
                val locale = fourth as Locale
                // A null timestamp gives an empty date string rather than an error.
                val date = timestamp?.let {
                    w4.J_2.y(it, state.c, locale, formatPattern.a)
                } ?: ""

                return n0.b_2.w(
                    p1.x_2(
                        date,
                        W5.l.g(0, 0),
                        4
                    )
                )
            }

            5 -> {
                val handler = first as P2_2
                val owner = second as () -> Unit
                val input = third as Op.C_2

                // When the sheet is expanded and has a partially expanded anchor, it steps down to
                // that anchor. In every other case the owner callback runs after the other job
                // completes.
                if ((handler.b.h as h0<*>).value as Q2_2 == Q2_2.Expanded &&
                    (handler.b.i().a as Map<Any?, *>).containsKey(Q2_2.PartiallyExpanded)
                ) {
                    Op.E_2.B(input, null, null, U1_2(fourth as I.e_2, null), 3)
                    Op.E_2.B(input, null, null, V1_2(handler, null), 3)
                } else {
                    Op.E_2.B(input, null, null, W1_2(handler, null), 3).invokeOnCompletion(Y_2(owner, 2))
                }
            }

            else -> {
                val handler = first as T1_2
                val callback = second as () -> Unit
                val properties = third as k2_2

                handler.b(callback, properties, fourth as x1.m)
            }
        }

        return Unit
    }
}
