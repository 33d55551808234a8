// Stands in for the Usercentrics SDK's banner (not served by any registry): it shows the first
// layer of a started instance in the project's DialogController and hands the first answer to
// [callback]. The SDK's views of the layer's content aren't in the project: the banner's container
// holds a plain first layer instead, the settings' title and message with their accept-all and
// deny buttons, whose answer is stored on the instance; dismissing it answers "no interaction" with
// the consents as they stand.
package app.consent5

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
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
        val shown = DialogController(context, theme(), true, this, holder)
        controller = shown
        instance.settingsManager.settingsData?.let { shown.dialogView?.layout?.addView(firstLayer(instance, it, settings.controllerId)) }
    }

    /** The first layer: title, message, and the buttons that store the answer and hand it on. */
    private fun firstLayer(instance: UsercentricsInstance, data: UsercentricsSettings, controllerId: String): View {
        fun answer(acceptAll: Boolean) {
            val consents = instance.saveDecision(acceptAll)
            onResponse(UsercentricsConsentUserResponse(if (acceptAll) UserInteraction.ACCEPT_ALL else UserInteraction.DENY_ALL, consents, controllerId))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = data.e.firstLayerTitle; textSize = 20f })
            addView(TextView(context).apply { text = data.j ?: data.i.orEmpty() })
            addView(Button(context).apply { text = data.e.btnAcceptAll; setOnClickListener { answer(true) } })
            addView(Button(context).apply { text = data.e.btnDeny; setOnClickListener { answer(false) } })
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        }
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
