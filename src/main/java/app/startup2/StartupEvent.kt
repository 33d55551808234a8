package app.startup2

/** One-off events of the startup screen's view model. */
sealed class StartupEvent {
    /** Whether product lists are filtered by store, and the stores to filter by. */
    data class StoreFilterDetermined(val shouldFilterByStore: Boolean, val storesList: List<String>) : StartupEvent()

    /** The stores are loaded and the splash screen may end. */
    data object InitializationFinished : StartupEvent()
}
