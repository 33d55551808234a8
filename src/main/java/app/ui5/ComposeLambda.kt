/*
 * Holds twenty-seven shared two-argument function objects whose index selects one fixed behavior
 * inside a single invoke. Most indices treat the first argument as a Composer and the second as
 * changed flags. They run a skip test, then draw an icon, a sheet handle or, for any index outside
 * the shared set, a padded layout; several indices only run the test. Indices 0 and 1 build their
 * vector icons once and keep them in static fields for later calls. Indices 15 to 26 instead
 * compute and return a value from constants, a ValueRangeState, a PickerModeState or an X0.K_2
 * receiver.
 */
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

/**
 * arity goes to Lambda and index picks the branch in invoke; the index is fixed at construction,
 * so one instance always runs the same branch.
 */
class ComposeLambda(arity: Int, val index: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    /**
     * Each shared instance has arity 2 and an index equal to its suffix, 0 through 26; the else
     * branch in invoke is reached only by an instance constructed elsewhere with another index.
     */
    companion object {
        val lambda0 = ComposeLambda(2, 0)
        val lambda1 = ComposeLambda(2, 1)
        val lambda2 = ComposeLambda(2, 2)
        val lambda3 = ComposeLambda(2, 3)
        val lambda4 = ComposeLambda(2, 4)
        val lambda5 = ComposeLambda(2, 5)
        val lambda6 = ComposeLambda(2, 6)
        val lambda7 = ComposeLambda(2, 7)
        val lambda8 = ComposeLambda(2, 8)
        val lambda9 = ComposeLambda(2, 9)
        val lambda10 = ComposeLambda(2, 10)
        val lambda11 = ComposeLambda(2, 11)
        val lambda12 = ComposeLambda(2, 12)
        val lambda13 = ComposeLambda(2, 13)
        val lambda14 = ComposeLambda(2, 14)
        val lambda15 = ComposeLambda(2, 15)
        val lambda16 = ComposeLambda(2, 16)
        val lambda17 = ComposeLambda(2, 17)
        val lambda18 = ComposeLambda(2, 18)
        val lambda19 = ComposeLambda(2, 19)
        val lambda20 = ComposeLambda(2, 20)
        val lambda21 = ComposeLambda(2, 21)
        val lambda22 = ComposeLambda(2, 22)
        val lambda23 = ComposeLambda(2, 23)
        val lambda24 = ComposeLambda(2, 24)
        val lambda25 = ComposeLambda(2, 25)
        val lambda26 = ComposeLambda(2, 26)
    }

    /**
     * Both arguments arrive untyped and are cast inside each branch, so a wrong argument type
     * throws ClassCastException; drawing branches return Unit, while indices 15 to 26 return the
     * value they compute.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any {
        when (index) {
            0 -> {
                // The skip test reads the low two bits of arg2: for arg2 = 2 or 6 they equal 2,
                // and if C() also returns true, S() is called and nothing is drawn; arg2 = 0 or 1
                // always draws.
                val composer = arg1 as Composer
                // skip when the caller reports nothing changed
                if (((arg2 as Number).toInt() and 3) == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    // build the vector icon once and cache it
                    val icon = Q7.b_2.d ?: kotlin.run {
                        // On the first run Q7.b_2.d is null, so a builder is made with the name
                        // Filled.Edit and four 24.0f sizes; later runs take the cached icon and
                        // skip this whole block.
                        val builder = N0.e_2("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultNodes = N0.H_2.a
                        val fill = H0.Q_2(H0.q_2.b)
                        val path = B4.q_2(2, false).apply {
                            l(3.0f, 17.25f)
                            q(21.0f)
                            i(3.75f)
                            j(17.81f, 9.94f)
                            k(-3.75f, -3.75f)
                            j(3.0f, 17.25f)
                            d()
                            l(20.71f, 7.04f)
                            f(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                            k(-2.34f, -2.34f)
                            f(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                            k(-1.83f, 1.83f)
                            k(3.75f, 3.75f)
                            k(1.83f, -1.83f)
                            d()
                        }
                        // The path's a and the fill are handed to the builder first, and only then
                        // does builder.b() produce the icon, which is stored in Q7.b_2.d so the
                        // next call finds it.
                        N0.e_2.a(builder, path.a, fill)
                        builder.b().also { Q7.b_2.d = it }
                    }
                    // The second argument comes from x4.s.w with the composer and a fixed id;
                    // indices 1 to 3 use the same call shape, each with its own id.
                    IconView.Content(icon, x4.s.w(composer, 2131953224), null, 0L, composer, 0, 12)
                }
                return Unit
            }

            1 -> {
                val composer = arg1 as Composer
                // Same flow as index 0, but the icon is named Filled.DateRange and cached in
                // N2.c_2.e, so the two indices never share a cached icon.
                if (((arg2 as Number).toInt() and 3) == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    // build the vector icon once and cache it
                    val icon = N2.c_2.e ?: kotlin.run {
                        val builder = N0.e_2("Filled.DateRange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultNodes = N0.H_2.a
                        val fill = H0.Q_2(H0.q_2.b)
                        val path = B4.q_2(2, false).apply {
                            l(9.0f, 11.0f)
                            j(7.0f, 11.0f)
                            r(2.0f)
                            i(2.0f)
                            r(-2.0f)
                            d()
                            l(13.0f, 11.0f)
                            i(-2.0f)
                            r(2.0f)
                            i(2.0f)
                            r(-2.0f)
                            d()
                            l(17.0f, 11.0f)
                            i(-2.0f)
                            r(2.0f)
                            i(2.0f)
                            r(-2.0f)
                            d()
                            l(19.0f, 4.0f)
                            i(-1.0f)
                            j(18.0f, 2.0f)
                            i(-2.0f)
                            r(2.0f)
                            j(8.0f, 4.0f)
                            j(8.0f, 2.0f)
                            j(6.0f, 2.0f)
                            r(2.0f)
                            j(5.0f, 4.0f)
                            f(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                            j(3.0f, 20.0f)
                            f(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                            i(14.0f)
                            f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            j(21.0f, 6.0f)
                            f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            d()
                            l(19.0f, 20.0f)
                            j(5.0f, 20.0f)
                            j(5.0f, 9.0f)
                            i(14.0f)
                            r(11.0f)
                            d()
                        }
                        N0.e_2.a(builder, path.a, fill)
                        builder.b().also { N2.c_2.e = it }
                    }
                    IconView.Content(icon, x4.s.w(composer, 2131953222), null, 0L, composer, 0, 12)
                }
                return Unit
            }

            2 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    // Unlike indices 0 and 1, the icon comes from a.a_2.u() on every draw; this
                    // branch stores nothing.
                    IconView.Content(a.a_2.u(), x4.s.w(composer, 2131953226), null, 0L, composer, 0, 12)
                }
                return Unit
            }

            3 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    // As in index 2, the icon is fetched from aa.a_2.B() each time rather than
                    // cached here.
                    IconView.Content(aa.a_2.B(), x4.s.w(composer, 2131953225), null, 0L, composer, 0, 12)
                }
                return Unit
            }

            4 -> {
                val composer = arg1 as Composer
                // Indices 4 to 7 and 10 to 14 only run the skip test: C() is asked only when the
                // low bits equal 2, and no content is emitted in either outcome.
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as n0.o_2
                    if (impl.C()) {
                        impl.S()
                    }
                }
                return Unit
            }

            5 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as n0.o_2
                    if (impl.C()) {
                        impl.S()
                    }
                }
                return Unit
            }

            6 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as n0.o_2
                    if (impl.C()) {
                        impl.S()
                    }
                }
                return Unit
            }

            7 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as n0.o_2
                    if (impl.C()) {
                        impl.S()
                    }
                }
                return Unit
            }

            8 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    // Indices 8 and 9 behave the same: both draw the sheet handle with its
                    // optional arguments left null or zero, passing only the composer and a fixed
                    // flag word.
                    SheetDefaults.INSTANCE.Handle(null, 0.0f, 0.0f, null, 0L, composer, 196608)
                }
                return Unit
            }

            9 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    SheetDefaults.INSTANCE.Handle(null, 0.0f, 0.0f, null, 0L, composer, 196608)
                }
                return Unit
            }

            10 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as n0.o_2
                    if (impl.C()) {
                        impl.S()
                    }
                }
                return Unit
            }

            11 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as n0.o_2
                    if (impl.C()) {
                        impl.S()
                    }
                }
                return Unit
            }

            12 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as n0.o_2
                    if (impl.C()) {
                        impl.S()
                    }
                }
                return Unit
            }

            13 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as n0.o_2
                    if (impl.C()) {
                        impl.S()
                    }
                }
                return Unit
            }

            14 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val impl = composer as n0.o_2
                    if (impl.C()) {
                        impl.S()
                    }
                }
                return Unit
            }

            // Both arguments are ignored, so every invoke makes the same call with the same
            // constants.
            15 -> return I.f_2.s(
                500,
                0,
                m0.q_2.b,
                2
            )

            16 -> {
                // arg1 is ignored; arg2 must be a ValueRangeState, and five values are read from
                // it in this order: start value, the e field of the current value, range a, range
                // b, then end value.
                val state = arg2 as ValueRangeState
                return kotlin.collections.A_2.l(
                    state.startValue(),
                    (state.valueState.getValue() as l0.s).e,
                    state.valueRange.a,
                    state.valueRange.b,
                    state.endValue()
                )
            }

            17 -> {
                // arg1 must be n0.o_2 itself, not just any Composer, and arg2 is ignored; Y is
                // called with a constant before the value is built and p(false) after it through
                // also, so the two calls bracket the work and the value is still returned.
                val composer = arg1 as n0.o_2
                composer.Y(58488196)
                val defaults = SheetDefaults.INSTANCE
                val viewMap = P.O0_2.v
                return P.n0_2(P.d_2.i(composer).k, 32)
                    .also { composer.p(false) }
            }

            // Indices 18 to 21 cast arg1 to X0.K_2 and arg2 to an Int and each calls a different
            // method; indices 23 to 26 repeat the same four calls in the same order.
            18 -> return (arg1 as X0.K_2).b((arg2 as Number).toInt())
            19 -> return (arg1 as X0.K_2).y((arg2 as Number).toInt())
            20 -> return (arg1 as X0.K_2).e0((arg2 as Number).toInt())
            21 -> return (arg1 as X0.K_2).w((arg2 as Number).toInt())
            // arg1 is ignored; the holder's current value is cast to n0.h0 and its value to
            // PickerMode, so any other stored type throws.
            22 -> return ((arg2 as PickerModeState).modeHolder.current as n0.h0).getValue() as PickerMode
            23 -> return (arg1 as X0.K_2).b((arg2 as Number).toInt())
            24 -> return (arg1 as X0.K_2).y((arg2 as Number).toInt())
            25 -> return (arg1 as X0.K_2).e0((arg2 as Number).toInt())
            26 -> return (arg1 as X0.K_2).w((arg2 as Number).toInt())
            else -> {
                // Reached only for an index outside 0 to 26; it runs the same skip test and
                // otherwise builds a modifier and measure policy and performs the node steps
                // below.
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    // The inner call applies ItemDimensions.minWidth as its first size with the
                    // other three at 0; the outer call adds ItemDimensions.horizontalPadding with
                    // its second value at 0.
                    val modifier: Modifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.d_2.s(A0.q_2.a, ItemDimensions.minWidth, 0.0f, 0.0f, 0.0f, 14),
                        ItemDimensions.horizontalPadding,
                        0.0f,
                        2
                    )
                    val measurePolicy = P.y0_2.a(
                        P.l.e,
                        A0.d_2.k, composer, 54
                    )
                    val impl = composer as n0.o_2
                    // keyHash and local are read before c0() runs, so they hold the composer's
                    // values at entry.
                    val keyHash = impl.P
                    val local = impl.m()
                    val materializedModifier: Modifier = A0.a_2.c(composer, modifier)
                    val applier = Z0.j_2.b
                    impl.c0()
                    // When O is true, l is called with the applier; otherwise m0() is called, so
                    // exactly one of the two runs.
                    if (impl.O) {
                        impl.l(applier)
                    } else {
                        impl.m0()
                    }
                    // The measure policy, local and materialized modifier are each written through
                    // n0.b_2.A under a different Z0.j_2 key; the key hash between them is written
                    // only when O is true or M() differs from keyHash.
                    n0.b_2.A(composer, measurePolicy, Z0.j_2.f)
                    n0.b_2.A(composer, local, Z0.j_2.e)
                    val keyHashSetter = Z0.j_2.g
                    if (impl.O || impl.M() != keyHash) {
                        A2.a_2.v(keyHash, impl, keyHash, keyHashSetter)
                    }
                    n0.b_2.A(composer, materializedModifier, Z0.j_2.d)
                    // The content is invoked with P.C0_2.a, the composer and 6, and p(true) runs
                    // last, after the content.
                    fg.c_2.b.invoke(P.C0_2.a, composer, 6)
                    impl.p(true)
                }
                return Unit
            }
        }
    }
}
