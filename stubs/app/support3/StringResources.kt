// Stands in for the Usercentrics SDK's merge of updated services into the stored ones (not served
// by any registry).
package app.support3

import app.settings.ConsentService

object StringResources {
    /** [existing] with each service replaced by the update of the same id; new ids are appended. */
    fun mergeUpdatesById(existing: List<ConsentService>, updates: List<ConsentService>): List<ConsentService> {
        val byId = updates.associateBy { it.id }
        val merged = existing.map { byId[it.id] ?: it }
        val known = existing.map { it.id }.toSet()
        return merged + updates.filter { it.id !in known }
    }
}
