package encryptedstorage

import app.logging.SdkLogger
import com.moengage.core.internal.storage.encrypted.EncryptedStorageHandler

/** Global holder of the [EncryptedStorageHandler] implementation. */
internal object EncryptedStorageProvider {

    /** Implementation loaded by reflection; left uninitialized when the module is absent. */
    internal lateinit var handler: EncryptedStorageHandler

    /**
     * Runs once on first access; any failure, including a missing class, only logs, leaving
     * handler uninitialized.
     */
    init {
        try {
            // Reading handler before this succeeds throws UninitializedPropertyAccessException.
            handler = Class.forName("com.moengage.core.storage.encrypted.internal.EncryptedStorageHandlerImpl").newInstance() as EncryptedStorageHandler
        } catch (ex: Throwable) {
            SdkLogger.print(3, message = EncryptedStorageMissingMessage)
        }
    }
}
