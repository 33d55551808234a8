package app.homepage

/**
 * What the home page shows: a spinner until the first page data is in, then the loaded pages.
 */
sealed class HomepageState

/**
 * The home page before its page data has loaded.
 */
object HomepageLoading : HomepageState()
