package app.login2

import app.result.AuthEventSuccess
import app.result.LoadResult
import com.dorravex.model.api.Category

/**
 * Takes the category that a collection link of the web page names and asks the fragment to open
 * its product list; a failed lookup does nothing.
 */
internal class CategoryCollector(private val viewModel: EmailLoginViewModel) : suspend (LoadResult<Category>) -> Unit {
    override suspend fun invoke(value: LoadResult<Category>) {
        val category = (value as? AuthEventSuccess<Category>)?.data ?: return
        viewModel.events.emit(GoToPLP(category.id))
    }
}
