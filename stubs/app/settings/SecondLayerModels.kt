// Stands in for the Usercentrics SDK's second-layer UI models (not served by any registry): the
// rows consent.ui.SecondLayerState builds from categories and services, members called only.
package app.settings

import app.consent5.CategoryServices

/** A service as the second layer lists it: its category and the text its label is built from. */
data class Service(val categorySlug: String, val labelSource: String?)

/** The service labels the layer is handed. */
class ServiceLabels

data class ServiceRow(val service: Service, val showDescriptions: Boolean, val displayInfo: Boolean, val label: String)

data class ServiceGroup(val serviceRows: List<ServiceRow>)

/** A category with its services; [services] is null when the layer hides the service rows. */
data class CategoryRow(val category: CategoryServices, val services: ServiceGroup?, val key: String)

data class LegalBasisInfo(val description: String, val controllerId: String)

data class ConsentLayerContent(val header: Any?, val categoryRows: List<CategoryRow>, val legalBasisInfo: LegalBasisInfo?)
