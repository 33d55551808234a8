package qr.segment

import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Aztec encoder's pieces against the symbology's rules (ISO/IEC 24778). */
class AztecEncodingTest {
    private fun bits(state: EncodingState, input: ByteArray = ByteArray(0)): String {
        val chain = generateSequence(state.segment as Segment?) { it.previous }.toList().asReversed()
        val out = BitArray()
        chain.forEach { it.write(out, input) }
        return (0 until out.size).joinToString("") { if (out.get(it)) "1" else "0" }
    }

    @Test
    fun latchesAndShiftsUseTheStandardCodes() {
        // UPPER -> DIGIT is D/L (30 in 5 bits); digit '5' is code 7 in 4 bits; back to UPPER is U/L
        // (14 in 4 bits), then 'A' is code 2.
        val digit = EncodingState.INITIAL.switchMode(2, 7)
        assertEquals("11110" + "0111", bits(digit))
        assertEquals(9, digit.bits)
        val upper = digit.switchMode(0, 2)
        assertEquals("11110" + "0111" + "1110" + "00010", bits(upper))
        // LOWER -> UPPER has no latch of its own: D/L then U/L, 9 bits.
        val lower = EncodingState.INITIAL.switchMode(1, 2)
        assertEquals("11100" + "00010", bits(lower))
        assertEquals("11100" + "00010" + "11110" + "1110" + "00011", bits(lower.switchMode(0, 3)))
        // A shift leaves the mode as it was: U/S (28) from LOWER, P/S (0) from UPPER.
        val shifted = lower.addOffset(0, 4)
        assertEquals(1, shifted.mode)
        assertTrue(bits(shifted).endsWith("11100" + "00100"))
        assertTrue(bits(EncodingState.INITIAL.addOffset(4, 1)).endsWith("00000" + "00001"))
    }

    @Test
    fun binaryShiftLatchesOutOfDigitAndCountsTheBytes() {
        val input = byteArrayOf(0x41, 0x7F)
        val state = EncodingState.INITIAL.switchMode(2, 7).advance(0).advance(1).flush(2)
        // B/S is not available in DIGIT: U/L first, then B/S (31), the count 2 in 5 bits, the bytes.
        assertEquals(0, state.mode)
        assertEquals("11110" + "0111" + "1110" + "11111" + "00010" + "01000001" + "01111111", bits(state, input))
    }

    @Test
    fun checkWordsMakeAReedSolomonCodeword() {
        val data = BitArray()
        listOf(0x12, 0x34, 0x56, 0x78).forEach { data.appendBits(it, 8) }
        val result = CodeUtils.interleave(data, 8 * 10, 8)
        val words = IntArray(10) { w -> (0 until 8).fold(0) { acc, b -> (acc shl 1) or if (result.get(w * 8 + b)) 1 else 0 } }
        assertEquals(listOf(0x12, 0x34, 0x56, 0x78), words.take(4))
        val received = words.copyOf().also { it[1] = it[1] xor 0x5A }
        ReedSolomonDecoder(GenericGF.AZTEC_DATA_8).decode(received, 6)
        assertEquals(words.toList(), received.toList())
    }

    @Test
    fun stuffingBreaksRunsOfEqualBitsInEachWord() {
        val input = BitArray()
        "000000111111".forEach { input.appendBit(it == '1') }
        val packed = CodeUtils.pack(input, 6)
        assertEquals("000001" + "011111" + "111110", (0 until packed.size).joinToString("") { if (packed.get(it)) "1" else "0" })
    }

    @Test
    fun bullsEyeHasDarkCentreRingsAndOrientationMarks() {
        val matrix = BitMatrix(15)
        CodeUtils.markPositions(matrix, 7, 5)
        for (d in 0..5) {
            assertEquals("ring $d", d % 2 == 0, matrix.get(7 + d, 7))
        }
        // Three dark modules at the top left, two at the top right, one at the bottom right.
        assertTrue(matrix.get(2, 2) && matrix.get(3, 2) && matrix.get(2, 3))
        assertTrue(matrix.get(12, 2) && matrix.get(12, 3))
        assertTrue(matrix.get(12, 11))
        assertFalse(matrix.get(2, 12) || matrix.get(2, 11) || matrix.get(3, 12))
    }
}
