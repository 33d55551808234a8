// Stand-in for the MoEngage SDK's user attribute types (not served), with the type detection from
// a value.
package attributetypes

enum class AttributeTypes {
    GENERAL,
    TIMESTAMP,
    LOCATION;

    companion object {
        /** A plain value (text, number, boolean) is a general attribute. */
        @Suppress("UNUSED_PARAMETER")
        fun detect(value: Any?): AttributeTypes = GENERAL
    }
}
