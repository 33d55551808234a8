// Stand-in for the MoEngage SDK's push module entry (not served): the push module's handler, when
// the module is present; it migrates the push tables after the core ones.
package com.moengage.core.internal.push

import android.content.Context
import database.DbAdapter
import sdk.model.SdkInstance

object PushManager {
    @JvmField
    var b: PushModuleHandler? = null
}

interface PushModuleHandler {
    fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter,
    )
}
