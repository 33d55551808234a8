package app.settings

/**
 * Data class representing the content for UI services cards.
 *
 * This data class represents the content for services cards in the user interface. It contains a list of PredefinedUIServiceDetails objects.
 *
 * @property services The list of services to display on the card. Each item is represented as a PredefinedUIServiceDetails object.
 */
data class PredefinedUIServicesCardContent(val services: ArrayList<PredefinedUIServiceDetails>): PredefinedUICardContent()
