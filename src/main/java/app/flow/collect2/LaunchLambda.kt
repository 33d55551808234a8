/*
 * Calls B_2.k on owner.a, and every value its callback receives goes to a CollectLambda that
 * shares the same owner.
 */
package app.flow.collect2

import Op.C_2
import Rp.B_2

import W3.z0_2

import X3.c_2

class LaunchLambda(
    private val owner: c_2,
) {
    suspend operator fun C_2.invoke() {
        val collectFn = CollectLambda(owner)
        B_2.k(owner.a) { value: z0_2 -> collectFn.invoke(value) }
    }
}
