package app.settings

/**
 * A PredefinedUIProcessingCompany element
 *
 * @param address The address of the PredefinedUIProcessingCompany element
 * @param dataProtectionOfficer The dataProtectionOfficer of the PredefinedUIProcessingCompany element
 * @param name The name of the PredefinedUIProcessingCompany element
 */
data class PredefinedUIProcessingCompany(val address: String, val dataProtectionOfficer: String, val name: String)
