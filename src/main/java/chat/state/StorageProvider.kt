/*
 * Gives each SDK instance id one cached set of storage components and picks a plain or encrypted
 * preference store from the instance's storage-encryption setting. It also opens a common
 * preferences file by a fixed name.
 */
package chat.state

import android.content.Context
import crypto.AesKeyProvider
import crypto.PreferenceProvider
import keyvalue.KeyValueStore
import sdk.model.SdkInstance
import app.prefs.EncryptedPreferences
import prefstore.SharedPrefStore
import sdkcontext.SdkContext
import storage.StorageComponents
import app.typeface.CompositeTypefaceHandler
import corehelpers.CoreHelpers

object StorageProvider {

    var defaultInstance: CompositeTypefaceHandler? = null

    val instances = mutableMapOf<String, StorageComponents>()

    fun getCommonPreferences(context: Context): SharedPrefStore {
        // Opened directly with a fixed name through the Context, not through CoreHelpers like the
        // stores below.
        val prefName = "pref_moe_common"
        val preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        return SharedPrefStore(preferences)
    }

    fun getOrCreateHandler(sdkInstance: SdkInstance, context: Context): StorageComponents {
        val meta = sdkInstance.meta
        val instanceId = meta.instanceId
        // Double-checked: the map is read without the lock, then again under it, so a caller that
        // waited for the lock reuses components another call has just stored.
        return instances[instanceId] ?: synchronized(this) {
            instances[instanceId] ?: run {
                val sdkContext = SdkContext(context, sdkInstance)
                StorageComponents(
                    createPreferenceStore(sdkInstance, context),
                    sdkContext,
                    KeyValueStore(context, sdkContext, sdkInstance)
                ).also {
                    instances[instanceId] = it
                }
            }
        }
    }

    fun createPreferenceStore(
        sdkInstance: SdkInstance,
        context: Context
    ): PreferenceProvider {
        // This method only picks which file backs the store; it moves no data between the
        // encrypted and plain files.
        val isStorageEncrypted = sdkInstance.initConfig.storageConfig.storageEncryptionConfig.isEncryptionEnabled
        return if (isStorageEncrypted) {
            val securePrefs = CoreHelpers.getSharedPreferences(context, "pref_moe_encrypted")
            EncryptedPreferences().apply {
                this.factory = "MoEngageSharedPrefKey"
                this.preferences = securePrefs
                // Lazy, so the key provider runs only when the key is first needed, and it
                // receives this store.
                this.keyHolder = lazy(AesKeyProvider(this, 11))
            }
        } else {
            SharedPrefStore(
                CoreHelpers.getSharedPreferences(context, "pref_moe")
            )
        }
    }
}
