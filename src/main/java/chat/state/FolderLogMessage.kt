/*
 * Builds folder log lines on demand, chosen by kind: 0 for base folder creation, 1 for an existing
 * folder, and any other value the directory check prefix.
 */
package chat.state

import moengagecore.FileManager

class FolderLogMessage(
    val kind: Int,
    val info: FileManager
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Each message starts with the file manager's log tag.
            0 -> info.tag + " createBaseFolderIfRequired() : Creating base folder"
            1 -> info.tag + " createBaseFolderIfRequired() : Folder exists"
            else -> info.tag + " doesDirectoryExists() : "
        }
    }
}
