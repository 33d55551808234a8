/*
 * clearRemoteConfiguration wipes an SDK instance's stored state through its authority repository.
 * It clears data, events, attributes and batches, then calls trimTo(0L). It deletes the
 * remote_configuration row from the key-value table and removes the remote_configuration
 * preference. Finally it calls setActive(false), goAsync and setAutoCancel(0L). The token key
 * getters return fixed strings, and onScrollChange does nothing.
 */
package app.sdk.core

import sdk.model.SdkInstance
import android.content.Context
import androidx.core.widget.NestedScrollView
import keyvalue.ComposeTintState
import keyvalue.ClearRemoteConfigSupplier
import keyvalue.KeyValueBackend
import sdk.instances.SdkInstanceStore
import storage.StorageComponents
import pricing.DispatchingSupplier
import app.logging.SdkLogger

/**
 * Implements many unrelated interfaces; variant selects which value getConfigValue returns, and
 * every other member ignores it. The library members (getConfigValue among them) are in
 * SdkHelperLibraryCopies.kt.
 */
class SdkHelper(val variant: Int) : NestedScrollView.OnScrollChangeListener {

	fun clearRemoteConfiguration(sdkInstance: SdkInstance, context: Context) {
		SdkLogger.logMessage(sdkInstance.logger, message = DispatchingSupplier(this, 19) as kotlin.jvm.functions.Function0<Any>)
		val repository = SdkInstanceStore.authorityRepository(sdkInstance, context)
		repository.storage.clearData()
		repository.storage.clearEvents()
		repository.storage.clearAttributes()
		repository.storage.clearBatches()
		repository.beginTransaction()
		repository.trimTo(0L)
		// These casts require these concrete storage types; any other type throws
		// ClassCastException out of the method before the row delete.
		val components = repository.storage.components as StorageComponents
		val backend = components.keyValueStore.backend as KeyValueBackend
		val database = backend.database
		// A failed row delete is logged at level 1 and does not stop the preference removal or the
		// repository calls that follow.
		try {
			(database.helper as ComposeTintState).writableDatabase.delete("KEY_VALUE_STORE", "key = ?", arrayOf("remote_configuration"))
		} catch (e: Throwable) {
			SdkLogger.print(1, e, message = ClearRemoteConfigSupplier(database, 0))
		}
		components.preferences.removeKey("remote_configuration")
		repository.setActive(false)
		repository.goAsync()
		repository.setAutoCancel(0L)
	}

	override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {}

	fun getIgRefreshTokenKey(): String {
		return "ig_refresh_token"
	}

	fun getRefreshAccessTokenKey(): String {
		return "refresh_access_token"
	}

	companion object {
		/** The process's shared helper, created once at application start. */
		@JvmField
		var instance: SdkHelper? = null
	}

}
