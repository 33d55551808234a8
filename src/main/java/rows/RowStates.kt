package rows

/** A row that runs an action when tapped: its [title]. */
data class ActionRowState(val title: String)

/** A row that opens a link when tapped: its [title]. */
data class LinkRowState(val title: String)

/** A row of choices: its [title], the [options] and the [selected] one. */
data class OptionRowState(val title: String, val options: List<String>, val selected: String?)
