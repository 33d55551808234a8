package helpers

/** The minifier's shared string helper: the text built so far, then the two last parts. */
object ComposeNodeHelper {
    @JvmStatic
    fun build(builder: StringBuilder, value: String, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
