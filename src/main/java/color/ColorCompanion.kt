/*
 * Converts integers to two-digit hex text and parses "#RRGGBB" or "RRGGBB" strings into a Color2.
 */
package color

object ColorCompanion {

    fun toHex(number: Int): String = number.toString(16).padStart(2, '0')

    fun parseHexColor(input: String): Color2 {
        val colorHex = if(input.startsWith('#')) { input.substring(1) } else { input}
        // Each channel takes two hex digits, so fewer than six digits throws and anything past six
        // is ignored.
        val red = colorHex.substring(0, 2).toInt(16)
        val green = colorHex.substring(2, 4).toInt(16)
        val blue = colorHex.substring(4, 6).toInt(16)
        val color: Color2
        // Arguments go to Color2 in the order red, green, blue.
        color = Color2(red, green, blue)
        return color
    }
}
