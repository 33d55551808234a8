/*
 * Wraps one StoryFragment as a no-argument function that returns that same instance on every call,
 * whatever kind holds.
 */
package app.collection

class CapturedValueFunction(
    private val `value`: StoryFragment,
    private val kind: Int
) : Function0<StoryFragment> {

    override fun invoke(): StoryFragment {
        when (kind) {
            0 -> return captured(`value`)
            else -> return captured(`value`)
        }
    }

    companion object {
        private fun captured(`value`: StoryFragment): StoryFragment {
            return `value`
        }
    }
}
