/*
 * Fetches the info config, retries failed calls with a growing delay, and on success writes the
 * config to the private file that InfoConfigReader reads. The success branch serializes to JSON
 * and, when encryption is enabled, encrypts with AES-GCM using a key from the Android keystore. It
 * puts the IV in front before Base64-encoding. A failure to save is only logged, and the success
 * is still emitted. Each path ends the loop right after its single emit.
 */
package app.config

import android.content.Context
import app.result.AuthEventSuccess
import app.result.Failure
import app.result.LoadResult
import com.dorravex.model.config.InfoConfig
import securestorage.AppContextHolder
import java.security.KeyStore
import java.util.Base64
import javax.crypto.Cipher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class InfoConfigRetrySaver(
    private val storage: InfoConfigReader
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun FlowCollector<LoadResult<InfoConfig>>.saveWithRetry() {
        // attempt counts calls made so far; with maxRetries at 4 there are at most four fetches:
        // the first call and three retries.
        var attempt = 1
        val maxRetries = 4

        // canUseCache feeds only the retry log message and is re-read before each refetch.
        var canUseCache = storage.encryptedStorageUtil.hasCache()
        var result = storage.startServiceApi.fetchInfo()

        while (true) {
            when (result) {
                is AuthEventSuccess -> {
                    // A success with null data is emitted without writing anything.
                    result.data?.let { config ->
                        val storageUtil = storage.encryptedStorageUtil
                        try {
                            val json = storageUtil.json.encodeToString(InfoConfig.serializer(), config)
                            if (storageUtil.encryptionEnabled) {
                                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
                                    load(null)
                                }
                                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                                // No IV is passed, so the cipher creates its own, which is read
                                // back from cipher.iv below.
                                cipher.init(Cipher.ENCRYPT_MODE, AppContextHolder.getSecretKey(keyStore))
                                val encryptedBytes = cipher.doFinal(json.toByteArray(Charsets.UTF_8))
                                // The IV is stored in front of the cipher text
                                val combined = cipher.iv + encryptedBytes
                                val encoded = Base64.getEncoder().encodeToString(combined)
                                (storageUtil.context as Context).openFileOutput("stored_info_config", Context.MODE_PRIVATE)
                                    .use { it.write(encoded.toByteArray(Charsets.UTF_8)) }
                            } else {
                                (storageUtil.context as Context).openFileOutput("stored_info_config", Context.MODE_PRIVATE)
                                    .use { it.write(json.toByteArray(Charsets.UTF_8)) }
                            }
                        } catch (e: Exception) {
                            Timber.e(e, "Failed to encrypt and save data")
                        }
                    }
                    emit(result)
                    break
                }

                is Failure -> {
                    attempt++

                    val error = result.error

                    if (attempt > maxRetries) {
                        // Only the fifth increment, after the fourth failed call, reaches this
                        // branch, so the emitted error is the last one.
                        emit(Failure(error))
                        break
                    }

                    val cacheType = if (canUseCache) "with cache" else "without cache"
                    Timber.w(error, "Retrying $cacheType, attempt $attempt/$maxRetries")

                    // The wait grows by one second per attempt and is capped at five seconds:
                    // attempts 2, 3 and 4 wait 3000, 4000 and 5000 ms.
                    val delayMillis = ((attempt + 1L) * 1000L).coerceAtMost(5000L)

                    delay(delayMillis)
                    canUseCache = storage.encryptedStorageUtil.hasCache()
                    result = storage.startServiceApi.fetchInfo()
                }
            }
        }
    }
}
