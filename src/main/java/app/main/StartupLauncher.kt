/*
 * Collects the main view model's state and passes each emission to one StartupNavigationHandler;
 * collectLatest cancels a handling still suspended when a newer state arrives.
 */
package app.main

import app.navigation.DeepLinkType
import com.dorravex.android.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class StartupLauncher(
    private val activity: MainActivity,
    private val destination: DeepLinkType?,
    private val destinationArg: String?
) {
    suspend fun launch(scope: CoroutineScope) {
        val handler = StartupNavigationHandler(activity, destination, destinationArg)
        activity.mainViewModel.state.collectLatest { handler.invoke(it) }
    }
}
