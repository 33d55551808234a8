package app.startup2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Lambda to content
 */
class ComposableItemWrapper(
    private val content: @Composable () -> Unit
) : Function3<Any?, Any?, Any?, Any?> {

    /** The decompiled callers' form: the slot's (composer, changed) lambda and the scope kind. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(content: (Any?, Any?) -> Any?, kind: Int) : this(content as @Composable () -> Unit)

    /** The lazy item slot as a composable lambda calls it: (scope, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }

    /**
     * Both overloads ignore the scope and only draw content, so one wrapper serves either scope
     * type.
     */
    @Composable
    fun invoke(scope: LazyItemScope) {
        content()
    }

    @Composable
    fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope) {
        content()
    }
}
