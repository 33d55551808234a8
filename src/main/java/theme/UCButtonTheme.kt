/*
 * Groups the customizations for the accept-all, deny-all, manage, save and ok buttons.
 */
package theme

data class UCButtonTheme(
    val acceptAll: UCButtonCustomization,
    val denyAll: UCButtonCustomization,
    val manage: UCButtonCustomization,
    val save: UCButtonCustomization,
    val ok: UCButtonCustomization,
) {
    companion object
}
