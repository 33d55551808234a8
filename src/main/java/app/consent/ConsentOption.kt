package app.consent

/** An entry of a consent layer's list: its stable [key] (the list's item key) and [title]. */
data class ConsentOption(val key: String, val title: String)
