/*
 * Caches the lock header from server responses and publishes the lock status. cacheLockHeader
 * parses the raw strings and keeps a header only if its cache timestamp is newer than the stored
 * one. It writes the header as JSON to shared preferences and then pushes its status into
 * lockStatus. updateSignInConfiguration forces that flow to unlocked, and the flow starts unlocked
 * until a header is accepted.
 */
package app.passcode

import androidx.core.content.edit
import preferences.VennSharedPreferences
import com.dorravex.model.api.lock.LockHeaderResponse
import com.dorravex.model.api.lock.LockHeaderStatus
import com.dorravex.model.shared.defaultJson
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class LockScreenManager @Inject constructor(
    vennSharedPreferences: VennSharedPreferences
) {
    val vennSharedPreferences: VennSharedPreferences = vennSharedPreferences

    private val lockStatusFlow = MutableStateFlow(LockHeaderStatus.unlocked)
    val lockStatus: StateFlow<LockHeaderStatus> = lockStatusFlow.asStateFlow()

    /**
     * Case-insensitive: "LOCKED" and "Locked" both parse; any other text or null gives null, so
     * the header is dropped.
     */
    private fun parseLockStatus(lockStatus: String?) = when (lockStatus?.lowercase()) {
        "locked" -> LockHeaderStatus.locked
        "unlocked" -> LockHeaderStatus.unlocked
        else -> null
    }

    fun cacheLockHeader(
        lockStatus: String?,
        endTime: String?,
        startTime: String?,
        cacheTime: String,
    ) {
        val lockHeaderResponse = try {
            val status = parseLockStatus(lockStatus)
            // A non-numeric cacheTime, endTime or startTime throws NumberFormatException, an
            // IllegalArgumentException, which is caught below without logging.
            val cacheTimestamp = cacheTime.toLong()
            if (status != null) {
                LockHeaderResponse(
                    lockStatus = status,
                    lockEndTime = endTime?.toLong(),
                    lockStartTime = startTime?.toLong(),
                    lockCacheTimestamp = cacheTimestamp
                )
            } else {
                Timber.d("Invalid lock status: $lockStatus")
                null
            }
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: Exception) {
            Timber.d(e, "Error parsing lock header")
            null
        }


        lockHeaderResponse?.let {
            // Only headers newer than the stored one replace it.
            try {
                val stored = vennSharedPreferences.getLockHeaderData()
                val cacheTimestamp = it.lockCacheTimestamp
                val storedTimestamp = stored?.lockCacheTimestamp
                if (cacheTimestamp == null) return
                // Equal timestamps are rejected: with 1000 stored, an incoming 1000 keeps the
                // stored header, while 1001 replaces it.
                if (storedTimestamp != null && cacheTimestamp <= storedTimestamp) return
            } catch (e: Exception) {
                Timber.d(e, "Error checking lock status update")
                // A failure reading the stored header drops the new one rather than overwriting
                // it.
                return
            }
            Timber.d("Updating lock status")

            // The core-ktx edit applies the change asynchronously by default.
            vennSharedPreferences.getPreferences().edit {

                putString(
                    "lockHeaderData",
                    defaultJson.encodeToString(LockHeaderResponse.serializer(), it)
                )
            }
            // The flow changes only when a header was accepted and stored.
            it.lockStatus?.let {
                lockStatusFlow.update { status -> it }
            }
        }


    }

    /** The server reported the store unlocked: the status flow follows, so the lock screen lets the user in. */
    fun updateSignInConfiguration() {
        lockStatusFlow.update { LockHeaderStatus.unlocked }
    }
}
