package app.login3

/** The auth call that a [GraphCallState] reports on. */
enum class AuthAction {
    LOGIN,
    SIGNUP,
    FORGOT_PASSWORD,
}
