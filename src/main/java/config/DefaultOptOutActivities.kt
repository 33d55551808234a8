/*
 * Holds a fixed set of fully qualified activity class names that OptOutActivities merges into its
 * own name set on every construction.
 */
package config

object DefaultOptOutActivities {

    val defaultActivityNames: Set<String> = mutableSetOf(
        "com.moengage.pushbase.activities.PushTracker",
        "com.moengage.pushbase.activities.SnoozeTracker",
        "com.moengage.integrationverifier.internal.IntegrationVerificationActivity",
        "com.moengage.pushbase.internal.activity.PermissionActivity",
        "com.moengage.inapp.internal.activity.MoEInAppActivity",
        "com.moengage.sdk.debugger.MoEDebuggerActivity"
    )

}
