/*
 * Card content holding one service's details instead of a list.
 */
package app.settings

data class PredefinedUISingleServiceCardContent(val service: PredefinedUIServiceDetails): PredefinedUICardContent()
