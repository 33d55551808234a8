// Stand-in for the MoEngage SDK's event properties (not served): the attributes of one event, by
// name, and whether the event counts as a user interaction.
package events

open class EventProperties() {
    val attributes: MutableMap<String, Any?> = LinkedHashMap()
    var isInteractive: Boolean = true

    /** The form the decompiled callers use: the default constructor's mask and marker. */
    @Suppress("UNUSED_PARAMETER")
    constructor(defaultsMask: Int, marker: Boolean) : this()

    fun addAttribute(value: Any?, name: String): EventProperties {
        attributes[name] = value
        return this
    }
}
