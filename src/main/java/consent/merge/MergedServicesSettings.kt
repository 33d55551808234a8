/*
 * Holds the outcome of merging consent services and settings: the merged service list, the merged
 * settings, and the essential and non-essential services that were updated. It behaves like a data
 * class, with a readable toString, plus an equals and a hashCode that both use all four fields.
 * The lists are stored by reference as passed in, not copied.
 */
package consent.merge

import app.settings.ConsentService
import app.settings.ConsentSettings

class MergedServicesSettings(mergedServices: ArrayList<ConsentService>, mergedSettings: ConsentSettings, updatedEssentialServices: ArrayList<ConsentService>, updatedNonEssentialServices: ArrayList<ConsentService>) {
    val mergedServices: ArrayList<ConsentService>
    val mergedSettings: ConsentSettings
    val updatedEssentialServices: ArrayList<ConsentService>
    val updatedNonEssentialServices: ArrayList<ConsentService>

    override fun toString(): String {
        val services = this.mergedServices
        val settings = this.mergedSettings
        val essentialServices = this.updatedEssentialServices
        val nonEssentialServices = this.updatedNonEssentialServices
        return "MergedServicesSettings(mergedServices=" + services + ", mergedSettings=" + settings + ", updatedEssentialServices=" + essentialServices + ", updatedNonEssentialServices=" + nonEssentialServices + ")"
    }

    override fun hashCode(): Int {
        // Combines the four field hashes in declaration order with multiplier 31, wrapping on Int
        // overflow. For field hashes 1, 2, 3, 4 this gives ((1*31+2)*31+3)*31+4 = 30817. Mutating
        // a stored list changes this value, so a list should not change while the object is a key
        // in a hash-based collection.
        return (((this.mergedServices.hashCode() * 31 + this.mergedSettings.hashCode()) * 31 + this.updatedEssentialServices.hashCode()) * 31 + this.updatedNonEssentialServices.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is MergedServicesSettings)) {
            return false
        }
        // List equality is element by element and in order, so two results with the same services
        // in different order are not equal.
        if (this.mergedServices != other.mergedServices) {
            return false
        }
        if (this.mergedSettings != other.mergedSettings) {
            return false
        }
        if (this.updatedEssentialServices != other.updatedEssentialServices) {
            return false
        }
        if (this.updatedNonEssentialServices != other.updatedNonEssentialServices) {
            return false
        }
        return true
    }

    init {
        this.mergedServices = mergedServices
        this.mergedSettings = mergedSettings
        this.updatedEssentialServices = updatedEssentialServices
        this.updatedNonEssentialServices = updatedNonEssentialServices
    }
}
