// Stands in for the Usercentrics SDK's endpoint configuration (not served by any registry): the
// domains the options give and the network region.
package endpoint

import com.usercentrics.sdk.UsercentricsDomains

enum class NetworkMode { WORLD, EU }

class EndpointConfig(val domains: UsercentricsDomains, val region: NetworkMode)
