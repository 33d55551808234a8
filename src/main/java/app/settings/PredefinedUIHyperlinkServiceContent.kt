/*
 * Service content subtype of PredefinedUIServiceContent that carries only a URL string.
 */
package app.settings


data class PredefinedUIHyperlinkServiceContent(
    val url: String
) : PredefinedUIServiceContent()
