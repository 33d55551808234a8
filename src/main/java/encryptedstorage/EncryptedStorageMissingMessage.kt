package encryptedstorage

/** Log message used when the encrypted storage module is missing */
internal object EncryptedStorageMissingMessage: () -> String {
    override fun invoke(): String {
        // Implemented as a lambda so the string is only built when the logger evaluates it.
        return "Core_EncryptedStorageManager loadHandler() : Encrypted Storage module not found."
    }
}
