/*
 * Stores a Long as a fixed-width binary string of its value divided by 100, so the last two
 * decimal digits are lost when encoding and come back as zeros when decoding.
 */
package holders

import errors.EncodingException2
import kotlin.text.padStart

object BitLengthCodec {
    fun decodeBits(i: Int, value: String): Long {
        if (i != value.length) {
            throw EncodingException2("Invalid bit length")
        }
        return NumericCodec.decodeNumeric(i, value) * 100 // the encoded value leaves out the last two digits
    }

    fun encodeBits(i: Int, l: Long): String {
        // Integer division truncates, so 12345 gives 123, which is binary 1111011 and is then
        // left-padded with zeros to i digits.
        val prefix = (l / 100).toString(2)
        if (prefix.length > i || l / 100 < 0) {
            throw EncodingException2("${l / 100} too large to encode into $i")
        }
        if (prefix.length < i) {
            return prefix.padStart(i, '0')
        }
        return prefix
    }

}
