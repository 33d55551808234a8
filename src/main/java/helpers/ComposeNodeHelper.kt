package helpers

/** The minifier's shared string helper: the text built so far, then the two last parts. */
object ComposeNodeHelper {
    @JvmStatic
    fun build(builder: StringBuilder, value: String, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** The changed flags unboxed, after the null checks of two composable parameters. */
    @JvmStatic
    fun toCheckedInt(changed: Number, first: Any?, firstName: String, second: Any?, secondName: String): Int {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, firstName)
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, secondName)
        return changed.toInt()
    }

    /** [toCheckedInt] under the name ProductImageContent calls it by. */
    @JvmStatic
    fun checkArgsAndGetInt(changed: Number, first: Any?, firstName: String, second: Any?, secondName: String): Int =
        toCheckedInt(changed, first, firstName, second, secondName)
}
