package app.currency

/** What the currency and market picker tells its screen once a selection has been applied. */
sealed class Event {
    /** The market, currency, language or country changed. */
    object LocaleChanged : Event()

    /** The selection matched what was already set. */
    object Unchanged : Event()
}
