/*
 * Fetches blog post carousels for the config's product pages through the page service, using a
 * SuspendBlogUrlLambda callback. Any exception, including a failed ConfigManager cast, is only
 * logged at debug level.
 */
package app.productpage

import app.data.loaders.SuspendBlogUrlLambda
import app.di.ConfigManager
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class CtaLoadLambda(
    private val viewModel: ProductPageViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val list = (viewModel.vennConfig as ConfigManager).productPages
            viewModel.pageService.fetchBlogPostCarousels(
                list,
                SuspendBlogUrlLambda(viewModel, 1)
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
