// Stand-in for the MoEngage core's utilities (not served) that its registries call.
package util

import android.content.Context
import sdk.instances.SdkInstanceStore
import sdk.model.ModuleInfo
import sdk.model.SdkInstance

object CoreUtils {
    /** The application context of [context], which outlives any screen. */
    fun getAppContext(context: Context): Context = context.applicationContext

    /**
     * Whether the SDK runs for the instance. Only MoEngage's remote config (from its server, not
     * here) can switch an app off, and its default leaves it on.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isSdkEnabled(sdkInstance: SdkInstance): Boolean = true

    /** Whether the instance may store data: while its core repository is active. */
    fun isStorageEnabled(sdkInstance: SdkInstance, context: Context): Boolean =
        SdkInstanceStore.authorityRepository(sdkInstance, context).isActive

    /**
     * The MoEngage modules bundled with the app besides the core, by the name and version their
     * log tags carry (push base, FCM, SDK debugger); none is nested in another.
     */
    internal fun getIntegratedModuleInfo(): List<ModuleInfo> = listOf(
        ModuleInfo("PushBase", "8.3.0", false),
        ModuleInfo("FCM", "7.2.0", false),
        ModuleInfo("SDKDebugger", "1.2.0", false),
    )

    /** The integrated modules as a batch's meta lists them: name and version, none left out. */
    fun getIntegratedModules(): List<sdk.ModuleInfo> =
        getIntegratedModuleInfo().map { sdk.ModuleInfo(it.name, it.version) }

    /** A new batch's id. */
    fun newBatchId(): String = java.util.UUID.randomUUID().toString()
}
