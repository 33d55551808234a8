package app.compose.lambda

// Copies of library internals that the minifier merged into ComposeContentLambda (Compose UI, foundation and Material composables). Nothing in the
// project builds this class; it reaches the libraries' non-public parts, so this file stays out of
// the build. The class is kept as it stood, renamed.

import I.C0_2
import Z.Z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import d0.U_2
import app.compose.components.F2_2
import k0.B3_2
import k0.J0_2
import k0.b0_2
import k1.M_2
import n0.q0_2

/**
 * Composable content lambdas merged into one class; [slot] selects the body that runs.
 */
internal class ComposeContentLambdaLibraryCopies : kotlin.jvm.internal.Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val slot: Int

    @JvmField
    val receiver: Any?

    @JvmField
    val flags: Int

    @JvmField
    val argument: Any?

    constructor(flags: Int, receiver: T.G_2?, argument: Any?) : super(2) {
        // This constructor always selects slot 2. The flags are handed to the body unchanged.
        slot = 2
        this.receiver = receiver
        this.flags = flags
        this.argument = argument
    }

    constructor(receiver: Any?, argument: Any?, flags: Int, slot: Int) : super(2) {
        this.slot = slot
        this.receiver = receiver
        this.argument = argument
        this.flags = flags
    }

    /**
     * This constructor always selects slot 7. The trailing Int parameter is not stored.
     */
    constructor(argument: b0_2?, flags: Int, receiver: Modifier?, ignored: Int) : super(2) {
        slot = 7
        this.argument = argument
        this.flags = flags
        this.receiver = receiver
    }

    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        val composer = rawComposer as Composer?
        val changed = (rawChanged as Number).toInt()
        // Only values 0 to 11 have their own branch. Any other slot falls to the last branch,
        // which casts receiver to v0.b_2 and fails if it is anything else.
        when (slot) {
            // Most branches set the lowest bit before passing flags through n0.b_2.E. The last
            // branch instead sets that bit on E's result.
            0 -> Z5.i_2.i(
                receiver as Modifier?,
                argument as Function2<*, *, *>?,
                composer,
                n0.b_2.E(flags or 1),
            )

            1 -> (receiver as C0_2).a(
                argument,
                composer,
                n0.b_2.E(flags or 1),
            )

            2 -> {
                val composerImpl = composer as n0.o_2
                // P receives the lowest bit of changed and whether the low two bits differ from 2.
                // When P returns false, S runs in place of the body.
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    (receiver as T.G_2).c(flags, argument, composerImpl)
                } else {
                    composerImpl.S()
                }
            }

            3 -> Bo.I_2.n(
                receiver as x0.f_2?,
                argument as v0.b_2?,
                composer,
                n0.b_2.E(flags or 1),
            )

            4 -> Z.g_2.a(
                receiver as k1.f_2?,
                argument as List<*>?,
                composer,
                n0.b_2.E(flags or 1),
            )

            5 -> Z_2.f(
                receiver as U_2?,
                argument as v0.b_2?,
                composer,
                n0.b_2.E(flags or 1),
            )

            6 -> F2_2.a(
                receiver as M_2?,
                argument as v0.b_2?,
                composer,
                n0.b_2.E(flags or 1),
            )

            // Slot 7 passes flags unchanged as its own argument and sends a fixed 433 through E.
            7 -> (argument as b0_2).b(
                receiver as Modifier?,
                composer,
                flags,
                n0.b_2.E(433),
            )

            8 -> J0_2.i(
                receiver as k0.Z_2?,
                argument as l0.q_2?,
                composer,
                n0.b_2.E(flags or 1),
            )

            9 -> B3_2.a(
                receiver as M_2?,
                argument as Function2<*, *, *>?,
                composer,
                n0.b_2.E(flags or 1),
            )

            10 -> {
                // The callee gets a fresh copy, so anything it does to the array never reaches the
                // stored one.
                val values = receiver as Array<q0_2>
                n0.b_2.b(
                    values.copyOf(),
                    argument as Function2<*, *, *>?,
                    composer,
                    n0.b_2.E(flags or 1),
                )
            }

            11 -> n0.b_2.a(
                receiver as q0_2?,
                argument as Function2<*, *, *>?,
                composer,
                n0.b_2.E(flags or 1),
            )

            else -> (receiver as v0.b_2).d(
                argument,
                composer,
                n0.b_2.E(flags) or 1,
            )
        }
        // Every slot returns Unit, whatever its callee returned.
        return Unit
    }
}
