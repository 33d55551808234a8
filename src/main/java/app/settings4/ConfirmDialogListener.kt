/*
 * Performs the button action of a settings dialog for one option string, chosen by kind. Kind 0
 * stores the option as the selected currency and restarts to splash. Kind 1 selects it as the
 * language. Kind 2 updates the locale in a coroutine. Any other kind selects it as the country.
 */
package app.settings4

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.booking.ui.DispatchLambda
import app.di.ConfigManager
import kotlinx.coroutines.launch
import locale.updateLocale
import app.coroutine.state.UserPreferences

class ConfirmDialogListener(
    private val fragment: SettingsFragment,
    private val option: String,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.kind) {
            0 -> {
                dialog.dismiss()
                (this.fragment.preferences as UserPreferences).setCurrencyCodeSelected(this.option)
                this.fragment.navigator.restartToSplash()
            }
            1 -> {
                this.fragment.selectLanguage(this.option)
                dialog.dismiss()
            }
            2 -> {
                // Launched on the fragment's lifecycle scope, so the update is cancelled with the
                // fragment; the completion handler then gets the cancellation cause, which goes to
                // DispatchLambda along with the dialog and fragment.
                this.fragment.lifecycleScope.launch {
                    val localeProvider = fragment.localeProvider
                    val config = (fragment.vennConfig as ConfigManager).getInfoConfig()
                    localeProvider.updateLocale(config, localeCode = option)
                }.invokeOnCompletion { DispatchLambda(19, dialog, fragment)(it) }
            }
            else -> {
                this.fragment.selectCountry(this.option)
                dialog.dismiss()
            }
        }
    }
}
