package app.homepage

import com.dorravex.model.config.ModuleConfig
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
                modules = modules,
                page = null,
                listener = { viewModel.onModuleLoaded(it) },
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

}
