/*
 * Formats one byte as two lowercase hex digits; byte 10 gives 0a.
 */
package app.core.messages

class HexFormatter : (Byte) -> String {

    override fun invoke(p1: Byte): String = "%02x".format(p1)

    companion object {
        val HEX_FORMATTER = HexFormatter()
    }
}
