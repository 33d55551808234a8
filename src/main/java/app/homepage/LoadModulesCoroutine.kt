package app.homepage

import com.dorravex.model.config.ModuleConfig
import app.data.loaders.ActionHandler2
import timber.log.Timber

class LoadModulesCoroutine internal constructor(
    private val viewModel: PageViewModel,
    private val modules: List<ModuleConfig>,
) {

    suspend operator fun invoke() {
        // Any Exception from loading is only logged at debug level, so a failed load leaves
        // already loaded modules in place and gives no error to the user.
        try {
            viewModel.layoutDataLoader.loadRecommendationModules(
                allModulesConfig = modules,
                product = null,
                // Kind 2 of ActionHandler2 is the account screen's link handler; the home page's
                // recommendations take its default case.
                emit = ActionHandler2(viewModel, 5),
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

}
