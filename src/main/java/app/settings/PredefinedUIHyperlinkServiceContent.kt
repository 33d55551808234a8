package app.settings

import app.util.AppUtils

/**
 * Generated equals and hashCode use only url, not inherited state.
 */
data class PredefinedUIHyperlinkServiceContent(
    val url: String
) : AppUtils()
