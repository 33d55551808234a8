// Stands in for the Usercentrics SDK's boxed TCF integer field (not served by any registry).
package common

data class IntValue(val value: Int)
