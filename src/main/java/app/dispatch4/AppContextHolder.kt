/*
 * Holds a kind tag, two untyped slots and an active flag; each constructor fixes the kind and
 * decides what the slots hold. The methods cast primary to the type they need. hasStoredInfo and
 * deleteStoredInfo need a Context, putAttribute needs a JSONObject, and toString for kind 0 needs
 * a Map. On a mismatch the methods catch the failed cast: the file checks return false, and the
 * other two log it. Only the Context constructor runs a keystore encryption self-test, and its
 * result sets active.
 */
package app.dispatch4

import com.dorravex.model.shared.defaultJson
import app.booking.ui.SwitchLambda
import app.logging.SdkLogger

import android.content.Context
import android.media.ImageReader
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties


import org.json.JSONObject

import timber.log.Timber

import java.io.File
import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey


class AppContextHolder(
    val kind: Int,
    var primary: Any?,
    var secondary: Any?,
    var active: Boolean = false,
) {

    /**
     * Kind 3 stores the key string in primary and the version in secondary, with enabled as
     * active.
     */
    constructor(enabled: Boolean, decodedEncryptionKey: String, keyVersion: String) :
        this(3, decodedEncryptionKey, keyVersion, enabled)

    constructor(context: Context) : this(9, context, null, false) {
        // The stored config's JSON, as securestorage.AppContextHolder reads it.
        this.secondary = defaultJson
        // Active is true only if a test encryption with the stored key runs without throwing; any
        // keystore or cipher error makes it false.
        this.active = try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // The key is created only on first use and reused after that, so calling this again
            // keeps the same key.
            if (!keyStore.containsAlias("VennAppAlias")) {
                KeyGenerator.getInstance("AES", "AndroidKeyStore").apply {
                    init(KeyGenParameterSpec.Builder("VennAppAlias", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes("GCM")
                        .setEncryptionPaddings("NoPadding")
                        .setKeySize(128)
                        .build())
                }.generateKey()
            }
            // No IV is passed here, so the cipher supplies its own for this test encryption.
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, loadSecretKey(keyStore))
            cipher.doFinal("test".toByteArray())
            true
        } catch (e: Exception) {
            Timber.e(e, "Encryption test failed")
            false
        }
        if (!this.active) Timber.w("Encryption not working on this device, falling back to plain storage")
    }

    constructor(mode: Int) : this(mode, null, null, false) {
        // Mode 6 leaves both slots null and active false; any other mode gets two empty
        // JSONObjects and active true.
        val needsInit = mode != 6
        if (needsInit) {
            primary = JSONObject()
            secondary = JSONObject()
            active = true
        }
    }

    constructor(image: ImageReader) : this(11, image, Any(), true)

    /**
     * Kind 0 keeps the map in primary and the list in secondary, and its toString prints the map.
     */
    constructor(json: Map<*, *>, flag: Boolean, list: List<*>) :
        this(0, json, list, flag)

    fun deleteStoredInfo() {
        try {
            // The file is removed only if it exists.
            File((primary as Context).filesDir, "stored_info_config").takeIf { it.exists() }?.delete()
        } catch (e: Exception) {
            Timber.e(e, "Failed to delete file")
        }
    }

    companion object {
        /**
         * If the alias holds no secret key entry, the cast throws and the Context constructor's
         * catch turns that into active false.
         */
        fun loadSecretKey(keyStore: KeyStore): SecretKey = (keyStore.getEntry("VennAppAlias", null) as KeyStore.SecretKeyEntry).secretKey
    }

    override fun toString(): String = when (kind) {
        0 -> (primary as Map<*, *>).toString()
        // Kind 4 cannot be printed and throws instead.
        4 -> throw IllegalArgumentException("kind $kind")
        else -> super.toString()
    }

    fun hasStoredInfo(): Boolean {
        return try {
            val configFile = File((primary as Context).filesDir, "stored_info_config")
            configFile.exists()
        } catch (e: Exception) {
            false
        }
    }

    fun putAttribute(attrValue: Any, attrName: String) {
        try {
            // The pair moe_non_interactive and Int 1 only clears active and is never stored; a
            // value of 2, or the string "1", is stored normally.
            if (attrName == "moe_non_interactive" && attrValue is Int && attrValue == 1) {
                active = false
                return
            }

            (primary as JSONObject).put(attrName.trim(), attrValue)
        } catch (e: Throwable) {
            val logger = SdkLogger.DEFAULT_LOGGER
            SdkLogger.print(1, e, message = SwitchLambda(this, 11))
        }
    }
}
