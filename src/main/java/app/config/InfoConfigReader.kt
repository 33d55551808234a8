/*
 * Reads the stored info config back from a private app file, either as plain JSON or, when
 * encryption is enabled, as Base64 of a 12-byte GCM IV followed by AES-GCM cipher text. Fetching
 * and writing are handed to InfoConfigRetrySaver, which writes the same file in the same layout,
 * so the two formats must change together. Any read failure clears the storage and yields null.
 */
package app.config

import securestorage.AppContextHolder
import android.content.Context
import com.dorravex.model.config.InfoConfig
import java.security.KeyStore
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import timber.log.Timber
import app.result.LoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InfoConfigReader(
    val startServiceApi: ConfigApi,
    val encryptedStorageUtil: AppContextHolder
) {
    /** Fetches the info config from the server, retrying, and stores a successful one; emits the outcome once. */
    fun fetchInfoConfig(): Flow<LoadResult<InfoConfig>> = flow {
        // saveWithRetry is an extension on FlowCollector, so with(...) brings this flow's
        // collector into scope; each collection makes its own fetch and emits a single result.
        with(InfoConfigRetrySaver(this@InfoConfigReader)) { saveWithRetry() }
    }

    @Suppress("TooGenericExceptionCaught")
    fun readInfoConfig(): InfoConfig? {
        try {
            // Without a cache, null is returned before any file access.
            if (!encryptedStorageUtil.hasCache()) {
                return null
            }

            if (!encryptedStorageUtil.encryptionEnabled) {
                val text = (encryptedStorageUtil.context as Context).openFileInput("stored_info_config").bufferedReader()
                    .use { it.readText() }
                return encryptedStorageUtil.json.decodeFromString(InfoConfig.serializer(), text)
            } else {
                // Decrypt
                val text = (encryptedStorageUtil.context as Context).openFileInput("stored_info_config").bufferedReader().use { it.readText() }
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
                    load(null)
                }
                // For 40 stored bytes, bytes 0 to 11 are the IV and bytes 12 to 39 (28 bytes) are
                // the cipher text with its 16-byte tag.
                val data = Base64.getDecoder().decode(text)
                // The first 12 bytes are the GCM IV
                val iv = data.copyOfRange(0, 12)
                val cipherText = data.copyOfRange(12, data.size)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // 128 is the GCM tag length in bits; doFinal throws if the tag does not match the
                // data.
                val spec = GCMParameterSpec(128, iv)
                cipher.init(Cipher.DECRYPT_MODE, AppContextHolder.getSecretKey(keyStore), spec)
                val decryptedBytes = cipher.doFinal(cipherText)
                val string = String(decryptedBytes, Charsets.UTF_8)
                return encryptedStorageUtil.json.decodeFromString(InfoConfig.serializer(), string)
            }
        } catch (e: Exception) {
            // A missing file, bad Base64, key or tag error, or bad JSON all clear the storage
            // before null is returned.
            encryptedStorageUtil.clear()
            Timber.e(e, "Failed to read and decrypt data")
            return null
        }
    }
}
