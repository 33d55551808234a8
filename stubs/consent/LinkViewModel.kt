// Stands in for the Usercentrics SDK's consent layer view model (not served by any registry): the
// layer's links report what they were clicked for through onAction.
package consent

interface LinkViewModel {
    fun onAction(action: LinkAction)
}

/** The consent layer's link actions (the called one only). */
enum class LinkAction { DENY_ALL_LINK }
