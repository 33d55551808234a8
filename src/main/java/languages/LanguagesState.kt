package languages

/** The language settings: the current [selection]. */
data class LanguagesState(val selection: LanguageSelection)

/** The selected language [codes], the first being the one in use. */
data class LanguageSelection(val codes: List<String>)
