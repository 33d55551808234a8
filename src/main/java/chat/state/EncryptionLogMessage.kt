/*
 * Lazily supplies an encryption-handler log text: the storage-encryption-enabled message for kind
 * 0 and the storeCurrentState() prefix for any other kind.
 */
package chat.state

import sdk.lifecycle.SdkInstanceManager

class EncryptionLogMessage(
    val handler: SdkInstanceManager,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return if (kind != 0) {
            "Core_EncryptionHandler storeCurrentState(): "
        } else {
            "Core_EncryptionHandler onStorageEncryptionEnabled() : Storage Encryption is enabled, will encrypt stored data"
        }
    }
}
