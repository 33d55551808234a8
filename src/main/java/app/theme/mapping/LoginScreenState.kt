package app.theme.mapping

/**
 * Where a login, start or settings screen was opened from. The order is the one the code's ordinal
 * tables read (RouterStyleSwitchMap and LoginScreenSwitchMap: NORMAL is 0), and the notifications
 * and login screens pick their exit by ordinal: NORMAL goes back, START goes on to the main app.
 */
enum class LoginScreenState {
    NORMAL,
    START,
    OnBoarding,
}
