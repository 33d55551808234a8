package app.settings

/**
 * A PredefinedUIPurposeVendorDetails element
 *
 * @param title The title of the PredefinedUIPurposeVendorDetails element
 * @param value The value of the PredefinedUIPurposeVendorDetails element
 */
data class PredefinedUIPurposeVendorDetails(val title: String, val value: String)
