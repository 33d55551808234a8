// Stands in for the Usercentrics SDK's file storage (not served by any registry): files and
// folders under one root directory, addressed by relative paths.
package app.files

import java.io.File

class FileStorage(val rootDir: File) {
    /** The names of the entries directly inside [path], sorted, or null when it is no folder. */
    fun listFiles(path: String): List<String>? = File(rootDir, path).list()?.sorted()

    fun createDirectory(path: String) {
        File(rootDir, path).mkdirs()
    }

    fun deleteFile(path: String) {
        File(rootDir, path).deleteRecursively()
    }

    fun copyDirectoryToDirectory(from: String, to: String) {
        File(rootDir, from).copyRecursively(File(rootDir, to), overwrite = true)
    }

    fun deleteAllUserFiles() {
        rootDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
