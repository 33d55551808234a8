/*
 * Reads and writes the bit-vector form of a ConsentRecorder, which is a 16-bit maximum id, a
 * one-bit encoding type, and then either one bit per id or a 12-bit count of ranges. Each range
 * holds a range flag, a 16-bit start id and, only when it spans more than one id, a 16-bit end id.
 * The decoder walks the string with an offset and stores the number of characters it consumed in
 * bitLength. The encoder builds both forms in a single pass over the ids and returns whichever is
 * shorter.
 */
package holders

import common.IntValue
import errors.EncodingException2
import model.ConsentRecorder

object BitVectorCodec {
    fun decodeBitVector(value: String): ConsentRecorder {
        // The 17-bit header must be present before any field is read, and shorter input raises
        // EncodingException2.
        requireLength(value, 17)
        val bitfieldLength = NumericCodec.decodeNumeric(16, value.substring(0, 16)).toInt()

        // A value outside 0 and 1 throws a plain Throwable, not EncodingException2.
        val encodingTypeValue = NumericCodec.decodeNumeric(1, value[16].toString()).toInt()
        val vectorEncodingType = when (encodingTypeValue) {
            0 -> VectorEncodingType.FIELD
            1 -> VectorEncodingType.RANGE
            else -> throw Throwable(
                "Invalid Value for VectorEncodingType: $encodingTypeValue, valid values are 0 and 1"
            )
        }

        val bitio: ConsentRecorder
        var bitOffset: Int // bitfield or range encoded vector
        if (vectorEncodingType == VectorEncodingType.RANGE) {
            bitio = ConsentRecorder()
            requireLength(value, 29)
            // The range count occupies bits 17 to 28, and a count of zero yields an empty recorder
            // with bitLength 29.
            val rangeCount = NumericCodec.decodeNumeric(12, value.substring(17, 29)).toInt()
            // each iteration of loop consumes 17 bits + (16 for end range if needed) from value
            // track where we are in the string with bitOffset
            bitOffset = 29
            for (i in 0..<rangeCount) {

                // The length is checked before each entry so that a truncated input fails with
                // EncodingException2 instead of a substring index error.
                requireLength(value, bitOffset + 17)
                val isRange = BoolCodec.decodeBit(value[bitOffset].toString())
                var startBit =
                    NumericCodec.decodeNumeric(16, value.substring(bitOffset + 1, bitOffset + 17)).toInt()

                if (isRange) {
                    requireLength(value, bitOffset + 17 + 16)
                    val endBit = NumericCodec.decodeNumeric(16, value.substring(
                        bitOffset + 17, bitOffset + 17 + 16)).toInt()
                    // The end id may not precede the start id or exceed the declared vector
                    // length, and both ends are inclusive when the bits are set.
                    if (endBit < startBit || endBit > bitfieldLength) {
                        throw EncodingException2("Invalid range $startBit-$endBit for bit vector of length $bitfieldLength")
                    }
                    for (j in startBit..endBit) {
                        bitio.set(j)
                    }
                } else {
                    bitio.set(startBit)
                }

                // going from bitOffset to end of the current bit range of bit field
                bitOffset += if (isRange) {
                    // A ranged entry takes 1 flag bit, 16 start bits and 16 end bits, while a
                    // single entry takes only the first 17.
                    33
                } else {
                    17
                }
            }
        } else {
            // The bitfield body is exactly bitfieldLength bits long after the header, so a length
            // of 5 ends at offset 22.
            bitOffset = 17 + bitfieldLength
            requireLength(value, bitOffset)
            bitio = BitfieldCodec.decodeBitfield(value.substring(17,bitOffset), bitfieldLength)
        }
        // The recorded value is the number of characters of value consumed, which can be shorter
        // than value itself.
        bitio.bitLength = bitOffset
        return bitio
    }

    private fun requireLength(value: String, length: Int) {
        if (value.length < length) {
            throw EncodingException2("Bit vector encoding too short: ${value.length} < $length")
        }
    }

    // throws EncodingException2
    fun encodeBitVector(value: ConsentRecorder): String  {
        val ranges: MutableList<List<Int>> = mutableListOf()
        var currentRange: MutableList<Int> = mutableListOf()
        // maxId is both the value written in the header and the highest id scanned, and ids start
        // at 1.
        val bitfieldLength = NumericCodec.encodeNumeric(IntValue(value.maxId), 16)
        var fieldRepresentation = ""
        var useRange = false
        // 16 bits vector length + 1 bit encoding type + one bit per id
        val vectorLengthBitfield = 17 + value.maxId
        // 16 bits vector length + 1 bit encoding type + 12 bits range count
        var vectorLengthRange = 29

        // This lambda is called once per id in ascending order, grows the bitfield string and the
        // open range together, and rechecks after every id which form is shorter.
        val onBit = { bit: Boolean, i: Int ->
            fieldRepresentation += BoolCodec.encodeBit(bit)
            if (bit && currentRange.isEmpty()) {
                currentRange.add(i)
                // 1 bit range flag + 16 bits start id
                vectorLengthRange += 17
            }
            // close the open range at the first unset bit or at the last id
            if (currentRange.isNotEmpty() && (!bit || i == value.maxId)) {
                // An unset bit closes the range at the previous id, while a set bit at maxId
                // closes it at itself.
                val lastId = if (bit) i else i - 1
                // A range covering a single id stores only its start, which saves 16 bits.
                if (lastId != currentRange[0]) {
                    currentRange.add(lastId)
                    // 16 bits end id
                    vectorLengthRange += 16
                }
                ranges.add(currentRange)
                currentRange = mutableListOf()
            }
            useRange = vectorLengthRange < vectorLengthBitfield
        }
        // With maxId 10 and ids 3 to 7 set, the bitfield costs 27 bits and the ranges cost
        // 29+17+16=62, so the bitfield is chosen. With maxId 100 and every id set, the costs are
        // 117 against 62, so ranges are chosen.
        for (i in 1..value.maxId) {
            onBit(value.has(i), i)
        }

        // useRange holds the comparison made after the last id, and ties go to the bitfield. A
        // maxId of 0 runs no iterations and returns only the header and a 0 marker.
        if (useRange) {
            var encodedRanges = NumericCodec.encodeNumeric(IntValue(ranges.size), 12)
            for (range in ranges) {
                val isSingle = range.size == 1
                encodedRanges += BoolCodec.encodeBit(!isSingle)
                encodedRanges += NumericCodec.encodeNumeric(IntValue(range[0]), 16)
                if (!isSingle) {
                    encodedRanges += NumericCodec.encodeNumeric(IntValue(range[1]), 16)
                }
            }
            // 1 marks range encoding
            return bitfieldLength + 1 + encodedRanges
        }

        // 0 marks bitfield encoding
        return bitfieldLength + 0 + fieldRepresentation

    }


}
