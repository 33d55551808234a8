/*
 * Sealed set of debugger log messages: each object carries an id, and invoking it returns the
 * matching text, with any id other than 0 or 1 giving the share-text prefix.
 */
package app.modes

internal sealed class DebuggerMessage(private val messageId: Int) : () -> String {

    object INSTANCE_NOT_FOUND : DebuggerMessage(0)
    object WORKSPACE_ID_MISSING : DebuggerMessage(1)
    object SHARE_TEXT : DebuggerMessage(2)

    override fun invoke(): String {
        return when (messageId) {
            0 -> ("SDKDebugger_1.2.0_Utils getInstanceFromDeepLink() : Instance not found.")
            1 -> ("SDKDebugger_1.2.0_Utils getInstanceFromDeepLink() : Workspace id not present in extras.")
            else -> ("SDKDebugger_1.2.0_Utils shareText(): ")
        }
    }
}
