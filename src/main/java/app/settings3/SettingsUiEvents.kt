package app.settings3

/** The settings change was saved: ActivityEventCoroutine restarts the app at the splash screen. */
object NavigateBack : UiEvent()

/** The settings change failed: ActivityEventCoroutine shows the error message. */
object ShowError : UiEvent()
