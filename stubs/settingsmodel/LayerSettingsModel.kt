// Stands in for the Usercentrics SDK's settings as its layer builder reads them (not served by any
// registry): the settings model's TCF options, links, languages and first-layer options, with the
// display enums.
package settingsmodel

import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

enum class CloseOption { ICON, LINK }

enum class TextAlignment { LEFT, CENTER, RIGHT }

/** The texts of the settings' links and notes that the layers show. */
data class LayerLabelTexts(
    @get:JvmName("getDUpper") val D: String = "",
    @get:JvmName("getCUpper") val C: String = "",
    val h0: String? = null,
    val l: String = "",
)

/** The customization part the layers read: the logo. */
data class LayerCustomization(val a_4: String?)

/** The first layer's options: the header's alignment and how it closes. */
data class FirstLayerOptions(val b: TextAlignment?, val d: CloseOption?)

/**
 * The settings under the names the layer builder reads: TCF options [t], labels [a_4], privacy
 * policy [f] and imprint [e] URLs, powered-by [l], customization [u], first layer [v], the
 * available languages [q], the language [d] and the services' display format [B].
 */
class LayerSettings(val source: UsercentricsSettings) {
    val t: TCF2Settings? get() = source.t
    val a_4: LayerLabelTexts = LayerLabelTexts()
    val f: String? get() = source.g
    val e: String? get() = source.f
    val l: Boolean get() = source.o?.toBooleanStrictOrNull() ?: false
    // The stand-in settings model keeps no logo or first-layer options.
    val u: LayerCustomization? = null
    val v: FirstLayerOptions? = null
    val q: List<String>
        get() = source.k.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
    val d: String get() = source.d
    @get:JvmName("getBUpper")
    val B: String? get() = source.D
}
