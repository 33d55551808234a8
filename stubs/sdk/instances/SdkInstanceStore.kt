// Stand-in for the MoEngage SDK's per-instance provider of core objects (not served): one log
// dispatcher and one core repository per instance, created on first use.
package sdk.instances

import android.content.Context
import app.logging.LogDispatcher
import app.moduleloader.LifecycleManager
import localstore.LocalDataSource
import storage.StorageHandler
import sdk.model.SdkInstance

object SdkInstanceStore {
    private val dispatchers = HashMap<String, LogDispatcher>()
    private val repositories = HashMap<String, CoreRepository>()
    private val lifecycleManagers = HashMap<String, LifecycleManager>()

    fun logDispatcher(sdkInstance: SdkInstance, context: Context): LogDispatcher = synchronized(dispatchers) {
        dispatchers.getOrPut(sdkInstance.meta.instanceId) { LogDispatcher(context.applicationContext, sdkInstance) }
    }

    /** The instance's core repository, created on first use. */
    fun authorityRepository(sdkInstance: SdkInstance, context: Context): CoreRepository = synchronized(repositories) {
        repositories.getOrPut(sdkInstance.meta.instanceId) { CoreRepository(context.applicationContext, sdkInstance.meta.instanceId) }
    }

    /** The instance's lifecycle manager, created on first use. */
    fun getLifecycleManager(sdkInstance: SdkInstance): LifecycleManager = synchronized(lifecycleManagers) {
        lifecycleManagers.getOrPut(sdkInstance.meta.instanceId) { LifecycleManager(sdkInstance) }
    }

    fun getAuthorityRepository(sdkInstance: SdkInstance, context: Context): CoreRepository =
        authorityRepository(sdkInstance, context)

    /** The instance's storage handler over its key-value store and shared preferences. */
    fun getStorageHandler(sdkInstance: SdkInstance, context: Context): StorageHandler = StorageHandler(
        LocalDataSource(
            authorityRepository(sdkInstance, context).storage.components.keyValueStore,
            context.applicationContext.getSharedPreferences("moe_${sdkInstance.meta.instanceId}", Context.MODE_PRIVATE),
        ),
    )

    /** The instance's user storage and the listeners told when another user is identified. */
    fun getHolder(sdkInstance: SdkInstance): InstanceHolder = InstanceHolder(sdkInstance)
}

class InstanceHolder(private val sdkInstance: SdkInstance) {
    val storage = UserStorage()
    val userIdentificationHandler = UserIdentificationHandler()

    inner class UserStorage {
        /** Clears the user's stored attributes and, with [offlineDataToo], their tracked events. */
        fun clearUser(context: Context, offlineDataToo: Boolean) {
            val repository = SdkInstanceStore.authorityRepository(sdkInstance, context)
            repository.preferenceContainer.clearUser()
            if (offlineDataToo) repository.storage.clearEvents()
        }
    }

    inner class UserIdentificationHandler {
        /** The app's identification listeners live in MoEngage's SDK, which isn't here: logged. */
        @Suppress("UNUSED_PARAMETER")
        fun notifyUserIdentified(context: Context) {
            sdkInstance.logger.log { "Core_UserIdentificationHandler notifyUserIdentified() : " }
        }
    }
}
