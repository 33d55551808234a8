package app.theme.mapping

/** How a fragment's toolbar is drawn; passed between screens by name. */
enum class FragmentStyle {
    NORMAL,
    ROUNDED,
    SearchBar,
    BackButtonLowercaseTitle,
    UppercaseTitle,
    NO_NAV,
}
