/*
 * Acts as a no-argument function whose result depends on the caseIndex given at construction.
 * Indices 0 to 10 return fixed label strings, each naming an encrypted preferences getter or
 * setter. Any other index returns an AES secret key from the Android Keystore under the alias held
 * in owner.factory. That key is an existing entry reused when found, or a newly generated one.
 */
package crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import app.prefs.EncryptedPreferences

class AesKeyProvider(private val owner: EncryptedPreferences, private val caseIndex: Int) : () -> Any?  {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                "Core_EncryptedSharedPreferenceImpl getBoolean(): "
            }

            1 -> {
                "Core_EncryptedSharedPreferenceImpl getInt(): "
            }

            2 -> {
                "Core_EncryptedSharedPreferenceImpl getLong(): "
            }

            3 -> {
                "Core_EncryptedSharedPreferenceImpl getString(): "
            }

            4 -> {
                "Core_EncryptedSharedPreferenceImpl getStringSet(): "
            }

            5 -> {
                "Core_EncryptedSharedPreferenceImpl putBoolean(): "
            }

            6 -> {
                "Core_EncryptedSharedPreferenceImpl putFloat(): "
            }

            7 -> {
                "Core_EncryptedSharedPreferenceImpl putInt(): "
            }

            8 -> {
                "Core_EncryptedSharedPreferenceImpl putLong(): "
            }

            9 -> {
                "Core_EncryptedSharedPreferenceImpl putString(): "
            }

            10 -> {
                "Core_EncryptedSharedPreferenceImpl putStringSet(): "
            }

            else -> {
                // The cast throws ClassCastException if factory is not a String.
                val effectiveAlias = owner.factory as String
                // Reuse the stored AES key for this alias, or create one if none exists yet
                KeyStore.getInstance("AndroidKeyStore").run {
                    // load(null) must come before any lookup, because an unloaded KeyStore throws
                    // KeyStoreException.
                    load(null)
                    // A missing entry, or an entry that is not a secret key, falls through to
                    // generating a new key.
                    getEntry(effectiveAlias, null)
                        .let { it as? KeyStore.SecretKeyEntry }
                        ?.let { it.secretKey }
                        ?: KeyGenerator.getInstance("AES", "AndroidKeyStore").let {
                            // The key is limited to GCM encryption and decryption without padding
                            // and needs no user authentication.
                            it.init(
                                KeyGenParameterSpec.Builder(
                                    effectiveAlias,
                                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                                )
                                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                                    .setUserAuthenticationRequired(false)
                                    .build()
                            )
                            // The Android Keystore keeps the generated key under the alias, so
                            // later calls find it through getEntry instead of creating another.
                            it.generateKey()
                        }
                }
            }
        }
    }

}
