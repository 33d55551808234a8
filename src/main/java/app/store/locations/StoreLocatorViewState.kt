package app.store.locations

/** The store locator screen's state: loading, the loaded stores ([StoreLocationSuccess]) or an error. */
sealed class StoreLocatorViewState {
    object LOADING : StoreLocatorViewState()

    object ERROR : StoreLocatorViewState()
}
