// Stands in for the minified build's table of characters.
package chars

object CharConstants {
    @JvmField
    val CHARS: CharArray = CharArray(0)
}
