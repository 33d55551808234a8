package holders

import common.IntValue
import model.PurposeIndex
import model.SortedSet

object RestrictionEncoder {
    fun encodeRestrictions(prVector: PurposeIndex): String {
        // The 12-bit header counts entries in restrictionMap.
        val maxPurpose = prVector.restrictionMap.size
        val maxPurposeEncoding = prVector.vendorList

        var encodedPrs = NumericCodec.encodeNumeric(IntValue(maxPurpose), 12)
        // Without a vendor list, every restricted vendor id is emitted as its own range.
        if (prVector.restrictionMap.isNotEmpty()) {
            val restrictions = prVector.getRestrictions(null)
            for (purposeRestriction in restrictions) {
                // Every restriction returned here must carry a purposeId, or this throws.
                val purposeId = purposeRestriction.purposeId!!

                // Each entry is a 6-bit purpose id, a 2-bit restriction type, a 12-bit range
                // count, then the ranges.
                var encodedPr = NumericCodec.encodeNumeric(
                    IntValue(purposeId),
                    6
                )
                encodedPr += NumericCodec.encodeNumeric(
                    IntValue(purposeRestriction.restrictionType().value), 2
                )

                // serialize bit vector for the purpose into a bitfield
                var bitVector: List<Int> = emptyList()
                val hash = purposeRestriction.hashKey()
                if (prVector.restrictionMap.containsKey(hash)) {
                    // A missing key leaves the vector empty, so the entry gets a range count of 0.
                    bitVector = (prVector.restrictionMap[hash] as SortedSet<Int>).set.toList()
                }

                // iterate over bits in vector to generate bitfield and ranges
                var startRange = 0
                var bitString = ""
                var rangeCount = 0
                for (i in bitVector.indices) {
                    val bit = bitVector[i]
                    if (startRange == 0) {
                        startRange = bit
                        rangeCount++
                    }
                    // the current range goes on while the next bit does not lie beyond
                    // the next listed vendor id after this bit
                    if (i != bitVector.size - 1) {
                        val nextBit = bitVector[i + 1]
                        val lastBit = bitVector[bitVector.size - 1]
                        var nextVendorId = bit + 1
                        while (true) {
                            if (nextVendorId > lastBit) {
                                // If no listed id remains up to lastBit, the range closes at this
                                // bit.
                                nextVendorId = bit
                                break
                            }
                            // A null vendorIds list never matches, so the search always runs past
                            // lastBit.
                            val vendorIds = maxPurposeEncoding?.vendorIds
                            if (vendorIds != null && vendorIds.contains(nextVendorId)) {
                                break
                            }
                            nextVendorId++
                        }
                        if (nextBit <= nextVendorId) continue
                    }

                    // add range to encoded PR string
                    val isRange = bit != startRange
                    var encodedStartRange = BoolCodec.encodeBit(isRange)
                    // bit range encoding uses 16 bits
                    encodedStartRange += NumericCodec.encodeNumeric(
                        IntValue(startRange),
                        16
                    )
                    if (isRange) {
                        encodedStartRange += NumericCodec.encodeNumeric(IntValue(bit), 16)
                    }

                    bitString += encodedStartRange
                    // reset range start for the next range
                    startRange = 0
                }

                // The count is only known after the loop but is written before the ranges.
                encodedPr += NumericCodec.encodeNumeric(IntValue(rangeCount), 12)
                encodedPrs += encodedPr + bitString
            }
        }

        return encodedPrs
    }
}
