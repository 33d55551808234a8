package app.passcode

/** Messages of the lock screen's configuration failures. */
object CrashMessage {
    const val INVALID_PASSWORD_SCREEN_CONFIG = "The info config has no store password screen"
}
