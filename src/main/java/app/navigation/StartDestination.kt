package app.navigation

/** The first screen MainActivity opens over the home screen once the start checks have run. */
enum class StartDestination {
    OnBoarding,
    SettingsScreen,
    NotificationsScreen,
    LoginScreen,
    SelectedHomeScreen,
    StartScreen,
}
