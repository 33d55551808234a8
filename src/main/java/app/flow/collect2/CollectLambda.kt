/*
 * Wraps each value passed to invoke, together with owner.c, in a G0_2 and passes it to c.g.n with
 * 0.
 */
package app.flow.collect2

import W3.G0_2
import W3.z0_2

import X3.c_2

class CollectLambda(
    private val owner: c_2,
) {
    suspend operator fun invoke(p1: z0_2) {
        val c1 = owner.c
        c1.g.n(0, G0_2(c1, p1, null))
    }
}
