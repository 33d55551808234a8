package navigation

/** Closes the screen that shows a web view when the page asks for it ("dismissModal"). */
fun interface ScreenDismisser {
    fun dismiss()
}
