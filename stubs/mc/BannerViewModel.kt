// Stands in for the Usercentrics SDK's banner view model (not served by any registry): it keeps what
// the banner was built with and its container (h, the project's ThemedBannerContainer on the
// banner's themed context). The SDK's CDN isn't served, so no settings or web state arrive.
package mc

import android.content.Context
import app.ui2.ThemedBannerContainer
import contexts.themedContext
import kotlinx.coroutines.flow.MutableStateFlow
import theme.UCThemeData

class s(
    context: Context?,
    @JvmField val b: UCThemeData,
    @JvmField val a: Boolean,
    @JvmField val callback: k.C_2,
    uiState: dd.e_2,
) {
    /** The settings state: the ui state and whether the banner is still connecting. */
    @JvmField
    val c = SettingsState(uiState.a, false)

    /** Whether the first layer is shown. */
    @JvmField
    val e = MutableStateFlow<Any?>(true)

    @JvmField
    val f: Float? = b.fonts.sizes.body

    @JvmField
    val h: ThemedBannerContainer? = context?.let { ThemedBannerContainer(it, b, it.themedContext()) }

    /** The web view's state; none arrives while the CDN isn't served. */
    @JvmField
    val j = MutableStateFlow<Any?>(null)
}

class SettingsState(@JvmField val a: dd.Settings, @JvmField val b: Boolean)

/** The banner's tracker, on the SDK's analytics handle. */
class i_2(val analytics: app.consent5.W_2?)

/** The banner's web view state. */
class f_2
