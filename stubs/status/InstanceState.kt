// Stand-in for the MoEngage SDK's instance state checks (not served): an instance is enabled as its
// config says; without MoEngage's user registration feature every user counts as registered.
package status

import android.content.Context
import sdk.model.SdkInstance

fun isInstanceEnabled(sdkInstance: SdkInstance, context: Context): Boolean = sdkInstance.config.isEnabled

fun checkUserRegistrationState(sdkInstance: SdkInstance, context: Context): Boolean = true
