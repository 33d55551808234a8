// Stands in for the Usercentrics UI's second-layer settings (not served by any registry): the
// services it lists (those shown by default, and all of them) and its button settings.
package consent

class ConsentSettings(
    private val servicesList: List<Any?>,
    val allServices: List<Any?>,
    private val buttonSettings: Any?,
) {
    fun getServicesList(): List<Any?> = servicesList

    fun getButtonSettings(): Any? = buttonSettings
}
