package app.compose.lambda

// Copies of library internals that the minifier merged into ContentLambda (Compose UI and Material composables). Nothing in the
// project builds this class; it reaches the libraries' non-public parts, so this file stays out of
// the build. The class is kept as it stood, renamed.

import H0.S_2
import androidx.compose.runtime.Composer
import k0.B3_2
import k0.I1_2
import kotlin.jvm.internal.Lambda
import n0.Z_2

internal class ContentLambdaLibraryCopies(
    @JvmField val kind: Int,
    @JvmField val state: Z_2<Any?>
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 and 5 skip composing when the composer reports the group can be skipped, and
        // call S instead.
        val cause = A0.q_2.a
        val source = state

        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val impl = composer as n0.o_2

                // Bit 0 of flags is passed through, and the second argument is true unless bits 0
                // and 1 together equal 2.
                if (impl.P(flags and 1, (flags and 3) != 2)) {
                    Z5.i_2.i(
                        h1.l.a(
                            cause,
                            false,
                            SemanticsLambda.SEMANTICS_TEST_TAG
                        ), source.value as Function2<Composer, Int, Unit>, impl, 0
                    )
                } else {
                    impl.S()
                }

                return Unit
            }

            1 -> {
                val current = p1 as x1.k_2
                val reference = p2 as x1.k_2

                // fraction of the reference bounds at which the centre of the overlap lies
                val horizontal: Float = if (reference.a < current.c) {
                    if (reference.c <= current.a) {
                        1.0F
                    } else if (reference.d() != 0) {
                        ((Math.min(current.c, reference.c) + Math.max(current.a, reference.a)) / 2 - reference.a).toFloat() / reference.d()
                    } else {
                        0.0F
                    }
                } else {
                    0.0F
                }
                // Defaults to 1 when the reference lies fully below, and to 0 when it lies above
                // or has zero height.
                var vertical = 1.0F
                if (reference.b < current.d) {
                    if (reference.d > current.b) {
                        vertical = if (reference.b() != 0) {
                            ((Math.min(current.d, reference.d) + Math.max(current.b, reference.b)) / 2 - reference.b).toFloat() / reference.b()
                        } else {
                            0.0F
                        }
                    }
                } else {
                    vertical = 0.0F
                }

                source.value = S_2(H0.K_2.h(horizontal, vertical))

                return Unit
            }

            2 -> {
                source.value = S_2(I1_2.c(p1 as x1.k_2, p2 as x1.k_2))

                return Unit
            }

            3 -> {
                val composer = p1 as Composer

                if (((p2 as Number).toInt() and 3) == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else if (!(source.value as CharSequence).isBlank()) {
                    B3_2.b(
                        source.value as String,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }

                return Unit
            }

            4 -> {
                source.value = S_2(I1_2.c(p1 as x1.k_2, p2 as x1.k_2))

                return Unit
            }

            else -> {
                val composer = p1 as Composer

                if (((p2 as Number).toInt() and 3) == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    val modifier = h1.l.a(cause, false, k0.A_2.q)
                    val measurePolicy = P.r_2.d(A0.d_2.a, false)
                    val impl = composer as n0.o_2
                    val keyHash = impl.P
                    val locals = impl.m()
                    val materialized = A0.a_2.c(composer, modifier)
                    val factory = Z0.j_2.b

                    // The node is created when the composer is inserting and reused otherwise. The
                    // key hash is written only on insert or when it has changed.
                    impl.c0()
                    if (impl.O) {
                        impl.l(factory)
                    } else {
                        impl.m0()
                    }
                    n0.b_2.A(composer, measurePolicy, Z0.j_2.f)
                    n0.b_2.A(composer, locals, Z0.j_2.e)
                    val setKeyHash = Z0.j_2.g
                    if (impl.O || impl.M() != keyHash) {
                        A2.a_2.v(keyHash, impl, keyHash, setKeyHash)
                    }
                    n0.b_2.A(composer, materialized, Z0.j_2.d)
                    (source.value as Function2<Composer, Int, Unit>).invoke(composer, 0)
                    // Closes the node group started by c0; it must pair with that call.
                    impl.p(true)
                }

                return Unit
            }
        }
    }
}
