/*
 * Collects one event stream for the fragment, chosen by the styles ordinal. Ordinal 18 routes
 * localeViewModel events to EventHandlerCoroutine, and any other ordinal routes settingsViewModel
 * events to ActivityEventCoroutine. That shared flow never completes, so the second branch
 * suspends until cancelled.
 */
package app.settings3

import com.dorravex.model.theme.VennStyles
import kotlinx.coroutines.CoroutineScope

class StyleCollectorAction(private val styles: VennStyles, private val owner: SettingsFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (styles.ordinal) {
            18 -> {
                // Locale view model events
                owner.localeViewModel.events.collect { (EventHandlerCoroutine(owner, null) as suspend (Any?) -> Unit)(it) }
            }
            else -> {
                // SettingsViewModel events
                owner.settingsViewModel.events.collect { (ActivityEventCoroutine(owner, null) as suspend (Any?) -> Unit)(it) }
            }
        }
    }
}
