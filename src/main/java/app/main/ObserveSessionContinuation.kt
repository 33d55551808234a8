package app.main

suspend fun HomeViewModel2.observeSession() {
    // Suspends until the tab bar loader has finished loading (the view model's tab bar load).
    loadTabBarItems()
}
