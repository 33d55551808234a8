package app.chat

/** The build's flags as the chat screen reads them (the Maven build generates no BuildConfig): a release build. */
object BuildConfig {
    const val DEBUG: Boolean = false
}
