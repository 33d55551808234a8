package navigation

/** A screen's navigation events; a failed navigation is reported to the screen hosting it. */
class NavigationEvents(val host: Host) {

    /** The screen hosting the navigation. */
    fun interface Host {
        fun onError()
    }
}
