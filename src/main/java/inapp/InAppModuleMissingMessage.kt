package inapp

/**
 * In-App module is not present.
 */
internal object InAppModuleMissingMessage : () -> String {
    /**
     * Passed as a lazy message supplier, so the string is built only when it is logged.
     */
    override fun invoke(): String =
        "Core_InAppManager loadInAppHandler() : InApp Module not present "
}
