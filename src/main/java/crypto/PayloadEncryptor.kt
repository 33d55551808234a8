/*
 * Parses the key, encrypts the UTF-8 bytes of the text in one doFinal call and Base64-encodes the
 * result.
 */
package crypto

import android.util.Base64
import cipher.EncryptionType
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/** Encrypts a payload under a public key, giving the cipher text in Base64. */
object PayloadEncryptor {
    const val tag = "Core_PayloadEncryptor"

    fun encrypt(type: EncryptionType, publicKey: ByteArray, data: String): String {
        // The bytes must be an X.509-encoded public key for type.algorithm, or generatePublic
        // throws.
        val key = KeyFactory.getInstance(type.algorithm).generatePublic(X509EncodedKeySpec(publicKey))
        val cipher = Cipher.getInstance(type.transformation)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
