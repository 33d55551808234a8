/*
 * Builds log text for a permission activity on demand: each instance is a string-returning
 * function whose messageType, 0 to 9, picks a lifecycle or permission-request suffix appended to
 * activity.H.
 */
package app.permission

import com.moengage.pushbase.internal.activity.PermissionActivity

internal class PermissionLogger (
    private val activity: PermissionActivity,
    private val messageType: Int
) : () -> String {
  /**
   * Any other messageType falls back to the generic " () : " suffix.
   */
  override fun invoke() = when (messageType) {
    0 -> activity.H + " onCreate() : "
    1 -> activity.H + " onPause() : "
    2 -> activity.H + " onResume() : "
    3 -> activity.H + " onStart() : "
    4 -> activity.H + " onStop() : "
    5 -> activity.H + " requestNotificationPermission() : Requesting permission"
    6 -> activity.H + " requestNotificationPermission() : "
    7 -> activity.H + " requestNotificationPermissionLauncher : Permission Granted."
    8 -> activity.H + " requestNotificationPermissionLauncher : Permission Denied."
    9 -> activity.H + " requestNotificationPermissionLauncher : Finishing activity."
    else -> activity.H + " () : "
  }
}
