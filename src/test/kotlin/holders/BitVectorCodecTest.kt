/*
 * Checks the TCF field codecs: a bit vector with long runs takes the range form, sparse ids stay a
 * bitfield, a range beyond the declared length is rejected, dates are stored in deciseconds and
 * booleans take one bit.
 */
package holders

import model.ConsentRecorder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BitVectorCodecTest {
    /**
     * Builds a ConsentRecorder with the given ids set.
     */
    private fun vector(vararg ids: Int) = ConsentRecorder().apply { ids.forEach { set(it) } }

    @Test
    fun longRunsAreRangeEncodedAndDecodeBack() {
        // Ids 1 to 40 plus 100: the one long run makes the range form shorter than a 100-bit
        // field.
        val encoded = BitVectorCodec.encodeBitVector(vector(*(1..40).toList().toIntArray(), 100))
        // 16-bit max id 100, range flag 1, 2 entries: the range 1-40 and the single id 100.
        assertEquals(
            "0000000001100100" + "1" + "000000000010" +
                "1" + "0000000000000001" + "0000000000101000" + "0" + "0000000001100100",
            encoded,
        )
        // Decoding the encoded string must give back the same set of ids.
        val decoded = BitVectorCodec.decodeBitVector(encoded)
        assertTrue((1..40).all { decoded.has(it) })
        assertFalse(decoded.has(41))
        assertTrue(decoded.has(100))
        // bitLength reports how many bits decoding consumed, here the whole string.
        assertEquals(encoded.length, decoded.bitLength)
    }

    @Test
    fun sparseIdsStayABitfield() {
        val encoded = BitVectorCodec.encodeBitVector(vector(2, 5))
        // 16 bits give max id 5, a 0 flag selects the bitfield, and "01001" marks ids 2 and 5
        // among 1 to 5.
        assertEquals("0000000000000101" + "0" + "01001", encoded)
        val decoded = BitVectorCodec.decodeBitVector(encoded)
        assertEquals(listOf(2, 5), (1..5).filter { decoded.has(it) })
    }

    @Test(expected = errors.EncodingException2::class)
    fun aRangeBeyondTheDeclaredLengthIsRejected() {
        // Declared length 3, one range 2-9.
        BitVectorCodec.decodeBitVector("0000000000000011" + "1" + "000000000001" + "1" + "0000000000000010" + "0000000000001001")
    }

    @Test
    fun datesKeepDecisecondsAndBooleansOneBit() {
        // 123456 ms becomes 1234 deciseconds and decodes as 123400 ms, so the last two digits are
        // lost.
        assertEquals(123_400L, BitLengthCodec.decodeBits(36, BitLengthCodec.encodeBits(36, 123_456L)))
        assertEquals("1", BoolCodec.encodeBit(true))
        assertFalse(BoolCodec.decodeBit(""))
    }
}
