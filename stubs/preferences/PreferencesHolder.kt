// Stands in for the Usercentrics SDK's button customization of the settings (not served by any
// registry): colours as "#RRGGBB" strings and a corner radius in dp.
package preferences

data class PreferencesHolder(
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val cornerRadius: Int = 0,
)
