package chat.state

import android.content.Context
import app.prefs.EncryptedPreferences
import config.SdkConfig
import config.StorageEncryptionConfig
import config.StorageSecurityConfig
import config.region.InitConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.model.InstanceInfo
import sdk.model.SdkInstance
import javax.crypto.KeyGenerator

/** The SDK's preference store: the init config's storage encryption picks the encrypted or the plain file. */
@RunWith(RobolectricTestRunner::class)
class StorageProviderTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun instance(encrypted: Boolean) = SdkInstance(
        InstanceInfo("app", true),
        InitConfig("app", storageConfig = StorageSecurityConfig(StorageEncryptionConfig(encrypted))),
        SdkConfig(),
    )

    /** Encrypted values read back with their types; the file holds no plain text; another type reads as the default. */
    @Test
    fun encryptedStoreReadsValuesBackAndStoresNoPlainText() {
        val store = StorageProvider.createPreferenceStore(instance(true), context) as EncryptedPreferences
        // Robolectric has no AndroidKeyStore, where AesKeyProvider keeps the key: a software AES key stands in.
        store.keyHolder = lazyOf(KeyGenerator.getInstance("AES").apply { init(256) }.generateKey())
        store.putString("name", "héllo")
        store.putInt(7, "count")
        store.putLong(1L shl 40, "time")
        store.putBoolean("on", true)
        store.putStringSet("sent_activity_list", setOf("a", "bc"))

        assertEquals("héllo", store.getString("name", null))
        assertEquals(7, store.getInt("count", 0))
        assertEquals(1L shl 40, store.getLong("time", 0L))
        assertTrue(store.getBoolean("on", false))
        assertEquals(setOf("a", "bc"), store.getStringSet(emptySet()))
        assertEquals(-1, store.getInt("name", -1))
        val raw = context.getSharedPreferences("pref_moe_encrypted", Context.MODE_PRIVATE).getString("name", null)!!
        assertFalse(raw.contains("héllo"))
    }

    @Test
    fun plainStoreWritesThePlainFile() {
        StorageProvider.createPreferenceStore(instance(false), context).putString("name", "plain")
        assertEquals("plain", context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE).getString("name", null))
    }
}
