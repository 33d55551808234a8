// Stands in for the Usercentrics SDK's second-layer header (not served by any registry).
package secondlayer

import settingsmodel.TextAlignment
import uimodel.LanguageSelector
import uimodel.LinkModel

data class SecondLayerHeader(
    val title: String,
    val description: String,
    val links: List<LinkModel>,
    val alignment: TextAlignment,
    val logoUrl: String?,
    val languageSelector: LanguageSelector?,
)
