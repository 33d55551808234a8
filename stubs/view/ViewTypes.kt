// Stands in for the Usercentrics SDK's banner variants and the view to show at start (not served
// by any registry).
package view

enum class ViewVariant { DEFAULT, TCF, CCPA }

enum class ViewResult { NONE, FIRST_LAYER, SECOND_LAYER }
