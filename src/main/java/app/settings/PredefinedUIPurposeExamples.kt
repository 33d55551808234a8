package app.settings

/**
 * A PredefinedUIPurposeExamples element
 *
 * @param title The title of the PredefinedUIPurposeExamples element
 * @param description The description of the PredefinedUIPurposeExamples element
 * @param value The value of the PredefinedUIPurposeExamples element
 */
class PredefinedUIPurposeExamples(val title: String, val description: String, val value: String):
    PredefinedUICardContent() {
    /**
     * Each value gets a "- " prefix, with a blank line between values. ["a", "b"] gives "- a\n\n-
     * b", and an empty list gives "".
     */
    constructor(title: String, description: String, values: List<String>): this(
        title,
        description,
        values.joinToString("\n\n", transform = { "- $it" })
    )
}
