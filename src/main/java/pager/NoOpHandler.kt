/*
 * A function object that discards any DetailedException it gets, with one shared instance exposed
 * statically as noOp.
 */
package pager

import errors.DetailedException

class NoOpHandler: (DetailedException) -> Unit {

    override fun invoke(it: DetailedException) {}

    companion object {

        @JvmStatic
        val noOp = NoOpHandler()

    }

}
