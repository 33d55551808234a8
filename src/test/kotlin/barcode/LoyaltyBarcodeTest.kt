package barcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import java.util.stream.IntStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The loyalty card's barcode as the card draws it: the number encoded as CODE_128 by the writer
 * dispatch (ZXing's MultiFormatWriter) at twice the card size by half of it with no margin, and
 * turned into ARGB pixels row by row with BarcodeRowPixels. The row is read back against the
 * symbology's rules (ISO/IEC 15417).
 */
class LoyaltyBarcodeTest {
    // Code 128 bar patterns (1 = bar module) of the symbol values this number uses.
    private val patterns = mapOf(
        "11010011100" to 105, // Start C
        "10110011100" to 12,
        "10001011000" to 34,
        "11100010110" to 56,
        "11000010100" to 78,
        "11011110110" to 90,
        "11101011000" to 54,
    )

    @Test
    fun loyaltyNumberDrawsStartCodeDigitPairsCheckSymbolAndStop() {
        val size = 120
        val width = (size * 2.0f).toInt()
        val height = (size * 0.5f).toInt()
        val matrix = MultiFormatWriter().encode("123456789012", BarcodeFormat.CODE_128, width, height, mapOf(EncodeHintType.MARGIN to 0))
        val pixels = IntStream.range(0, height).flatMap(BarcodeRowPixels(width, matrix)).toArray()

        assertEquals(width * height, pixels.size)
        val rows = pixels.toList().chunked(width)
        assertTrue(rows.all { it == rows[0] })
        val black = 0xFF000000.toInt()
        val row = rows[0]
        assertTrue(row.all { it == black || it == -1 })
        val bars = row.subList(row.indexOf(black), row.lastIndexOf(black) + 1)
        val runs = mutableListOf<Pair<Boolean, Int>>()
        bars.forEach { if (runs.isNotEmpty() && runs.last().first == (it == black)) runs[runs.size - 1] = runs.last().first to runs.last().second + 1 else runs.add((it == black) to 1) }
        val module = runs.minOf { it.second }
        assertTrue(runs.all { it.second % module == 0 })
        val modules = runs.joinToString("") { (bar, length) -> (if (bar) "1" else "0").repeat(length / module) }

        // Stop pattern, then 11 modules a symbol: Start C, the digits in pairs, the check symbol.
        assertEquals("1100011101011", modules.takeLast(13))
        val symbols = modules.dropLast(13).chunked(11).map { patterns.getValue(it) }
        val data = symbols.dropLast(1)
        assertEquals(listOf(105, 12, 34, 56, 78, 90, 12), data)
        // Check symbol: start value plus each value times its position, modulo 103.
        assertEquals(data.withIndex().sumOf { (i, v) -> if (i == 0) v else i * v } % 103, symbols.last())
    }
}
