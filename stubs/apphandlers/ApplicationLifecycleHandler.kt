// Stand-in for the MoEngage SDK's application lifecycle handler of an instance (not served): the
// instance whose app open and close it handles; its log lines are in core/lifecycle.
package apphandlers

import sdk.model.SdkInstance

class ApplicationLifecycleHandler(val sdkInstance: SdkInstance)
