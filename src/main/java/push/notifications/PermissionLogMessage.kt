/*
 * Supplies permission-handler log text on demand: each instance is a () -> String whose invoke
 * puts TAG before a fixed phrase picked by messageId. The private constructor limits instances to
 * the twelve companion fields.
 */
package push.notifications

/**
 * Notification permission handler logging messages.
 */
class PermissionLogMessage private constructor(private val messageId: Int) : () -> String {

    /**
     * Ids 0 to 10 are mapped explicitly and every other id falls to the else branch, so id 11
     * yields TAG followed by "updateStateAcrossInstances() : ". Ids 7 and 8 give identical text,
     * as do ids 9 and 10.
     */
    override fun invoke(): String = "$TAG " + when (messageId) {
        0 -> "updateNotificationPermission() : "
        1 -> "trackNotificationStatusChangeEvent(): "
        2 -> "trackNotificationStatusChangeEvent(): Tracking permission change event."
        3 -> "trackNotificationStatusChangeEvent() : "
        4 -> "updatePermissionStateIfRequired(): Updating state."
        5 -> "updatePermissionStateIfRequired() : "
        6 -> "notifyListeners() : "
        7 -> "onPermissionDenied() : "
        8 -> "onPermissionDenied() : "
        9 -> "onPermissionGranted() : "
        10 -> "onPermissionGranted() : "
        else -> "updatePermissionStateAcrossInstances() : "
    }

    companion object {
        private const val TAG = "PushBase_8.3.0_PermissionHandler"

        @JvmField
        val updateNotificationPermissionLog = PermissionLogMessage(0)
        @JvmField
        val trackStatusChangeLog = PermissionLogMessage(1)
        @JvmField
        val trackStatusChangeTrackingLog = PermissionLogMessage(2)
        @JvmField
        val trackStatusChangeSummaryLog = PermissionLogMessage(3)
        @JvmField
        val updateStateTrackingLog = PermissionLogMessage(4)
        @JvmField
        val updateStateIfRequiredLog = PermissionLogMessage(5)
        @JvmField
        val notifyListenersLog = PermissionLogMessage(6)
        @JvmField
        val permissionDeniedLog = PermissionLogMessage(7)
        @JvmField
        val permissionDeniedDetailLog = PermissionLogMessage(8)
        @JvmField
        val permissionGrantedLog = PermissionLogMessage(9)
        @JvmField
        val permissionGrantedDetailLog = PermissionLogMessage(10)
        @JvmField
        val updateStateAcrossInstancesLog = PermissionLogMessage(11)
    }
}
