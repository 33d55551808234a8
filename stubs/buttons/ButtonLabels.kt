// Stands in for the Usercentrics SDK's button labels of a layer (not served by any registry).
package buttons

data class ButtonLabels(val acceptAll: String, val denyAll: String, val manageSettings: String, val save: String)
