/*
 * Builds a map from each segment id, running from 1 to the vendor list's purpose count or to 11
 * without a list, to a string. For each segment, it checks every id up to the highest id stored in
 * any restriction set and keeps, per id, the restriction type with the lowest ordinal whose
 * purposeId equals the segment. It then keeps the type with the lowest value across those ids and
 * repeats that value's digits maxPurposeId times, or stores an empty string when nothing matched.
 * The map keeps insertion order, so iteration follows segment id.
 */
package holders

import java.util.LinkedHashMap
import kotlin.math.max
import model.PurposeIndex
import model.RestrictionType

object StringMapBuilder {
    fun buildStringMap(value: PurposeIndex): LinkedHashMap<Int, String> {
        val segmentsMap = LinkedHashMap<Int, String>()

        var maxPurposeId = 0

        for ((_, purposeEncodingIds) in value.restrictionMap) {
            // maxOrNull returns null for an empty set, which leaves the maximum unchanged, and if
            // every set is empty the inner loop over ids does not run.
            val highestId = purposeEncodingIds.set.maxOrNull()
            if (highestId != null) {
                maxPurposeId = max(highestId, maxPurposeId)
            }
        }

        val segmentCount = value.vendorList?.purposes?.size ?: 11
        for (segmentId in 1..segmentCount) {
            val segmentRestriction: MutableList<RestrictionType> = mutableListOf()
            // gather list of segment restrictions in order of id
            for (i in 1..maxPurposeId) {
                var maxRestriction: RestrictionType? = null
                // Restrictions are looked up by the id being scanned but are then filtered by
                // their purposeId against the segment.
                val purposeRestrictions = value.getRestrictions(i)
                for (restriction in purposeRestrictions) {
                    // restriction without a purpose id
                    val restrictionSegmentId = restriction.purposeId ?: continue
                    // restriction belongs to a different segmentId
                    if (restrictionSegmentId != segmentId) continue
                    // lower order of r type preferred
                    if (maxRestriction != null && maxRestriction.ordinal <= restriction.restrictionType().ordinal) continue
                    maxRestriction = restriction.restrictionType()
                }
                if (maxRestriction != null) {
                    segmentRestriction.add(maxRestriction)
                }
            }
            // get most restrictive encoding type (lowest number)
            // the first one wins in a tie
            val mostRestrictive = if (segmentRestriction.isEmpty()) {
                null
            } else {
                var m = segmentRestriction[0]
                if (segmentRestriction.size > 1) {
                    // Comparing negated values keeps the smallest value, and the strict comparison
                    // keeps the earlier entry on ties, so values 2, 0, 0 keep the first 0.
                    var k = (-m.value)
                    for (n in 1..<segmentRestriction.size) {
                        val restriction = segmentRestriction[n]
                        if (k < (-restriction.value)) {
                            m = restriction
                            k = (-restriction.value)
                        }
                    }
                }
                m
            }
            // set segment range/bitfield
            if (mostRestrictive == null) {
                segmentsMap.put(segmentId, "")
            } else {
                var selectionRange = ""
                // A value of 1 with a maxPurposeId of 3 yields "111", and a value of 10 would add
                // two characters per id.
                for (j in 0..<maxPurposeId) {
                    selectionRange += mostRestrictive.value
                }
                segmentsMap.put(segmentId, selectionRange)
            }
        }

        return segmentsMap
    }
}
