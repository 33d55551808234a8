/*
 * Flips a Boolean held in state and then sets owner.d to true, packaged as a no-argument function
 * so the pair of writes runs as one action. Every index value, including those past 19, runs these
 * same two steps.
 */
package product.cell2

import D1.j_2

import kotlin.jvm.internal.Lambda

import n0.Z_2

/**
 * state must hold a Boolean; owner is the object whose d flag each invocation sets.
 */
class ToggleLambda(val state: Z_2, val owner: j_2, val index: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                // The cast throws if state.value is null or not a Boolean, and then neither write
                // happens. For a value of false the new value is true, and a second invocation
                // sets it back to false.
                state.value = !(state.value as Boolean)
                // d is set to true after the flip on every call and is never reset here, so it
                // stays true once any invocation has run. Toggling twice restores state but leaves
                // d true.
                owner.d = true
            }

            1 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            2 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            3 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            4 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            5 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            6 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            7 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            8 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            9 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            10 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            11 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            12 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            13 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            14 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            15 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            16 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            17 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            18 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            19 -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }

            else -> {
                state.value = !(state.value as Boolean)
                owner.d = true
            }
        }
    }
}
