package chat.state

import app.holder.FirstStartupServiceLazy

class FolderLogMessage(
    val kind: Int,
    val info: FirstStartupServiceLazy
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // A null tertiary prints as "null" in the message. A non-String value throws
            // ClassCastException.
            0 -> (info.tertiary as String?) + " createBaseFolderIfRequired() : Creating base folder"
            1 -> (info.tertiary as String?) + " createBaseFolderIfRequired() : Folder exists"
            else -> (info.tertiary as String?) + " doesDirectoryExists() : "
        }
    }
}
