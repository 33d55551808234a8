/*
 * Moves stored content into per-language folders, using the language from the most recent saved
 * settings. execute reads that language and takes the first root directory. For each child folder
 * it either relocates the folder's first entry into a "<folder>-<language>" directory, or copies a
 * stray folder's first entry to a temp-suffixed name and deletes the original. Any exception wipes
 * all user files.
 */
package tasks

import app.bridge2.TypedHolder
import app.files.FileStorage
import app.json2.JsonParser
import app.json2.JsonUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import time.DateTime

class LanguageFileMigrationTask(
    storageHolder: TypedHolder,
    jsonParser: JsonParser,
    private val fileStorage: FileStorage
) : StorageTask(storageHolder, 8) {

    private val knownFolders = arrayOf("settings", "aggregator", "translations", "tcf-declarations")

    override fun execute() {
        try {
            val settingsEntries = storageHolder.secondary.getSettingsEntries()
            if (settingsEntries.isEmpty()) {
                return
            }
            // values.last() takes the last entry in the map's iteration order as the current
            // settings.
            val currentSettings = settingsEntries.values.last()
            if (currentSettings.isBlank()) {
                return
            }
            val settingsObj = JsonUtils.json.decodeFromString<JsonObject>(currentSettings)

            val language = settingsObj["language"]?.jsonPrimitive?.content

            if (language.isNullOrBlank()) {
                return
            }
            // Only the first entry under the storage root is migrated; any other roots are left
            // untouched.
            val rootDir = fileStorage.listFiles("")?.firstOrNull()
            rootDir ?: return
            val folders = fileStorage.listFiles(rootDir)
            if (folders.isNullOrEmpty()) {
                return
            }
            folders.forEach {
                if (it in knownFolders) {
                    moveToLanguage("$rootDir/$it", language)
                } else {
                    deleteFile("$rootDir/$it")
                }
            }
        } catch (e: Exception) {
            // A failure anywhere, including malformed settings JSON, clears all user files instead
            // of leaving a half-migrated tree.
            fileStorage.deleteAllUserFiles()
        }
    }

    private fun deleteFile(name: String) {
        val fileToMove = fileStorage.listFiles(name)?.firstOrNull()

        fileToMove?.let {
            val directoryPath = "$name/$it"
            val newName = "$directoryPath${generateTempSuffix()}"
            fileStorage.copyDirectoryToDirectory(directoryPath, newName)
            fileStorage.deleteFile(directoryPath)
        }
    }

    private fun moveToLanguage(name: String, language: String) {
        val fileToMove = fileStorage.listFiles(name)?.firstOrNull()

        fileToMove?.let {
            val newPath = "$name-$language"
            val directoryPath = "$name/$it"
            // Example: folder "root/settings", entry "x" and language "en" give the copy target
            // "root/settings-en/x" plus the suffix, after which all of "root/settings" is deleted.
            val newName = "$newPath/$it${generateTempSuffix()}"
            fileStorage.createDirectory(newPath)
            fileStorage.copyDirectoryToDirectory(directoryPath, newName)
            fileStorage.deleteFile(name)
        }
    }

    companion object {
        private fun generateTempSuffix(): String {
            return "@#$${DateTime().add(13, 1800).timestamp()}"
        }
    }
}
