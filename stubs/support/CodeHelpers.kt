// The minifier's string-building helper: appends both parts and returns the text.
package support

object CodeHelpers {
    fun appendAndBuild(builder: StringBuilder, first: String, second: String): String =
        builder.append(first).append(second).toString()
}
