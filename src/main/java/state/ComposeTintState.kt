package state

/** The chat widget's config: the widget's settings as a JS object literal, and extra values for the page. */
class ComposeTintState(
    val config: String,
    val extras: Map<String, String>,
)
