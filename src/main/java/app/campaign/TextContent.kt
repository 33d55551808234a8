package app.campaign

/**
 * Title, message and summary text kept together.
 */
data class TextContent(
    val title: CharSequence,
    val message: CharSequence,
    val summary: CharSequence
)
