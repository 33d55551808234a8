package languages

/** The language settings row's actions: pick a language, open or close the language menu. */
interface LanguagesViewModel {
    fun selectLanguage(code: String)

    fun setMenuExpanded(expanded: Boolean)
}
