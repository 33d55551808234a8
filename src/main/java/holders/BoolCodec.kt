/*
 * Maps a Boolean to "1" or "0", and decoding treats anything except "1" as false.
 */
package holders

object BoolCodec {
    fun encodeBit(z: Boolean): String {
        return if (z) "1" else "0"
    }

    fun decodeBit(value: String): Boolean {
        return value == "1"
    }
}
