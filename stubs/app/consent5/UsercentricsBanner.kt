// Stands in for the Usercentrics SDK's banner (not served by any registry): it shows the first
// layer of a started instance in the project's DialogController and hands the first answer to
// [callback]. The SDK's views of the layer's content aren't in the project, so the dialog holds
// the banner's container alone; dismissing it answers "no interaction" with the consents as they
// stand.
package app.consent5

import android.content.Context
import android.graphics.Color
import chat.theme.UCFontSize
import consent.manager.ConsentManager
import consent.model.ConsentData
import consent.ui2.PredefinedUIHolder
import dialogs.ChainResult
import errors.MessageException
import theme.UCButtonCustomization
import theme.UCButtonTheme
import theme.UCColorPalette
import theme.UCFontTheme
import theme.UCThemeData

class UsercentricsBanner(private val context: Context) : ChainResult {
    /** Receives the user's answer, a [UsercentricsConsentUserResponse]. */
    var callback: ((Any?) -> Any)? = null

    var controller: DialogController? = null
        private set

    fun showFirstLayer(instance: UsercentricsInstance) {
        val settings = instance.settings
            ?: throw MessageException("Usercentrics is still initializing. Please, check if you are trying to show the UI before the `isReady` was invoked.", null)
        val holder = PredefinedUIHolder(ConsentData(settings), ConsentManager(instance, settings.controllerId), ConsentHandler(instance))
        controller = DialogController(context, theme(), true, this, holder)
    }

    override fun onResponse(response: UsercentricsConsentUserResponse) {
        val shown = controller ?: return
        controller = null
        shown.dismissDialog()
        callback?.invoke(response)
    }

    /** The settings carry no colours here: the colours stay the views' own, text sizes Android's. */
    private fun theme(): UCThemeData {
        val button = UCButtonCustomization(null, null, 0)
        return UCThemeData(
            UCColorPalette(null, null, null, null, null, null, null, null, null, Color.LTGRAY),
            UCFontTheme(UCFontSize(20f, 14f, 12f, 10f)),
            null,
            UCButtonTheme(button, button, button, button, button),
            0,
        )
    }
}
