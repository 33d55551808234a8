/*
 * Declares a Boolean-taking callback usable wherever a (Boolean) -> Unit is expected, with three
 * separate no-op instances.
 */
package app.ui4

fun interface BooleanCallback : (Boolean) -> Unit {
    companion object {
        val NO_OP_ZERO: BooleanCallback = BooleanCallback { _ -> }
        val NO_OP_ONE: BooleanCallback = BooleanCallback { _ -> }
        val NO_OP_TWO: BooleanCallback = BooleanCallback { _ -> }
    }
}
