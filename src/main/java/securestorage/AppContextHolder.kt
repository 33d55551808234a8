package securestorage

import android.content.Context
import com.dorravex.model.shared.defaultJson
import java.io.File
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import kotlinx.serialization.json.Json

/**
 * The app's stored copy of the info config ("stored_info_config" in the files folder): whether one is
 * kept, how it is encoded, and the AES key it is encrypted with where the Android key store exists.
 */
class AppContextHolder(val context: Context) {
    val json: Json = defaultJson

    /** Encrypts only where the Android key store is available; elsewhere the copy is plain JSON. */
    val encryptionEnabled: Boolean = runCatching { KeyStore.getInstance(KEY_STORE).load(null) }.isSuccess

    private val file: File get() = File(context.filesDir, FILE_NAME)

    fun hasCache(): Boolean = file.exists()

    fun clear() {
        file.delete()
    }

    companion object {
        private const val KEY_STORE = "AndroidKeyStore"
        private const val FILE_NAME = "stored_info_config"
        private const val KEY_ALIAS = "stored_info_config_key"

        /** The app's AES key from [keyStore], created there on first use. */
        @JvmStatic
        fun getSecretKey(keyStore: KeyStore): SecretKey {
            (keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry)?.let { return it.secretKey }
            val generator = KeyGenerator.getInstance("AES", KEY_STORE)
            generator.init(
                android.security.keystore.KeyGenParameterSpec.Builder(
                    KEY_ALIAS,
                    android.security.keystore.KeyProperties.PURPOSE_ENCRYPT or android.security.keystore.KeyProperties.PURPOSE_DECRYPT,
                )
                    .setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build(),
            )
            return generator.generateKey()
        }
    }
}
