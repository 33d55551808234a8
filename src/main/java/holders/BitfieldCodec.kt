/*
 * Maps a ConsentRecorder to and from a plain bitfield string in which character k-1 holds id k.
 */
package holders

import errors.EncodingException2
import model.ConsentRecorder

object BitfieldCodec {
    fun decodeBitfield(value: String, integer: Int?): ConsentRecorder {
        // The length must equal the string length, and a null length throws NullPointerException
        // at the !! operator.
        if (value.length != integer!!) {
            throw EncodingException2("bitfield encoding length mismatch")
        }
        val bitfield = ConsentRecorder()
        for ((index, bit) in value.withIndex()) {
            // Any character other than '1' counts as unset.
            if (bit == '1') {
                bitfield.set(index + 1)
            }
        }
        bitfield.bitLength = value.length
        return bitfield
    }

    fun encodeBitfield(value: ConsentRecorder, integer: Int?): String {
        var bitfieldLength = integer
        // Without an explicit length, encoding covers ids 1 through maxId.
        if (bitfieldLength == null) {
            bitfieldLength = value.maxId // length of bitfield === length of bitvector
        }
        var encodedBitfield = ""
        for (i in 1..bitfieldLength) {
            val bit = value.has(i)
            encodedBitfield += BoolCodec.encodeBit(bit)
        }
        return encodedBitfield
    }
}
