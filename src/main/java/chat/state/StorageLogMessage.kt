/*
 * Supplies storage, encryption-setup and migration log texts as a function object whose text is
 * picked by an integer kind when invoked. Kinds 0 to 17 have their own texts and every other value
 * falls to the migrateDatabase() prefix. The companion holds ready-made instances for the clearing
 * and deletion texts.
 */
package chat.state

class StorageLogMessage(
    val kind: Int
) : () -> Any {

    /**
     * The owner argument is ignored; only kind picks the text.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    /**
     * Returns String, narrowing the function type's Any, so Kotlin callers need no cast.
     */
    override fun invoke(): String {
        return when (kind) {
            0 -> "Core_StorageUtils clearEncryptedSharedPreferences(): clearing shared preferences"
            1 -> "Core_StorageUtils clearEncryptedSharedPreferences(): "
            2 -> "Core_StorageUtils clearEncryptedStorage(): will clear storage"
            3 -> "Core_StorageUtils clearEncryptedStorage(): completed"
            4 -> "Core_StorageUtils clearEncryptedStorage(): "
            5 -> "Core_StorageUtils deleteEncryptedDatabase(): deleting encrypted storage"
            6 -> "Core_StorageUtils deleteEncryptedDatabase(): completed"
            7 -> "Core_StorageUtils deleteEncryptedDatabase(): "
            8 -> "Core_EncryptionHandler setUpStorage(): "
            9 -> "Core_EncryptionHandler setUpStorage(): disabling storage encryption "
            10 -> "Core_EncryptionHandler setUpStorage(): enabling storage encryption "
            11 -> "Core_EncryptionHandler setUpStorage(): migrating shared pref "
            12 -> "Core_EncryptionHandler setUpStorage(): storage setup completed "
            13 -> "Core_EncryptionHandler setUpStorage() "
            14 -> "Core_MigrationHandler migrate() : migration started"
            15 -> "Core_MigrationHandler migrate() : migration completed"
            16 -> "Core_MigrationHandler migrateDatabase() : will migrate Database"
            17 -> "Core_MigrationHandler migrateDatabase() : Database migration completed"
            else -> "Core_MigrationHandler migrateDatabase():"
        }
    }

    /**
     * Built once when the companion is initialized; kinds 8 and above have no shared instance
     * here.
     */
    companion object {
        val clearPrefsStart = StorageLogMessage(0)
        val clearPrefsEnd = StorageLogMessage(1)
        val clearStorageStart = StorageLogMessage(2)
        val clearStorageDone = StorageLogMessage(3)
        val clearStorageEnd = StorageLogMessage(4)
        val deleteDbStart = StorageLogMessage(5)
        val deleteDbDone = StorageLogMessage(6)
        val deleteDbEnd = StorageLogMessage(7)
    }
}
