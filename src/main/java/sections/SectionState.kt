package sections

/** A section of a screen: its [title] and the text [content] under it. */
data class SectionState(val title: String, val content: String)
