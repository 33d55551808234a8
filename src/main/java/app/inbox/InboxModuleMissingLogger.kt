/*
 * Supplies the fixed log message used when the inbox module is absent.
 */
package app.inbox

internal object InboxModuleMissingLogger : () -> String {
    override fun invoke(): String =
        "Core_InboxManager loadInAppHandler() : Inbox Module not present "
}
