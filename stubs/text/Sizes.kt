// Stand-in for the MoEngage SDK's size helper (not served): a text's size in UTF-8 bytes.
package text

object Sizes {
    fun byteSize(text: String): Int = text.toByteArray(Charsets.UTF_8).size
}
