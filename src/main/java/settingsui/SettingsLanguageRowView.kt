package settingsui

import languages.LanguagesViewModel

/**
 * A callback of the settings screen's language row on [viewModel]: [kind] 1 selects the language
 * code it is given, 2 opens or closes the language menu.
 */
class SettingsLanguageRowView(private val viewModel: LanguagesViewModel?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> viewModel?.selectLanguage(value as String)
            else -> viewModel?.setMenuExpanded(value as Boolean)
        }
    }
}
