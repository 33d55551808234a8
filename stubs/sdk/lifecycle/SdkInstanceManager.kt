// Stand-in for the MoEngage SDK's per-instance core handler (not served) that its component
// registry builds for each instance and its encryption log messages name: only what they use.
package sdk.lifecycle

import android.content.Context
import sdk.model.SdkInstance

class SdkInstanceManager(val context: Context, val sdkInstance: SdkInstance, val kind: Int)
