// Stands in for the Usercentrics SDK's banner variants and the view to show at start (not served
// by any registry).
package view

enum class ViewVariant { DEFAULT, CCPA, TCF }

enum class ViewResult { NONE, FIRST_LAYER, SECOND_LAYER }
