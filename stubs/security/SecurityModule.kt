// Stand-in for the MoEngage SDK's security module entry (not served): the module's handler,
// AES-GCM through javax.crypto. Each value gets a fresh 12-byte IV; the text is Base64 of the IV
// followed by the ciphertext and its 128-bit tag, so a changed or foreign text fails to decrypt.
package security

import android.util.Base64
import com.moengage.core.internal.security.SecurityHandler
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object SecurityModule {
    val handler: SecurityHandler? = AesGcmSecurityHandler()
}

class AesGcmSecurityHandler : SecurityHandler {
    private val random = SecureRandom()

    override fun encryptUsingSecretKey(secretKey: SecretKey, data: ByteArray): String {
        val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(TAG_BITS, iv))
        return Base64.encodeToString(iv + cipher.doFinal(data), Base64.NO_WRAP)
    }

    override fun decryptUsingSecretKey(secretKey: SecretKey, data: String): ByteArray {
        val bytes = Base64.decode(data, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
        return cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE)
    }

    private companion object {
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
        const val TAG_BITS = 128
    }
}
