// Stands in for the Usercentrics UI's button settings of the second layer (not served by any
// registry): the label of its primary button, when it has one.
package app.settings

class ButtonSettingsData(private val label: String?) {
    fun getLabel(): String? = label
}
