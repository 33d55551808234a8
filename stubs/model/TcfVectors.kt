// Stands in for the Usercentrics SDK's TCF core model (not served by any registry): the id vector
// behind every consent bitfield, a sorted id set, the restriction types and the publisher
// restriction vector that the holders codecs encode.
package model

import tcfcore.TcfPurposeEntry
import tcmodel.ConsentSettingsHolder

/** A set of ids from 1 up, as a TCF bitfield or range vector holds them. */
class ConsentRecorder {
    private val ids = java.util.TreeSet<Int>()
    var bitLength: Int = 0

    val maxId: Int get() = if (ids.isEmpty()) 0 else ids.last()

    fun has(id: Int): Boolean = ids.contains(id)

    fun set(id: Int) {
        ids.add(id)
        bitLength = 0
    }

    fun unset(id: Int) {
        ids.remove(id)
        bitLength = 0
    }

    fun setAll(ids: Collection<Int>) = ids.forEach { set(it) }

    fun unsetAll(ids: Collection<Int>) = ids.forEach { unset(it) }
}

/** Ids kept in ascending order. */
class SortedSet<T : Comparable<T>> {
    val set = java.util.TreeSet<T>()
}

enum class RestrictionType(val value: Int) {
    NOT_ALLOWED(0),
    REQUIRE_CONSENT(1),
    REQUIRE_LI(2),
}

/** Publisher restrictions: for each purpose and restriction type, the vendor ids it covers. */
class PurposeIndex {
    val restrictionMap: MutableMap<String, SortedSet<Int>> = LinkedHashMap()
    val hashes: MutableSet<String> = LinkedHashSet()
    var bitLength: Int = 0
    var vendorList: ConsentSettingsHolder? = null

    fun add(vendorId: Int, restriction: TcfPurposeEntry) {
        val hash = restriction.hashKey()
        hashes.add(hash)
        restrictionMap.getOrPut(hash) { SortedSet() }.set.add(vendorId)
        bitLength = 0
    }

    /** All restrictions, or with a vendor id only those that cover that vendor. */
    fun getRestrictions(vendorId: Int?): List<TcfPurposeEntry> =
        restrictionMap.filter { (_, ids) -> vendorId == null || ids.set.contains(vendorId) }
            .keys.map { TcfPurposeEntry.fromHash(it) }
}
