package app.settings

/**
 * A PredefinedUISimpleServiceContent element
 *
 * @param content The content text of the PredefinedUISimpleServiceContent element
 */
data class PredefinedUISimpleServiceContent(val content: String): PredefinedUIServiceContent()
