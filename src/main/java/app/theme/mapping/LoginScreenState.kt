package app.theme.mapping

/** Where a login, start or settings screen was opened from. */
enum class LoginScreenState {
    START,
    NORMAL,
    OnBoarding,
}
