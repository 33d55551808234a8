package disclosure

/**
 * Takes the cookie disclosures that a disclosure fetch delivers (callbacks.DispatchingLambda id 27,
 * the onSuccess of app.consent3.DisclosureRepository.fetchDisclosures) and hands them to the
 * consumer it was built with.
 */
class DisclosureHandler(private val onDisclosures: (List<*>) -> Unit) {

    companion object {
        @JvmStatic
        fun updateAdIdWithMessage(handler: DisclosureHandler, disclosures: List<*>) {
            handler.onDisclosures(disclosures)
        }
    }
}
