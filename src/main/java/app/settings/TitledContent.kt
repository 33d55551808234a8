/*
 * Pairs a title with its placeholder URL content.
 */
package app.settings

class TitledContent(val title: String, val content: PredefinedUIURLsPlaceholder)
