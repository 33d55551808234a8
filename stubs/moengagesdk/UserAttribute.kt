// Stand-in for the MoEngage SDK's user attribute model (not served).
package moengagesdk

import attributetypes.AttributeTypes

class UserAttribute(val name: String, val value: Any?, val type: AttributeTypes)
