package app.compose.components

/**
 * The input phase of a text field, as the switch map in [LayoutStateSwitchMap] numbers it: focused,
 * unfocused and empty, unfocused with text (Material's text field phases, in their order).
 */
enum class Selection {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty,
}
