// Stand-in for the MoEngage SDK's check that an instance's core is set up for requests (not
// served): an instance with an app id is.
package app.util

import sdk.model.SdkInstance

fun isPushHandlerReady(sdkInstance: SdkInstance): Boolean = sdkInstance.initConfig.appId.isNotBlank()
