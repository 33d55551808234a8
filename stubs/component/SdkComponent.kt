// Stand-in for the MoEngage SDK's per-instance component (not served) that its component registry
// keeps by instance id: it holds the instance's core handler.
package component

import sdk.lifecycle.SdkInstanceManager

class SdkComponent(val manager: SdkInstanceManager)
