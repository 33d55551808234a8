package app.startup2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lambda to content
 */
class ComposableItemWrapper(
    private val content: @Composable () -> Unit
) {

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
