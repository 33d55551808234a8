// Stand-in for the MoEngage SDK's named attribute source (not served).
package logging

interface TagSource {
    fun tagName(): String
}
