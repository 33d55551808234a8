/*
 * Formats one byte as two lowercase hex digits, so -1 gives "ff".
 */
package analytics2

internal class HexByteFormatter : (Byte) -> String {
    override fun invoke(p1: Byte) = "%02x".format(p1)

    companion object {
        val HEX_FORMATTER  = HexByteFormatter()
    }
}
