// Stands in for the Usercentrics SDK's settings orchestrator (not served by any registry): the
// flags that let an app skip consent collection or the banner altogether.
package chat.coroutine

class SuspendableHandler {
    var shouldSkipConsent: Boolean = false
    var skipCmp: Boolean = false
}
