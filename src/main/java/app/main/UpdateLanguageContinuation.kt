/*
 * Reads the detected country into view state, and because async is awaited at once, this runs in
 * sequence.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.updateLanguage(viewModel: HomeViewModel2) {
    val country = async { viewModel.loadConfig() }.await()
    viewModel.state.update {
        it.copy(
            detectedCountry = country
        )
    }
}
