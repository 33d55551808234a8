package barcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.stream.IntStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A QR code of a URL as the app draws a code: the writer dispatch (ZXing's MultiFormatWriter, the
 * one the SdkHelper writer stood for) with no margin, turned into ARGB pixels row by row with
 * BarcodeRowPixels. The modules are read back against the symbology's rules (ISO/IEC 18004).
 */
class QrCodeTest {
    private val url = "https://shop.example.com/loyalty?card=123456789012"

    @Test
    fun urlDrawsFinderPatternsTimingAndValidFormatBits() {
        val size = 300
        val matrix = MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 0))
        val pixels = IntStream.range(0, size).flatMap(BarcodeRowPixels(size, matrix)).toArray()
        val black = 0xFF000000.toInt()
        assertTrue(pixels.all { it == black || it == -1 })

        // The symbol's bounds and module size, from the top-left finder's first row (7 modules).
        val dark = { x: Int, y: Int -> pixels[y * size + x] == black }
        val top = (0 until size).first { y -> (0 until size).any { dark(it, y) } }
        val left = (0 until size).first { x -> dark(x, top) }
        val module = (left until size).first { !dark(it, top) } - left
        assertEquals(0, module % 7)
        val m = module / 7
        val right = (size - 1 downTo 0).first { dark(it, top) }
        val n = (right - left + 1) / m
        assertEquals("version 1 to 40: 21 + 4k modules", 0, (n - 17) % 4)
        val on = { x: Int, y: Int -> dark(left + x * m + m / 2, top + y * m + m / 2) }

        // Finder patterns (dark ring, light ring, 3x3 dark centre) at three corners, each with a
        // light separator; none at the bottom right.
        for ((fx, fy) in listOf(0 to 0, n - 7 to 0, 0 to n - 7)) {
            for (y in 0 until 7) for (x in 0 until 7) {
                val ring = maxOf(Math.abs(x - 3), Math.abs(y - 3))
                assertEquals("finder at $fx,$fy module $x,$y", ring != 2, on(fx + x, fy + y))
            }
        }
        assertTrue((0..7).none { on(it, 7) || on(7, it) || on(n - 1 - it, 7) || on(it, n - 8) })
        // Timing patterns alternate between the finders, and the dark module sits beside the
        // bottom-left finder.
        for (i in 8 until n - 8) {
            assertEquals(i % 2 == 0, on(i, 6))
            assertEquals(i % 2 == 0, on(6, i))
        }
        assertTrue(on(8, n - 8))

        // Format information: 15 bits around the top-left finder, a copy split beside the other
        // two; unmasked with 101010000010010 it is a BCH(15,5) code word (generator 10100110111).
        val bits = { coords: List<Pair<Int, Int>> -> coords.fold(0) { acc, (x, y) -> (acc shl 1) or if (on(x, y)) 1 else 0 } }
        val first = bits((0..5).map { it to 8 } + listOf(7 to 8, 8 to 8, 8 to 7) + (5 downTo 0).map { 8 to it })
        val second = bits((n - 1 downTo n - 7).map { 8 to it } + (n - 8 until n).map { it to 8 })
        assertEquals(first, second)
        val unmasked = first xor 0x5412
        var remainder = unmasked
        for (shift in 4 downTo 0) if (remainder and (1 shl (shift + 10)) != 0) remainder = remainder xor (0x537 shl shift)
        assertEquals(0, remainder)
        // Error correction level L (the writer's default) is 01 in the two high data bits.
        assertEquals(1, unmasked shr 13)

        // The drawn pixels read back as the URL.
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(size, size, pixels)))
        assertEquals(url, QRCodeReader().decode(bitmap, mapOf(DecodeHintType.PURE_BARCODE to true)).text)
    }
}
