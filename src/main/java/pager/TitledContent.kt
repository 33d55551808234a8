/*
 * Pairs a required title with an untyped list of content items.
 */
package pager

class TitledContent(val title: String, val content: ArrayList<*>)
