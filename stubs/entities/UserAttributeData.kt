// Stand-in for the MoEngage SDK's stored user attribute record (not served): name, value as text,
// the time it was tracked and its data type.
package entities

data class UserAttributeData(val name: String, var value: String, val time: Long, val type: String)
