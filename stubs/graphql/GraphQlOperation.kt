// Stands in for the Shopify GraphQL support library of the Storefront SDK (not served): the string
// literal writer of its AbstractQuery, which the app's mutation writers call for string values.
package graphql

abstract class GraphQlOperation {
    /** The query being written (a StringBuilder), as the SDK's AbstractQuery keeps its query builder. */
    @JvmField
    var value: Any? = null

    constructor()

    constructor(value: Any?) {
        this.value = value
    }

    companion object {
        /**
         * Appends [value] as a GraphQL string literal: quoted, with quotes and backslashes escaped,
         * line breaks as \n and \r, and other control characters as \uXXXX.
         */
        @JvmStatic
        fun appendValue(builder: StringBuilder, value: String) {
            builder.append('"')
            for (c in value) {
                when {
                    c == '"' || c == '\\' -> builder.append('\\').append(c)
                    c == '\r' -> builder.append("\\r")
                    c == '\n' -> builder.append("\\n")
                    c < ' ' -> builder.append(String.format("\\u%04x", c.code))
                    else -> builder.append(c)
                }
            }
            builder.append('"')
        }
    }
}
