// Stands in for the Usercentrics UI's second-layer content model (not served by any registry):
// whether the second layer's button is its primary action, the rows it lists, its theme and the
// button labels.
package app.result

data class SecondLayerContent(val isSecondLayerPrimary: Boolean, val items: List<*>, val theme: Any?, val buttonLabels: Any?)

object ResultFactory {
    fun create(isSecondLayerPrimary: Boolean, items: List<*>, theme: Any?, buttonLabels: Any?): SecondLayerContent =
        SecondLayerContent(isSecondLayerPrimary, items, theme, buttonLabels)
}
