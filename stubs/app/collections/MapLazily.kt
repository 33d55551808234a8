// Stands in for the Usercentrics SDK's collection helper used when merging stored consents (not
// served by any registry): a copy of the services, in the same order.
package app.collections

import app.settings.ConsentService
import app.settings.LabelExtractor

@Suppress("UNUSED_PARAMETER")
fun List<ConsentService>.mapLazily(labels: LabelExtractor): List<ConsentService> = toList()
