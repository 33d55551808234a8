package navstate

/** What a screen's navigation bar shows: its [title]. */
data class NavigationBarState(val title: String)
