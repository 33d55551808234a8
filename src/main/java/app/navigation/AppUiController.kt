package app.navigation

/**
 * The activity that hosts the app's screens with the tab bar (MainActivity); a fragment attached to
 * it keeps it to set the tab bar and the system bars.
 */
interface AppUiController
