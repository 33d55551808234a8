package app.settings

/**
 * A PredefinedUIPurposeCardContent element
 *
 * @param examples The [PredefinedUIPurposeExamples] of the PredefinedUIPurposeCardContent element
 * @param vendors The [PredefinedUIPurposeVendorDetails] of the PredefinedUIPurposeCardContent element
 */
data class PredefinedUIPurposeCardContent(val examples: PredefinedUIPurposeExamples, val vendors: PredefinedUIPurposeVendorDetails):
    PredefinedUICardContent()
