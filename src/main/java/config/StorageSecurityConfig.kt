/*
 * Wraps a StorageEncryptionConfig and routes that field through StorageEncryptionConfigSerializer,
 * so the nested settings use its single-element layout.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.StorageSecurityConfig")
class StorageSecurityConfig(
    @Serializable(with = StorageEncryptionConfigSerializer::class)
    val storageEncryptionConfig: StorageEncryptionConfig,
) {

    override fun toString(): String {
        return "(storageEncryptionConfig=$storageEncryptionConfig)"
    }
}
