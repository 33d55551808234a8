// Stands in for Channel.io's small extension helpers that its files call.
package io.channel.plugin.android.extension

/** This value, or [other] when it is null. */
infix fun <T> T?.orElse(other: T): T = this ?: other

/**
 * Keeps the elements whose field (from [predicate]) contains the keyword, ignoring case; the
 * keyword is taken as typed, without its command prefix '/'. Elements whose field starts with the
 * keyword come first, then by the position of the match, then by the field itself.
 */
fun <T> keywordFilterWithFieldSorting(
    elements: List<T>,
    keyword: String,
    predicate: (T) -> String,
): List<T> {
    val needle = keyword.removePrefix("/").lowercase()
    return elements
        .map { it to predicate(it).lowercase() }
        .filter { (_, field) -> field.contains(needle) }
        .sortedWith(compareBy({ it.second.indexOf(needle) }, { it.second }))
        .map { it.first }
}

/** The text Channel.io gives for this key (see ResUtils). */
fun String.translate(context: android.content.Context): String =
    com.dordavel.channel.plugin.android.util.ResUtils.getString(context, this)

/** [whenTrue] if this holds, else [whenFalse]. */
fun <T> Boolean.ifTrue(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse

/** This list with [element] added at the end, or the list as it is when [element] is null. */
infix fun <T> List<T>.plusIfNotNull(element: T?): List<T> = if (element == null) this else this + element
