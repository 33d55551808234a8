/*
 * Holds an optional title, an untyped list of cards and an optional footer.
 */
package pager

import components.Footer

class CardGroup(val title: String?, val cards: ArrayList<*>, val footer: Footer?)
