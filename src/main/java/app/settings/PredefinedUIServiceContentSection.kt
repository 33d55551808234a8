package app.settings

/**
 * A PredefinedUIServiceContentSection element
 *
 * @param title The title of the PredefinedUIServiceContentSection element
 * @param content The content of the PredefinedUIServiceContentSection element
 */
data class PredefinedUIServiceContentSection(val title: String, val content: PredefinedUIServiceContent)
