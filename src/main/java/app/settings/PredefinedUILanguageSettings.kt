package app.settings

/**
 * Container for all available languages plus the selected one.
 *
 * @property available   Every available language.
 * @property selected    The currently selected language.
 */
data class PredefinedUILanguageSettings(
   val available: List<PredefinedUILanguage>,
   val selected: PredefinedUILanguage,
)
