// Stand-in for the MoEngage push module's log messages of its token listener notification (not
// served): the text is built when the logger asks for it.
package push.log

object PushLogMessages {
    @JvmField
    val listenerFailed: () -> Any = { "PushBase_TokenHandler notifyListeners() : listener failed" }

    @JvmField
    val notifyFailed: () -> Any = { "PushBase_TokenHandler notifyListeners() : " }
}
