// Stands in for the Usercentrics SDK's category model of the second layer (not served by any
// registry), members called only.
package app.consent5

import app.settings.Service

data class Category(val slug: String)

/** A category paired with its services (app.consent5.ConsentConfigHolder.groupServicesByCategory). */
data class CategoryServices(val category: Category, val services: List<Service>)
