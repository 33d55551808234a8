/*
 * Lock screen's rendered state: status, entry mode, access offered, countdown times, retry count.
 */
package app.passcode

import com.dorravex.model.api.LockStatus

data class ViewState(
    val lockStatus: LockStatus,
    val lockType: LockType,
    val storeAccess: StoreAccess,
    val endTime: Long,
    val currentTime: Long,
    val remainingTime: Long,
    val statusRetryCount: Int
)
