// Stands in for the Usercentrics SDK's TCF integer field codec and vector encoding type (not
// served by any registry): fixed-width big-endian bit strings, as the TCF v2 string lays them out.
package holders

import common.IntValue
import errors.EncodingException2

object NumericCodec {
    fun decodeNumeric(bits: Int, value: String): Long {
        if (value.length != bits) {
            throw EncodingException2("Invalid bit length")
        }
        var result = 0L
        for (c in value) {
            result = result * 2 + (if (c == '1') 1 else 0)
        }
        return result
    }

    fun encodeNumeric(value: IntValue, bits: Int): String {
        val binary = value.value.toString(2)
        if (value.value < 0 || binary.length > bits) {
            throw EncodingException2("${value.value} too large to encode into $bits")
        }
        return binary.padStart(bits, '0')
    }
}

enum class VectorEncodingType { FIELD, RANGE }
