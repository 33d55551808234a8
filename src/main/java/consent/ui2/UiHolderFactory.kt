/*
 * A function object that builds a new DefaultComponent on each call. The two shared companion
 * instances differ only in kind, and every kind yields the same result.
 */
package consent.ui2

import consent.core.DefaultComponent

class UiHolderFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> DefaultComponent()
            else -> DefaultComponent()
        }
    }

    companion object {
        val ForFirstInstance = UiHolderFactory(kind = 0)
        val ForSecondInstance = UiHolderFactory(kind = 1)
    }
}
